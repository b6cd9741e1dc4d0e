/*
 * Lists the signed-in user's followers and sends a share request for one item to the server.
 * onCreate starts SendingFollowers, which loads the static ShareToListModel.shareToListModels list
 * in the background; when it ends, AdapterShareTo is attached and reads that list directly. The
 * Share button decides whether the item is an event or a post, then SendingShare calls the
 * matching web service and closes the screen once the reply is "success". Both requests share one
 * DialogLoader, shown before and hidden after each request.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.ShareToListModel;
import taldevel.in.instabite.Webservice.WE_event_share;
import taldevel.in.instabite.Webservice.WE_list_share;
import taldevel.in.instabite.Webservice.WE_post_share;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

/**
 * Shows the followers an event or a post will reach and shares it with them. "MAIN_eventID" is an
 * event id from the event screens (Constant.MAIN_eventID / HOME_MY_SUGG_eventID) or a post key
 * from the home feed (Constant.POST_key).
 */
public class ShareToFollowers extends AppCompatActivity {
    private RecyclerView shareList;
    private Button btShare;
    DialogLoader dialogLoader;
    /**
     * userID comes from the USER_ID preference and itemID from the "MAIN_eventID" extra; both are
     * read once in onCreate and reused by the Share button.
     */
    String userID, itemID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_followers);
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        itemID = getIntent().getStringExtra("MAIN_eventID");
        dialogLoader = new DialogLoader(this);
        shareList = (RecyclerView) findViewById(R.id.share_list);
        btShare = (Button) findViewById(R.id.bt_share);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        shareList.setLayoutManager(manager);

        if (Configuration.isInternetConnection(getApplicationContext())) {
            // The list is static and outlives this screen, so it is emptied before every load;
            // otherwise followers from an earlier visit would still be in it.
            ShareToListModel.shareToListModels.clear();
            // The request body is built by HomeActivity.toJSon from the user id alone.
            new SendingFollowers().execute(HomeActivity.toJSon(userID));
        } else {
            startActivity(new Intent(this, InternetActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Configuration.isInternetConnection(getApplicationContext())) {
                    // An item counts as an event when Constant.MAIN_eventID or
                    // Constant.HOME_MY_SUGG_eventID contains its id; any other id is sent as a
                    // post.
                    boolean event = Constant.MAIN_eventID.contains(itemID) || Constant.HOME_MY_SUGG_eventID.contains(itemID);
                    // The two builders take the ids in opposite orders, toJSonShare(itemID,
                    // userID) for an event and toJSonLike(userID, itemID) for a post, so the
                    // arguments must stay in these orders.
                    new SendingShare(event).execute(event ? EventsDetailsHomeActivity.toJSonShare(itemID, userID)
                            : HomeActivity.toJSonLike(userID, itemID));
                } else {
                    startActivity(new Intent(ShareToFollowers.this, InternetActivity.class));
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        });
    }

    /*
    Loads the signed-in user's followers (list_followers) into ShareToListModel
     */
    private class SendingFollowers extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_list_share().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // The adapter is attached only after the request ends, so getItemCount already sees
            // the filled list without a notify call; an empty list still gets an adapter, and the
            // toast explains the blank screen.
            shareList.setAdapter(new AdapterShareTo(ShareToFollowers.this));
            if (ShareToListModel.shareToListModels.isEmpty()) {
                Toast.makeText(getApplicationContext(), "No followers yet", Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    Shares the event (event_share) or the post (post_share)
     */
    private class SendingShare extends AsyncTask<String, String, String> {
        /**
         * Set once by the Share button's click handler; it picks which web service doInBackground
         * calls.
         */
        boolean event;

        SendingShare(boolean event) {
            this.event = event;
        }

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return event ? new WE_event_share().sendDetail(getApplicationContext(), params[0])
                    : new WE_post_share().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // Only a reply equal to "success", in any letter case, closes the screen; any other
            // reply keeps it open on the same item so Share can be pressed again.
            if (res.equalsIgnoreCase("success")) {
                Toast.makeText(getApplicationContext(), "Successfully Share", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    public class AdapterShareTo extends RecyclerView.Adapter<AdapterShareTo.ViewHolder> {
        Context mContext;

        public AdapterShareTo(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            // Counts the static list on each call, so the rows follow whatever that list holds at
            // that moment.
            return ShareToListModel.shareToListModels.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_share_to, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ShareToListModel follower = ShareToListModel.shareToListModels.get(position);
            holder.name.setText(follower.getName());
            // Picasso loads the follower's image from getImage() into the row's ImageView
            // asynchronously.
            Picasso.with(mContext).load(follower.getImage()).into(holder.image);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView image;
            private TextView name;

            public ViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.image);
                name = (TextView) itemView.findViewById(R.id.name);
            }
        }
    }
}
