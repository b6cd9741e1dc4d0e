/*
 * Shows a feed of posts tied to one place, passed in as the "Location" extra, and lets the user
 * like, share, save, report, comment on, vote in and open those posts. onCreate clears the shared
 * Constant lists, builds a userID/location payload and runs SendingMain; on success, SendingMain
 * attaches AdapterMainEventsList, which reads every row by position from those parallel static
 * lists. Row buttons start SendingEventsLike, SendingPostShare or SendingPollSubmit, and each
 * wraps one web-service call behind dialogLoader's progress dialog. A poll vote clears the shared
 * lists, and SendingPollSubmit then runs SendingMain again to reload the place's posts.
 */
package taldevel.in.instabite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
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
import taldevel.in.instabite.SearchFragment.TrandingSearchActivity;
import taldevel.in.instabite.Webservice.WE_action_like;
import taldevel.in.instabite.Webservice.WE_location_search;
import taldevel.in.instabite.Webservice.WE_post_share;
import taldevel.in.instabite.Webservice.WE_user_poll_answer;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

/**
 * The layout must supply main_events, navigation, toolbar and empty_ll, because onCreate and
 * SendingMain look them up by id without null checks. All post data lives in static lists on
 * Constant rather than in this activity, so anything else that clears or fills those lists changes
 * what this screen shows on its next bind.
 */
public class LocationPostActivity extends AppCompatActivity {
    /**
     * Vertical list of posts. It has no adapter until SendingMain reports success, so before that,
     * or after a failed load, it shows nothing.
     */
    private RecyclerView mainEvents;
    /**
     * One loader is shared by all four background tasks. Each task shows it in onPreExecute and
     * hides it in onPostExecute, so overlapping tasks share the same dialog.
     */
    DialogLoader dialogLoader;
    /**
     * Replaced by a fresh adapter on every successful SendingMain. SendingPollSubmit calls
     * notifyDataSetChanged on whichever instance is current, so it must have been built before any
     * vote can be sent; that holds because vote rows only exist once an adapter has bound them.
     */
    AdapterMainEventsList adapterMainEventsList;
    /**
     * Read once from shared preferences in onCreate and then sent as the "userID" field of every
     * payload this screen builds: the location search, likes, shares and poll answers.
     */
    private String userID;
    /**
     * Holds the most recent popup opened by imageSave. The save and report listeners dismiss
     * through this field, so a newer popup replaces the reference the older one's buttons would
     * close.
     */
    Dialog dialog;
    /**
     * Loaded at the very start of onCreate, because the ViewHolder constructor applies it to many
     * TextViews and runs as soon as the adapter creates its first row.
     */
    Typeface centuri_gothic;

