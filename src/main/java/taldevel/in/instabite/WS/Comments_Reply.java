/*
 * Shows the replies to one action and posts new ones. On creation it reads the user id from shared
 * preferences and the action id from the launching intent. It then loads that action's JSON array
 * string from Constant.REPLYYY into six parallel static lists in Constant. The inner adapter reads
 * those lists by position, so they must stay the same length. Sending a non-empty message posts a
 * JSON body on a background task; on a "success" result, the returned reply is appended to the
 * lists and a fresh adapter is set.
 */
package taldevel.in.instabite.WS;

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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.R;
import taldevel.in.instabite.Webservice.WE_action_reply_comment;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class Comments_Reply extends AppCompatActivity {

    /**
     * Replaced with a new instance after each successful send rather than notified of the change.
     */
    AdapterCommentsList adapterCommentsList;
    private RecyclerView recyclerView;
    private EditText etMessage;
    private ImageButton btAttachment;
    private ImageView btSend;
    private RelativeLayout rlBottom;
    private Intent intent;
    String actionid;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments__reply);
        initView();



        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty field is skipped; text made only of spaces is still sent.
                if (!etMessage.getText().toString().equalsIgnoreCase("")){
                    String inputMethodServicejsonObjj = toJSonaction_reply_comment(userId,actionid,etMessage.getText().toString() );
                    // An AsyncTask instance can run only once, so each click creates a new one.
                    new WEEBSERVCE_action_reply_comment().execute(inputMethodServicejsonObjj);
                }

            }
        });

    }


    private void initView() {

        // Read once at creation, so every reply sent from this screen uses this id.
        userId = Configuration.getSharedPrefrenceValue(getApplicationContext(),Constant.USER_ID);
        intent = getIntent();
        actionid = intent.getStringExtra("ActionId");

        // If the map has no entry for this action, data is null; parsing null fails inside price,
        // and its catch leaves the lists cleared and empty.
        String data = Constant.REPLYYY.get(actionid);

        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        btSend = (ImageView) findViewById(R.id.bt_send);
        btAttachment = (ImageButton) findViewById(R.id.bt_attachment);
        etMessage = (EditText) findViewById(R.id.et_message);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);



        // Must run before the adapter is set, so the first getItemCount sees this action's replies
        // and not those left from a previous screen.
        price(data);

        adapterCommentsList = new AdapterCommentsList(getApplicationContext());
        recyclerView.setAdapter(adapterCommentsList);
    }

    /**
     * Builds the request body, e.g. userID "7", actionID "12", comment "hi" gives
     * {"userID":"7","actionID":"12","comment":"hi"} with keys in any order; returns null if
     * building fails.
     */
    public static String toJSonaction_reply_comment( String userID,String actionID,String comment) {

        try {

            JSONObject jsonObjSend = new JSONObject();

            jsonObjSend.put("userID", userID);
            jsonObjSend.put("actionID", actionID);
            jsonObjSend.put("comment", comment);


            return jsonObjSend.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Appends parsed replies to the six lists without clearing them, so existing rows stay and new
     * ones follow. All six lists get one entry per element, in the same order, so a position means
     * the same reply in each.
     */
    public void eventsMethed(String res) {

        System.out.println("data===>>" + res);

        JSONParser parser = new JSONParser();

        try {

            Object obj = parser.parse(res);
            JSONArray array = (JSONArray) obj;

            for (int j = 0; j < array.size(); j++) {

                // Each element is turned back into JSON text and parsed again; the cast fails if
                // an element is not a JSON object, and the catch then stops the loop.
                obj = parser.parse(array.get(j).toString());
                JSONObject obj2 = (JSONObject) obj;


                Constant.REPLY_COMMENTS_actionID.add(String.valueOf(obj2.get("reply_actionID").toString()));

                Constant.REPLY_COMMENTS_userID.add(String.valueOf(obj2.get("reply_userID").toString()));

                Constant.REPLY_COMMENTS_name.add(String.valueOf(obj2.get("reply_name").toString()));

                Constant.REPLY_COMMENTS_img.add(String.valueOf(obj2.get("reply_img").toString()));

                Constant.REPLY_COMMENTS_comment.add(String.valueOf(obj2.get("reply_comment").toString()));

                // The reply_comment_on value is stored in the comment_type list, which the adapter
                // shows in the time field.
                Constant.REPLY_COMMENTS_comment_type.add(String.valueOf(obj2.get("reply_comment_on").toString()));



            }
        } catch (Exception e) {
            System.out.println("in second catch block");
            e.printStackTrace();
        }

    }

    /**
     * Same parsing as eventsMethed, but it clears the lists first, so the result replaces any
     * earlier replies instead of adding to them.
     */
    public void price(String res) {

        // All six lists are cleared together to keep their lengths equal.
        Constant.REPLY_COMMENTS_actionID.clear();
        Constant.REPLY_COMMENTS_userID.clear();
        Constant.REPLY_COMMENTS_name.clear();
        Constant.REPLY_COMMENTS_img.clear();
        Constant.REPLY_COMMENTS_comment.clear();
        Constant.REPLY_COMMENTS_comment_type.clear();

        System.out.println("price addon " + res);

        JSONParser parser = new JSONParser();

        try {

            Object obj = parser.parse(res);
            JSONArray array = (JSONArray) obj;

            for (int j = 0; j < array.size(); j++) {

                obj = parser.parse(array.get(j).toString());
                JSONObject obj2 = (JSONObject) obj;


                Constant.REPLY_COMMENTS_actionID.add(String.valueOf(obj2.get("reply_actionID").toString()));

                Constant.REPLY_COMMENTS_userID.add(String.valueOf(obj2.get("reply_userID").toString()));

                Constant.REPLY_COMMENTS_name.add(String.valueOf(obj2.get("reply_name").toString()));

                Constant.REPLY_COMMENTS_img.add(String.valueOf(obj2.get("reply_img").toString()));

                Constant.REPLY_COMMENTS_comment.add(String.valueOf(obj2.get("reply_comment").toString()));

                Constant.REPLY_COMMENTS_comment_type.add(String.valueOf(obj2.get("reply_comment_on").toString()));

            }
        } catch (Exception e) {
            System.out.println("in second catch block");
            e.printStackTrace();
        }

    }


    /**
     * doInBackground runs the network call off the main thread; onPostExecute runs on the main
     * thread, which is why it may touch the views.
     */
    private class WEEBSERVCE_action_reply_comment extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... param) {


            // param[0] is the JSON body built by toJSonaction_reply_comment.
            String response = new WE_action_reply_comment().sendDetail(getApplicationContext(), param[0]);

            return response;
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                // A null result throws here and is caught below, leaving the list and the typed
                // text unchanged.
                if (result.equalsIgnoreCase("success")) {
                    // Wraps the single returned value in brackets so eventsMethed can parse it as
                    // a one-element array.
                    String data = "[" + WE_action_reply_comment.events + "]";

                    eventsMethed(data);
                    // A new adapter makes the list re-read all lists, including the appended
                    // reply; addItem is not used for this.
                    adapterCommentsList = new AdapterCommentsList(getApplicationContext());
                    recyclerView.setAdapter(adapterCommentsList);
                    etMessage.setText("");
                    etMessage.setHint("Enter Comment here.....");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Binds rows straight from the static reply lists in Constant; it holds no data of its own.
     */
    public class AdapterCommentsList extends RecyclerView.Adapter<AdapterCommentsList.ViewHolder> {
        Context mContext;

        public AdapterCommentsList(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            int count = 0;
            try {

                // The row count comes from the actionID list alone; the other lists are indexed by
                // the same position and must be at least this long.
                count = Constant.REPLY_COMMENTS_actionID.size();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return count;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_replycomments, parent, false);
            return new ViewHolder(view);
        }

        public void addItem() {
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Picasso loads the image URL for this row into the round photo view.
            Picasso.with(mContext)
                    .load(Constant.REPLY_COMMENTS_img.get(position))
                    .into(holder.ivUserPhoto);

            holder.tvUserName.setText(Constant.REPLY_COMMENTS_name.get(position));
            holder.tvTime.setText(Constant.REPLY_COMMENTS_comment_type.get(position));

            holder.reply.setText(Constant.REPLY_COMMENTS_comment.get(position));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position makes every row its own view type, so a holder is only reused for
         * the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Caches the four row views found once per inflated row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView ivUserPhoto;
            private TextView tvUserName, tvTime;

            private TextView reply;


            public ViewHolder(View itemView) {
                super(itemView);
                ivUserPhoto = (CircleImageView) itemView.findViewById(R.id.iv_user_photo);
                tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
                reply = (TextView) itemView.findViewById(R.id.reply);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);


            }
        }
    }

}
