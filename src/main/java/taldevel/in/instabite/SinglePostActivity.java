/*
 * Shows the post or posts passed in the launching intent's "post" extra, which holds a JSON array,
 * as cards in a vertical RecyclerView. postsMethed appends each post's fields to parallel static
 * lists in Constant, so index i in every list belongs to post i. The adapter reads those lists by
 * position and fills the card that matches post_type. Likes and shares go out through background
 * tasks that carry the user ID from shared preferences. A poll vote empties the shared lists,
 * sends the vote, and then rebuilds the lists by parsing the same intent extra again.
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
import android.util.DisplayMetrics;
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
import taldevel.in.instabite.Webservice.WE_post_share;
import taldevel.in.instabite.Webservice.WE_user_poll_answer;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Keeps no post data of its own. Every card is drawn from the static lists in Constant, which
 * onCreate empties and postsMethed fills again. Because those lists are static, what they hold
 * outlives this activity and is replaced here on each launch.
 */
public class SinglePostActivity extends AppCompatActivity {
    /**
     * The post list. It is laid out vertically, with nested scrolling turned off in onCreate. Its
     * adapter is replaced every time postsMethed runs, including the refill after a vote.
     */
    private RecyclerView mainEvents;
    /**
     * The adapter last installed on mainEvents. SendingPollSubmit calls notifyDataSetChanged on
     * it, so it must already be set when a vote is sent. That holds, because a vote can only be
     * started from one of this adapter's own rows.
     */
    AdapterMainEventsList adapterMainEventsList;
    /**
     * Progress dialog that each background task shows in onPreExecute and hides in onPostExecute.
     * There is one instance, so tasks that overlap show and hide the same dialog.
     */
    DialogLoader dialogLoader;
    /**
     * The logged-in user's ID, read from shared preferences in onCreate. It is put into the body
     * of every like, share and vote request this screen sends.
     */
    private String userID;
    /**
     * Typeface loaded once in onCreate. Every ViewHolder reads it through the outer instance in
     * its constructor, so it must be set before the adapter creates its first holder.
     */
    Typeface centuri_gothic;
    /**
     * The save/report popup built by imageSave. It is kept as a field so the popup's own click
     * listeners can dismiss it. Each call to imageSave replaces it with a new dialog.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_post);

        // Must run before postsMethed installs the adapter, because the holders read this field
        // when they are constructed.
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");

        mainEvents = (RecyclerView) findViewById(R.id.main_events);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // getSupportActionBar returns the toolbar installed on the line above. A tap on the up
        // arrow set here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.loginback_button);


        // A vertical linear layout places one full-width card per post, stacked in list order.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mainEvents.setLayoutManager(manager);
        // Turns off nested scrolling, so the RecyclerView does not hand its scroll deltas to a
        // nested-scrolling parent in the activity layout.
        mainEvents.setNestedScrollingEnabled(false);
        dialogLoader = new DialogLoader(SinglePostActivity.this);

        // Read before any card exists, so every body built by toJSonLike or toJSon carries this
        // value. Whatever getSharedPrefrenceValue returns for a missing preference is sent as the
        // userID.
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        dialogLoader = new DialogLoader(SinglePostActivity.this);

        // The HOME_MY_SUGG lists are never read in this file. They are emptied here, and again in
        // every vote handler, together with the post lists.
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

        // postsMethed only appends to the POST lists, so they must start empty. Otherwise rows
        // left by an earlier screen would keep indices 0..n-1 and this post would be added after
        // them. POST_sharedID, POST_shared_name and POST_eventID are not cleared here.
        // mapPOST_poll is a map, so its entries are overwritten by key rather than cleared.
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
        // eat_here, cost and rating are cleared here but not by the vote handlers.
        // SendingPollSubmit clears those three itself before it refills the lists.
        Constant.POST_eat_here.clear();
        Constant.POST_cost.clear();
        Constant.POST_rating.clear();

        // The extra carries the whole JSON text, and postsMethed expects an array of post objects.
        // A null extra, or any other parse failure, ends in postsMethed's catch. In that case no
        // adapter is set and the empty view stays visible.
        Intent intent = getIntent();
        String posts = intent.getStringExtra("post");
        postsMethed(posts);
    }

    /**
     * Parses the JSON array text and appends one entry per post to each parallel list. It stores
     * each post's poll JSON in mapPOST_poll under the post's key, then installs a fresh adapter.
     * Called from onCreate and again after every poll vote. Example: an array of two posts leaves
     * every list with two entries, and getItemCount returns 2. Any exception is caught and logged,
     * and the lists keep what was appended before it. That includes a failed cast when the text is
     * one object rather than an array.
     */
    public void postsMethed(String posts) {
        // Prints the raw extra to standard output, which on Android ends up in logcat.
        System.out.println("datagetinginthis===>> " + posts);
        JSONParser parser = new JSONParser();
        try {
            // The cast needs a top-level array. Text such as [{...}] passes, but a bare {...}
            // parses to a JSONObject and fails here with ClassCastException.
            JSONArray arrayObj = (JSONArray) parser.parse(posts);
            for (int i = 0; i < arrayObj.size(); i++) {
                // Each element is turned back into text and parsed again. An object element comes
                // back as an equal JSONObject, while a string or number element fails the cast.
                JSONObject obj2 = (JSONObject) parser.parse(arrayObj.get(i).toString());
                // The key is read before the field check. A post with no "key" therefore fails
                // here with a NullPointerException from toString, still before any list has grown.
                String key = String.valueOf((obj2.get("key").toString()));
                // A missing field throws before any list has grown for this post.
                Configuration.requireFields(obj2, Constant.POST_FIELDS);
                // From here on, each list gets exactly one entry per post, in array order. That is
                // what lets onBindViewHolder use one position index across all of them. Values are
                // stored as their JSON text, so a numeric like_count of 5 is kept as the string
                // "5".
                Constant.POST_related_userID.add(String.valueOf(obj2.get("related_userID").toString()));
                Constant.POST_related_username.add(String.valueOf(obj2.get("related_username").toString()));
                Constant.POST_related_userimage.add(String.valueOf(obj2.get("related_userimage").toString()));
                Constant.POST_key.add(String.valueOf(obj2.get("key").toString()));
                Constant.POST_post_type.add(String.valueOf(obj2.get("post_type").toString()));
                Constant.POST_wall_text.add(String.valueOf(obj2.get("wall_text").toString()));
                Constant.POST_location.add(String.valueOf(obj2.get("location").toString()));
                Constant.POST_latitude.add(String.valueOf(obj2.get("latitude").toString()));
                Constant.POST_longitude.add(String.valueOf(obj2.get("longitude").toString()));
                Constant.POST_eat_here.add(String.valueOf(obj2.get("eat_here").toString()));
                Constant.POST_cost.add(String.valueOf(obj2.get("cost").toString()));
                // An empty rating is stored as "0.0" so that Float.parseFloat in onBindViewHolder
                // always gets a number. Example: "" becomes "0.0" and draws no stars, while "3.5"
                // is kept and draws three and a half.
                if (obj2.get("rating").toString().isEmpty()) {
                    Constant.POST_rating.add("0.0");
                } else {
                    Constant.POST_rating.add(String.valueOf(obj2.get("rating").toString()));
                }
                Constant.POST_image.add(String.valueOf(obj2.get("image").toString()));
                Constant.POST_video_url.add(String.valueOf(obj2.get("video_url").toString()));
                Constant.POST_added_on.add(String.valueOf(obj2.get("added_on").toString()));
                // like_count must hold an integer string, because the like listeners parse it and
                // write it back one higher or one lower.
                Constant.POST_like_count.add(String.valueOf(obj2.get("like_count").toString()));
                Constant.POST_like_comment.add(String.valueOf(obj2.get("like_comment").toString()));
                // like_status is later compared with "Y" ignoring case. Any other value, such as
                // "N" or "", draws the inactive like icon.
                Constant.POST_like_status.add(String.valueOf(obj2.get("like_status").toString()));
                // The poll JSON is stored per post key, not per index. A later post with the same
                // key overwrites the earlier entry, and entries stored by earlier screens stay in
                // the map.
                Constant.mapPOST_poll.put(key, String.valueOf(obj2.get("poll").toString()));
            }

            // A new adapter is built on every call, including the refill after a vote, so the list
            // is laid out again from the top. It receives the application context, which is why
            // its startActivity calls add FLAG_ACTIVITY_NEW_TASK.
            adapterMainEventsList = new AdapterMainEventsList(getApplicationContext());
            mainEvents.setAdapter(adapterMainEventsList);

            // The empty view is only ever hidden here. It stays visible when parsing failed before
            // this point or when the array held no posts.
            LinearLayout emptyLL = (LinearLayout) findViewById(R.id.empty_ll);
            if (adapterMainEventsList.getItemCount() > 0) {
                emptyLL.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Parse errors, failed casts and missing fields all land here. They are only printed,
            // and the screen keeps whatever state it reached.
            System.out.println("in second catch block");
            e.printStackTrace();
        }
    }


    /**
     * Draws one card per post from the shared lists. Every row inflates one layout that holds all
     * five card variants, and onBindViewHolder shows the variant that matches post_type and hides
     * the rest. The nested postsMethed fills a poll card's option rows and attaches the vote
     * listeners.
     */
    public class AdapterMainEventsList extends RecyclerView.Adapter<AdapterMainEventsList.ViewHolder> {

        Context mContext;
        /**
         * Totals of poll options one to five, as last parsed. They are adapter fields shared by
         * every row, rewritten on each bind, and read only right after they are set.
         */
        int d1, d2, d3, d4, d5;

        /**
         * progressStatus1 holds the value set from d1 when a poll has exactly one option; the
         * other four are not read in this class.
         */
        int progressStatus1 = 0, progressStatus2 = 0, progressStatus3 = 0, progressStatus4 = 0, progressStatus5 = 0;

        /**
         * The context given here is used for Picasso loads and for starting the comments, video
         * and event screens from row taps.
         */
        public AdapterMainEventsList(Context context) {
            mContext = context;
        }


        @Override
        public int getItemCount() {
            try {
                // A null list, or an exception while reading its size, also yields 0, so an empty
                // list is shown rather than a crash.
                return (null != Constant.POST_related_userID ? Constant.POST_related_userID.size() : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        @Override
        public AdapterMainEventsList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_for_home_events, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        /**
         * Holds references to the views of all five card variants and the poll's rows, so one
         * holder can present any post_type. Every lookup happens once here, which keeps
         * onBindViewHolder free of findViewById calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            //        BelowDiv 0
            private CardView type0CardView;
            /**
             * Views of the card shown for post_type "0": author avatar and name, time, wall text,
             * eat-here text, cost, rating and the four action icons.
             */
            private CircleImageView type0IrcleImage;
            private TextView type0CreaterName, type0CreatedTime, type0Topic, type0EatHere, type0EatPrice;
            private RatingBar type0RatingBar;
            private ImageView type0Like, type0Events, type0Share, type0Comments;
            /**
             * Poll question label. onBindViewHolder fills it only for post_type "1", from the
             * first poll object's "question".
             */
            private TextView que1;

            //        BelowDiv 1
            private CardView type1CardView;
            /**
             * Views of the card shown for post_type "2", which has the same parts as the text card
             * plus a post image.
             */
            private CircleImageView type1IrcleImage;
            private TextView type1CreaterName, type1CreatedTime, type1Topic;
            private ImageView type1Image;
            private TextView type1EatHere, type1EatPrice;
            private RatingBar type1RatingBar;
            private ImageView type1Like, type1Events, type1Share, type1Comments;

            //        BelowDiv 2
            private CardView type2CardView;
            /**
             * Views of the card shown for post_type "3". Its image is tappable and opens the
             * post's video_url.
             */
            private CircleImageView type2IrcleImage;
            private TextView type2CreaterName, type2CreatedTime, type2Topic;
            private ImageView type2Image;
            private TextView type2EatHere, type2EatPrice;
            private RatingBar type2RatingBar;
            private ImageView type2Like, type2Events, type2Share, type2Comments;


            //        BelowDiv 3
            private CardView type3CardView;
            /**
             * Views of the card shown for post_type "1", the poll card.
             */
            private CircleImageView type3IrcleImage;
            private TextView type3CreaterName, type3reatedTime, type3Topic, type3EatHere, type3EatPrice;
            private RatingBar type3RatingBar;
            private ImageView type3Image;
            private ImageView type3Like, type3Events, type3Share, type3Comments;

            /**
             * answerLL holds the result bars, and questions holds the tappable options.
             * onBindViewHolder shows one or the other depending on whether the poll's answer is
             * empty.
             */
            private LinearLayout answerLL;
            private RelativeLayout questions;
            private LinearLayout poll;

            /**
             * Tappable options one to five. Each gets a vote listener when its poll has two to
             * five options, and the ...left labels show each option's text.
             */
            private RelativeLayout pollone, polltwo, pollthree, pollfour, pollfive;
            private TextView polloneleft, polltwoleft, pollthreeleft, pollfourleft, pollfiveleft;
            /**
             * Like count, the "View all ... Comments" link and the date line for each of the four
             * cards that have action icons.
             */
            private TextView type0LikeText, type0View, type0Date;
            private TextView type1LikeText, type1View, type1Date;
            private TextView type2LikeText, type2View, type2Date;
            private TextView type3LikeText, type3View, type3Date;

            /**
             * Views of the card shown for post_type "7", a shared event. Its image opens the event
             * details screen.
             */
            private CardView type4CardView;
            private CircleImageView type4IrcleImage;
            private TextView type4CreaterName, type4CreatedTime, type4Topic;
            private ImageView type4Image;


            /**
             * Labels for result bars one to five, each set to the option's text.
             */
            TextView TV1, TV2, TV3, TV4, TV5;

            /**
             * Result bars one to five. Each bar's progress is set to its option's raw total.
             */
            ProgressBar pb1, pb2, pb3, pb4, pb5;

            /**
             * Rows that each hold one label, bar and percentage. postsMethed makes the first n of
             * them visible for a poll with n options.
             */
            private LinearLayout pr1, pr2, pr3, pr4, pr5;

            /**
             * Percentage texts for bars one to five. Each shows its option's total followed by
             * "%".
             */
            TextView op1, op2, op3, op4, op5;

            /**
             * Every id below must exist in list_for_home_events. A missing one leaves its field
             * null, and the typeface and scale calls further down would then throw while the
             * holder is built.
             */
            public ViewHolder(View itemView) {
                super(itemView);

                //        BelowDiv 0
                type0CardView = (CardView) itemView.findViewById(R.id.type0_card_view);
                type0IrcleImage = (CircleImageView) itemView.findViewById(R.id.type0_ircle_image);
                type0CreaterName = (TextView) itemView.findViewById(R.id.type0_creater_name);
                type0CreatedTime = (TextView) itemView.findViewById(R.id.type0_created_time);
                type0Topic = (TextView) itemView.findViewById(R.id.type0_topic);
                type0EatHere = (TextView) itemView.findViewById(R.id.type0_eat_here);
                type0EatPrice = (TextView) itemView.findViewById(R.id.type0_eat_price);
                type0RatingBar = (RatingBar) itemView.findViewById(R.id.type0_ratingBar);
                type0Like = (ImageView) itemView.findViewById(R.id.type0_like);
                type0Events = (ImageView) itemView.findViewById(R.id.type0_events);
                type0Share = (ImageView) itemView.findViewById(R.id.type0_share);
                type0Comments = (ImageView) itemView.findViewById(R.id.type0_comments);
                que1 = (TextView) itemView.findViewById(R.id.que1);


                //        BelowDiv 1
                type1CardView = (CardView) itemView.findViewById(R.id.type1_card_view);
                type1IrcleImage = (CircleImageView) itemView.findViewById(R.id.type1_ircle_image);
                type1CreaterName = (TextView) itemView.findViewById(R.id.type1_creater_name);
                type1CreatedTime = (TextView) itemView.findViewById(R.id.type1_created_time);
                type1Topic = (TextView) itemView.findViewById(R.id.type1_topic);
                type1Image = (ImageView) itemView.findViewById(R.id.type1_image);
                type1EatHere = (TextView) itemView.findViewById(R.id.type1_eat_here);
                type1EatPrice = (TextView) itemView.findViewById(R.id.type1_eat_price);
                type1RatingBar = (RatingBar) itemView.findViewById(R.id.type1_ratingBar);
                type1Like = (ImageView) itemView.findViewById(R.id.type1_like);
                type1Events = (ImageView) itemView.findViewById(R.id.type1_events);
                type1Share = (ImageView) itemView.findViewById(R.id.type1_share);
                type1Comments = (ImageView) itemView.findViewById(R.id.type1_comments);

                //        BelowDiv 2
                type2CardView = (CardView) itemView.findViewById(R.id.type2_card_view);
                type2IrcleImage = (CircleImageView) itemView.findViewById(R.id.type2_ircle_image);
                type2CreaterName = (TextView) itemView.findViewById(R.id.type2_creater_name);
                type2CreatedTime = (TextView) itemView.findViewById(R.id.type2_created_time);
                type2Topic = (TextView) itemView.findViewById(R.id.type2_topic);
                type2Image = (ImageView) itemView.findViewById(R.id.type2_image);
                type2EatHere = (TextView) itemView.findViewById(R.id.type2_eat_here);
                type2EatPrice = (TextView) itemView.findViewById(R.id.type2_eat_price);
                type2RatingBar = (RatingBar) itemView.findViewById(R.id.type2_ratingBar);
                type2Like = (ImageView) itemView.findViewById(R.id.type2_like);
                type2Events = (ImageView) itemView.findViewById(R.id.type2_events);
                type2Share = (ImageView) itemView.findViewById(R.id.type2_share);
                type2Comments = (ImageView) itemView.findViewById(R.id.type2_comments);


                //        BelowDiv 3
                type3CardView = (CardView) itemView.findViewById(R.id.type3_card_view);
                type3IrcleImage = (CircleImageView) itemView.findViewById(R.id.type3_ircle_image);
                type3CreaterName = (TextView) itemView.findViewById(R.id.type3_creater_name);
                type3EatHere = (TextView) itemView.findViewById(R.id.type3_eat_here);
                type3EatPrice = (TextView) itemView.findViewById(R.id.type3_eat_price);
                type3RatingBar = (RatingBar) itemView.findViewById(R.id.type3_ratingBar);
                type3Like = (ImageView) itemView.findViewById(R.id.type3_like);
                type3Events = (ImageView) itemView.findViewById(R.id.type3_events);
                type3Share = (ImageView) itemView.findViewById(R.id.type3_share);
                type3Comments = (ImageView) itemView.findViewById(R.id.type3_comments);
                answerLL = (LinearLayout) itemView.findViewById(R.id.progerss_ans_id);
                questions = (RelativeLayout) itemView.findViewById(R.id.questions);
                poll = (LinearLayout) itemView.findViewById(R.id.poll);
                pollone = (RelativeLayout) itemView.findViewById(R.id.pollone);
                polloneleft = (TextView) itemView.findViewById(R.id.polloneleft);
                polltwo = (RelativeLayout) itemView.findViewById(R.id.polltwo);
                polltwoleft = (TextView) itemView.findViewById(R.id.polltwoleft);
                pollthree = (RelativeLayout) itemView.findViewById(R.id.pollthree);
                pollthreeleft = (TextView) itemView.findViewById(R.id.pollthreeleft);
                pollfour = (RelativeLayout) itemView.findViewById(R.id.pollfour);
                pollfourleft = (TextView) itemView.findViewById(R.id.pollfourleft);
                pollfive = (RelativeLayout) itemView.findViewById(R.id.pollfive);
                pollfiveleft = (TextView) itemView.findViewById(R.id.pollfiveleft);
                type0LikeText = (TextView) itemView.findViewById(R.id.type0_like_text);
                type0View = (TextView) itemView.findViewById(R.id.type0_view);
                type0Date = (TextView) itemView.findViewById(R.id.type0_date);
                type1LikeText = (TextView) itemView.findViewById(R.id.type1_like_text);
                type1View = (TextView) itemView.findViewById(R.id.type1_view);
                type1Date = (TextView) itemView.findViewById(R.id.type1_date);
                type2LikeText = (TextView) itemView.findViewById(R.id.type2_like_text);
                type2View = (TextView) itemView.findViewById(R.id.type2_view);
                type2Date = (TextView) itemView.findViewById(R.id.type2_date);
                type3LikeText = (TextView) itemView.findViewById(R.id.type3_like_text);
                type3View = (TextView) itemView.findViewById(R.id.type3_view);
                type3Date = (TextView) itemView.findViewById(R.id.type3_date);

                type4CardView = (CardView) itemView.findViewById(R.id.type4_card_view);
                type4IrcleImage = (CircleImageView) itemView.findViewById(R.id.type4_ircle_image);
                type4CreaterName = (TextView) itemView.findViewById(R.id.type4_creater_name);
                type4CreatedTime = (TextView) itemView.findViewById(R.id.type4_created_time);
                type4Topic = (TextView) itemView.findViewById(R.id.type4_topic);
                type4Image = (ImageView) itemView.findViewById(R.id.type4_image);

                TV1 = (TextView) itemView.findViewById(R.id.TV1);
                TV2 = (TextView) itemView.findViewById(R.id.TV2);
                TV3 = (TextView) itemView.findViewById(R.id.TV3);
                TV4 = (TextView) itemView.findViewById(R.id.TV4);
                TV5 = (TextView) itemView.findViewById(R.id.TV5);

                pb1 = (ProgressBar) itemView.findViewById(R.id.pb1);
                pb2 = (ProgressBar) itemView.findViewById(R.id.pb2);
                pb3 = (ProgressBar) itemView.findViewById(R.id.pb3);
                pb4 = (ProgressBar) itemView.findViewById(R.id.pb4);
                pb5 = (ProgressBar) itemView.findViewById(R.id.pb5);

                pr1 = (LinearLayout) itemView.findViewById(R.id.pr1);
                pr2 = (LinearLayout) itemView.findViewById(R.id.pr2);
                pr3 = (LinearLayout) itemView.findViewById(R.id.pr3);
                pr4 = (LinearLayout) itemView.findViewById(R.id.pr4);
                pr5 = (LinearLayout) itemView.findViewById(R.id.pr5);

                // Draws each result bar three times taller around its pivot without changing the
                // height it takes in the layout.
                pb1.setScaleY(3f);
                pb2.setScaleY(3f);
                pb3.setScaleY(3f);
                pb4.setScaleY(3f);
                pb5.setScaleY(3f);

                // The percentage labels are found under ids ot1 to ot5, while the fields are named
                // op1 to op5.
                op1 = (TextView) itemView.findViewById(R.id.ot1);
                op2 = (TextView) itemView.findViewById(R.id.ot2);
                op3 = (TextView) itemView.findViewById(R.id.ot3);
                op4 = (TextView) itemView.findViewById(R.id.ot4);
                op5 = (TextView) itemView.findViewById(R.id.ot5);

                // Applies the typeface from the outer activity field, which onCreate sets before
                // any holder exists. The poll card gets it only on its author name and count
                // lines, and the event card on none of its texts.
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

        @Override
        public void onBindViewHolder(final AdapterMainEventsList.ViewHolder holder, final int position) {

            // Each branch first shows its own card and hides the other four, because the holder's
            // single layout contains all of them.
            if (Constant.POST_post_type.get(position).equalsIgnoreCase("0")) {
                holder.type0CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                String like_status = Constant.POST_like_status.get(position);
                String poll = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // Float.parseFloat throws on a rating that is not a number. postsMethed stored
                // empty ratings as "0.0" so that this call gets a number.
                holder.type0RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));

                holder.type0Topic.setText(Constant.POST_wall_text.get(position));
                holder.type0EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type0EatPrice.setText(Constant.POST_cost.get(position));

                // Example: like_count "5" shows "5 Like", and like_comment "2" shows "View all 2
                // Comments".
                holder.type0LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type0View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");

                holder.type0Date.setText(Constant.POST_added_on.get(position));

                // Opens the comments screen for this post's key. mContext is the application
                // context, and starting an activity from a context that is not an activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                holder.type0View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        // notifyDataSetChanged rebinds every row, this one included, so the row is
                        // redrawn from the lists right after the comments screen is launched.
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // The icon follows the stored status at bind time. The like listener further down
                // changes it again on tap.
                if (like_status.equalsIgnoreCase("Y")) {
                    holder.type0Like.setImageResource(R.drawable.like_actice);
                } else {
                    holder.type0Like.setImageResource(R.drawable.like_inactice_icon);
                }

                // With no location, the author name is plain text. With one, it is built as HTML
                // so that "is at" shows in grey and the place in blue. Example: username u1 and
                // location L render as "u1 is at L", with the last part coloured.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String first = Constant.POST_related_username.get(position).toString();
                    holder.type0CreaterName.setText(first);
                } else {
                    String first = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> " + "<font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type0CreaterName.setText(Html.fromHtml(first), TextView.BufferType.SPANNABLE);
                }
                holder.type0CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                // The avatar URL goes straight to Picasso, which downloads off the main thread and
                // sets the image on the circle view when it arrives.
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type0IrcleImage);

                // The events icon opens the same comments screen as the "View all" link, with the
                // same key extra.
                holder.type0Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // This icon opens imageSave's save-and-report popup for the post at this position.
                try {
                    holder.type0Comments.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Share sends a {userID, key} body for this post through SendingPostShare when
                    // a connection is found. When offline it opens InternetActivity with the
                    // enter/exit animation instead and sends nothing.
                    holder.type0Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String dataJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(dataJson);
                                } else {
                                    startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A like is applied locally first: the status and count flip in the lists and the
                // icon changes at once, then the {userID, key} body goes to the like endpoint.
                // Example: status "Y" with count "5" becomes "N" and "4", and a second tap returns
                // it to "Y" and "5". The body has no like or unlike flag, so both directions send
                // the same body.
                holder.type0Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    // The status is set before parseInt runs. A count that is not
                                    // an integer therefore throws after the status has already
                                    // flipped; the catch below logs it and no request is sent.
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type0Like.setImageResource(R.drawable.like_inactice_icon);
                                    // notifyItemChanged rebinds this row from the updated lists,
                                    // so the like text shows the new count.
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder.type0Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }
                                // The body depends only on the user and the key, not on the new
                                // status, so it does not matter that it is built after the local
                                // change.
                                String dataJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(dataJson);
                            } else {
                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("2")) {
                // post_type "2" uses the type1 card, which adds the post image above the text,
                // eat-here text and cost.
                holder.type1CardView.setVisibility(View.VISIBLE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // The count, comment link and date come from the same lists and indices as on the
                // text card.
                holder.type1LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type1View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type1Date.setText(Constant.POST_added_on.get(position));

                holder.type1View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                String like_status = Constant.POST_like_status.get(position);
                String poll = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // The image is loaded only for a non-null, non-empty URL; otherwise the image view
                // is hidden.
                if (Constant.POST_image.get(position) != null && !Constant.POST_image.get(position).isEmpty()) {
                    // The resize decision uses the screen size, not the image's own size. Example:
                    // on a 1080×1920 screen the height is over 500, so Picasso resizes the image
                    // to 1080×500. On a screen 480 pixels tall it is loaded at its own size.
                    DisplayMetrics mainMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(mainMetrics);
                    int height = mainMetrics.heightPixels;
                    int width = mainMetrics.widthPixels;

                    if (height > 500) {
                        try {
                            Picasso.with(mContext).load(Constant.POST_image.get(position)).resize(width, 500).into(holder.type1Image);
                        } catch (Exception e) {
                            holder.type1Image.setVisibility(View.GONE);
                        }
                    } else {
                        try {
                            Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type1Image);
                        } catch (Exception e) {
                            holder.type1Image.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.type1Image.setVisibility(View.GONE);
                }
                // As on the text card, the stored rating is "0.0" or the server's text, and it
                // must parse as a float.
                holder.type1RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type1Topic.setText(Constant.POST_wall_text.get(position));
                holder.type1EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type1EatPrice.setText(Constant.POST_cost.get(position));

                // On this card too, the comments icon opens the save/report popup rather than the
                // comments screen.
                try {
                    holder.type1Comments.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (like_status.equalsIgnoreCase("Y")) {
                    holder.type1Like.setImageResource(R.drawable.like_actice);
                } else {
                    holder.type1Like.setImageResource(R.drawable.like_inactice_icon);
                }

                // The same plain-or-HTML author line as the text card, written into the image
                // card's name view.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String first = Constant.POST_related_username.get(position).toString();
                    holder.type1CreaterName.setText(first);
                } else {
                    String first = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> " + "<font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type1CreaterName.setText(Html.fromHtml(first), TextView.BufferType.SPANNABLE);
                }
                holder.type1CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                // The avatar load is asynchronous. A slow download shows whatever the circle view
                // held until the image arrives.
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type1IrcleImage);

                // The events icon on the image card opens comments for this post's key.
                holder.type1Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);

                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                try {
                    holder.type1Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Share on the image card is checked for a connection at tap time,
                                // not at bind time.
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String dataJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(dataJson);
                                } else {
                                    startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The same local-first like toggle as the text card, acting on the image card's
                // icon.
                holder.type1Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type1Like.setImageResource(R.drawable.like_inactice_icon);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder.type1Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }
                                String dataJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(dataJson);
                            } else {
                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("3")) {
                // post_type "3" uses the type2 card. Its image is a thumbnail that opens the video
                // screen.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.VISIBLE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                String like_status = Constant.POST_like_status.get(position);
                String poll = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // An empty URL skips the load and leaves the image view as it was. A null URL
                // throws NullPointerException on isEmpty and stops this bind.
                if (!Constant.POST_image.get(position).isEmpty()) {
                    Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type2Image);
                }

                // Counts and date read the same list entries as the other cards, keyed by
                // position.
                holder.type2LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type2View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type2Date.setText(Constant.POST_added_on.get(position));

                // Passes video_url to the Video screen under the "video" extra. The tap works even
                // when no thumbnail was loaded.
                holder.type2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, Video.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("video", Constant.POST_video_url.get(position).toString());
                        mContext.startActivity(intent);

                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // The "View all" link on the video card opens comments for this post's key.
                holder.type2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);

                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // The rating, wall text, eat-here text and cost are filled exactly as on the text
                // card.
                holder.type2RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type2Topic.setText(Constant.POST_wall_text.get(position));
                holder.type2EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type2EatPrice.setText(Constant.POST_cost.get(position));

                // The comments icon here also opens the save/report popup for this position.
                try {
                    holder.type2Comments.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (like_status.equalsIgnoreCase("Y")) {
                    holder.type2Like.setImageResource(R.drawable.like_actice);
                } else {
                    holder.type2Like.setImageResource(R.drawable.like_inactice_icon);
                }

                // The same plain-or-HTML author line as the other cards, written into the video
                // card's name view.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String first = Constant.POST_related_username.get(position).toString();
                    holder.type2CreaterName.setText(first);
                } else {
                    String first = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> " + "<font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type2CreaterName.setText(Html.fromHtml(first), TextView.BufferType.SPANNABLE);
                }
                holder.type2CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type2IrcleImage);

                // The events icon on the video card opens comments for this post's key.
                holder.type2Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);

                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try {
                    holder.type2Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // On the video card too, share sends the {userID, key} body or,
                                // when offline, opens InternetActivity.
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String dataJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(dataJson);
                                } else {
                                    startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The same local-first like toggle, acting on the video card's icon.
                holder.type2Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type2Like.setImageResource(R.drawable.like_inactice_icon);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder.type2Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }
                                String dataJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(dataJson);
                            } else {
                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("1")) {
                // post_type "1" uses the type3 card, the poll card. Its lower part is filled from
                // the post's poll JSON further down.
                holder.type3CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                String like_status = Constant.POST_like_status.get(position);
                String poll = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));


                // The rating on the poll card follows the same "0.0" default for an empty rating.
                holder.type3RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type3EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type3EatPrice.setText(Constant.POST_cost.get(position));

                // Example: like_count "0" shows "0 Like", and like_comment "0" shows "View all 0
                // Comments".
                holder.type3LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type3View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type3Date.setText(Constant.POST_added_on.get(position));

                holder.type3View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                try {
                    // The comments icon on the poll card opens the save/report popup as well.
                    holder.type3Comments.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The like icon follows the stored status, just like the other cards.
                if (like_status.equalsIgnoreCase("Y")) {
                    holder.type3Like.setImageResource(R.drawable.like_actice);
                } else {
                    holder.type3Like.setImageResource(R.drawable.like_inactice_icon);
                }

                if (Constant.POST_location.get(position).isEmpty()) {
                    String first = Constant.POST_related_username.get(position).toString();
                    // With no location, " Created Poll" is appended to the name, for example "u1
                    // Created Poll". With a location the "is at" form is shown instead and the
                    // suffix is not added.
                    holder.type3CreaterName.setText(first + " Created Poll");
                } else {
                    String first = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> " + "<font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type3CreaterName.setText(Html.fromHtml(first), TextView.BufferType.SPANNABLE);
                }
                // This card shows no created time; only the avatar and name are filled in the
                // header.
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type3IrcleImage);

                holder.type3Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                try {
                    // Share on the poll card sends the same {userID, key} body as the other cards.
                    holder.type3Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String dataJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(dataJson);
                                } else {
                                    startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The same local-first like toggle, acting on the poll card's icon.
                holder.type3Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type3Like.setImageResource(R.drawable.like_inactice_icon);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder.type3Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }
                                String dataJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(dataJson);
                            } else {
                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                // The poll is looked up by this post's key, the same key postsMethed used when it
                // stored the entry in mapPOST_poll.
                String eventIDkk = Constant.POST_key.get(position).toString();
                String pollK = Constant.mapPOST_poll.get(eventIDkk);

                // The stored poll text must be an array whose first element holds question,
                // answer, pollID and options; only that first poll is shown. A null entry or an
                // empty array throws here, and the catch leaves the poll area as it was.
                JSONParser parser = new JSONParser();
                try {
                    JSONArray arrayObj = (JSONArray) parser.parse(pollK);
                    JSONObject obj2 = (JSONObject) parser.parse(arrayObj.get(0).toString());
                    String question = obj2.get("question").toString();
                    holder.que1.setText(question);

                    String ansStatus = obj2.get("answer").toString();
                    // An empty answer shows the tappable options and hides the result bars. Any
                    // non-empty answer does the reverse, so a poll that was already answered shows
                    // its totals only.
                    if (ansStatus.isEmpty()) {
                        holder.answerLL.setVisibility(View.GONE);
                        holder.questions.setVisibility(View.VISIBLE);
                    } else {
                        holder.answerLL.setVisibility(View.VISIBLE);
                        holder.questions.setVisibility(View.GONE);
                    }
                    // String.valueOf turns a missing pollID into the text "null" rather than
                    // throwing, and that text is what a vote would then send.
                    String pollID = String.valueOf(obj2.get("pollID"));
                    // Hands the options array to the five-argument postsMethed, which fills the
                    // bars and attaches the vote listeners. A missing options field becomes the
                    // text "null", which makes that method throw inside its own catch.
                    postsMethed(String.valueOf(obj2.get("options")), holder, position, pollID, ansStatus);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("7")) {
                // post_type "7" uses the type4 card, for a shared event.
                holder.type1CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.VISIBLE);

                holder.type4Topic.setText(Constant.POST_wall_text.get(position).toString());
                // Passes the event JSON stored in mapPOST_event under this post's key as the
                // "event" extra, or null when the map has no entry for that key.
                holder.type4Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String eventID = Constant.POST_key.get(position).toString();
                        String eventMap = Constant.mapPOST_event.get(eventID);
                        Intent intent = new Intent(mContext, EventsDetailsHomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("event", eventMap);
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // When Picasso rejects the image path with IllegalArgumentException, the card
                // shows the default event image instead.
                try {
                    Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type4Image);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    holder.type4Image.setImageResource(R.drawable.event_defoults_image);
                }
                // The avatar load here is outside any try. A path that Picasso rejects throws out
                // of onBindViewHolder.
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type4IrcleImage);

                if (Constant.POST_location.get(position).isEmpty()) {
                    String first = Constant.POST_related_username.get(position).toString();
                    holder.type4CreaterName.setText(first);
                } else {
                    // For events, " Share Event" is appended inside the blue font tag, right after
                    // the location. With no location the suffix is not shown at all.
                    String first = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> " + "<font color=#3624ef>" + Constant.POST_location.get(position).toString() + " Share Event" + "</font>";
                    holder.type4CreaterName.setText(Html.fromHtml(first), TextView.BufferType.SPANNABLE);
                }

                // Only this card and the first three set a created time from added_on.
                holder.type4CreatedTime.setText(Constant.POST_added_on.get(position).toString());

            } else {
                // A post_type outside the five handled values shows no card, leaving an empty row
                // for that post.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);
            }
        }


        /**
         * Fills one bind's poll rows from the options JSON array, where each element carries
         * options (the label), total and optionID. The branch is chosen by the array size, from
         * one to five. For sizes two to five, each option index gets a tap listener that submits
         * that option's ID. Any other size, including zero or six, shows nothing here.
         */
        public void postsMethed(String data, final ViewHolder holder, final int position, final String pollID, final String ansStatus) {
            JSONParser parser = new JSONParser();
            try {
                JSONArray arrayObj = (JSONArray) parser.parse(data);
                for (int i = 0; i < arrayObj.size(); i++) {
                    JSONObject obj2 = (JSONObject) parser.parse(arrayObj.get(i).toString());
                    // The size checks sit inside the loop, so each pass sets the same visibilities
                    // again and only the block for index i differs. Rows are only ever made
                    // visible here, so the layout's defaults decide how unused rows look.
                    if (arrayObj.size() == 1) {
                        holder.pollone.setVisibility(View.VISIBLE);
                        // A one-option poll shows row one and its tap target, with the option's
                        // text on both.
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.polloneleft.setText(obj2.get("options").toString());
                        // With a single option, no vote listener is attached.
                        if (i == 0) {
                            // A total such as "7" gives d1 the value 7. A decimal or empty total
                            // throws NumberFormatException and ends the loop in the outer catch.
                            d1 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV1.setText(obj2.get("options").toString());

                            // The bar and label are set straight to this poll's total on every
                            // bind.
                            progressStatus1 = d1;
                            holder.pb1.setProgress(progressStatus1);
                            holder.op1.setText(progressStatus1 + "%");
                        }
                    }


                    // Two options use rows and tap targets one and two. Example: totals 40 and 60
                    // give bars at 40 and 60 and labels "40%" and "60%". The totals are shown as
                    // given, without dividing by their sum.
                    if (arrayObj.size() == 2) {
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);

                        if (i == 0) {
                            holder.TV1.setText(obj2.get("options").toString());
                            d1 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV1.setText(obj2.get("options").toString());
                            holder.polloneleft.setText(obj2.get("options").toString());
                            // The option ID is captured in a final local, so the listener sends
                            // the ID of the option it was attached to. This holds even though obj2
                            // and d1 change on later passes and later binds.
                            final String optionID = obj2.get("optionID").toString();
                            try {
                                // A vote first empties the shared lists, then starts
                                // SendingPollSubmit. Its onPreExecute redraws the now-empty list,
                                // and its onPostExecute refills the lists from the intent. The
                                // emptying matters because postsMethed only appends; without it
                                // every post would appear twice after the refill.
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // The home suggestion lists are emptied alongside
                                                // the post lists on every vote, although this screen
                                                // only draws the post lists.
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

                                                // Emptying POST_related_userID makes getItemCount
                                                // return 0. onPreExecute runs inside execute() on
                                                // this thread, so the empty list is drawn before the
                                                // request leaves.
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
                                                // POST_sharedID, POST_shared_name and POST_eventID
                                                // are emptied as well, although postsMethed does not
                                                // fill them again.
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();

                                                // In this handler the body is built after the lists
                                                // are emptied, in the others before. The order does
                                                // not matter, because toJSon only reads userID and
                                                // the captured pollID and optionID.
                                                String dataJson = toJSon(userID, pollID, optionID);
                                                new SendingPollSubmit().execute(dataJson);

                                            } else {
                                                // When offline, nothing is emptied and no vote is
                                                // sent; only the InternetActivity screen opens.
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Bar one and its label show the first option's total. For example, d1
                            // of 40 sets progress 40 and the text "40%".
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");
                        }

                        // The second option of a two-option poll. Its listener matches option
                        // one's except for the captured optionID.
                        if (i == 1) {
                            d2 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV2.setText(obj2.get("options").toString());
                            holder.polltwoleft.setText(obj2.get("options").toString());
                            final String optionID = obj2.get("optionID").toString();
                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // The body uses this option's captured ID together
                                                // with the pollID passed in from onBindViewHolder.
                                                String dataJson = toJSon(userID, pollID, optionID);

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

                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Bar two and its label show the second option's total.
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");
                        }
                    }

                    // Three options use rows and tap targets one to three.
                    if (arrayObj.size() == 3) {

                        // Result rows one to three are made visible, so the bar area has three
                        // lines once the answer view is shown.
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);

                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);

                        // Index 0 of a three-option poll fills label, tap text and bar one, and
                        // wires tap target one.
                        if (i == 0) {
                            d1 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV1.setText(obj2.get("options").toString());
                            holder.polloneleft.setText(obj2.get("options").toString());
                            final String optionID = obj2.get("optionID").toString();

                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Example: userID "12", pollID "7" and optionID "21"
                                                // produce a body with those three string fields.
                                                String dataJson = toJSon(userID, pollID, optionID);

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

                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Bar one's progress and percentage come from the first option's
                            // total.
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");
                        }

                        // Index 1 of a three-option poll fills label, tap text and bar two, and
                        // wires tap target two.
                        if (i == 1) {
                            d2 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV2.setText(obj2.get("options").toString());
                            holder.polltwoleft.setText(obj2.get("options").toString());

                            final String optionID = obj2.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // The captured optionID belongs to the second
                                                // option, so tapping polltwo votes for it.
                                                String dataJson = toJSon(userID, pollID, optionID);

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

                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Bar two's progress and percentage come from the second option's
                            // total.
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");

                        }

                        // The third option. After this pass, a three-option poll has d1 to d3
                        // holding the three totals.
                        if (i == 2) {
                            d3 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV3.setText(obj2.get("options").toString());
                            holder.pollthreeleft.setText(obj2.get("options").toString());
                            final String optionID = obj2.get("optionID").toString();

                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // The body names the third option's captured ID.
                                                String dataJson = toJSon(userID, pollID, optionID);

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

                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Bar three's progress and percentage come from the third option's
                            // total.
                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3 + "%");
                        }
                    }

                    // Four options use rows and tap targets one to four.
                    if (arrayObj.size() == 4) {
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pr4.setVisibility(View.VISIBLE);

                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        holder.pollfour.setVisibility(View.VISIBLE);

                        // Index 0 of a four-option poll wires tap target one and fills bar one.
                        if (i == 0) {
                            d1 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV1.setText(obj2.get("options").toString());
                            holder.polloneleft.setText(obj2.get("options").toString());
                            final String optionID = obj2.get("optionID").toString();
                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // As in the other handlers, the body is built from
                                                // captured values before any shared list is emptied.
                                                String dataJson = toJSon(userID, pollID, optionID);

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

                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Bar one of the four-option layout shows the first total followed by
                            // "%".
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");
                        }

                        // Index 1 of a four-option poll wires tap target two and fills bar two.
                        if (i == 1) {
                            d2 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV2.setText(obj2.get("options").toString());
                            holder.polltwoleft.setText(obj2.get("options").toString());
                            final String optionID = obj2.get("optionID").toString();
                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Tapping polltwo here votes for the second option's
                                                // captured ID.
                                                String dataJson = toJSon(userID, pollID, optionID);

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

                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Bar two of the four-option layout shows the second total.
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");
                        }

                        // Index 2 of a four-option poll wires tap target three and fills bar
                        // three.
                        if (i == 2) {
                            d3 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV3.setText(obj2.get("options").toString());
                            holder.pollthreeleft.setText(obj2.get("options").toString());
                            final String optionID = obj2.get("optionID").toString();
                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Tapping pollthree here votes for the third
                                                // option's captured ID.
                                                String dataJson = toJSon(userID, pollID, optionID);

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

                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Bar three of the four-option layout shows the third total.
                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3 + "%");
                        }

                        // The fourth option's total goes to pb4 and op4, and its ID to pollfour's
                        // listener.
                        if (i == 3) {
                            d4 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV4.setText(obj2.get("options").toString());
                            holder.pollfourleft.setText(obj2.get("options").toString());
                            final String optionID = obj2.get("optionID").toString();
                            try {
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Tapping pollfour sends the fourth option's
                                                // captured ID.
                                                String dataJson = toJSon(userID, pollID, optionID);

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

                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Bar four shows the fourth total, completing the four-option layout.
                            holder.pb4.setProgress(d4);
                            holder.op4.setText(d4 + "%");
                        }
                    }

                    // Five options, the most this method lays out, use all five rows and tap
                    // targets.
                    if (arrayObj.size() == 5) {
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

                        // Index 0 of a five-option poll fills label, tap text and bar one, and
                        // wires tap target one.
                        if (i == 0) {
                            holder.TV1.setText(obj2.get("options").toString());
                            d1 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV1.setText(obj2.get("options").toString());
                            holder.polloneleft.setText(obj2.get("options").toString());
                            final String optionID = obj2.get("optionID").toString();
                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Tapping pollone in a five-option poll votes for
                                                // the first option's captured ID.
                                                String dataJson = toJSon(userID, pollID, optionID);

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

                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Bar one of the five-option layout shows the first total followed by
                            // "%".
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");
                        }

                        // Index 1 of a five-option poll fills label, tap text and bar two, and
                        // wires tap target two.
                        if (i == 1) {
                            holder.TV2.setText(obj2.get("options").toString());
                            d2 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV2.setText(obj2.get("options").toString());
                            holder.polltwoleft.setText(obj2.get("options").toString());
                            final String optionID = obj2.get("optionID").toString();
                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Tapping polltwo in a five-option poll votes for
                                                // the second option's captured ID.
                                                String dataJson = toJSon(userID, pollID, optionID);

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
                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Bar two of the five-option layout shows the second total.
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");
                        }

                        // Index 2 of a five-option poll fills label, tap text and bar three, and
                        // wires tap target three.
                        if (i == 2) {
                            d3 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV3.setText(obj2.get("options").toString());
                            holder.pollthreeleft.setText(obj2.get("options").toString());

                            final String optionID = obj2.get("optionID").toString();

                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Tapping pollthree in a five-option poll votes for
                                                // the third option's captured ID.
                                                String dataJson = toJSon(userID, pollID, optionID);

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
                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // Bar three of the five-option layout shows the third total.
                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3 + "%");
                        }

                        // Index 3 of a five-option poll fills label, tap text and bar four, and
                        // wires tap target four.
                        if (i == 3) {
                            d4 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV4.setText(obj2.get("options").toString());
                            holder.pollfourleft.setText(obj2.get("options").toString());

                            final String optionID = obj2.get("optionID").toString();

                            try {
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Tapping pollfour in a five-option poll votes for
                                                // the fourth option's captured ID.
                                                String dataJson = toJSon(userID, pollID, optionID);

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
                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Bar four of the five-option layout shows the fourth total.
                            holder.pb4.setProgress(d4);
                            holder.op4.setText(d4 + "%");
                        }

                        // The fifth option. After this pass, a five-option poll has all five
                        // listeners set and all five bars filled.
                        if (i == 4) {
                            d5 = Integer.valueOf(obj2.get("total").toString());
                            holder.TV5.setText(obj2.get("options").toString());
                            holder.pollfiveleft.setText(obj2.get("options").toString());

                            final String optionID = obj2.get("optionID").toString();

                            try {
                                holder.pollfive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Tapping pollfive sends the fifth option's captured
                                                // ID, the highest index handled.
                                                String dataJson = toJSon(userID, pollID, optionID);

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
                                                new SendingPollSubmit().execute(dataJson);
                                            } else {
                                                startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Bar five shows the fifth total, for example "25%" for a total of 25.
                            holder.pb5.setProgress(d5);
                            holder.op5.setText(d5 + "%");
                        }
                    }
                }

            } catch (Exception e) {
                // A parse failure, a failed cast or a non-integer total stops the loop here. Rows
                // filled by earlier passes stay as they are.
                e.printStackTrace();
            }
        }


        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Opens a full-screen translucent popup offering save and report for the post at position.
     * position is read from the lists only when an option is tapped, so it must still be a valid
     * index at that moment.
     */
    private void imageSave(final int position) {
        dialog = new Dialog(SinglePostActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.popup_save_post);

        // Both views are looked up in popup_save_post. A missing id would leave its variable null
        // and make the setOnClickListener calls below throw.
        TextView save = (TextView) dialog.findViewById(R.id.post_save);
        TextView post_report = (TextView) dialog.findViewById(R.id.post_report);

        post_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report screen is told the post's key.
                Intent intent = new Intent(getApplicationContext(), ReportReasonActivity.class);
                // The report screen is started from the application context, so
                // FLAG_ACTIVITY_NEW_TASK is required.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key", Constant.POST_key.get(position));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving only appends the key to Constant.POST_save_key in memory. No request is
                // sent from here.
                Constant.POST_save_key.add(Constant.POST_key.get(position));
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Post successfully save.", Snackbar.LENGTH_LONG);

                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                // The cast to FrameLayout.LayoutParams holds because the Snackbar was made on
                // android.R.id.content, the activity's content FrameLayout, which becomes its
                // parent.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                snackbarView.setLayoutParams(params);
                snackbar.show();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Builds the body shared by like and share requests. Example: userID "12" and key "k9" give
     * {"userID":"12","key":"k9"}. Returns null only when a put throws JSONException.
     */
    public static String toJSonLike(String userID, String key) {
        try {
            org.json.JSONObject jsnobject = new org.json.JSONObject();
            jsnobject.put("userID", userID);
            jsnobject.put("key", key);
            return jsnobject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a body holding only userID, or returns null if the put throws.
     */
    public static String toJSon(String userID) {
        try {
            org.json.JSONObject jsnobject = new org.json.JSONObject();
            jsnobject.put("userID", userID);
            return jsnobject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the vote body sent by SendingPollSubmit: the user, the pollID read from the first
     * poll object, and the tapped option's captured ID.
     */
    public static String toJSon(String userID, String pollID, String optionID) {
        try {
            org.json.JSONObject jsnobject = new org.json.JSONObject();
            jsnobject.put("userID", userID);
            jsnobject.put("pollID", pollID);
            jsnobject.put("optionID", optionID);
            return jsnobject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and is handled the same way as the
        // back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a like toggle in the background, with the progress dialog shown before the request and
     * hidden after it. The count on screen is the local one set by the tap; the result does not
     * change it.
     */
    private class SendingEventsLike extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread, with params[0] being the body from toJSonLike.
            return new WE_action_like().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Both branches only hide the dialog. A null result throws on equalsIgnoreCase
                // instead, and the catch logs it while the dialog is still showing.
                if (result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                } else {
                    dialogLoader.hideProgressDialog();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends a share in the background and shows a toast only when the endpoint answers "success"
     * in any letter case.
     */
    private class SendingPostShare extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the {userID, key} body built when the share icon was tapped.
            return new WE_post_share().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    Toast.makeText(getApplicationContext(), "Successfully Share", Toast.LENGTH_LONG).show();
                } else {
                    dialogLoader.hideProgressDialog();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Submits a poll vote in the background. The shared lists were already emptied by the tap, and
     * are filled again from the screen's post when the request ends.
     */
    private class SendingPollSubmit extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Every vote handler empties the shared lists just before this runs, so the adapter is
            // told at once.
            adapterMainEventsList.notifyDataSetChanged();
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the body from the three-argument toJSon.
            return new WE_user_poll_answer().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // On success the connection is checked again, and InternetActivity opens if it has
                // dropped. The refill below runs either way.
                if (result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    try {
                        if (!Configuration.isInternetConnection(getApplicationContext())) {
                            startActivity(new Intent(SinglePostActivity.this, InternetActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialogLoader.hideProgressDialog();
                }
                // The lists emptied when the vote was tapped are filled again from the post this
                // screen was opened with; no request returns one post, so its totals stay as they
                // were then.
                Constant.POST_eat_here.clear();
                // These three lists, together with eat_here on the line above, are the ones the
                // vote handlers leave alone. Clearing them here keeps every list the same length
                // once postsMethed appends again.
                Constant.POST_cost.clear();
                Constant.POST_rating.clear();
                // postsMethed builds and sets a new adapter, so this refill replaces the adapter
                // that onPreExecute notified.
                postsMethed(getIntent().getStringExtra("post"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