    /**
     * Bottom navigation handler. Each known item starts another screen without finishing this one,
     * so pressing back returns here.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the tapped item as selected in the bar. An id not listed here
            // falls through to the false return, and the bar leaves its selection unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent a = new Intent(getApplicationContext(),HomeActivity.class);
                    startActivity(a);
                    return true;

                case R.id.navigation_dashboard:
                    Intent intent = new Intent(getApplicationContext(), TrandingSearchActivity.class);
                    // Only the search item adds FLAG_ACTIVITY_NEW_TASK; the other items start
                    // their screens with plain intents from this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;

                case R.id.navigation_notifications:
                    Intent intent1 = new Intent(getApplicationContext(),StatusScreenActivity.class);
                    startActivity(intent1);
                    return true;

                case R.id.navigation_notifications1:
                    Intent intent2 = new Intent(getApplicationContext(),RecommendationActivity.class);
                    startActivity(intent2);
                    return true;
                case R.id.navigation_notifications2:
                    Intent intent3 = new Intent(getApplicationContext(),User_Profile.class);
                   startActivity(intent3);
                    return true;

            }
            return false;
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout must come before any findViewById call below, since those look up
        // views in this content.
        setContentView(R.layout.activity_location_post);
        // Loaded from the app's assets by file path. The ViewHolder constructor reads this field,
        // so it has to be set before the adapter exists.
        centuri_gothic=Typeface.createFromAsset(getAssets(),"fonts/Century Gothic.ttf");

        // The list stays empty here. An adapter is attached only in SendingMain.onPostExecute once
        // the location search reports success.
        mainEvents = (RecyclerView) findViewById(R.id.main_events);
        BottomNavigationView navigation2 =(BottomNavigationView)findViewById(R.id.navigation);
        navigation2.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The shift mode is turned off through BottomNavigationViewHelper. This class also has a
        // private disableShiftMode with the same reflective steps.
        BottomNavigationViewHelper.disableShiftMode(navigation2);

        // The toolbar becomes the action bar, so getSupportActionBar below returns it instead of
        // null. The up arrow it shows is handled in onOptionsItemSelected as a back press.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.loginback_button);

        // The layout manager stacks posts top to bottom. Nested scrolling is switched off so the
        // list hands scroll gestures to its parent layout instead of taking part in nested
        // scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mainEvents.setLayoutManager(layoutManager);
        mainEvents.setNestedScrollingEnabled(false);

        // Built with the activity rather than the application context, because a dialog needs a
        // window token that only an Activity provides.
        dialogLoader=new DialogLoader(LocationPostActivity.this);

        // Read once per screen creation. A later change to the stored user id is not picked up
        // until the activity is recreated.
        userID=Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        try{
            // The network is checked before anything is cleared. When offline, the shared lists
            // keep whatever another screen left in them, and the Internet screen opens on top of
            // this one.
            if(Configuration.isInternetConnection(getApplicationContext())) {
                // The lists are emptied before the new search starts, so rows from a previous feed
                // cannot mix with this place's results. POST_eat_here, POST_cost and POST_rating
                // are cleared separately in SendingMain.onPreExecute, which also covers the reload
                // after a poll vote.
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

                // The place name comes from the launching intent. If the extra is absent,
                // toJSonTags puts a null, and org.json's JSONObject.put removes the key for a null
                // value, so the payload then carries only userID.
                String Location=getIntent().getStringExtra("Location");
                String json = toJSonTags(userID,Location);
                // The search runs off the main thread. Its result is handled in
                // SendingMain.onPostExecute, which then builds the adapter.
                new SendingMain().execute(json);
            }
            else{
                // The custom enter/exit animation is applied right after startActivity, which is
                // when overridePendingTransition takes effect. This activity stays underneath.
                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Loads the place's posts. onPreExecute clears three of the per-post lists and shows the
     * loader, doInBackground sends the userID/location payload, and onPostExecute attaches a new
     * adapter only when the result is "success". It is started from onCreate and again after every
     * poll answer.
     */
    private class SendingMain extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // These three lists are not cleared in onCreate or by the poll listeners, so they are
            // emptied here, before every load, to keep their indexes lined up with the other
            // per-post lists.
            Constant.POST_eat_here.clear();
            Constant.POST_cost.clear();
            Constant.POST_rating.clear();
            // Shown before the request starts, and hidden in onPostExecute on both the success and
            // the failure branch.
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread. The returned string is only compared with "success"
            // (ignoring case); any other value is treated as a failure.
            return new WE_location_search().sendDetail(getApplicationContext(),params[0]);
        }

        @Override
        protected void onPostExecute(final String result) {
            try{
                // "SUCCESS" and "Success" also pass, since the comparison ignores case.
                if(result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    try{
                        // The connection is checked again after the request, so a network drop
                        // during the search sends the user to the Internet screen instead of
                        // showing the list.
                        if(Configuration.isInternetConnection(getApplicationContext())) {
                            // A new adapter is created on every successful load. It holds no copy
                            // of the data and reads the shared Constant lists each time it counts
                            // or binds, so its rows reflect those lists at that moment.
                            adapterMainEventsList=new AdapterMainEventsList(getApplicationContext());
                            mainEvents.setAdapter(adapterMainEventsList);
                            // The empty-state layout is hidden only when at least one post is
                            // present. With zero posts, its visibility stays as the layout defines
                            // it.
                            LinearLayout em=(LinearLayout)findViewById(R.id.empty_ll);
                            if(adapterMainEventsList.getItemCount()>0){
                                em.setVisibility(View.GONE);
                            }
                        }
                        else{
                            Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // On failure, the loader is hidden and the list keeps whatever adapter, if
                    // any, it already had.
                    dialogLoader.hideProgressDialog();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Reflectively sets the menu view's private mShiftingMode field to false, so every item is
     * laid out the same way whether or not it is selected. Errors are logged under the tag
     * "BNVHelper" and leave the bar unchanged.
     */
    private void disableShiftMode(BottomNavigationView view) {
        // The first child of a BottomNavigationView is taken to be its BottomNavigationMenuView.
        // Any other child type would throw ClassCastException at this cast.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Accessibility is turned back off once the value is written. The write itself has
            // already taken effect on the object.
            shiftingMode.setAccessible(false);
            // Each item's checked state is set again from its menu data, so every item view is
            // refreshed to match the new shift mode.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            // The field is looked up by name on the runtime class, so a support library without
            // mShiftingMode ends here and the bar keeps its default behaviour.
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

    /**
     * Binds every post into one inflated row that holds all five card layouts. onBindViewHolder
     * makes the card for the post's type visible and hides the rest, then fills it from the
     * Constant lists at the same index. Poll rows are passed on to postsMethed, which lays out up
     * to five options and their vote listeners.
     */
    public class AdapterMainEventsList extends RecyclerView.Adapter<AdapterMainEventsList.ViewHolder> {
        Context mContext;
        /**
         * Scratch values for the five option totals. They belong to the adapter rather than a row,
         * so each postsMethed call overwrites them and they are only meaningful during that call.
         */
        int d1,d2,d3,d4,d5;

        /**
         * Set from the first option's total in the single-option branch of postsMethed, then
         * copied to the first bar and its label.
         */
        int progressStatus1 = 0;
        int progressStatus2 = 0;
        int progressStatus3 = 0;
        int progressStatus4 = 0;
        int progressStatus5 = 0;

        /**
         * The adapter is built with the application context, which is why every startActivity
         * through mContext adds FLAG_ACTIVITY_NEW_TASK; starting an activity from a non-Activity
         * context requires that flag.
         */
        public AdapterMainEventsList(Context context) {
            mContext = context;
        }

        /**
         * Holds views for all card types at once, since each row inflates one layout containing
         * every card. Fields for a card that is hidden in a given row are still bound, only to
         * invisible views.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private CardView type0CardView;
            private CircleImageView type0IrcleImage;
            private TextView type0CreaterName,type0CreatedTime,type0Topic, type0EatHere,type0EatPrice,type0LikeText,type0View,type0Date,que1; private RatingBar type0RatingBar;
            private ImageView type0Like,type0Events,type0Share,type0Comments;


            private CardView type1CardView;
            private CircleImageView type1IrcleImage;
            private TextView type1CreaterName,type1CreatedTime,type1Topic, type1EatHere,type1EatPrice,type1LikeText,type1View,type1Date; private RatingBar type1RatingBar;
            private ImageView type1Image,type1Like,type1Events,type1Share,type1Comments;

            private CardView type2CardView;
            private CircleImageView type2IrcleImage;
            private TextView type2CreaterName,type2CreatedTime,type2Topic, type2EatHere,type2EatPrice,type2LikeText,type2View,type2Date; private RatingBar type2RatingBar;
            private ImageView type2Image,type2Like,type2Events,type2Share,type2Comments;

            private CardView type3CardView;
            private CircleImageView type3IrcleImage;
            private TextView type3CreaterName,type3EatHere,type3EatPrice,type3LikeText,type3View,type3Date,type3reatedTime,type3Topic; private RatingBar type3RatingBar;
            private ImageView type3Image,type3Like,type3Events,type3Share,type3Comments;

            /**
             * Poll widgets. answerLL holds the result bars and questions holds the tappable
             * options; which of the two is visible depends on whether the poll JSON has an answer.
             */
            private LinearLayout answerLL;
            private RelativeLayout questions;
            private LinearLayout poll;
            private RelativeLayout pollone,polltwo,pollthree,pollfour,pollfive;
            private TextView polloneleft,polltwoleft,pollthreeleft,pollfourleft,pollfiveleft;


            private CardView type4CardView;
            private CircleImageView type4IrcleImage;
            private TextView type4CreaterName,type4CreatedTime,type4Topic;
            private ImageView type4Image;

            /**
             * TV1–TV5, pb1–pb5 and op1–op5 make up the five result rows of the poll card: label,
             * bar and percentage text. Row n is filled from option index n-1 in postsMethed.
             */
            TextView TV1,TV2,TV3,TV4,TV5;
            ProgressBar pb1,pb2,pb3,pb4,pb5;
           private LinearLayout pr1,pr2,pr3,pr4,pr5;

            TextView op1,op2,op3,op4,op5;
            public ViewHolder(View v) {
                super(v);
               // Every lookup below assumes list_for_home_events contains the id; a missing id
               // leaves the field null and makes the later setTypeface calls in this constructor
               // throw.
               type0CardView=(CardView)v.findViewById(R.id.type0_card_view);
                type0IrcleImage=(CircleImageView)v.findViewById(R.id.type0_ircle_image);
                type0CreaterName=(TextView)v.findViewById(R.id.type0_creater_name);
                type0CreatedTime=(TextView)v.findViewById(R.id.type0_created_time);
                type0Topic=(TextView)v.findViewById(R.id.type0_topic);
                type0EatHere=(TextView)v.findViewById(R.id.type0_eat_here);
                type0EatPrice=(TextView)v.findViewById(R.id.type0_eat_price);
                type0Like=(ImageView)v.findViewById(R.id.type0_like);
                type0Events=(ImageView)v.findViewById(R.id.type0_events);
                type0Share=(ImageView)v.findViewById(R.id.type0_share);
                type0Comments=(ImageView)v.findViewById(R.id.type0_comments);
                que1=(TextView)v.findViewById(R.id.que1);
                type0RatingBar=(RatingBar)v.findViewById(R.id.type0_ratingBar);

                type1CardView=(CardView)v.findViewById(R.id.type1_card_view);
                type1IrcleImage=(CircleImageView)v.findViewById(R.id.type1_ircle_image);
                type1CreaterName=(TextView)v.findViewById(R.id.type1_creater_name);
                type1CreatedTime=(TextView)v.findViewById(R.id.type1_created_time);
                type1Topic=(TextView)v.findViewById(R.id.type1_topic);
                type1Image=(ImageView)v.findViewById(R.id.type1_image);
                type1EatHere=(TextView)v.findViewById(R.id.type1_eat_here);
                type1EatPrice=(TextView)v.findViewById(R.id.type1_eat_price);
                type1Like=(ImageView)v.findViewById(R.id.type1_like);
                type1Events=(ImageView)v.findViewById(R.id.type1_events);
                type1Share=(ImageView)v.findViewById(R.id.type1_share);
                type1Comments=(ImageView)v.findViewById(R.id.type1_comments);
                type1RatingBar=(RatingBar)v.findViewById(R.id.type1_ratingBar);

                type2CardView=(CardView)v.findViewById(R.id.type2_card_view);
                type2IrcleImage=(CircleImageView)v.findViewById(R.id.type2_ircle_image);
                type2CreaterName=(TextView)v.findViewById(R.id.type2_creater_name);
                type2CreatedTime=(TextView)v.findViewById(R.id.type2_created_time);
                type2Topic=(TextView)v.findViewById(R.id.type2_topic);
                type2Image=(ImageView)v.findViewById(R.id.type2_image);
                type2EatHere=(TextView)v.findViewById(R.id.type2_eat_here);
                type2EatPrice=(TextView)v.findViewById(R.id.type2_eat_price);
                type2Like=(ImageView)v.findViewById(R.id.type2_like);
                type2Events=(ImageView)v.findViewById(R.id.type2_events);
                type2Share=(ImageView)v.findViewById(R.id.type2_share);
                type2Comments=(ImageView)v.findViewById(R.id.type2_comments);
                type2RatingBar=(RatingBar)v.findViewById(R.id.type2_ratingBar);

                type3CardView=(CardView)v.findViewById(R.id.type3_card_view);
                type3IrcleImage=(CircleImageView)v.findViewById(R.id.type3_ircle_image);
                type3CreaterName=(TextView)v.findViewById(R.id.type3_creater_name);
                type3EatHere=(TextView)v.findViewById(R.id.type3_eat_here);
                type3EatPrice=(TextView)v.findViewById(R.id.type3_eat_price);
                type3Like=(ImageView)v.findViewById(R.id.type3_like);
                type3Events=(ImageView)v.findViewById(R.id.type3_events);
                type3Share=(ImageView)v.findViewById(R.id.type3_share);
                type3Comments=(ImageView)v.findViewById(R.id.type3_comments);
                type3RatingBar=(RatingBar)v.findViewById(R.id.type3_ratingBar);
                // The id is spelled progerss_ans_id in the layout, so the lookup must match that
                // spelling.
                answerLL=(LinearLayout)v.findViewById(R.id.progerss_ans_id);
                questions=(RelativeLayout)v.findViewById(R.id.questions); poll=(LinearLayout)v.findViewById(R.id.poll);
                pollone=(RelativeLayout)v.findViewById(R.id.pollone); polloneleft=(TextView)v.findViewById(R.id.polloneleft);
                polltwo=(RelativeLayout)v.findViewById(R.id.polltwo); polltwoleft=(TextView)v.findViewById(R.id.polltwoleft);
                pollthree=(RelativeLayout)v.findViewById(R.id.pollthree); pollthreeleft=(TextView)v.findViewById(R.id.pollthreeleft);
                pollfour=(RelativeLayout)v.findViewById(R.id.pollfour); pollfourleft=(TextView)v.findViewById(R.id.pollfourleft);
                pollfive=(RelativeLayout)v.findViewById(R.id.pollfive); pollfiveleft=(TextView)v.findViewById(R.id.pollfiveleft);

                // The typeface is applied once per holder here rather than in onBindViewHolder. A
                // holder created before centuri_gothic was set would keep the default font.
                polloneleft.setTypeface(centuri_gothic);
                polltwoleft.setTypeface(centuri_gothic);
                pollthreeleft.setTypeface(centuri_gothic);
                pollfourleft.setTypeface(centuri_gothic);
                pollfiveleft.setTypeface(centuri_gothic);
                que1.setTypeface(centuri_gothic);

                type0LikeText=(TextView)v.findViewById(R.id.type0_like_text);
                type0View=(TextView)v.findViewById(R.id.type0_view);
                type0Date=(TextView)v.findViewById(R.id.type0_date);

                type1LikeText=(TextView)v.findViewById(R.id.type1_like_text);
                type1View=(TextView)v.findViewById(R.id.type1_view);
                type1Date=(TextView)v.findViewById(R.id.type1_date);

                type2LikeText=(TextView)v.findViewById(R.id.type2_like_text);
                type2View=(TextView)v.findViewById(R.id.type2_view);
                type2Date=(TextView)v.findViewById(R.id.type2_date);

                type3LikeText=(TextView)v.findViewById(R.id.type3_like_text);
                type3View=(TextView)v.findViewById(R.id.type3_view);
                type3Date=(TextView)v.findViewById(R.id.type3_date);

                //event
                type4CardView=(CardView)v.findViewById(R.id.type4_card_view);
                type4IrcleImage=(CircleImageView)v.findViewById(R.id.type4_ircle_image);
                type4CreaterName=(TextView)v.findViewById(R.id.type4_creater_name);
                type4CreatedTime=(TextView)v.findViewById(R.id.type4_created_time);
                type4Topic=(TextView)v.findViewById(R.id.type4_topic);
                type4Image=(ImageView)v.findViewById(R.id.type4_image);
                //progress bar
                TV1=(TextView)v.findViewById(R.id.TV1);
                TV2=(TextView)v.findViewById(R.id.TV2);
                TV3=(TextView)v.findViewById(R.id.TV3);
                TV4=(TextView)v.findViewById(R.id.TV4);
                TV5=(TextView)v.findViewById(R.id.TV5);


                TV1.setTypeface(centuri_gothic);
                TV2.setTypeface(centuri_gothic);
                TV3.setTypeface(centuri_gothic);
                TV4.setTypeface(centuri_gothic);
                TV5.setTypeface(centuri_gothic);

                pb1=(ProgressBar)v.findViewById(R.id.pb1);
                pb2=(ProgressBar)v.findViewById(R.id.pb2);
                pb3=(ProgressBar)v.findViewById(R.id.pb3);
                pb4=(ProgressBar)v.findViewById(R.id.pb4);
                pb5=(ProgressBar)v.findViewById(R.id.pb5);

                pr1=(LinearLayout)v.findViewById(R.id.pr1);
                pr2=(LinearLayout)v.findViewById(R.id.pr2);
                pr3=(LinearLayout)v.findViewById(R.id.pr3);
                pr4=(LinearLayout)v.findViewById(R.id.pr4);
                pr5=(LinearLayout)v.findViewById(R.id.pr5);

                // Each progress bar is stretched to three times its height on screen. setScaleY
                // changes only how the bar is drawn, not the space its layout takes.
                pb1.setScaleY((float) 3);
                pb2.setScaleY((float) 3);
                pb3.setScaleY((float) 3);
                pb4.setScaleY((float) 3);
                pb5.setScaleY((float) 3);

                // The ids are ot1–ot5 in the layout, while the fields are named op1–op5. These
                // fields show each option's total followed by "%".
                op1=(TextView)v.findViewById(R.id.ot1);
                op2=(TextView)v.findViewById(R.id.ot2);
                op3=(TextView)v.findViewById(R.id.ot3);
                op4=(TextView)v.findViewById(R.id.ot4);
                op5=(TextView)v.findViewById(R.id.ot5);

                op1.setTypeface(centuri_gothic);
                op2.setTypeface(centuri_gothic);
                op3.setTypeface(centuri_gothic);
                op4.setTypeface(centuri_gothic);
                op5.setTypeface(centuri_gothic);
                
                

                // Not every text view gets the custom font: the poll card's created time and topic
                // and the whole event card keep the layout's font.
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
        public long getItemId(int position) {
            return position;
        }
        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives every row its own type. RecyclerView only
            // reuses a holder for the same view type, so a row's holder is never rebound to a
            // different position's post. onCreateViewHolder ignores the type and inflates the same
            // layout for all of them.
            return position;
        }
        @Override
        public int getItemCount() {
            // The count is the size of POST_related_userID alone. Every other per-post list read
            // in onBindViewHolder must have an entry at each index below this size, or the get
            // calls there throw IndexOutOfBoundsException.
            int count=0;
            try{
                // The try returns 0 if reading the size throws.
                count= Constant.POST_related_userID.size();
            }catch (Exception e){
                e.printStackTrace();
            }
            return count;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The same layout is inflated for every view type, with attachToRoot false so
            // RecyclerView can add the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_for_home_events, parent, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The post type decides which card is shown. "0" uses the type0 card, "2" the type1
            // card, "3" the type2 card, "1" the poll card and "7" the event card. Any other value
            // hides all five cards, so the row takes up no visible card.
            if(Constant.POST_post_type.get(position).equalsIgnoreCase("0")){
                // Each branch sets all five cards' visibility explicitly, because one row layout
                // contains every card.
                holder.type0CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // The like status is read once for the icon below. The click listener reads the
                // list again when tapped, so it sees any change made since this bind.
                String Status=Constant.POST_like_status.get(position);
                String map=Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));
                // The rating is stored as a string and must parse as a float; "3.5" becomes a
                // rating of 3.5f. Nothing here catches a NumberFormatException, so a non-numeric
                // value escapes onBindViewHolder.
                holder.type0RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type0Topic.setText(Constant.POST_wall_text.get(position));
                holder.type0EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type0EatPrice.setText(Constant.POST_cost.get(position));

                // The counts are concatenated as stored. A like count of "12" shows "12 Like", and
                // a comment count of "4" shows "View all 4 Comments", with no singular/plural
                // change.
                holder.type0LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                holder.type0View.setText("View all "+Constant.POST_like_comment.get(position)+" Comments");
                holder.type0Date.setText(Constant.POST_added_on.get(position));

                // Tapping the comment summary opens the comments screen with the post's key as the
                // "key" extra. The events icon below opens the same screen.
                holder.type0View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        // After the comments screen is started, the adapter rebinds this row and
                        // then the whole list, re-reading the shared lists for every position.
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // The comparison ignores case, so only "Y" or "y" shows the active like icon; any
                // other status, including "N", shows the inactive icon.
                if(Status.equalsIgnoreCase("Y")){
                    holder.type0Like.setImageResource(R.drawable.like_actice);
                }else{
                    holder.type0Like.setImageResource(R.drawable.like_inactice_icon);
                }

                // With an empty location, only the username is shown. Otherwise the name is
                // followed by " is at" and the location, each wrapped in its own font colour and
                // rendered as HTML. For a user U at place P the row reads "U is at P".
                if(Constant.POST_location.get(position).isEmpty()){
                    String content=Constant.POST_related_username.get(position).toString();
                    holder.type0CreaterName.setText(content);
                }else{
                    String content=Constant.POST_related_username.get(position).toString()+" <font color=#9298a4> is at</font> <font color=#3624ef>"+Constant.POST_location.get(position).toString()+"</font>";
                    // BufferType.SPANNABLE keeps the colour spans from Html.fromHtml in the
                    // TextView.
                    holder.type0CreaterName.setText(Html.fromHtml(content),TextView.BufferType.SPANNABLE);
                }
                holder.type0CreatedTime.setText(Constant.POST_added_on.get(position).toString());

                // The avatar URL is handed to Picasso, which loads it asynchronously into the
                // circular image.
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type0IrcleImage);
                holder.type0Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });


                // The try only covers registering the listener. Errors inside imageSave happen
                // later, at click time, and are not caught here.
                try{
                    holder.type0Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the save/report popup for this post instead of a comments
                            // screen.
                            imageSave(position);

                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();

                }

                try{
                    // Sharing sends the same userID/key payload that liking uses, but to
                    // WE_post_share through SendingPostShare, which shows a toast on success.
                    holder.type0Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try{
                                // The network is checked at tap time. When offline, nothing is
                                // sent and the Internet screen opens over this one.
                                if(Configuration.isInternetConnection(getApplicationContext())) {
                                    String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(json);
                                }
                                else{
                                    Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                    startActivity(intent);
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
                // Liking updates the shared lists first and sends the request afterwards. The icon
                // and the count change immediately, whatever the server replies.
                holder.type0Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if(Configuration.isInternetConnection(getApplicationContext())) {

                                // Toggle: a "Y" status becomes "N" and the count drops by one;
                                // anything else becomes "Y" and the count rises by one. For
                                // example, "Y" with count "5" becomes "N" with "4". If the count
                                // is not numeric, parseInt throws after the status has already
                                // been set, and the catch below skips the request.
                                if(Constant.POST_like_status.get(position).equalsIgnoreCase("Y")){
                                    Constant.POST_like_status.set(position,"N");
                                    Constant.POST_like_count.set(position,String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))- 1));
                                    holder.type0Like.setImageResource(R.drawable.like_inactice_icon);
                                    // notifyItemChanged rebinds this row, so the like text picks
                                    // up the new count from POST_like_count.
                                    notifyItemChanged(position);
                                }else{
                                    Constant.POST_like_status.set(position,"Y");
                                    Constant.POST_like_count.set(position,String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+ 1));
                                    holder.type0Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }

                                    // The same payload (userID and key) goes out for both like and
                                    // unlike. The direction is not included, so the server side
                                    // must work it out from its own state.
                                    String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingEventsLike().execute(json);

                            }
                            else{
                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
           }
            else if(Constant.POST_post_type.get(position).equalsIgnoreCase("2")){
                holder.type1CardView.setVisibility(View.VISIBLE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                holder.type1LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                holder.type1View.setText("View all "+Constant.POST_like_comment.get(position)+" Comments");
                holder.type1Date.setText(Constant.POST_added_on.get(position));

                holder.type1View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                String Status=Constant.POST_like_status.get(position);
                String map=Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));
                // An image is loaded only for a non-null, non-empty URL; otherwise the image view
                // is hidden and the card shows no picture.
                if(Constant.POST_image.get(position)!=null && !Constant.POST_image.get(position).isEmpty()){
                    DisplayMetrics dm=new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // Display size in pixels, taken from the default display's metrics each time a
                    // row is bound.
                    int height = dm.heightPixels,width=dm.widthPixels;

                    // On a display taller than 500 pixels, the image is resized to the screen
                    // width by 500 pixels. For example, on a 1080×1920 display it is decoded at
                    // 1080×500. On a shorter display it is loaded at its own size.
                    if(height>500){
                        try{
                            Picasso.with(mContext).load(Constant.POST_image.get(position)).resize(width,500).into(holder.type1Image);
                        }catch (Exception e){
                            // The catch covers exceptions thrown while the request is set up, such
                            // as Picasso rejecting the path. In that case the image is hidden; a
                            // failed download later does not reach this catch.
                            holder.type1Image.setVisibility(View.GONE);
                        }
                    }else{
                        try{
                            Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type1Image);
                        }catch (Exception e){
                            holder.type1Image.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // Once hidden, the image view is not made visible again anywhere in this
                    // branch.
                    holder.type1Image.setVisibility(View.GONE);
                }
                // The rating, topic, eat-here and cost texts are filled after the image, from the
                // same position in their lists.
                holder.type1RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type1Topic.setText(Constant.POST_wall_text.get(position));
                holder.type1EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type1EatPrice.setText(Constant.POST_cost.get(position));

                try{
                    holder.type1Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSave(position);

                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();

                }


                if(Status.equalsIgnoreCase("Y")){
                    holder.type1Like.setImageResource(R.drawable.like_actice);
                }else{
                    holder.type1Like.setImageResource(R.drawable.like_inactice_icon);
                }
                if(Constant.POST_location.get(position).isEmpty()){
                    String content=Constant.POST_related_username.get(position).toString();
                    holder.type1CreaterName.setText(content);
                }else{
                    String content=Constant.POST_related_username.get(position).toString()+" <font color=#9298a4> is at</font> <font color=#3624ef>"+Constant.POST_location.get(position).toString()+"</font>";
                    holder.type1CreaterName.setText(Html.fromHtml(content),TextView.BufferType.SPANNABLE);
                }
                holder.type1CreatedTime.setText(Constant.POST_added_on.get(position).toString());

                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type1IrcleImage);
                holder.type1Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                try{
                    holder.type1Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try{
                                if(Configuration.isInternetConnection(getApplicationContext())) {
                                    String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(json);
                                }
                                else{
                                    Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                    startActivity(intent);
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
                // This card's like toggle works the same way as the type0 card's, but updates the
                // type1 icon.
                holder.type1Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if(Configuration.isInternetConnection(getApplicationContext())) {

                                if(Constant.POST_like_status.get(position).equalsIgnoreCase("Y")){
                                    Constant.POST_like_status.set(position,"N");
                                    Constant.POST_like_count.set(position,String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))- 1));
                                    holder.type1Like.setImageResource(R.drawable.like_inactice_icon);
                                    notifyItemChanged(position);
                                }else{
                                    Constant.POST_like_status.set(position,"Y");
                                    Constant.POST_like_count.set(position,String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+ 1));
                                    holder.type1Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }

                                String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(json);

                            }
                            else{
                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
            else if(Constant.POST_post_type.get(position).equalsIgnoreCase("3")){
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.VISIBLE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                String Status=Constant.POST_like_status.get(position);
                String map=Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));
                // The image URL is loaded only when it is non-empty. There is no null check here,
                // so a null entry would throw from isEmpty.
                if(!Constant.POST_image.get(position).isEmpty()){
                    Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type2Image);
                }

                holder.type2LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                holder.type2View.setText("View all "+Constant.POST_like_comment.get(position)+" Comments");
                holder.type2Date.setText(Constant.POST_added_on.get(position));

                // Tapping the image opens the Video screen with the post's video URL as the
                // "video" extra, so this type needs an entry in POST_video_url at the same index.
                holder.type2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext, Video.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("video",Constant.POST_video_url.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                holder.type2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // The remaining fields are filled the same way as the type0 card, from the post's
                // rating, text, eat-here and cost entries.
                holder.type2RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type2Topic.setText(Constant.POST_wall_text.get(position));
                holder.type2EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type2EatPrice.setText(Constant.POST_cost.get(position));

                try{
                    holder.type2Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSave(position);

                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();

                }

                if(Status.equalsIgnoreCase("Y")){
                    holder.type2Like.setImageResource(R.drawable.like_actice);
                }else{
                    holder.type2Like.setImageResource(R.drawable.like_inactice_icon);
                }
                if(Constant.POST_location.get(position).isEmpty()){
                    String content=Constant.POST_related_username.get(position).toString();
                    holder.type2CreaterName.setText(content);
                }else{
                    String content=Constant.POST_related_username.get(position).toString()+" <font color=#9298a4> is at</font> <font color=#3624ef>"+Constant.POST_location.get(position).toString()+"</font>";
                    holder.type2CreaterName.setText(Html.fromHtml(content),TextView.BufferType.SPANNABLE);
                }
                holder.type2CreatedTime.setText(Constant.POST_added_on.get(position).toString());

                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type2IrcleImage);
                holder.type2Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                try{
                    holder.type2Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try{
                                if(Configuration.isInternetConnection(getApplicationContext())) {
                                    String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(json);
                                }
                                else{
                                    Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                    startActivity(intent);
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
                    public void onClick(View view) {
                        try{
                            if(Configuration.isInternetConnection(getApplicationContext())) {

                                // The like toggle here updates type2Like and otherwise matches the
                                // other cards: status and count are flipped in the shared lists
                                // before WE_action_like is called.
                                if(Constant.POST_like_status.get(position).equalsIgnoreCase("Y")){
                                    Constant.POST_like_status.set(position,"N");
                                    Constant.POST_like_count.set(position,String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))- 1));
                                    holder.type2Like.setImageResource(R.drawable.like_inactice_icon);
                                    notifyItemChanged(position);
                                }else{
                                    Constant.POST_like_status.set(position,"Y");
                                    Constant.POST_like_count.set(position,String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+ 1));
                                    holder.type2Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }

                                String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(json);


                            }
                            else{
                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
            //poll
            else if(Constant.POST_post_type.get(position).equalsIgnoreCase("1")){
                holder.type3CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                String Status=Constant.POST_like_status.get(position);
                String map=Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));
                // The poll card has no topic text; its question is shown in que1, filled from the
                // poll JSON further down.
                holder.type3RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type3EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type3EatPrice.setText(Constant.POST_cost.get(position));

                holder.type3LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                holder.type3View.setText("View all "+Constant.POST_like_comment.get(position)+" Comments");
                holder.type3Date.setText(Constant.POST_added_on.get(position));

                holder.type3View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });


                try{
                    holder.type3Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSave(position);

                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();

                }


                if(Status.equalsIgnoreCase("Y")){
                    holder.type3Like.setImageResource(R.drawable.like_actice);
                }else{
                    holder.type3Like.setImageResource(R.drawable.like_inactice_icon);
                }
                // Without a location, the poll card shows "<username> Created Poll". With one, it
                // shows the same "is at" HTML line as the other cards, without that suffix.
                if(Constant.POST_location.get(position).isEmpty()){
                    String content=Constant.POST_related_username.get(position).toString();
                    holder.type3CreaterName.setText(content+" Created Poll");
                }else{
                    String content=Constant.POST_related_username.get(position).toString()+" <font color=#9298a4> is at</font> <font color=#3624ef>"+Constant.POST_location.get(position).toString()+"</font>";
                    holder.type3CreaterName.setText(Html.fromHtml(content),TextView.BufferType.SPANNABLE);
                }
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type3IrcleImage);
                holder.type3Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                try{
                    holder.type3Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try{
                                if(Configuration.isInternetConnection(getApplicationContext())) {
                                    String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(json);
                                }
                                else{
                                    Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                    startActivity(intent);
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
                holder.type3Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if(Configuration.isInternetConnection(getApplicationContext())) {

                                if(Constant.POST_like_status.get(position).equalsIgnoreCase("Y")){
                                    Constant.POST_like_status.set(position,"N");
                                    Constant.POST_like_count.set(position,String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))- 1));
                                    holder.type3Like.setImageResource(R.drawable.like_inactice_icon);
                                    notifyItemChanged(position);
                                }else{
                                    Constant.POST_like_status.set(position,"Y");
                                    Constant.POST_like_count.set(position,String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+ 1));
                                    holder.type3Like.setImageResource(R.drawable.like_actice);
                                    notifyItemChanged(position);
                                }

                                String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(json);

                            }
                            else{
                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

                // The poll data is looked up by post key in mapPOST_poll. A missing key gives
                // null, the parse below fails, and the catch leaves the poll widgets as they were.
                String k=Constant.POST_key.get(position).toString();
                String m=Constant.mapPOST_poll.get(k);
                JSONParser parser = new JSONParser();
                try{
                    // The stored value is a JSON array whose first element is the poll object,
                    // with the fields question, answer, pollID and options. Only element 0 is
                    // read.
                    JSONArray array= (JSONArray)parser.parse(m);
                    org.json.simple.JSONObject pollObj=(org.json.simple.JSONObject) parser.parse(array.get(0).toString());
                    holder.que1.setText(pollObj.get("question").toString());
                    String s=pollObj.get("answer").toString();
                    // An empty "answer" means this poll is still open to the user, so the tappable
                    // options are shown and the result bars hidden. Any non-empty answer shows the
                    // result bars instead.
                    if(s.isEmpty()){
                        holder.answerLL.setVisibility(View.GONE);
                        holder.questions.setVisibility(View.VISIBLE);
                    }else{
                        holder.answerLL.setVisibility(View.VISIBLE);
                        holder.questions.setVisibility(View.GONE);
                    }
                    // String.valueOf turns a missing pollID into the text "null" instead of
                    // throwing. That value is then sent as the "pollID" of any vote.
                    String pId=String.valueOf(pollObj.get("pollID"));
                    String options=String.valueOf(pollObj.get("options"));
                    // The options are passed on as their JSON text and parsed again inside
                    // postsMethed.
                    postsMethed(options,holder,position,pId,s);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            //EVENTS
            else if(Constant.POST_post_type.get(position).equalsIgnoreCase("7")){
                holder.type1CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.VISIBLE);


                holder.type4Topic.setText(Constant.POST_wall_text.get(position).toString());
                // Tapping the image passes the event data stored under the post's key in
                // mapPOST_event to EventsDetailsHomeActivity as the "event" extra. A missing key
                // passes null.
                holder.type4Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String k=Constant.POST_key.get(position).toString();
                        String m=Constant.mapPOST_event.get(k);
                        Intent intent=new Intent(mContext,EventsDetailsHomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("event",m);
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // Picasso rejects an empty path with IllegalArgumentException. In that case the
                // event card shows its default drawable instead.
                try{
                    Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type4Image);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                    holder.type4Image.setImageResource(R.drawable.event_defoults_image);
                }
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type4IrcleImage);

                if(Constant.POST_location.get(position).isEmpty()){
                    String content=Constant.POST_related_username.get(position).toString();
                    holder.type4CreaterName.setText(content);
                }else{
                    // The event line adds " Share Event" inside the location's coloured span, so
                    // it reads "U is at P Share Event" for a user U at place P.
                    String content=Constant.POST_related_username.get(position).toString()+" <font color=#9298a4> is at</font> <font color=#3624ef>"+Constant.POST_location.get(position).toString()+" Share Event</font>";
                    holder.type4CreaterName.setText(Html.fromHtml(content),TextView.BufferType.SPANNABLE);
                }
                holder.type4CreatedTime.setText(Constant.POST_added_on.get(position).toString());
            }

            else{
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);
            }

        }

        /**
         * Parses the poll's options array and fills rows 1 to N for an array of N options, where N
         * is 1 to 5. Arrays of any other size make no row visible. Each option is an object with
         * "options" (label), "total" and "optionID". For N from 2 to 5, each row also gets a click
         * listener that submits that option.
         */
        public void postsMethed(String options,ViewHolder holder,int position,String postID,String answer) {

            try {
                JSONParser parser = new JSONParser();
                // The options string must be a JSON array, and each element is parsed again from
                // its own text below. Any parse or cast failure skips the rest through the outer
                // catch.
                JSONArray jsonarray = (JSONArray) parser.parse(options);

                // The size checks sit inside the loop, so they run again on every pass. Because
                // the array size is fixed, every pass takes the same size branch and handles only
                // the index equal to i.
                for(int i=0;i<jsonarray.size();i++){
                    org.json.simple.JSONObject jsonobject = (org.json.simple.JSONObject) parser.parse(jsonarray.get(i).toString());
                    // With exactly one option, only its label and total are shown. No click
                    // listener is set, so that single option cannot be voted on from this row.
                    if(jsonarray.size()==1){
                        holder.pollone.setVisibility(View.VISIBLE); holder.pr1.setVisibility(View.VISIBLE);
                        holder.polloneleft.setText(jsonobject.get("options").toString());
                        if(i==0){
                            // "total" must be an integer string. A total of "40" sets the bar's
                            // progress to 40 and the label to "40%".
                            d1 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV1.setText(jsonobject.get("options").toString());
                            progressStatus1 = d1;
                            holder.pb1.setProgress(progressStatus1);
                            holder.op1.setText(progressStatus1+"%");
                        }
                    }if(jsonarray.size()==2){
                        holder.pr1.setVisibility(View.VISIBLE); holder.pr2.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE); holder.polltwo.setVisibility(View.VISIBLE);
                        if(i==0){
                            holder.TV1.setText(jsonobject.get("options").toString());
                            d1 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV1.setText(jsonobject.get("options").toString());
                            holder.polloneleft.setText(jsonobject.get("options").toString());
                            // The option id is captured as a final local so that each listener
                            // submits its own option rather than the last one parsed.
                            final String k = jsonobject.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            // On a vote, every shared feed list is cleared before
                                            // the answer is sent. SendingPollSubmit.onPreExecute
                                            // then notifies the adapter, so the list empties, and
                                            // SendingMain reloads it once the answer returns.
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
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
                                                // The vote payload carries the user, the poll id
                                                // from the poll object and the tapped option's id.
                                                String json = toJSon(userID, postID, k);
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            // The first bar and label are set from d1 only after the listener is
                            // attached. The adapter field d1 has just been set from this option's
                            // total.
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1+"%");
                        }
                        // The second option fills row 2 and registers a listener that submits its
                        // own option id.
                        if(i==1){
                            d2 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV2.setText(jsonobject.get("options").toString());
                            holder.polltwoleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                // Here the payload is built before the lists are
                                                // cleared. This makes no difference, since toJSon
                                                // reads only userID, postID and k.
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2+"%");
                        }
                    }if(jsonarray.size()==3){
                        holder.pr1.setVisibility(View.VISIBLE); holder.pr2.setVisibility(View.VISIBLE); holder.pr3.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE); holder.polltwo.setVisibility(View.VISIBLE);holder.pollthree.setVisibility(View.VISIBLE);
                        // Index 0 maps to row 1: TV1, polloneleft, pb1 and op1. The tap target is
                        // pollone.
                        if(i==0){
                            d1 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV1.setText(jsonobject.get("options").toString());
                            holder.polloneleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            // With three options, totals of 50, 30 and 20 give bars at 50, 30 and
                            // 20 with labels "50%", "30%" and "20%". The values are shown exactly
                            // as sent, without being scaled to add up to 100.
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1+"%");

                        }
                        if(i==1){
                            d2 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV2.setText(jsonobject.get("options").toString());
                            holder.polltwoleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2+"%");

                        }
                        if(i==2){
                            d3 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV3.setText(jsonobject.get("options").toString());
                            holder.pollthreeleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3+"%");
                        }
                    }
                    // Four options: rows 1 to 4 are shown. Index 3 fills TV4, pollfourleft, pb4
                    // and op4.
                    if(jsonarray.size()==4){
                        holder.pr1.setVisibility(View.VISIBLE); holder.pr2.setVisibility(View.VISIBLE); holder.pr3.setVisibility(View.VISIBLE);holder.pr4.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE); holder.polltwo.setVisibility(View.VISIBLE);holder.pollthree.setVisibility(View.VISIBLE);holder.pollfour.setVisibility(View.VISIBLE);

                        if(i==0){
                            d1 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV1.setText(jsonobject.get("options").toString());
                            holder.polloneleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1+"%");

                        }
                        if(i==1){
                            d2 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV2.setText(jsonobject.get("options").toString());
                            holder.polltwoleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2+"%");

                        }
                        if(i==2){
                            d3 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV3.setText(jsonobject.get("options").toString());
                            holder.pollthreeleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3+"%");

                        }

                        if(i==3){
                            d4 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV4.setText(jsonobject.get("options").toString());
                            holder.pollfourleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb4.setProgress(d4);
                            holder.op4.setText(d4+"%");

                        }

                    }
                    // Five options, the largest case handled: all five rows are shown. An array of
                    // six or more options matches no branch, and no row is made visible.
                    if(jsonarray.size()==5){
                        holder.pr1.setVisibility(View.VISIBLE); holder.pr2.setVisibility(View.VISIBLE); holder.pr3.setVisibility(View.VISIBLE);holder.pr4.setVisibility(View.VISIBLE); holder.pr5.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE); holder.polltwo.setVisibility(View.VISIBLE);holder.pollthree.setVisibility(View.VISIBLE);holder.pollfour.setVisibility(View.VISIBLE);holder.pollfive.setVisibility(View.VISIBLE);
                        if(i==0){
                            holder.TV1.setText(jsonobject.get("options").toString());
                            d1 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV1.setText(jsonobject.get("options").toString());
                            holder.polloneleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1+"%");

                        }
                        if(i==1){
                            holder.TV2.setText(jsonobject.get("options").toString());
                            d2 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV2.setText(jsonobject.get("options").toString());
                            holder.polltwoleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2+"%");

                        }
                        if(i==2){
                            d3 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV3.setText(jsonobject.get("options").toString());
                            holder.pollthreeleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3+"%");

                        }

                        if(i==3){
                            d4 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV4.setText(jsonobject.get("options").toString());
                            holder.pollfourleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            holder.pb4.setProgress(d4);
                            holder.op4.setText(d4+"%");

                        }
                        // The last index, 4, fills row 5, and its listener submits that option's
                        // id from pollfive.
                        if(i==4){
                            d5 = Integer.valueOf(jsonobject.get("total").toString());
                            holder.TV5.setText(jsonobject.get("options").toString());
                            holder.pollfiveleft.setText(jsonobject.get("options").toString());
                            final String k= jsonobject.get("optionID").toString();
                            try{
                                holder.pollfive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try{
                                            if(Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, k);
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
                                                new SendingPollSubmit().execute(json);
                                            }
                                            else{
                                                Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                                                startActivity(intent);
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
                            // The fifth total is shown the same way as the others; for example,
                            // "0" gives an empty bar and the label "0%".
                            holder.pb5.setProgress(d5);
                            holder.op5.setText(d5+"%");

                        }
                    }


                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    /**
     * Sends a like or unlike for one post. The list has already been updated in the click
     * listener, so the reply only decides when the loader is hidden; both outcomes just hide it.
     */
    private class SendingEventsLike extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The loader appears over the list during every like request, even though the icon has
            // already changed.
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs WE_action_like with the userID/key payload from toJSonLike on a background
            // thread.
            return new WE_action_like().sendDetail(getApplicationContext(),params[0]);

        }

        @Override
        protected void onPostExecute(final String result) {
            try{
                // Both branches only hide the loader; a failed like is not rolled back in the
                // shared lists.
                if(result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                }else{
                    dialogLoader.hideProgressDialog();
                }


            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends a share request for one post, with the same userID/key payload as a like. A toast
     * confirms success; other results only hide the loader.
     */
    private class SendingPostShare extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs WE_post_share off the main thread with the JSON built by toJSonLike.
            return new WE_post_share().sendDetail(getApplicationContext(),params[0]);

        }

        @Override
        protected void onPostExecute(final String result) {
            try{
                // Only a "success" reply (ignoring case) shows the "Successfully Share" toast; any
                // other reply is silent.
                if(result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    Toast.makeText(getApplicationContext(),"Successfully Share", Toast.LENGTH_LONG).show();
                }else{
                    dialogLoader.hideProgressDialog();
                }


            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends the user's poll answer and then reloads the place's posts. The poll listeners clear
     * the shared lists before starting this task, so the feed stays empty until the following
     * SendingMain finishes.
     */
    private class SendingPollSubmit extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Notifying here makes the adapter count the lists that were just cleared, so the list
            // shows no rows while the answer is sent.
            adapterMainEventsList.notifyDataSetChanged();
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs WE_user_poll_answer with the userID/pollID/optionID payload built by the
            // three-argument toJSon.
            return new WE_user_poll_answer().sendDetail(getApplicationContext(),params[0]);

        }

        /**
         * The place's posts are loaded again on either outcome. On success the connection is
         * checked once more, and InternetActivity opens if it has dropped.
         */
        @Override
        protected void onPostExecute(final String result) {
            try{
                if(result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    try{
                        if(!Configuration.isInternetConnection(getApplicationContext())) {
                            Intent intent=new Intent(LocationPostActivity.this,InternetActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }else{
                            // The reload reuses the "Location" extra from this activity's intent
                            // and the userID read in onCreate, so it fetches the same place's
                            // posts again.
                            new SendingMain().execute(toJSonTags(userID,getIntent().getStringExtra("Location")));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // A failed answer still reloads the posts, because the shared lists were
                    // already cleared and would otherwise stay empty.
                    dialogLoader.hideProgressDialog();
                    new SendingMain().execute(toJSonTags(userID,getIntent().getStringExtra("Location")));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds the {"userID", "key"} payload used for both likes and shares. Both values are added
     * as strings. If put throws JSONException, the method returns null.
     */
    public static String toJSonLike(String userID,String key){
        String locations=null;
        try {
            JSONObject obj=new JSONObject();
            obj.put("userID",userID);
            obj.put("key",key);
            // toString gives the compact JSON text, for example {"userID":"u1","key":"k1"}.
            locations=obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return locations;
    }
    /**
     * Builds a payload holding only userID, using the same build-then-stringify pattern as the
     * other builders.
     */
    public static String toJSon(String userID){
        String locations=null;
        try {
            JSONObject obj=new JSONObject();
            obj.put("userID",userID);
            locations=obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return locations;
    }
    /**
     * Builds the poll vote payload. pollID comes from the poll object's "pollID" and optionID from
     * the tapped option's "optionID"; a user u1 voting option o2 in poll p1 gives userID u1,
     * pollID p1, optionID o2.
     */
    public static String toJSon(String userID,String pollID,String optionID){
        String locations=null;
        try {
            JSONObject obj=new JSONObject();

            obj.put("userID",userID);
            obj.put("pollID",pollID);
            obj.put("optionID",optionID);
            locations=obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return locations;
    }
    /**
     * Builds the location search payload sent by SendingMain. With a null location, org.json drops
     * the "location" key, because put with a null value removes the mapping.
     */
    public static String toJSonTags(String userID,String location){
        String locations=null;
        try {
            JSONObject obj=new JSONObject();
            obj.put("userID",userID);
            obj.put("location",location);
            locations=obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return locations;
    }
    /**
     * After the default back handling, finish is also called explicitly, so the activity finishes
     * in either case.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The toolbar's up arrow is routed through onBackPressed, so it behaves exactly like the back
     * button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id the action bar gives the up/home button; other items go to
        // the default handling.
        if(id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Opens a full-screen translucent popup with save and report actions for the post at position.
     * Report opens the report screen with that post's key; save adds the key to POST_save_key and
     * shows a snackbar. Either action dismisses the popup.
     */
    private void imageSave(final int position){
        // A new Dialog is created on each call and stored in the field, so the listeners below
        // close whichever popup is current.
        dialog = new Dialog(LocationPostActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.popup_save_post);

        TextView save=(TextView)dialog.findViewById(R.id.post_save);
        TextView report=(TextView)dialog.findViewById(R.id.post_report);

        // Reporting does not change any list here; it passes the post's key to
        // ReportReasonActivity as the "key" extra and closes the popup.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report screen is told the post's key.
                Intent intent = new Intent(getApplicationContext(), ReportReasonActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key", Constant.POST_key.get(position));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is appended on each tap, so saving the same post twice adds it twice
                // unless POST_save_key rejects duplicates.
                Constant.POST_save_key.add(Constant.POST_key.get(position));
                // The snackbar is anchored to the activity's content view rather than the popup,
                // so it appears on the activity's content.
                Snackbar snackbar =Snackbar.make(findViewById(android.R.id.content), "Post successfully save.", Snackbar.LENGTH_LONG);

                View sbview = snackbar.getView();
                // The snackbar background is painted with the app's primary colour.
                sbview.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

                // The cast assumes the snackbar's parent gives it FrameLayout parameters; a parent
                // with other layout params would throw ClassCastException here. Bottom gravity
                // pins it to the bottom edge.
                FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)sbview.getLayoutParams();
                params.gravity= Gravity.BOTTOM;
                sbview.setLayoutParams(params);

                snackbar.show();
                dialog.dismiss();

            }
        });

        // The popup appears only after both listeners are set, so neither button can be tapped
        // before it works.
        dialog.show();
    }
}
