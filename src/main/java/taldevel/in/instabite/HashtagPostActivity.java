/*
 * Shows the posts that carry one hashtag and lets the user like, share, save, report, open and
 * vote on them. onCreate empties the static Constant lists and starts SendingMain with the tag
 * taken from the intent. When that request returns "success", a new AdapterMainEventsList is set
 * on the RecyclerView, and it reads every row by position from the Constant lists and maps. Row
 * taps start SendingEventsLike, SendingPostShare or SendingPollSubmit, which all share one
 * DialogLoader that is shown before each web call and hidden when a result string comes back. A
 * poll vote empties the post lists first, and SendingPollSubmit then starts SendingMain again so
 * the feed is rebuilt.
 */
package taldevel.in.instabite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Webservice.WE_action_like;
import taldevel.in.instabite.Webservice.WE_hastags_posts;
import taldevel.in.instabite.Webservice.WE_post_share;
import taldevel.in.instabite.Webservice.WE_user_poll_answer;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

/**
 * Screen for a single hashtag feed. The rows it draws are not held by the activity or the adapter;
 * they live in static lists on Constant that this class clears and reads by index, so what those
 * lists hold when a row is bound decides what appears.
 */
public class HashtagPostActivity extends AppCompatActivity {
    /**
     * The feed list. It gets a vertical LinearLayoutManager in onCreate and a brand-new adapter
     * after each successful SendingMain, so the old adapter is dropped on every reload.
     */
    private RecyclerView mainEvents;

    /**
     * User id read from shared preferences under Constant.USER_ID. Every request payload built in
     * this class (tag search, like, share and poll vote) carries it as "userID", so it must be
     * read before the first request is built.
     */
    private String userID;

    /**
     * Adapter now attached to mainEvents. It stays null until the first successful SendingMain.
     * SendingPollSubmit calls notifyDataSetChanged on it, which is reached only from vote taps,
     * and those can come only from rows this adapter has bound.
     */
    AdapterMainEventsList adapterMainEventsList;

