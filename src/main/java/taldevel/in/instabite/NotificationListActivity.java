package taldevel.in.instabite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.RequestedModel;
import taldevel.in.instabite.SearchFragment.TrandingSearchActivity;
import taldevel.in.instabite.Webservice.WE_Notification;
import taldevel.in.instabite.Webservice.WE_add_follower_notification;
import taldevel.in.instabite.Webservice.WE_follow_requests;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

public class NotificationListActivity extends AppCompatActivity {
    private RecyclerView myList;
    Typeface centuri_gothic;
    DialogLoader dialogLoader;
    AdapterRequestList adapterRequestList;
    AdapterActivityList adapterActivityList;
    RequestedModel requestedModel = new RequestedModel();
    private Toolbar toolbar;
    private RecyclerView packageRecycler;

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:

                    return true;
                case R.id.navigation_dashboard:
                    Intent i ;
                    i = new Intent(getApplicationContext(),TrandingSearchActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    return true;
                case R.id.navigation_notifications1:
                    Intent j;
                    j = new Intent(getApplicationContext(),RecommendationActivity.class);
                    startActivity(j);
                    return true;
                case R.id.navigation_notifications:
                    Intent k;
                    k = new Intent(getApplicationContext(),StatusScreenActivity.class);
                    startActivity(k);
                    return true;
                case R.id.navigation_notifications2:
                    Intent l;
                    l = new Intent(getApplicationContext(),User_Profile.class);
                    startActivity(l);
                    return true;
            }
            return false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        initView();

    }

    private void initView()
    {
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");
       toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.loginback_button);
        dialogLoader = new DialogLoader(this);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        myList = (RecyclerView) findViewById(R.id.recyclerview1);
        myList.setHasFixedSize(true);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myList.setLayoutManager(mLayoutManager);

        packageRecycler = (RecyclerView) findViewById(R.id.recyclerview2);
        packageRecycler.setHasFixedSize(true);
        LinearLayoutManager pHorizontalLayoutManagaer
                = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        packageRecycler.setLayoutManager(pHorizontalLayoutManagaer);

        try
        {
            if (Configuration.isInternetConnection(getApplicationContext()))
            {
                Constant.NOTI_notificationID.clear();
                Constant.NOTI_userID.clear();
                Constant.NOTI_notification_type.clear();
                Constant.NOTI_notification.clear();
                Constant.NOTI_related_userID.clear();
                Constant.NOTI_related_username.clear();
                Constant.NOTI_related_userimage.clear();
                Constant.NOTI_related_follow_status.clear();
                Constant.NOTI_related_followID.clear();
                Constant.NOTI_related_followname.clear();
                Constant.NOTI_eventID.clear();
                Constant.NOTI_sharedID.clear();
                Constant.NOTI_shared_name.clear();
                Constant.NOTI_postID.clear();
                Constant.mapNOTI_events.clear();
                Constant.mapNOTI_post.clear();
                String json = toJSon(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID));
                new SendingNotification().execute(json);
            } else {
                startActivity(new Intent(this, InternetActivity.class));
                this.overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

    /*
    Sends the follow / unfollow request for a notification entry; on success, the entry's follow
    status follows the new label, so a rebind keeps it; on any other result, the button gets back
    its earlier label
     */

    private class SendingFollowBack extends AsyncTask<String, String, String> {
        private final Button button;
        private final String previousLabel;
        private final int position;

        SendingFollowBack(Button button, String previousLabel, int position) {
            this.button = button;
            this.previousLabel = previousLabel;
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();

        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_add_follower_notification().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    Constant.NOTI_related_follow_status.set(position, button.getText().toString().equalsIgnoreCase("Following") ? "Y" : "N");
                } else {
                    dialogLoader.hideProgressDialog();
                    button.setText(previousLabel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     Adapter for Notification
     */

    public class AdapterActivityList extends RecyclerView.Adapter<AdapterActivityList.ViewHolder> {
        Context mContext;

        public AdapterActivityList(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            int size = 0;
            try {
                size = Constant.NOTI_notificationID.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_for_activity, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            if (Constant.NOTI_related_follow_status.get(position).equalsIgnoreCase("Y"))
            {
                holder.btnFollowing.setVisibility(View.VISIBLE);
                holder.btnFollowing.setText("Following");
            }
            else if (Constant.NOTI_related_follow_status.get(position).equalsIgnoreCase("N"))
            {
                holder.btnFollowing.setVisibility(View.VISIBLE);
                holder.btnFollowing.setText("Follow");
            }
            else if (Constant.NOTI_related_follow_status.get(position).equalsIgnoreCase("P"))
            {
                holder.btnFollowing.setVisibility(View.VISIBLE);
                holder.btnFollowing.setText("Requested");
            }

            Picasso.with(mContext)
                    .load(Constant.NOTI_related_userimage.get(position))
                    .into(holder.image);
            if(Constant.NOTI_notification_type.get(position).equalsIgnoreCase("shared_event"))
            {
                String hello=Constant.NOTI_related_username.get(position)+" Shared Event";
                holder.name.setText(Html.fromHtml(hello), TextView.BufferType.SPANNABLE);
                holder.notificationn.setText(Constant.NOTI_notification.get(position));
            }
            else
            {
                String hello="</font>"+" "+Constant.NOTI_related_username.get(position)+" "+Constant.NOTI_related_followname.get(position)+"<font color=#000000> "+Constant.NOTI_notification.get(position);
                holder.name.setText(Html.fromHtml(hello), TextView.BufferType.SPANNABLE);
            }

            holder.name1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Configuration.setSharedPrefrenceValue(getApplicationContext(), Constant.PREFS_NAME, Constant.SOTHER_USERID, Constant.NOTI_userID.get(position));
                    startActivity(new Intent(NotificationListActivity.this,OtherProfile.class));
                }
            });
            holder.name3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!Constant.NOTI_related_followID.get(position).equalsIgnoreCase("0")) {

                        Configuration.setSharedPrefrenceValue(getApplicationContext(), Constant.PREFS_NAME, Constant.SOTHER_USERID, Constant.NOTI_related_followID.get(position));
                        startActivity(new Intent(NotificationListActivity.this, OtherProfile.class));

                    }
                }
            });

            holder.name2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(Constant.NOTI_notification_type.get(position).equalsIgnoreCase("shared_event")||Constant.NOTI_notification_type.get(position).equalsIgnoreCase("event"))
                    {
                        String s1=Constant.NOTI_notificationID.get(position);
                        String p1=Constant.mapNOTI_events.get(s1);
                        Intent in = new Intent(mContext, EventsDetailsHomeActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("event", p1);
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }

                    else if(Constant.NOTI_notification_type.get(position).equalsIgnoreCase("follow")||Constant.NOTI_notification_type.get(position).equalsIgnoreCase("post")||Constant.NOTI_notification_type.get(position).equalsIgnoreCase("shared_post"))
                    {
                        try {
                            String s   = Constant.NOTI_notificationID.get(position).toString();
                            String data=Constant.mapNOTI_post.get(s);
                            JSONParser parser = new JSONParser();
                            JSONArray arr = (JSONArray) parser.parse(data);
                            if (arr.size() > 0)
                            {
                                Intent intent=new Intent(mContext, SinglePostActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("post",data);
                                mContext.startActivity(intent);
                                notifyItemChanged(position);
                                notifyDataSetChanged();
                            }
                        }
                        catch (Exception exp)
                        {
                            System.out.println("in second catch block");
                            exp.printStackTrace();
                        }
                    }

                }
            });


            holder.btnFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        if (Configuration.isInternetConnection(mContext))
                        {
                            final String previousLabel = holder.btnFollowing.getText().toString();
                            if (holder.btnFollowing.getText().toString().equalsIgnoreCase("Follow"))
                            {
                                holder.btnFollowing.setText("Following");
                            }
                            else if (holder.btnFollowing.getText().toString().equalsIgnoreCase("Following"))
                            {
                                holder.btnFollowing.setText("Follow");
                            }
                            String json = toJSon(Configuration.getSharedPrefrenceValue(mContext,Constant.USER_ID), Constant.NOTI_related_followID.get(position));
                            new SendingFollowBack(holder.btnFollowing, previousLabel, position).execute(json);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView image;
            private TextView name, notificationn,name1,name2,name3;
            private Button btnFollowing;
            private ImageView canel;

            public ViewHolder(View itemView) {
                super(itemView);

                image = (CircleImageView)itemView.findViewById(R.id.image);
                name = (TextView)itemView.findViewById(R.id.name);
                notificationn = (TextView)itemView.findViewById(R.id.notificationn);
                btnFollowing = (Button)itemView.findViewById(R.id.btn_following);
                name1 = (TextView)itemView.findViewById(R.id.name1);
                name2= (TextView)itemView.findViewById(R.id.name2);
                name3= (TextView)itemView.findViewById(R.id.name3);
                name1.setTypeface(centuri_gothic);
                name2.setTypeface(centuri_gothic);
                name3.setTypeface(centuri_gothic);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
    /*
    Sending Notification
     */

    private class SendingNotification extends AsyncTask<String, String, String>
    {

        @Override
        protected void onPreExecute()
        {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params)
        {
            return new WE_Notification().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result)
        {
            try
            {
                if (result.equalsIgnoreCase("success"))
                {
                   adapterRequestList = new AdapterRequestList(NotificationListActivity.this,requestedModel.requestedModels);
                    myList.setAdapter(adapterRequestList);
                    myList.setNestedScrollingEnabled(false);
                    adapterActivityList = new AdapterActivityList(NotificationListActivity.this);
                    packageRecycler.setAdapter(adapterActivityList);
                    packageRecycler.setNestedScrollingEnabled(false);
                    dialogLoader.hideProgressDialog();
                }
                else
                {
                    dialogLoader.hideProgressDialog();
                    Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }


    public class AdapterRequestList extends RecyclerView.Adapter<AdapterRequestList.ViewHolder> {
        Context mContext;
        private List<RequestedModel> cartList;

        public AdapterRequestList(Context mContext,List<RequestedModel>cartList) {
            this.mContext = mContext;
            this.cartList = cartList;
        }

        @Override
        public int getItemCount() {
            int size = 0;
            try {
                size =cartList.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_for_notification, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final RequestedModel item  =  cartList.get(position);

            Picasso.with(mContext)
                    .load(item.getImage())
                    .into(holder.image);
            holder.name.setText(item.getName());

            // Accept the follow request
            holder.btnFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String json = toJSon(Configuration.getSharedPrefrenceValue(getApplicationContext(),Constant.USER_ID), item.getfID(),item.getFollowerID(),"Y");
                    new SendingFollow().execute(json);

                    adapterRequestList.removeItem(holder.getAdapterPosition());


                }
            });
            // Decline the follow request
            holder.canel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    String json = toJSon(Configuration.getSharedPrefrenceValue(getApplicationContext(),Constant.USER_ID), item.getfID(),item.getFollowerID(),"N");
                    new SendingFollow().execute(json);
                    adapterRequestList.removeItem(holder.getAdapterPosition());
                }
            });

        }


        public void removeItem(int position)
        {
            cartList.remove(position);
            notifyItemRemoved(position);

        }

        private void initView() {}

        public class ViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView image;
            private TextView name;
            private Button btnFollowing;
            private ImageView canel;

            public ViewHolder(View itemView) {
                super(itemView);

                image = (CircleImageView)itemView.findViewById(R.id.image);
                name = (TextView)itemView.findViewById(R.id.name);
                btnFollowing = (Button)itemView.findViewById(R.id.btn_following);
                canel = (ImageView)itemView.findViewById(R.id.canel);
                name.setTypeface(centuri_gothic);
                btnFollowing.setTypeface(centuri_gothic);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    private class SendingFollow extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();

        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_follow_requests().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();

                } else {
                    dialogLoader.hideProgressDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public static String toJSon(String user)
    {
        String json = null;
        try
        {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("userID", user);
            json = jsonObj.toString();
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return json;
    }
    public static String toJSon(String uid,String Fid) {
        String json = null;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("followerID", uid);
            jsonObj.put("followingID", Fid);
            json = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String toJSon(String Euserid,String followerid,String uid,String Type) {
        String json = null;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("userID", Euserid);
            jsonObj.put("fID", followerid);
            jsonObj.put("followerID", uid);
            jsonObj.put("type", Type);
            json = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