    /**
     * One progress loader shared by all four AsyncTask classes. Each task shows it in onPreExecute
     * and hides it in onPostExecute, so tasks that overlap all act on the same dialog.
     */
    DialogLoader dialogLoader;
    /**
     * Typeface loaded once in onCreate. ViewHolder reads this activity field when it is
     * constructed, so it must be set before any adapter exists, which onCreate ensures because the
     * adapter is only built after a network round trip.
     */
    Typeface centuri_gothic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag_post);

        // Typeface.createFromAsset fails with a runtime exception when the asset cannot be found,
        // so the font file has to ship under assets/fonts with exactly this file name, spaces
        // included.
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");


        mainEvents = (RecyclerView) findViewById(R.id.main_events);
        //toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id. toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's action bar here only because
        // setSupportActionBar ran on the line before. These three calls turn the toolbar's home
        // icon into a back arrow drawn with the custom loginback_button drawable, and its taps
        // arrive in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.loginback_button);

        //RecyclerView
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        // The list is laid out vertically. Turning nested scrolling off stops the RecyclerView
        // from acting as a nested-scrolling child, so it sends no nested scroll events to its
        // parents.
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mainEvents.setLayoutManager(llm);
        mainEvents.setNestedScrollingEnabled(false);

        dialogLoader = new DialogLoader(HashtagPostActivity.this);
        // userID is read before any request is built. The tag search below, and every later like,
        // share and vote, puts this value into its JSON.
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);

        dialogLoader=new DialogLoader(HashtagPostActivity.this);
        // Any exception thrown in the setup below is only printed, and the activity stays open
        // with no adapter set on the list.
        try {

            // With no connection, no request is sent. InternetActivity is started on top with the
            // custom enter and exit animation instead, and this activity remains underneath it in
            // the back stack.
            if (Configuration.isInternetConnection(getApplicationContext())) {

                // Clear All Home Arrylist
                Constant.HOME_MY_SUGG_eventID.clear();
                // The adapter reads all the POST_ lists by one shared position. They are emptied
                // together here so that their lengths stay in step before the request runs. The
                // HOME_MY_SUGG lists are emptied as well, though the adapter here reads none of
                // them.
                Constant.HOME_MY_SUGG_event.clear();
                Constant.HOME_MY_SUGG_event_image.clear();
                Constant.HOME_MY_SUGG_description.clear();
                Constant.HOME_MY_SUGG_start_on.clear();
                Constant.HOME_MY_SUGG_et.clear();
                Constant.HOME_MY_SUGG_day.clear();
                Constant.HOME_MY_SUGG_end_on.clear();
                Constant.HOME_MY_SUGG_location.clear();
                Constant.HOME_MY_SUGG_no_of_interested.clear();
                Constant.HOME_MY_SUGG_no_of_going.clear();
                Constant.HOME_MY_SUGG_interested_status.clear();
                Constant.HOME_MY_SUGG_going_status.clear();

                //Clear POSTS Arryalist
                Constant.POST_related_userID.clear();
                Constant.POST_related_username.clear();
                Constant.POST_related_userimage.clear();
                Constant.POST_key.clear();
                Constant.POST_post_type.clear();
                Constant.POST_wall_text.clear();
                Constant.POST_location.clear();
                Constant.POST_latitude.clear();
                Constant.POST_longitude.clear();
                Constant.POST_image.clear();
                Constant.POST_video_url.clear();
                Constant.POST_added_on.clear();
                Constant.POST_like_count.clear();
                Constant.POST_like_comment.clear();
                Constant.POST_like_status.clear();
                Constant.POST_sharedID.clear();
                Constant.POST_shared_name.clear();
                // POST_eat_here, POST_cost and POST_rating are not in this block.
                // SendingMain.onPreExecute empties those three just before its request, so they
                // are cleared on every load as well.
                Constant.POST_eventID.clear();

                // Tag passed by the caller under the extra "tag". SendingPollSubmit reads it from
                // the intent again whenever a vote reloads the feed, so the same tag is used for
                // the whole life of this screen.
                String tagName = getIntent().getStringExtra("tag");

                // The third argument goes to the server as full_search. For user 42 and tag food
                // the payload holds userID "42", tag "food" and full_search "Y".
                String jsJoin = toJSonTags(userID,tagName,"Y");
                // AsyncTask.execute runs the request off the main thread. The list itself is only
                // built in SendingMain.onPostExecute, and only when the result string equals
                // "success" ignoring case.
                new SendingMain().execute(jsJoin);

            } else {
                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Popup used by imageSave. Each call replaces this field with a new Dialog, and the click
     * handlers dismiss whatever dialog the field holds at the moment of the tap.
     */
    Dialog dialog;
    /**
     * Opens a full-screen translucent popup with Save and Report choices for the post at position.
     * Both handlers read Constant.POST_key when tapped, not when the popup opens, so position must
     * still point at the same post in that list by then.
     */
    private void imageSave(final int position) {
        dialog = new Dialog(HashtagPostActivity.this,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.popup_save_post);


        TextView post_save = (TextView)dialog.findViewById(R.id.post_save);
        TextView post_report = (TextView)dialog.findViewById(R.id.post_report);
        post_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is used here, so FLAG_ACTIVITY_NEW_TASK is set, because
                // starting an activity from a non-activity context requires that flag. The post
                // key goes to ReportReasonActivity as the extra "key", and the popup closes right
                // after.
                startActivity(new Intent(getApplicationContext(),ReportReasonActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("key", Constant.POST_key.get(position)));
                dialog.dismiss();
            }
        });
        post_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving only appends the key to the in-memory list Constant.POST_save_key. No
                // request is sent, and tapping Save twice on the same post adds its key twice.
                Constant.POST_save_key.add(Constant.POST_key.get(position));

                // The snackbar is made on the activity's content view, recoloured with the primary
                // colour, and then moved to the bottom edge through its layout params before being
                // shown. The popup is dismissed after show.
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Post successfully save.", Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                // The cast expects the snackbar view's params to be FrameLayout params. Gravity
                // BOTTOM is written into them and then applied back with setLayoutParams, because
                // changing the object alone does not re-layout the view.
                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)sbView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                sbView.setLayoutParams(params);
                snackbar.show();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    //Post Like
    public static String toJSonLike(String id, String key){
        // Builds the object with "userID" and "key". Likes and shares both send this same shape,
        // so the web service classes alone tell the two actions apart. On JSONException the trace
        // is printed and null is returned, and callers pass that null straight to execute.
        try {
            JSONObject jGroup = new JSONObject();
            jGroup.put("userID", id);
            jGroup.put("key", key);

            return jGroup.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Payload that holds only the user id, built in the same one-object form as the other helpers.
     * It returns null if building the JSON fails.
     */
    public static String toJSon(String id){
        try {
            JSONObject jGroup = new JSONObject();
            jGroup.put("userID", id);

            return jGroup.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    //Poll Answer
    public static String toJSon(String uid,String pid,String aid){
        // Poll vote payload with "userID", "pollID" and "optionID". For example, user 42 choosing
        // option 19 of poll 7 gives those three fields with those values. The vote handlers in
        // postsMethed fill it from the row's pollID and the tapped option's optionID.
        try {
            JSONObject jGroup = new JSONObject();

            jGroup.put("userID", uid);
            jGroup.put("pollID", pid);
            jGroup.put("optionID", aid);

            return jGroup.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //search send to server
    public static String toJSonTags(String id,String tag,String full_search){
        // Tag search payload for WE_hastags_posts. full_search is copied through as given, and
        // every call in this class passes "Y".
        try {
            JSONObject jGroup = new JSONObject();
            jGroup.put("userID", id);
            jGroup.put("tag", tag);
            jGroup.put("full_search", full_search);

            return jGroup.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // finish() after the default back handling closes this activity. The toolbar's up arrow is
        // routed here as well, so both ways out go through the same two calls in the same order.
        super.onBackPressed();
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id the toolbar's up arrow reports after
        // setDisplayHomeAsUpEnabled in onCreate. It is handled as a back press and consumed by
        // returning true, and every other item goes to the default handler.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //Post Like
    private class SendingEventsLike extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            // Shows the shared loader while the like request runs, so the tap feels acknowledged
            // even though the icon and count already changed on screen.
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the toJSonLike payload built by the tapped row. The string
            // WE_action_like.sendDetail returns is compared with "success" in onPostExecute.
            return new WE_action_like().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Both outcomes only hide the loader. The icon and count were already changed in
                // the tapped row before this task started, and the comparison ignores case, so
                // "SUCCESS" counts as success too.
                if (result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();

                } else {
                    dialogLoader.hideProgressDialog();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    //Tags Post
    private class SendingMain extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            // POST_eat_here, POST_cost and POST_rating are emptied here rather than in the
            // callers. Every run of this task, the first load or a reload after a vote, therefore
            // starts with those three lists empty.
            Constant.POST_eat_here.clear();
            Constant.POST_cost.clear();
            Constant.POST_rating.clear();
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Returns the string that WE_hastags_posts.sendDetail gives for the tag payload. Only
            // "success", compared ignoring case, leads to a new adapter being built.
            return new WE_hastags_posts().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result.equalsIgnoreCase("success")) {
                    // The loader is hidden before anything else in both branches, so a failure in
                    // the adapter setup below cannot leave it on screen.
                    dialogLoader.hideProgressDialog();
                    try {

                        // The connection is checked again after the request. If it has dropped by
                        // now, InternetActivity opens instead of the list and no adapter is set.
                        if (Configuration.isInternetConnection(getApplicationContext())) {

                            // A new adapter is created on every success and given the application
                            // context. That is why its row clicks add FLAG_ACTIVITY_NEW_TASK when
                            // they start other screens.
                            adapterMainEventsList = new AdapterMainEventsList(getApplicationContext());
                            mainEvents.setAdapter(adapterMainEventsList);

                            // Hide the empty view when there are posts
                            LinearLayout empty_ll = (LinearLayout)findViewById(R.id.empty_ll);

                            // getItemCount is the size of Constant.POST_related_userID. The empty
                            // view is hidden when that size is at least one; nothing in this class
                            // makes it visible again if a later reload comes back empty.
                            if(adapterMainEventsList.getItemCount()>0){
                                empty_ll.setVisibility(View.GONE);
                            }

                        } else {

                            startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialogLoader.hideProgressDialog();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    //Poll Answer Submit
    private class SendingPollSubmit extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            // Every vote handler empties the shared lists just before this runs, so the attached
            // adapter is told at once.
            adapterMainEventsList.notifyDataSetChanged();
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // WE_user_poll_answer gets the toJSon(userID, pollID, optionID) payload from the
            // tapped option. The string it returns chooses between the two branches below.
            return new WE_user_poll_answer().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The success branch hides the loader and loads the tag's posts again.
                if (result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();

                    try {

                        // The reload uses a fresh toJSonTags payload with the same tag and "Y".
                        // SendingMain then builds a new adapter, and the rebuilt poll rows show
                        // the totals the server now returns.
                        if (Configuration.isInternetConnection(getApplicationContext())) {
                            new SendingMain().execute(toJSonTags(userID, getIntent().getStringExtra("tag"), "Y"));
                        } else {

                            startActivity(new Intent(HashtagPostActivity.this, InternetActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Unlike the success branch, this branch reloads without checking the
                    // connection first.
                    dialogLoader.hideProgressDialog();
                    // The lists emptied when the vote was tapped are loaded again.
                    new SendingMain().execute(toJSonTags(userID, getIntent().getStringExtra("tag"), "Y"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    //Post Share
    private class SendingPostShare extends AsyncTask<String, String, String>{
        @Override
        protected void onPreExecute() {
            // Shows the loader while the share request runs; the post rows themselves are not
            // changed by sharing.
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the toJSonLike payload, which holds the user id and the post key, the
            // same shape a like sends.
            return new WE_post_share().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A "success" result, ignoring case, also shows a long Toast. Any other result
                // only hides the loader, and the user sees no message.
                if (result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    Toast.makeText(getApplicationContext(),"Successfully Share",Toast.LENGTH_LONG).show();
                } else {
                    dialogLoader.hideProgressDialog();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //Main Type adapter
    public class AdapterMainEventsList extends RecyclerView.Adapter<AdapterMainEventsList.ViewHolder> {
        /**
         * Context handed in by SendingMain, which is the application context. It is used to load
         * images with Picasso and to start activities from row clicks, which is why those starts
         * add FLAG_ACTIVITY_NEW_TASK.
         */
        Context mContext;

        public AdapterMainEventsList(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            // The row count comes from POST_related_userID alone. Every other POST_ list read in
            // onBindViewHolder must be at least that long, or get(position) throws while binding.
            int list_count=0;
            try{
                list_count=Constant.POST_related_userID.size();
            }catch (Exception e){
                e.printStackTrace();
            }
            return list_count;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates the same layout, which contains all five card variants and the
            // poll rows. onBindViewHolder then shows one card and hides the other four.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_for_home_events, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Picks the card from the text code in POST_post_type: "0" shows type0, "2" shows type1
         * with a post image, "3" shows type2 with a video thumbnail, "1" shows type3 with a poll,
         * and "7" shows type4 for an event. Any other code hides all five cards and leaves an
         * empty row.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            if (Constant.POST_post_type.get(position).equalsIgnoreCase("0")) {

                // Each branch sets the visibility of all five cards, because a reused holder shows
                // whatever the previous bind left visible.
                holder.type0CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // like_status is read once at bind time and only picks the starting icon. The
                // click handler below reads the list again, so it sees the changes made by earlier
                // taps.
                final String like_status = Constant.POST_like_status.get(position);
                final String poll_string = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // The rating text must parse as a float, or parseFloat throws out of
                // onBindViewHolder. For example "3.5" fills three and a half stars with the
                // RatingBar's default half-star step.
                holder.type0RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));

                holder.type0Topic.setText(Constant.POST_wall_text.get(position));
                holder.type0EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type0EatPrice.setText(Constant.POST_cost.get(position));

                // Counts are printed exactly as stored. A like count of "12" reads "12 Like", and
                // POST_like_comment "3" reads "View all 3 Comments".
                holder.type0LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                holder.type0View.setText("View all " + Constant.POST_like_comment.get(position)+" Comments");
                holder.type0Date.setText(Constant.POST_added_on.get(position));

                // The "View all" text and the events icon both open CommentsActivity with this
                // post's key. The notify calls afterwards make the list rebind while the new
                // screen starts.
                holder.type0View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // FLAG_ACTIVITY_NEW_TASK is needed because mContext is the application
                        // context, and starting an activity from a non-activity context without
                        // that flag throws.
                        Intent i = new Intent(mContext, CommentsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("key",  Constant.POST_key.get(position).toString());
                        mContext.startActivity(i);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                if (like_status.equalsIgnoreCase("Y")) {
                    holder.type0Like.setImageResource(R.drawable.like_actice);
                } else {
                    holder.type0Like.setImageResource(R.drawable.like_inactice_icon);
                }

                // An empty location shows only the user name as plain text. Otherwise an HTML
                // string adds " is at" and the location, each in its own font colour, and
                // Html.fromHtml turns the tags into styled spans.
                if (Constant.POST_location.get(position).isEmpty()) {

                    String sMsg = Constant.POST_related_username.get(position).toString();
                    holder.type0CreaterName.setText(sMsg);

                } else {

                    String sMsg = Constant.POST_related_username.get(position).toString()+
                            " <font color=#9298a4> is at</font>" +
                            " <font color=#3624ef>"+ Constant.POST_location.get(position).toString()+"</font>";
                    // BufferType.SPANNABLE stores the text as a Spannable, keeping the colour
                    // spans that fromHtml produced.
                    holder.type0CreaterName.setText(Html.fromHtml(sMsg), TextView.BufferType.SPANNABLE);
                }

                holder.type0CreatedTime.setText(Constant.POST_added_on.get(position).toString());

                // Picasso fetches the avatar URL in the background and puts the result into the
                // round image view once it arrives, so binding does not wait for the download.
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type0IrcleImage);

                holder.type0Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, CommentsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("key",  Constant.POST_key.get(position).toString());
                        mContext.startActivity(i);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try{
                    // The comments icon opens the Save/Report popup from imageSave, not the
                    // comment screen. Comments open from the events icon and the "View all" text
                    // instead.
                    holder.type0Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }

                try{
                    holder.type0Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                // Sharing checks the connection and then sends toJSonLike(userID,
                                // key) to WE_post_share. The shared lists are left unchanged, so
                                // this row is not rebound.
                                if (Configuration.isInternetConnection(getApplicationContext())) {

                                    String jsJoin = toJSonLike(userID,Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(jsJoin);

                                } else {
                                    startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }

                // A like is applied on screen first and then sent, so the icon and count change at
                // once whatever the request later returns.
                holder.type0Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                // The status is read from the list, not from the bind-time
                                // like_status, so repeated taps keep toggling. For example "Y"
                                // with count "12" becomes "N" and "11", and the next tap gives "Y"
                                // and "12" again.
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {

                                    Constant.POST_like_status.set(position, "N");
                                    // The stored count must parse as an int. The new value is
                                    // written back as a string so the next bind can print it with
                                    // " Like".
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))-1));
                                    holder.type0Like.setImageResource(R.drawable.like_inactice_icon);
                                    notifyItemChanged(position);

                                } else {
                                    Constant.POST_like_status.set(position,"Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+1));
                                    holder.type0Like.setImageResource(R.drawable.like_actice);
                                    // notifyItemChanged rebinds this row, and the rebind reprints
                                    // the like text from the updated count and sets the icon from
                                    // the updated status.
                                    notifyItemChanged(position);
                                }
                                // The same toJSonLike payload is sent for a like and for an
                                // unlike; nothing in it says which way the tap went.
                                String jsJoin = toJSonLike(userID,Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(jsJoin);

                            } else {
                                // Without a connection the toggle above does not run, so the icon
                                // and count stay as they were and only InternetActivity opens.
                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

            }else if (Constant.POST_post_type.get(position).equalsIgnoreCase("2")) {
                /*
                 **************************
                                    ---TYPE II---
                 **************************
                */

                holder.type1CardView.setVisibility(View.VISIBLE);
                // Post type "2" uses the type1 card, which adds an image from POST_image to the
                // same rating, topic, eat-here, price, like, share and comment views that type0
                // has.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                holder.type1LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                holder.type1View.setText("View all " + Constant.POST_like_comment.get(position)+" Comments");
                holder.type1Date.setText(Constant.POST_added_on.get(position));

                // Opens CommentsActivity for this post, exactly as the type0 "View all" text does.
                holder.type1View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, CommentsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("key",  Constant.POST_key.get(position).toString());
                        mContext.startActivity(i);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // Bind-time status that only picks the starting like icon for this card; the tap
                // handler reads the list again.
                final String like_status = Constant.POST_like_status.get(position);
                final String poll_string = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // The post image and the avatar are both loaded by Picasso in the background. The
                // rating text must parse as a float, as on the type0 card.
                Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type1Image);
                holder.type1RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type1Topic.setText(Constant.POST_wall_text.get(position));
                holder.type1EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type1EatPrice.setText(Constant.POST_cost.get(position));

                try{
                    holder.type1Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // As on every card that has one, the comments icon opens the
                            // Save/Report popup rather than the comment screen.
                            imageSave(position);
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }

                if (like_status.equalsIgnoreCase("Y")) {

                    holder.type1Like.setImageResource(R.drawable.like_actice);

                } else {
                    holder.type1Like.setImageResource(R.drawable.like_inactice_icon);
                }

                // Same name-and-location text as type0: plain name when the location is empty,
                // otherwise the HTML " is at" form.
                if (Constant.POST_location.get(position).isEmpty()) {

                    String sMsg = Constant.POST_related_username.get(position).toString();
                    holder.type1CreaterName.setText(sMsg);
                } else {

                    String sMsg = Constant.POST_related_username.get(position).toString()+
                            " <font color=#9298a4> is at</font>" +
                            " <font color=#3624ef>"+ Constant.POST_location.get(position).toString()+"</font>";
                    holder.type1CreaterName.setText(Html.fromHtml(sMsg), TextView.BufferType.SPANNABLE);
                }

                holder.type1CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type1IrcleImage);

                holder.type1Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, CommentsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("key",  Constant.POST_key.get(position).toString());
                        mContext.startActivity(i);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try{
                    holder.type1Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                if (Configuration.isInternetConnection(getApplicationContext())) {

                                    // Share sends the user id and post key to WE_post_share, the
                                    // same as on the other cards.
                                    String jsJoin = toJSonLike(userID,Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(jsJoin);

                                } else {
                                    startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }
                holder.type1Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                // Same local toggle as the type0 card, applied to type1Like. For
                                // example "N" with "0" becomes "Y" with "1" before the request is
                                // sent.
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {

                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))-1));
                                    holder.type1Like.setImageResource(R.drawable.like_inactice_icon);
                                    notifyItemChanged(position);


                                } else {
                                    Constant.POST_like_status.set(position,"Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+1));
                                    holder.type1Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }
                                // The payload holds no like direction, as on the other cards.
                                String jsJoin = toJSonLike(userID,Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(jsJoin);

                            } else {
                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

            }else if (Constant.POST_post_type.get(position).equalsIgnoreCase("3")) {
                /*
                 **************************
                                    ---TYPE III---
                **************************
                */

                holder.type0CardView.setVisibility(View.GONE);
                // Post type "3" uses the type2 card. Its image shows a thumbnail from POST_image,
                // and tapping it opens the URL in POST_video_url.
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.VISIBLE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                final String like_status = Constant.POST_like_status.get(position);
                final String poll_string = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // Picasso is called only when the image URL is non-empty. Picasso.load rejects an
                // empty path with IllegalArgumentException, and in that case the view keeps
                // whatever picture it had.
                if (!Constant.POST_image.get(position).isEmpty()) {
                        Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type2Image);
                }

                holder.type2LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                holder.type2View.setText("View all " + Constant.POST_like_comment.get(position)+" Comments");
                holder.type2Date.setText(Constant.POST_added_on.get(position));

                holder.type2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Video screen gets the URL as the extra "video". NEW_TASK is needed
                        // because mContext is not an activity.
                        Intent view_video = new Intent(mContext, Video.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view_video.putExtra("video", Constant.POST_video_url.get(position).toString());
                        mContext.startActivity(view_video);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // The "View all" text opens comments for this post, as on the other cards.
                holder.type2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, CommentsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("key",  Constant.POST_key.get(position).toString());
                        mContext.startActivity(i);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // The rating text must parse as a float here too, or the bind throws.
                holder.type2RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));

                holder.type2Topic.setText(Constant.POST_wall_text.get(position));
                holder.type2EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type2EatPrice.setText(Constant.POST_cost.get(position));

                try{
                    holder.type2Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }

                // The icon follows the bind-time status: "Y" (ignoring case) shows the active
                // drawable, and anything else shows the inactive one.
                if (like_status.equalsIgnoreCase("Y")) {
                    holder.type2Like.setImageResource(R.drawable.like_actice);
                } else {
                    holder.type2Like.setImageResource(R.drawable.like_inactice_icon);
                }

                // Plain name for an empty location, otherwise the same coloured HTML form as the
                // other cards.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String sMsg = Constant.POST_related_username.get(position).toString();
                    holder.type2CreaterName.setText(sMsg);
                } else {
                    String sMsg = Constant.POST_related_username.get(position).toString()+
                            " <font color=#9298a4> is at</font>" +
                            " <font color=#3624ef>"+ Constant.POST_location.get(position).toString()+"</font>";
                    holder.type2CreaterName.setText(Html.fromHtml(sMsg), TextView.BufferType.SPANNABLE);
                }

                holder.type2CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type2IrcleImage);

                // The events icon also opens CommentsActivity with the post key.
                holder.type2Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent i = new Intent(mContext, CommentsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("key",  Constant.POST_key.get(position).toString());
                        mContext.startActivity(i);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try{
                    holder.type2Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                if (Configuration.isInternetConnection(getApplicationContext())) {

                                    String jsJoin = toJSonLike(userID,Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(jsJoin);

                                } else {
                                    startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }

                holder.type2Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                // Same local toggle as the other cards; see the type0 handler for
                                // the count arithmetic.
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {

                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))-1));
                                    holder.type2Like.setImageResource(R.drawable.like_inactice_icon);
                                    notifyItemChanged(position);



                                } else {
                                    Constant.POST_like_status.set(position,"Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+1));
                                    holder.type2Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }
                                // The like request carries the post key and the user id only.
                                String jsJoin = toJSonLike(userID,Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(jsJoin);

                            } else {
                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });



            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("1")) {
                /*
                 **************************
                                    ---TYPE IV---
                 **************************
                 */

                holder.type3CardView.setVisibility(View.VISIBLE);
                // Post type "1" is a poll on the type3 card. It has rating, eat-here, price, like,
                // share and comment views but no topic or created-time text, and the poll block
                // below fills the question and the option rows.
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // Picks the starting like icon for the poll card, as on the other cards.
                final String like_status = Constant.POST_like_status.get(position);
                final String poll_string = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));


                // The rating text must parse as a float for this card too.
                holder.type3RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));

                holder.type3EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type3EatPrice.setText(Constant.POST_cost.get(position));

                // Like count, comment count and date use the same formats as the other cards.
                holder.type3LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                holder.type3View.setText("View all " + Constant.POST_like_comment.get(position)+" Comments");
                holder.type3Date.setText(Constant.POST_added_on.get(position));

                holder.type3View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, CommentsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("key",  Constant.POST_key.get(position).toString());
                        mContext.startActivity(i);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try{
                    holder.type3Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Starting like icon from the bind-time status.
                if (like_status.equalsIgnoreCase("Y")) {
                     holder.type3Like.setImageResource(R.drawable.like_actice);
                } else {
                     holder.type3Like.setImageResource(R.drawable.like_inactice_icon);
                }

                if (Constant.POST_location.get(position).isEmpty()) {

                    String sMsg = Constant.POST_related_username.get(position).toString();
                    // With no location the name gets " Created Poll" added. With a location the
                    // HTML " is at" form is used, and that suffix is left out.
                    holder.type3CreaterName.setText(sMsg+" Created Poll");

                } else {

                    String sMsg = Constant.POST_related_username.get(position).toString()+
                            " <font color=#9298a4> is at</font>" +
                            " <font color=#3624ef>"+ Constant.POST_location.get(position).toString()+"</font>";
                    holder.type3CreaterName.setText(Html.fromHtml(sMsg), TextView.BufferType.SPANNABLE);
                }

                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type3IrcleImage);

                // The events icon opens comments for the poll post.
                holder.type3Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, CommentsActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("key",  Constant.POST_key.get(position).toString());
                        mContext.startActivity(i);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try{
                    holder.type3Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                if (Configuration.isInternetConnection(getApplicationContext())) {

                                    String jsJoin = toJSonLike(userID,Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(jsJoin);

                                } else {
                                    startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Same local like toggle as the other cards, applied to type3Like.
                holder.type3Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {

                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))-1));
                                    holder.type3Like.setImageResource(R.drawable.like_inactice_icon);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position,"Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+1));
                                    holder.type3Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }
                                String jsJoin = toJSonLike(userID,Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(jsJoin);

                            } else {
                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

                //Poll ====================

                String pollKey = Constant.POST_key.get(position).toString();
                // The poll JSON is looked up in mapPOST_poll by the post key. A missing or
                // malformed entry ends in the catch below, which leaves the question and option
                // rows as they were.
                final String pollArr = Constant.mapPOST_poll.get(pollKey);

                // json-simple's JSONParser is used here, not the org.json classes that build the
                // request payloads, so the casts below are to org.json.simple types.
                JSONParser jsonParser = new JSONParser();
                try {

                    // The stored text is a JSON array. Only element 0 is read, and it holds
                    // "question", "answer", "pollID" and a nested "options" array.
                    JSONArray jsonoptionsArray = (JSONArray) jsonParser.parse(pollArr);
                    // The element is printed back to text and parsed again to get a json-simple
                    // JSONObject that can be read by key.
                    org.json.simple.JSONObject jsonObject1 = (org.json.simple.JSONObject) jsonParser.parse(jsonoptionsArray.get(0).toString());

                    String question = jsonObject1.get("question").toString();
                    holder.que1.setText(question);

                    // The "answer" value decides which half of the card shows. An empty string
                    // shows the questions layout and hides answerLL, and any other value shows
                    // answerLL and hides the questions.
                    String answered = jsonObject1.get("answer").toString();

                    if (answered.isEmpty()) {

                        holder.answerLL.setVisibility(View.GONE);
                        holder.questions.setVisibility(View.VISIBLE);
                    } else {

                        holder.answerLL.setVisibility(View.VISIBLE);
                        holder.questions.setVisibility(View.GONE);
                    }

                    // pollID and options are read with String.valueOf, so a missing key gives the
                    // text "null" rather than throwing at this point.
                    String postID = String.valueOf(jsonObject1.get("pollID"));
                    String optionss = String.valueOf(jsonObject1.get("options"));
                    // postsMethed fills the option rows and wires their vote taps. It gets the
                    // poll id so that every vote names the poll it belongs to, and it gets the
                    // holder so that it writes into this row's views.
                    postsMethed(optionss, holder, position, postID, answered);


                } catch (Exception e) {
                    // Any parse or cast failure is only printed. The poll part of this card then
                    // shows whatever the holder last displayed.
                    e.printStackTrace();
                }
                //End Poll ================
            }else if (Constant.POST_post_type.get(position).equalsIgnoreCase("7")) {
                /*
                 **************************
                                    ---TYPE V---
                 **************************
                 */
                holder.type1CardView.setVisibility(View.GONE);
                // Post type "7" is a shared event on the type4 card: topic, event image, avatar,
                // name and time. No like, share or comment handlers are attached to it.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                // type4 is the only card left visible; the other four are hidden.
                holder.type4CardView.setVisibility(View.VISIBLE);

                // The topic text comes from POST_wall_text, the same list the other cards use for
                // their topic.
                holder.type4Topic.setText(Constant.POST_wall_text.get(position).toString());
                holder.type4Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event id comes from mapPOST_event, keyed by the post key, and goes
                        // to EventsDetailsHomeActivity as the extra "event".
                        String eventId_string = Constant.POST_key.get(position).toString();
                        String eventId = Constant.mapPOST_event.get(eventId_string);
                        Intent i = new Intent(mContext, EventsDetailsHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("event", eventId);
                        mContext.startActivity(i);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // Picasso.load throws IllegalArgumentException for an empty path. A post without
                // an image therefore gets the default event drawable instead of an empty view.
                try {
                    Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type4Image);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                    holder.type4Image.setImageResource(R.drawable.event_defoults_image);
                }
                // The avatar load has no such guard, unlike the event image above.
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type4IrcleImage);


                if (Constant.POST_location.get(position).isEmpty()) {

                    String sMsg = Constant.POST_related_username.get(position).toString();
                    holder.type4CreaterName.setText(sMsg);

                } else {

                    // With a location, " Share Event" is added inside the location's font tag.
                    // Without a location, only the plain name is shown.
                    String sMsg = Constant.POST_related_username.get(position).toString()+
                            " <font color=#9298a4> is at</font>" +
                            " <font color=#3624ef>"+ Constant.POST_location.get(position).toString()+" Share Event</font>";
                    holder.type4CreaterName.setText(Html.fromHtml(sMsg), TextView.BufferType.SPANNABLE);
                }
                // The created time is printed as stored.
                holder.type4CreatedTime.setText(Constant.POST_added_on.get(position).toString());

            }else{
                // Unknown type codes hide every card. The row still counts in getItemCount, so it
                // takes a slot but shows nothing.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);
            }

        }

        //=================================================================================================================
        //Poll Calculation Start From Here=================================================================================
        //=================================================================================================================

        public void postsMethed(String options, ViewHolder holder, int position, final String postID, final String answered) {
            // Fills up to five option rows from the options JSON text and wires a vote handler on
            // each. The array size, from 1 to 5, picks which rows are made visible; for any other
            // size this method shows nothing.
            JSONParser jsonParser = new JSONParser();

            try {

                // options must be the text of a JSON array. Each element is printed and parsed
                // again into an object that holds "options" (the label), "total" and "optionID".
                JSONArray jsonoptionsArray = (JSONArray) jsonParser.parse(options);

                // The loop visits each option once. The size checks inside are separate ifs, but
                // the sizes exclude one another, so for each element only one block runs and its i
                // checks pick that element's row.
                for (int i = 0; i < jsonoptionsArray.size(); i++) {

                    org.json.simple.JSONObject RowData = (org.json.simple.JSONObject) jsonParser.parse(jsonoptionsArray.get(i).toString());

                    // A one-option poll shows pollone and pr1 and fills the label, text and bar.
                    // It sets no click handler on pollone, so no vote is sent from this size.
                    if (jsonoptionsArray.size() == 1) {

                        holder.pollone.setVisibility(View.VISIBLE);

                        holder.pr1.setVisibility(View.VISIBLE);

                        holder.polloneleft.setText(RowData.get("options").toString());


                        if (i == 0) {

                            // The total is used directly as the percent. A total of 40 sets the
                            // bar to 40 and the text to "40%"; no share of the sum of the totals
                            // is worked out.
                            voteTotal1 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV1.setText(RowData.get("options").toString());

                            // progressStatus1 only mirrors voteTotal1 in this one-option case; the
                            // other sizes pass the voteTotal fields straight to the bars.
                            progressStatus1 = voteTotal1;
                            holder.pb1.setProgress(progressStatus1);
                            holder.op1.setText(progressStatus1 + "%");

                        }
                    }  if (jsonoptionsArray.size() == 2) {

                        // Two options: rows one and two and their result layouts are made visible.
                        // Nothing here hides rows three to five, so they keep the visibility they
                        // already had.
                        holder.pr1.setVisibility(View.VISIBLE);

                        holder.pr2.setVisibility(View.VISIBLE);

                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);


                        if (i == 0) {

                            // TV1 is set twice with the same label, so the second call changes
                            // nothing.
                            holder.TV1.setText(RowData.get("options").toString());
                            voteTotal1 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV1.setText(RowData.get("options").toString());
                            holder.polloneleft.setText(RowData.get("options").toString());

                            // optionID is copied into a final local so the click handler below
                            // sends this option's id as it was at bind time, even after the lists
                            // are cleared.
                            final String  optionID = RowData.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            // A vote first empties the home and post lists and
                                            // then starts SendingPollSubmit. Its onPreExecute
                                            // notifies the adapter, so the feed shows no rows
                                            // until the reload finishes.
                                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                                // The HOME_MY_SUGG lists are cleared as well, as in
                                                // onCreate, even though this screen's adapter reads
                                                // none of them.
                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();


                                                // The payload is built after the clear. That works
                                                // because userID, postID and optionID are held in
                                                // fields or locals and are not read from the cleared
                                                // lists.
                                                String jsJoin = toJSon(userID, postID, optionID);
                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {
                                                startActivity(new Intent(HashtagPostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Row one's bar and percent text come from voteTotal1, written a few
                            // lines above from this element's total.
                            holder.pb1.setProgress(voteTotal1);
                            holder.op1.setText(voteTotal1 + "%");

                        }
                        if (i == 1) {

                            // Element 1 fills row two: the label goes into TV2 and polltwoleft,
                            // the total into voteTotal2, and the handler onto polltwo.
                            voteTotal2 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV2.setText(RowData.get("options").toString());
                            holder.polltwoleft.setText(RowData.get("options").toString());
                            final String optionID;

                            optionID = RowData.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Here the payload is built before the lists are
                                                // cleared. The order does not matter, because the
                                                // payload only uses values captured earlier.
                                                String jsJoin = toJSon(userID, postID, optionID);
                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Row two's bar shows voteTotal2 as its percent, so a total of 60
                            // reads "60%".
                            holder.pb2.setProgress(voteTotal2);
                            holder.op2.setText(voteTotal2 + "%");

                        }
                    } if (jsonoptionsArray.size() == 3) {

                        // Three options: rows one to three and their result layouts are made
                        // visible, and elements 0, 1 and 2 fill rows one, two and three.
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);

                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);


                        if (i == 0) {

                            // Same row-one fill as the two-option case: label, total, captured
                            // optionID, and a vote handler that clears the lists and then submits.
                            voteTotal1 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV1.setText(RowData.get("options").toString());
                            holder.polloneleft.setText(RowData.get("options").toString());
                            final String optionID;

                            optionID = RowData.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);
                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb1.setProgress(voteTotal1);
                            holder.op1.setText(voteTotal1 + "%");

                        }
                        if (i == 1) {

                            // Element 1 of three fills row two in the same way, with its own
                            // captured optionID.
                            voteTotal2 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV2.setText(RowData.get("options").toString());
                            holder.polltwoleft.setText(RowData.get("options").toString());
                            final String optionID;

                            optionID = RowData.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);
                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb2.setProgress(voteTotal2);
                            holder.op2.setText(voteTotal2 + "%");

                        }
                        if (i == 2) {

                            // Element 2 fills row three: pollthree gets the handler and pb3 shows
                            // voteTotal3 as its percent.
                            voteTotal3 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV3.setText(RowData.get("options").toString());
                            holder.pollthreeleft.setText(RowData.get("options").toString());
                            final String optionID;

                            optionID = RowData.get("optionID").toString();
                            try{
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);
                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb3.setProgress(voteTotal3);
                            holder.op3.setText(voteTotal3 + "%");

                        }
                    } if (jsonoptionsArray.size() == 4) {

                        // Four options: rows one to four become visible. Row five keeps its
                        // current visibility.
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pr4.setVisibility(View.VISIBLE);

                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        holder.pollfour.setVisibility(View.VISIBLE);


                        if (i == 0) {

                            // Element 0 of four fills row one exactly as in the smaller sizes.
                            voteTotal1 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV1.setText(RowData.get("options").toString());
                            holder.polloneleft.setText(RowData.get("options").toString());
                            final String optionID;

                            optionID = RowData.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);
                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb1.setProgress(voteTotal1);
                            holder.op1.setText(voteTotal1 + "%");
                        }
                        if (i == 1) {

                            // Element 1 of four fills row two, with the handler on polltwo.
                            voteTotal2 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV2.setText(RowData.get("options").toString());
                            holder.polltwoleft.setText(RowData.get("options").toString());
                            final String optionID;

                            optionID = RowData.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                                String jsJoin = toJSon(userID, postID, optionID);
                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb2.setProgress(voteTotal2);
                            holder.op2.setText(voteTotal2 + "%");

                        }
                        if (i == 2) {

                            // Element 2 of four fills row three, with the handler on pollthree.
                            voteTotal3 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV3.setText(RowData.get("options").toString());
                            holder.pollthreeleft.setText(RowData.get("options").toString());
                            final String optionID;

                            optionID = RowData.get("optionID").toString();

                            try{
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb3.setProgress(voteTotal3);
                            holder.op3.setText(voteTotal3 + "%");
                        }
                        if (i == 3) {

                            // Element 3 exists only for sizes four and five. It fills row four,
                            // sets pollfour's handler and shows voteTotal4 on pb4.
                            voteTotal4 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV4.setText(RowData.get("options").toString());
                            holder.pollfourleft.setText(RowData.get("options").toString());

                            final String optionID;

                            optionID = RowData.get("optionID").toString();

                            try{
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb4.setProgress(voteTotal4);
                            holder.op4.setText(voteTotal4 + "%");

                        }
                    }
                    // Five options is the largest size handled: all five rows and result layouts
                    // are made visible. A poll with six or more options matches no block and shows
                    // no option rows.
                    if (jsonoptionsArray.size() == 5) {

                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pr4.setVisibility(View.VISIBLE);
                        holder.pr5.setVisibility(View.VISIBLE);

                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        holder.pollfour.setVisibility(View.VISIBLE);
                        holder.pollfive.setVisibility(View.VISIBLE);

                        if (i == 0) {

                            // TV1 gets the label here and again two lines down, both times with
                            // the same value.
                            holder.TV1.setText(RowData.get("options").toString());

                            voteTotal1 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV1.setText(RowData.get("options").toString());
                            holder.polloneleft.setText(RowData.get("options").toString());

                            final String optionID;

                            optionID = RowData.get("optionID").toString();

                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb1.setProgress(voteTotal1);
                            holder.op1.setText(voteTotal1 + "%");

                        }
                        if (i == 1) {

                            // TV2 is likewise set twice with the same label.
                            holder.TV2.setText(RowData.get("options").toString());
                            voteTotal2 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV2.setText(RowData.get("options").toString());
                            holder.polltwoleft.setText(RowData.get("options").toString());

                            final String optionID;

                            optionID = RowData.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);
                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb2.setProgress(voteTotal2);
                            holder.op2.setText(voteTotal2 + "%");
                        }
                        if (i == 2) {

                            // Element 2 of five fills row three, with the handler on pollthree.
                            voteTotal3 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV3.setText(RowData.get("options").toString());
                            holder.pollthreeleft.setText(RowData.get("options").toString());

                            final String optionID;

                            optionID = RowData.get("optionID").toString();
                            try{
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);
                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb3.setProgress(voteTotal3);
                            holder.op3.setText(voteTotal3 + "%");

                        }
                        if (i == 3) {

                            // Element 3 of five fills row four, with the handler on pollfour.
                            voteTotal4 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV4.setText(RowData.get("options").toString());
                            holder.pollfourleft.setText(RowData.get("options").toString());

                            final String optionID;

                            optionID = RowData.get("optionID").toString();
                            try{
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb4.setProgress(voteTotal4);
                            holder.op4.setText(voteTotal4 + "%");

                        }
                        if (i == 4) {

                            // Element 4 appears only in the five-option case. It fills row five,
                            // sets pollfive's handler and shows voteTotal5 on pb5.
                            voteTotal5 = Integer.valueOf(RowData.get("total").toString());
                            holder.TV5.setText(RowData.get("options").toString());
                            holder.pollfiveleft.setText(RowData.get("options").toString());

                            final String optionID;

                            optionID = RowData.get("optionID").toString();
                            try{
                                holder.pollfive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String jsJoin = toJSon(userID, postID, optionID);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                //Clear POSTS Arryalist
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                new SendingPollSubmit().execute(jsJoin);

                                            } else {

                                                startActivity(new Intent(HashtagPostActivity.this,InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // As in every row, the raw total is the percent, so a total of 0 shows
                            // an empty bar and "0%".
                            holder.pb5.setProgress(voteTotal5);
                            holder.op5.setText(voteTotal5 + "%");


                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure or a missing key stops the remaining rows. Rows already filled
                // stay filled, and the exception is only printed.
                e.printStackTrace();
            }
        }

        @Override
        public long getItemId(int position) {
            // The item id is just the position, so an id names a slot in the lists, not a
            // particular post.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type gives each position its own type. A holder
            // is then reused only for the same position, and scrolling to a new position inflates
            // a fresh row with all five cards.
            return position;
        }

        //Poll option totals
        int voteTotal1,voteTotal2,voteTotal3,voteTotal4, voteTotal5;
        //Poll progress
        int progressStatus1 = 0;
        /**
         * The voteTotal and progressStatus fields belong to the adapter, not to a row. postsMethed
         * writes each one and reads it back straight away, so rows bound one after another do not
         * mix their values.
         */
        int progressStatus2 = 0;
        int progressStatus3 = 0;
        int progressStatus4 = 0;
        int progressStatus5 = 0;

        /**
         * Holds the views of one inflated list_for_home_events row. All five card variants and the
         * poll rows are looked up once here and reused on every bind of this holder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView type3Image;
            private TextView type3Topic;
            private TextView type3reatedTime;

            //type 0
            private CardView type0CardView;
            private CircleImageView type0IrcleImage;
            private TextView type0CreaterName;
            private TextView type0CreatedTime;
            private TextView type0Topic;
            private TextView type0EatHere;
            private TextView type0EatPrice;
            private RatingBar type0RatingBar;
            private ImageView type0Like;
            private ImageView type0Events;
            private ImageView type0Share;
            private ImageView type0Comments;
            private TextView que1;

            //type I
            private CardView type1CardView;
            private CircleImageView type1IrcleImage;
            private TextView type1CreaterName;
            private TextView type1CreatedTime;
            private TextView type1Topic;
            private ImageView type1Image;
            private TextView type1EatHere;
            private TextView type1EatPrice;
            private RatingBar type1RatingBar;
            private ImageView type1Like;
            private ImageView type1Events;
            private ImageView type1Share;
            private ImageView type1Comments;

            //type II
            private CardView type2CardView;
            private CircleImageView type2IrcleImage;
            private TextView type2CreaterName;
            private TextView type2CreatedTime;
            private TextView type2Topic;
            private ImageView type2Image;
            private TextView type2EatHere;
            private TextView type2EatPrice;
            private RatingBar type2RatingBar;
            private ImageView type2Like;
            private ImageView type2Events;
            private ImageView type2Share;
            private ImageView type2Comments;

            //type IV
            private CardView type3CardView;
            private CircleImageView type3IrcleImage;
            private TextView type3CreaterName;
            private TextView type3EatHere;
            private TextView type3EatPrice;
            private RatingBar type3RatingBar;
            private ImageView type3Like;
            private ImageView type3Events;
            private ImageView type3Share;
            private ImageView type3Comments;

            /**
             * answerLL and questions are the two halves that the poll branch swaps according to
             * the "answer" value.
             */
            private LinearLayout answerLL;
            private RelativeLayout questions;
            private LinearLayout poll;

            /**
             * pollone to pollfive are the tappable vote rows, and the matching ...left text views
             * hold their labels.
             */
            private RelativeLayout pollone;
            private TextView polloneleft;
            private RelativeLayout polltwo;
            private TextView polltwoleft;
            private RelativeLayout pollthree;
            private TextView pollthreeleft;
            private RelativeLayout pollfour;
            private TextView pollfourleft;
            private RelativeLayout pollfive;
            private TextView pollfiveleft;

            //Like View Date
            private TextView type0LikeText;
            private TextView type0View;
            private TextView type0Date;
            private TextView type1LikeText;
            private TextView type1View;
            private TextView type1Date;
            private TextView type2LikeText;
            private TextView type2View;
            private TextView type2Date;
            private TextView type3LikeText;
            private TextView type3View;
            private TextView type3Date;

            //type V
            private CardView type4CardView;
            private CircleImageView type4IrcleImage;
            private TextView type4CreaterName;
            private TextView type4CreatedTime;
            private TextView type4Topic;
            private ImageView type4Image;

            //For Poll
            TextView TV1, TV2, TV3, TV4, TV5;
            /**
             * pr1 to pr5 are the layouts made visible for each option, pb1 to pb5 draw the totals,
             * and op1 to op5 print them with a percent sign.
             */
            ProgressBar pb1, pb2, pb3, pb4, pb5;
            private LinearLayout pr1, pr2, pr3, pr4, pr5;
            TextView op1, op2, op3, op4, op5;
            /**
             * Every view is looked up by id in this constructor. The layout must contain each id
             * that is later given a typeface here, since setTypeface is called directly on those
             * lookups.
             */
            public ViewHolder(View v) {
                super(v);

                type0CardView = (CardView)v.findViewById(R.id.type0_card_view);
                type0IrcleImage = (CircleImageView)v.findViewById(R.id.type0_ircle_image);
                type0CreaterName = (TextView)v.findViewById(R.id.type0_creater_name);
                type0CreatedTime = (TextView)v.findViewById(R.id.type0_created_time);
                type0Topic = (TextView)v.findViewById(R.id.type0_topic);
                type0EatHere = (TextView)v.findViewById(R.id.type0_eat_here);
                type0EatPrice = (TextView)v.findViewById(R.id.type0_eat_price);
                type0RatingBar = (RatingBar)v.findViewById(R.id.type0_ratingBar);
                type0Like = (ImageView)v.findViewById(R.id.type0_like);
                type0Events = (ImageView)v.findViewById(R.id.type0_events);
                type0Share = (ImageView)v.findViewById(R.id.type0_share);
                type0Comments = (ImageView)v.findViewById(R.id.type0_comments);
                // que1 sits with the type0 views but holds the poll question, set in the post type
                // "1" branch.
                que1 = (TextView)v.findViewById(R.id.que1);

                type1CardView = (CardView)v.findViewById(R.id.type1_card_view);
                type1IrcleImage = (CircleImageView)v.findViewById(R.id.type1_ircle_image);
                type1CreaterName = (TextView)v.findViewById(R.id.type1_creater_name);
                type1CreatedTime = (TextView)v.findViewById(R.id.type1_created_time);
                type1Topic = (TextView)v.findViewById(R.id.type1_topic);
                type1Image = (ImageView)v.findViewById(R.id.type1_image);
                type1EatHere = (TextView)v.findViewById(R.id.type1_eat_here);
                type1EatPrice = (TextView)v.findViewById(R.id.type1_eat_price);
                type1RatingBar = (RatingBar)v.findViewById(R.id.type1_ratingBar);
                type1Like = (ImageView)v.findViewById(R.id.type1_like);
                type1Events = (ImageView)v.findViewById(R.id.type1_events);
                type1Share = (ImageView)v.findViewById(R.id.type1_share);
                type1Comments = (ImageView)v.findViewById(R.id.type1_comments);

                type2CardView = (CardView)v.findViewById(R.id.type2_card_view);
                type2IrcleImage = (CircleImageView)v.findViewById(R.id.type2_ircle_image);
                type2CreaterName = (TextView)v.findViewById(R.id.type2_creater_name);
                type2CreatedTime = (TextView)v.findViewById(R.id.type2_created_time);
                type2Topic = (TextView)v.findViewById(R.id.type2_topic);
                type2Image = (ImageView)v.findViewById(R.id.type2_image);
                type2EatHere = (TextView)v.findViewById(R.id.type2_eat_here);
                type2EatPrice = (TextView)v.findViewById(R.id.type2_eat_price);
                type2RatingBar = (RatingBar)v.findViewById(R.id.type2_ratingBar);
                type2Like = (ImageView)v.findViewById(R.id.type2_like);
                type2Events = (ImageView)v.findViewById(R.id.type2_events);
                type2Share = (ImageView)v.findViewById(R.id.type2_share);
                type2Comments = (ImageView)v.findViewById(R.id.type2_comments);

                type3CardView = (CardView)v.findViewById(R.id.type3_card_view);
                type3IrcleImage = (CircleImageView)v.findViewById(R.id.type3_ircle_image);
                type3CreaterName = (TextView)v.findViewById(R.id.type3_creater_name);
                type3EatHere = (TextView)v.findViewById(R.id.type3_eat_here);
                type3EatPrice = (TextView)v.findViewById(R.id.type3_eat_price);
                type3RatingBar = (RatingBar)v.findViewById(R.id.type3_ratingBar);
                type3Like = (ImageView)v.findViewById(R.id.type3_like);
                type3Events = (ImageView)v.findViewById(R.id.type3_events);
                type3Share = (ImageView)v.findViewById(R.id.type3_share);
                type3Comments = (ImageView)v.findViewById(R.id.type3_comments);

                answerLL = (LinearLayout)v.findViewById(R.id.progerss_ans_id);
                questions = (RelativeLayout)v.findViewById(R.id.questions);
                poll = (LinearLayout)v.findViewById(R.id.poll);
                pollone = (RelativeLayout)v.findViewById(R.id.pollone);
                polloneleft = (TextView)v.findViewById(R.id.polloneleft);
                polltwo = (RelativeLayout)v.findViewById(R.id.polltwo);
                polltwoleft = (TextView)v.findViewById(R.id.polltwoleft);
                pollthree = (RelativeLayout)v.findViewById(R.id.pollthree);
                pollthreeleft = (TextView)v.findViewById(R.id.pollthreeleft);
                pollfour = (RelativeLayout)v.findViewById(R.id.pollfour);
                pollfourleft = (TextView)v.findViewById(R.id.pollfourleft);
                pollfive = (RelativeLayout)v.findViewById(R.id.pollfive);
                pollfiveleft = (TextView)v.findViewById(R.id.pollfiveleft);

                // centuri_gothic is the activity's field. ViewHolder can read it because it is an
                // inner class of an inner class, and onCreate set it before any adapter could be
                // built.
                polloneleft.setTypeface(centuri_gothic);
                polltwoleft.setTypeface(centuri_gothic);
                pollthreeleft.setTypeface(centuri_gothic);
                pollfourleft.setTypeface(centuri_gothic);
                pollfiveleft.setTypeface(centuri_gothic);

                que1.setTypeface(centuri_gothic);

                type0LikeText = (TextView)v.findViewById(R.id.type0_like_text);
                type0View = (TextView)v.findViewById(R.id.type0_view);
                type0Date = (TextView)v.findViewById(R.id.type0_date);
                type1LikeText = (TextView)v.findViewById(R.id.type1_like_text);
                type1View = (TextView)v.findViewById(R.id.type1_view);
                type1Date = (TextView)v.findViewById(R.id.type1_date);
                type2LikeText = (TextView)v.findViewById(R.id.type2_like_text);
                type2View = (TextView)v.findViewById(R.id.type2_view);
                type2Date = (TextView)v.findViewById(R.id.type2_date);
                type3LikeText = (TextView)v.findViewById(R.id.type3_like_text);
                type3View = (TextView)v.findViewById(R.id.type3_view);
                type3Date = (TextView)v.findViewById(R.id.type3_date);

                type4CardView = (CardView)v.findViewById(R.id.type4_card_view);
                type4IrcleImage = (CircleImageView)v.findViewById(R.id.type4_ircle_image);
                type4CreaterName = (TextView)v.findViewById(R.id.type4_creater_name);
                type4CreatedTime = (TextView)v.findViewById(R.id.type4_created_time);
                type4Topic = (TextView)v.findViewById(R.id.type4_topic);
                type4Image= (ImageView)v.findViewById(R.id.type4_image);

                //Poll =========
                TV1 = (TextView) v.findViewById(R.id.TV1);
                TV2 = (TextView) v.findViewById(R.id.TV2);
                TV3 = (TextView) v.findViewById(R.id.TV3);
                TV4 = (TextView) v.findViewById(R.id.TV4);
                TV5 = (TextView) v.findViewById(R.id.TV5);

                // The option texts, percent labels and most card texts share the one typeface, so
                // a holder applies it once when built rather than on every bind.
                TV1.setTypeface(centuri_gothic);
                TV2.setTypeface(centuri_gothic);
                TV3.setTypeface(centuri_gothic);
                TV4.setTypeface(centuri_gothic);
                TV5.setTypeface(centuri_gothic);

                pb1 = (ProgressBar) v.findViewById(R.id.pb1);
                pb2 = (ProgressBar) v.findViewById(R.id.pb2);
                pb3 = (ProgressBar) v.findViewById(R.id.pb3);
                pb4 = (ProgressBar) v.findViewById(R.id.pb4);
                pb5 = (ProgressBar) v.findViewById(R.id.pb5);

                pr1 = (LinearLayout) v.findViewById(R.id.pr1);
                pr2 = (LinearLayout) v.findViewById(R.id.pr2);
                pr3 = (LinearLayout) v.findViewById(R.id.pr3);
                pr4 = (LinearLayout) v.findViewById(R.id.pr4);
                pr5 = (LinearLayout) v.findViewById(R.id.pr5);

                // Scaling the bars by 3 on the Y axis triples their drawn thickness without
                // changing the height they take in the layout.
                pb1.setScaleY(3f);
                pb2.setScaleY(3f);
                pb3.setScaleY(3f);
                pb4.setScaleY(3f);
                pb5.setScaleY(3f);

                // op1 to op5 are bound to the ids ot1 to ot5.
                op1 = (TextView) v.findViewById(R.id.ot1);
                op2 = (TextView) v.findViewById(R.id.ot2);
                op3 = (TextView) v.findViewById(R.id.ot3);
                op4 = (TextView) v.findViewById(R.id.ot4);
                op5 = (TextView) v.findViewById(R.id.ot5);

                op1.setTypeface(centuri_gothic);
                op2.setTypeface(centuri_gothic);
                op3.setTypeface(centuri_gothic);
                op4.setTypeface(centuri_gothic);
                op5.setTypeface(centuri_gothic);

                // The typeface is set on each card's main texts. type3 gets it only on its like,
                // view, date and name texts, and the type4 texts keep the layout's font.
                type0CreaterName.setTypeface(centuri_gothic);
                type0CreatedTime.setTypeface(centuri_gothic);
                type0Topic.setTypeface(centuri_gothic);
                type0EatHere.setTypeface(centuri_gothic);
                type0EatPrice.setTypeface(centuri_gothic);

                type1CreaterName.setTypeface(centuri_gothic);
                type1CreatedTime.setTypeface(centuri_gothic);
                type1Topic.setTypeface(centuri_gothic);
                type1EatHere.setTypeface(centuri_gothic);
                type1EatPrice.setTypeface(centuri_gothic);

                type2CreaterName.setTypeface(centuri_gothic);
                type2CreatedTime.setTypeface(centuri_gothic);
                type2Topic.setTypeface(centuri_gothic);
                type2EatHere.setTypeface(centuri_gothic);
                type2EatPrice.setTypeface(centuri_gothic);

                type0LikeText.setTypeface(centuri_gothic);
                type0View.setTypeface(centuri_gothic);
                type0Date.setTypeface(centuri_gothic);

                type1LikeText.setTypeface(centuri_gothic);
                type1View.setTypeface(centuri_gothic);
                type1Date.setTypeface(centuri_gothic);

                type2LikeText.setTypeface(centuri_gothic);
                type2View.setTypeface(centuri_gothic);
                type2Date.setTypeface(centuri_gothic);

                type3LikeText.setTypeface(centuri_gothic);
                type3View.setTypeface(centuri_gothic);
                type3Date.setTypeface(centuri_gothic);

                type3CreaterName.setTypeface(centuri_gothic);
            }
        }
    }
}
