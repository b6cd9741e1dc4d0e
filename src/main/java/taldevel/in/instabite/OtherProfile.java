package taldevel.in.instabite;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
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
import taldevel.in.instabite.Webservice.WE_PROFILE;
import taldevel.in.instabite.Webservice.WE_PROFILEPOST_LIKE;
import taldevel.in.instabite.Webservice.WE_ProfileSaveData;
import taldevel.in.instabite.Webservice.WE_action_like;
import taldevel.in.instabite.Webservice.WE_add_follower;
import taldevel.in.instabite.Webservice.WE_block_user;
import taldevel.in.instabite.Webservice.WE_delete_post;
import taldevel.in.instabite.Webservice.WE_individual_groupID;
import taldevel.in.instabite.Webservice.WE_post_share;
import taldevel.in.instabite.Webservice.WE_user_poll_answer;
import taldevel.in.instabite.configuration.Configuration;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

public class OtherProfile extends AppCompatActivity {

    /**
     * Post list for the profile. profile() gives it its layout manager before any adapter exists,
     * and each successful load sets a brand-new AdapterForProfile on it instead of notifying the
     * old one.
     */
    RecyclerView profile;
    /**
     * Replaced on every successful SendingHome or SendingHomeSave. The instance holds no copy of
     * the data and reads the shared Constant lists again on each bind.
     */
    AdapterForProfile adapterForProfile;
    CircleImageView profileImage;
    TextView name, level, bio, post, follower, following;
    String key;
    /**
     * Viewer's id from the USER_ID preference. It goes into the like, share, delete, block,
     * follow, chat and poll payloads, and several click handlers re-read it from preferences just
     * before building theirs.
     */
    private String userID;
    /**
     * userId holds the same USER_ID preference as userID and is the one put into the profile-load
     * payloads. otherUserId comes from SOTHER_USERID and names the profile being shown; GetData
     * reads it, and the unsave handler reads it again.
     */
    String userId, otherUserId;
    /**
     * Display name read after a successful profile load and shown upper-cased in the header.
     */
    String namee;
    ImageView edit,unfollow,block;
    Typeface centuri_gothic;
    private TextView follow_click;
    private TextView following_click;
    /**
     * Last FOLLOW_STATUS read from preferences. "Y" and "N", in any letter case, pick the button
     * text, and any other value leaves the button as it was.
     */
    String follow_status;
    private LinearLayout save_ll;
    private LinearLayout unsave_ll;
    private ImageView back_ground_image;
    private ImageView unsave_image;
    private ImageView save_image;
    public static String size;
    /**
     * Button whose text doubles as state: "FOLLOW" means a tap sends a follow request, and
     * "MESSAGE" means a tap opens a chat.
     */
    private TextView follow_status_button;
    /**
     * Save/report popup built by imageSave. Each call stores a new Dialog here, and the popup's
     * handlers dismiss whatever Dialog this field holds at the moment they run.
     */
    Dialog dialog;
    String sprofileimage;
    ArrayList<Integer> like = new ArrayList<>();
    /**
     * Progress dialog that every AsyncTask here shows in onPreExecute and hides in onPostExecute.
     * initView and init each create one, and the instance from init, the later call, is the one
     * the tasks actually use.
     */
    DialogLoader dialogLoader;
    /**
     * Bottom bar handler. Four items open another screen, while navigation_notifications2, the
     * item onCreate selects for this screen, only reports itself as handled.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Intents name their target through the application context but are started by this
            // activity, which is not finished, so it stays on the back stack beneath the new
            // screen. Only the dashboard intent adds FLAG_ACTIVITY_NEW_TASK.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent i1 = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(i1);
                    return true;
                case R.id.navigation_dashboard:
                    Intent i8 = new Intent(getApplicationContext(), TrandingSearchActivity.class);
                    i8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i8);
                    return true;
                case R.id.navigation_notifications:
                    Intent i2 = new Intent(getApplicationContext(), StatusScreenActivity.class);
                    startActivity(i2);
                    return true;
                case R.id.navigation_notifications1:
                    Intent i3 = new Intent(getApplicationContext(), RecommendationActivity.class);
                    startActivity(i3);
                    return true;
                // Returning true marks the item as selected without opening anything. This is the
                // path taken when setSelectedItemId runs in onCreate.
                case R.id.navigation_notifications2:
                    return true;


            }
            // Any other id returns false, which leaves the bar's selection unchanged.
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_profile);

        // The listener must be attached before the item is selected, because setSelectedItemId
        // runs the listener. navigation_notifications2 is the one case that opens no screen, so
        // selecting any other id here would launch that screen as soon as the profile opens.
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setSelectedItemId(R.id.navigation_notifications2);

        // Order matters: GetData supplies userId and otherUserId, initView binds the views and the
        // loader that SendingHome touches, and only then does init clear the lists and start the
        // first load.
        GetData();
        initView();
        init();

        // Opens Setting with no extras, so nothing about the shown profile is passed along.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(OtherProfile.this, Setting.class);
                startActivity(i);

            }
        });

        // The following and follower lists are opened with no extras. These intents carry neither
        // the viewer's id nor the shown user's id.
        following_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OtherProfile.this, FollowingActivity.class);
                startActivity(i);
            }
        });

        follow_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OtherProfile.this, FollowersListActivity.class);
                startActivity(i);
            }
        });

        // Blocking sends {"userID": viewer, "block_userID": shown user}. BLOCK only hides the
        // loader afterwards, so the screen does not change whatever the server answers.
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String json = block(userID,otherUserId);
                new BLOCK().execute(json);
            }
        });

        follow_status_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch depends on the button's current text. SendingHome and SendingFollow set
                // it to "MESSAGE" when FOLLOW_STATUS is "Y" and to "FOLLOW" when it is "N". Any
                // other text, including the layout's initial text, sends the follow request. The
                // comparison ignores case.
                if(follow_status_button.getText().toString().equalsIgnoreCase("MESSAGE"))
                {
                    String json = chat(userID,otherUserId);
                    new SendingMessage().execute(json);
                }
                else {
                    // The follow button and the unfollow icon send exactly the same payload. The
                    // resulting state is only learned afterwards, from FOLLOW_STATUS in
                    // SendingFollow.
                    String json = follow_unfollow(userID, otherUserId);
                    new SendingFollow().execute(json);
                }
            }
        });

        // The icon is made visible only when FOLLOW_STATUS comes back "Y". SendingFollow hides it
        // again once the status returns "N".
        unfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String json = follow_unfollow(userID,otherUserId);
                new SendingFollow().execute(json);
            }
        });

        // Switches the feed to the save list. The save icon is marked active, the shared lists are
        // emptied, and WE_ProfileSaveData is called with {"userID": userId}, which is the viewer's
        // own id rather than the shown user's.
        save_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icons change before the request is made, so they show the chosen tab even if
                // the load then fails.
                save_image.setBackgroundResource(R.drawable.save_post_active);
                unsave_image.setBackgroundResource(R.drawable.unsave_post_inactive);

                // Together with the three lists that SendingHomeSave.onPreExecute clears, this
                // empties every list the adapter reads, so the next load starts from zero entries.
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

                Constant.POST_shared_name.clear();
                Constant.POST_eventID.clear();

                // userID is refreshed from preferences here, but the payload below is built from
                // userId, which GetData read from the same USER_ID key.
                userID = Configuration.getSharedPrefrenceValue(getApplicationContext(),Constant.USER_ID);
                String json = toJSon(userId);
                new SendingHomeSave().execute(json);
            }
        });

        unsave_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reverses the icon state for the unsave tab before the profile's own posts are
                // reloaded.
                save_image.setBackgroundResource(R.drawable.save_post_inactive);
                unsave_image.setBackgroundResource(R.drawable.unsave_post_active);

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

                Constant.POST_shared_name.clear();
                Constant.POST_eventID.clear();

                // userID and otherUserId are re-read here. The payload pairs the refreshed
                // otherUserId with userId from GetData, the same shape init sends, e.g.
                // {"userID":"7","loginUserID":"3"}.
                userID = Configuration.getSharedPrefrenceValue(getApplicationContext(),Constant.USER_ID);
                otherUserId = Configuration.getSharedPrefrenceValue(getApplicationContext(),Constant.SOTHER_USERID);
                String json = toJSon(otherUserId,userId);
                new SendingHome().execute(json);
            }
        });

    }

    /**
     * Asks the server for the chat group between the viewer and the shown user, then opens
     * ChatActivity. The payload comes from chat(), e.g. {"userID":"3","userID1":"7"}.
     */
    private class SendingMessage extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread and returns only the status string from
            // WE_individual_groupID. Reading preferences and starting the chat wait for
            // onPostExecute, back on the UI thread.
            return new WE_individual_groupID().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // A null result makes equalsIgnoreCase throw; the catch only prints it, so the
                // loader stays visible. Any non-success string hides the loader and keeps the
                // profile open.
                if (result.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    // "groupID" is the conversation's id WE_individual_groupID has just stored,
                    // while the profile owner goes as "reciverID". The "name" extra is the header
                    // text, which SendingHome has already upper-cased.
                    Intent home = new Intent(getApplicationContext(), ChatActivity.class);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    home.putExtra("name", name.getText().toString());
                    home.putExtra("reciverID", otherUserId);
                    home.putExtra("groupID", Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.GROUP_ID));
                    startActivity(home);
                } else {
                    dialogLoader.hideProgressDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds {"userID": ..., "key": ...} for the like and share requests, e.g. ("3","p42") gives
     * {"userID":"3","key":"p42"}. With org.json a null value removes the key instead of storing
     * null, so a null userID yields {"key":"p42"}. null is returned only if put throws
     * JSONException.
     */
    public static String toJSonLike(String userID, String key) {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userID", userID);
            jsonObj.put("key", key);


        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Poll-answer payload, e.g. ("3","5","19") gives {"userID":"3","pollID":"5","optionID":"19"}.
     * The option click handlers in postsMethed build it.
     */
    public static String toJSon(String userID, String pollID, String optionID) {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userID", userID);
            jsonObj.put("pollID", pollID);
            jsonObj.put("optionID", optionID);


        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    //save functionality
    private void imageSave(int position) {
        // The translucent, title-less theme lets the popup_save_post layout lie over the profile.
        // position is fixed when the popup opens and is read again when an option is tapped.
        dialog = new Dialog(OtherProfile.this, android.R.style.Theme_Translucent_NoTitleBar);

        dialog.setContentView(R.layout.popup_save_post);
        TextView post_save = (TextView)dialog.findViewById(R.id.post_save);
        TextView post_report = (TextView)dialog.findViewById(R.id.post_report);

        // Report passes only the post key to ReportReasonActivity and closes the popup right after
        // starting it.
        post_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent report = new Intent(getApplicationContext(),ReportReasonActivity.class);
                report.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                report.putExtra("key", Constant.POST_key.get(position));
                startActivity(report);
                dialog.dismiss();
            }
        });

        post_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving copies the row's values at position into the *_MAP maps, each keyed by
                // the post key, so saving the same post twice overwrites one entry rather than
                // adding another. Every POST_ list read here must still have an entry at position
                // when the tap happens, since get() throws otherwise.
                Constant.POST_related_userID_MAP.put(Constant.POST_key.get(position), Constant.POST_related_userID.get(position));
                Constant.POST_related_username_MAP.put(Constant.POST_key.get(position), Constant.POST_related_username.get(position));
                Constant.POST_related_userimage_MAP.put(Constant.POST_key.get(position), Constant.POST_related_userimage.get(position));
                Constant.POST_key_MAP.put(Constant.POST_key.get(position), Constant.POST_key.get(position));
                Constant.POST_post_type_MAP.put(Constant.POST_key.get(position), Constant.POST_post_type.get(position));
                Constant.POST_wall_text_MAP.put(Constant.POST_key.get(position), Constant.POST_wall_text.get(position));
                Constant.POST_location_MAP.put(Constant.POST_key.get(position), Constant.POST_location.get(position));
                Constant.POST_latitude_MAP.put(Constant.POST_key.get(position), Constant.POST_latitude.get(position));
                Constant.POST_longitude_MAP.put(Constant.POST_key.get(position), Constant.POST_longitude.get(position));
                Constant.POST_image_MAP.put(Constant.POST_key.get(position), Constant.POST_image.get(position));
                Constant.POST_video_url_MAP.put(Constant.POST_key.get(position), Constant.POST_video_url.get(position));
                Constant.POST_added_on_MAP.put(Constant.POST_key.get(position), Constant.POST_added_on.get(position));
                Constant.POST_like_count_MAP.put(Constant.POST_key.get(position), Constant.POST_like_count.get(position));
                Constant.POST_like_comment_MAP.put(Constant.POST_key.get(position), Constant.POST_like_comment.get(position));
                Constant.POST_like_status_MAP.put(Constant.POST_key.get(position), Constant.POST_like_status.get(position));

                // The shared id, shared name and event id go into their maps the same way, under
                // the same post key.
                Constant.POST_sharedID_MAP.put(Constant.POST_key.get(position), Constant.POST_sharedID.get(position));
                Constant.POST_shared_name_MAP.put(Constant.POST_key.get(position), Constant.POST_shared_name.get(position));
                Constant.POST_eventID_MAP.put(Constant.POST_key.get(position), Constant.POST_eventID.get(position));

                // Poll data is looked up by post key, the same key the poll card uses, and is
                // stored under that key.
                Constant.POST_poll_MAP.put(Constant.POST_key.get(position), Constant.mapPOST_poll.get(Constant.POST_key.get(position)));

                // Confirmation snackbar attached to the window content, tinted with colorPrimary
                // and pinned to the bottom.
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), "Post successfully save.", Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                // The cast requires the snackbar view's layout params to be
                // FrameLayout.LayoutParams. A parent of another type would make it throw before
                // show() is reached.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                sbView.setLayoutParams(params);
                snackbar.show();

                dialog.dismiss();
            }
        });
        // show() returns at once; nothing else happens until one of the two options is tapped.
        dialog.show();
    }


    /**
     * Sets up the feed RecyclerView. A fixed size tells it that adapter changes do not alter its
     * own dimensions, and the layout manager below slows programmatic smooth scrolls.
     */
    public void profile() {
        profile = (RecyclerView) findViewById(R.id.profile);
        profile.setHasFixedSize(true);


        // Only smoothScrollToPosition is overridden, to use a scroller with its own speed;
        // scrolling with a finger is unaffected.
        final LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               final int position) {

                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(OtherProfile.this
                        .getBaseContext()) {
                    // Milliseconds per inch of travel, which calculateSpeedPerPixel divides by
                    // densityDpi. At 480 dpi one pixel takes 300 / 480 = 0.625 ms, so a 1000 px
                    // scroll takes about 625 ms, against about 52 ms at the library default of 25.
                    private static final float SPEED = 300f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }
                };

                // The scroller is aimed at the requested adapter position and handed to the layout
                // manager, which drives it frame by frame.
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        profile.setLayoutManager(layoutManager1);
    }

    public void init() {

        // Replaces the loader created in initView. This is the instance the first SendingHome
        // shows.
        dialogLoader = new DialogLoader(this);
        // The Constant lists are static and outlive this activity, so they are emptied before the
        // first load to keep rows from an earlier load out of the new adapter.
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

        Constant.POST_shared_name.clear();
        Constant.POST_eventID.clear();

        // Profile request with the shown user first and the viewer as loginUserID, e.g.
        // otherUserId "7" and userId "3" give {"userID":"7","loginUserID":"3"}.
        String json = toJSon(otherUserId, userId);
        new SendingHome().execute(json);
    }


    /**
     * Single-id payload, e.g. "3" gives {"userID":"3"}. The save tab sends it with the viewer's
     * id.
     */
    public static String toJSon(String userID) {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userID", userID);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }


    /**
     * Argument order is significant: the first id goes out as "userID" and the second as
     * "loginUserID". Every caller here passes the shown user first and the viewer second.
     */
    public static String toJSon(String userID, String loginuserID) {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userID", userID);
            jsonObj.put("loginUserID", loginuserID);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    public void initView() {

        // createFromAsset throws if the font asset is missing. The typeface is kept in a field
        // because the ViewHolder constructor applies it too, so initView must run before any row
        // is created.
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);

        back_ground_image = (ImageView) findViewById(R.id.back_ground_image);

        // A loader is created here as well, so one exists before init replaces it.
        dialogLoader = new DialogLoader(this);

        // profile() installs the layout manager now; the adapter arrives later, when SendingHome
        // succeeds.
        profile();

        edit = (ImageView) findViewById(R.id.edit);
        unfollow = (ImageView) findViewById(R.id.unfollow);
        block = (ImageView) findViewById(R.id.block);
        save_ll = (LinearLayout) findViewById(R.id.save_ll);
        unsave_ll = (LinearLayout) findViewById(R.id.unsave_ll);
        unsave_image = (ImageView) findViewById(R.id.unsave_image);
        save_image = (ImageView) findViewById(R.id.save_image);
        following_click = (TextView) findViewById(R.id.following_click);
        follow_click = (TextView) findViewById(R.id.follow_click);
        follow_status_button = (TextView) findViewById(R.id.follow);

        name = (TextView) findViewById(R.id.naame);
        level = (TextView) findViewById(R.id.level);
        post = (TextView) findViewById(R.id.posts);
        follower = (TextView) findViewById(R.id.followers);
        following = (TextView) findViewById(R.id.following);

        profileImage = (CircleImageView) findViewById(R.id.avatar);

        bio = (TextView) findViewById(R.id.bio);

        // Only the header texts take the custom font. follow_status_button, follow_click and
        // following_click keep the layout's font.
        name.setTypeface(centuri_gothic);
        level.setTypeface(centuri_gothic);
        post.setTypeface(centuri_gothic);
        follower.setTypeface(centuri_gothic);
        following.setTypeface(centuri_gothic);
        bio.setTypeface(centuri_gothic);
    }

    public void GetData() {
        // userId and userID read the same USER_ID key. otherUserId selects whose profile the whole
        // screen shows, and it must be set before init builds the first payload.
        userId = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        otherUserId = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.SOTHER_USERID);
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
    }


    /**
     * Builds the same {"userID","key"} shape as toJSonLike; the two differ only in the letter case
     * of the method name.
     */
    public static String toJSonlike(String userID, String key) {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userID", userID);
            jsonObj.put("key", key);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Delete payload, with the same shape as the like payload, e.g. {"userID":"3","key":"p42"}.
     * postDelete sends it to WE_delete_post.
     */
    public static String toJSonDelete(String userID, String key) {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userID", userID);
            jsonObj.put("key", key);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }


    /**
     * Feed adapter. Every row inflates one layout holding five cards, and onBindViewHolder shows
     * the single card that matches the post's type code and fills it from the Constant lists at
     * that position. The adapter keeps no data of its own, so any change to those lists shows on
     * the next bind.
     */
    public class AdapterForProfile extends RecyclerView.Adapter<AdapterForProfile.ViewHolder> {

        int progressStatus1 = 0, progressStatus2 = 0, progressStatus3 = 0, progressStatus4 = 0, progressStatus5 = 0;
        int d1, d2, d3, d4, d5;
        /**
         * The activity passes its application context. Because that is not an Activity, every
         * startActivity made through mContext sets FLAG_ACTIVITY_NEW_TASK, which Android requires
         * when an activity is started from a non-Activity context.
         */
        Context mContext;


        public AdapterForProfile(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            // Every view type inflates the same list_for_home_events layout; the type only keeps
            // recycled holders apart.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_for_home_events, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Each bind prints the post's type code to standard output.
            System.out.println("posttype===>" + Constant.POST_post_type.get(position));

            //==type 0==========================================================================================================
            if (Constant.POST_post_type.get(position).equalsIgnoreCase("0")) {

                // Type code "0" is drawn with the type0 card. All five cards' visibilities are set
                // on every bind, because each row's layout contains all of them.
                holder.type0CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // A long press on any card asks to delete the post. Returning false leaves the
                // long click unconsumed.
                holder.type0CardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        postDelete(position);
                        return false;
                    }
                });

                // likeStatus sets only the initial icon. The like handler below reads the list
                // again when tapped, so it sees flips made by earlier taps.
                String likeStatus = Constant.POST_like_status.get(position);
                // data is looked up by the author's user id, not the post key, and is only printed
                // below.
                String data = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // parseFloat sits outside any try here, so a null or non-numeric rating at this
                // position throws out of onBindViewHolder.
                holder.type0RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));

                holder.type0Topic.setText(Constant.POST_wall_text.get(position));
                holder.type0EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type0EatPrice.setText(Constant.POST_cost.get(position));
                // Counts are shown as the stored strings, e.g. a like count of "12" and a comment
                // count of "3" read "12 Like" and "View all 3 Comments".
                holder.type0LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type0View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type0Date.setText(Constant.POST_added_on.get(position));

                // The comment-count text opens CommentsActivity for this post key. The two notify
                // calls after startActivity redraw the rows from the lists, which this handler has
                // not changed.
                holder.type0View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent home = new Intent(mContext, CommentsActivity.class);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(home);
                        AdapterForProfile.this.notifyItemChanged(position);
                        AdapterForProfile.this.notifyDataSetChanged();
                    }
                });

                System.out.println("data===>>" + data);
                // "Y" in any letter case shows the filled icon; every other value, including an
                // empty string, shows i5.
                if (likeStatus.equalsIgnoreCase("Y")) {
                    holder.type0Like.setImageResource(R.drawable.like);
                } else {
                    holder.type0Like.setImageResource(R.drawable.i5);
                }
                // An empty location shows the bare user name. Otherwise the line becomes HTML with
                // a grey " is at" and the location in blue, rendered through Html.fromHtml as
                // spannable text.
                if (Constant.POST_location.get(position).isEmpty()) {

                    String htmlString = Constant.POST_related_username.get(position).toString();
                    holder.type0CreaterName.setText(htmlString);
                } else {

                    // The name and location are inserted into the HTML as they are, so characters
                    // such as < or & inside them are read as markup.
                    String htmlString = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font>" + " <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type0CreaterName.setText(Html.fromHtml(htmlString), TextView.BufferType.SPANNABLE);
                }
                holder.type0CreatedTime.setText(Constant.POST_added_on.get(position).toString());

                // Picasso fetches the avatar asynchronously into the circular image.
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type0IrcleImage);

                // The events icon opens the same comments screen as the count text.
                holder.type0Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent home = new Intent(mContext, CommentsActivity.class);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(home);
                        AdapterForProfile.this.notifyItemChanged(position);
                        AdapterForProfile.this.notifyDataSetChanged();
                    }
                });


                try {
                    // The comments icon opens the save/report popup, not the comments screen.
                    holder.type0Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // When online, share sends {"userID","key"} to WE_post_share. Offline,
                    // InternetActivity opens with the enter/exit animation and nothing is sent.
                    holder.type0Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(json);
                                } else {
                                    startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Liking is applied locally first: status and count are flipped in the shared
                // lists, the icon changes and the row is rebound, and only then does the request
                // go out. SendingEventsLike ignores the answer, so the local change stays whatever
                // the server replies.
                holder.type0Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    // The count is parsed and written back as text, e.g. "12"
                                    // becomes "11" on unlike. If it is not an integer, parseInt
                                    // throws after the status has already been set, and the catch
                                    // skips the icon, the rebind and the request.
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type0Like.setImageResource(R.drawable.i5);
                                    AdapterForProfile.this.notifyItemChanged(position);

                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder.type0Like.setImageResource(R.drawable.like);
                                    AdapterForProfile.this.notifyItemChanged(position);
                                }

                                // The same payload is sent for like and unlike; which way the tap
                                // went is recorded only in the local status list.
                                String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(json);
                            } else {
                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });

            //==type 1==========================================================================================================
            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("2")) {

                // Type code "2" is drawn with the type1 card, which carries the post image. Type
                // codes and card numbers do not match one to one.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.VISIBLE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // Counts and date are shown before the listeners are attached. The like handler
                // later rewrites the count list and rebinds the row.
                holder.type1LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type1View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type1Date.setText(Constant.POST_added_on.get(position));


                // A long press here leads to the same delete confirmation as every other card.
                holder.type1CardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        postDelete(position);
                        return false;
                    }
                });

                // The comment-count text opens the comments for this post key.
                holder.type1View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent home = new Intent(mContext, CommentsActivity.class);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(home);
                        AdapterForProfile.this.notifyItemChanged(position);
                        AdapterForProfile.this.notifyDataSetChanged();
                    }
                });


                String likeStatus = Constant.POST_like_status.get(position);
                String data = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // A null or empty image URL hides the image view, and the rest of the card still
                // shows.
                if (Constant.POST_image.get(position) == null || Constant.POST_image.get(position).isEmpty()) {
                    holder.type1Image.setVisibility(View.GONE);
                } else {
                    // The screen size in pixels, taken from the default display, decides how the
                    // image is scaled.
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int height = displaymetrics.heightPixels;
                    int width = displaymetrics.widthPixels;

                    // On screens taller than 500 px the image is resized to exactly full width by
                    // 500 px, e.g. 1080×500 on a 1080×1920 screen. With no centerCrop or
                    // centerInside, Picasso stretches the image to that box.
                    if (height > 500) {
                        // The catch covers only errors raised while the request is set up. A
                        // failed download happens later on Picasso's threads and does not reach
                        // it.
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
                }

                // The same rating rule as the type0 card applies: a non-numeric value throws out
                // of the bind.
                holder.type1RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));

                holder.type1Topic.setText(Constant.POST_wall_text.get(position));
                holder.type1EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type1EatPrice.setText(Constant.POST_cost.get(position));

                // The comments icon opens the save/report popup for this position.
                try {
                    holder.type1Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                System.out.println("data===>>" + data);
                // The initial like icon comes from the status read above.
                if (likeStatus.equalsIgnoreCase("Y")) {
                    holder.type1Like.setImageResource(R.drawable.like);
                } else {
                    holder.type1Like.setImageResource(R.drawable.i5);
                }

                // The name line follows the other cards: a plain name without a location, and HTML
                // with the location otherwise.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String htmlString = Constant.POST_related_username.get(position).toString();
                    holder.type1CreaterName.setText(htmlString);
                } else {
                    String htmlString = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font>" + " <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type1CreaterName.setText(Html.fromHtml(htmlString), TextView.BufferType.SPANNABLE);
                }
                holder.type1CreatedTime.setText(Constant.POST_added_on.get(position).toString());

                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type1IrcleImage);

                // The events icon also opens the comments for this post.
                holder.type1Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent home = new Intent(mContext, CommentsActivity.class);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(home);
                        AdapterForProfile.this.notifyItemChanged(position);
                        AdapterForProfile.this.notifyDataSetChanged();
                    }
                });


                try {
                    // Share behaves as in the type0 card, keyed by this post's key.
                    holder.type1Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(json);
                                } else {
                                    startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The same local-first like toggle as the type0 card, updating the type1 icon.
                holder.type1Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                // The comparison ignores case, so "y" also counts as liked and
                                // becomes "N".
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type1Like.setImageResource(R.drawable.i5);
                                    AdapterForProfile.this.notifyItemChanged(position);

                                } else {

                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder.type1Like.setImageResource(R.drawable.like);
                                    AdapterForProfile.this.notifyItemChanged(position);
                                }

                                // The request is sent only after the local update has completed
                                // without throwing.
                                String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(json);
                            } else {
                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });

            //==type 2 (video)==================================================================================================
            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("3")) {

                // Type code "3" is drawn with the type2 card, a thumbnail that opens the video.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.VISIBLE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // A long press leads to the delete confirmation.
                holder.type2CardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        postDelete(position);
                        return false;
                    }
                });

                String likeStatus = Constant.POST_like_status.get(position);
                String data = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));


                // POST_image holds the thumbnail URL here and must not be null, because isEmpty is
                // called on it directly. An empty URL loads nothing.
                if (!Constant.POST_image.get(position).isEmpty()) {

                    Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type2Image);
                }

                // The like count, comment count and date are shown from their stored strings.
                holder.type2LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type2View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type2Date.setText(Constant.POST_added_on.get(position));

                // Tapping the thumbnail opens Video with the post's video URL as the "video"
                // extra.
                holder.type2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent home = new Intent(mContext, Video.class);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.putExtra("video", Constant.POST_video_url.get(position).toString());
                        mContext.startActivity(home);
                        AdapterForProfile.this.notifyItemChanged(position);
                        AdapterForProfile.this.notifyDataSetChanged();
                    }
                });

                // The comment-count text opens the comments for this post key.
                holder.type2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent home = new Intent(mContext, CommentsActivity.class);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(home);
                        AdapterForProfile.this.notifyItemChanged(position);
                        AdapterForProfile.this.notifyDataSetChanged();
                    }
                });

                // The rating must parse as a float, as in the other cards.
                holder.type2RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));

                holder.type2Topic.setText(Constant.POST_wall_text.get(position));
                holder.type2EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type2EatPrice.setText(Constant.POST_cost.get(position));

                // The comments icon opens the save/report popup.
                try {
                    holder.type2Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                System.out.println("data===>>" + data);
                // Any casing of "Y" shows the filled icon.
                if (likeStatus.equalsIgnoreCase("Y")) {
                    holder.type2Like.setImageResource(R.drawable.like);
                } else {
                    holder.type2Like.setImageResource(R.drawable.i5);
                }

                // The name line is plain without a location and HTML with one.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String htmlString = Constant.POST_related_username.get(position).toString();
                    holder.type2CreaterName.setText(htmlString);
                } else {
                    String htmlString = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font>" + " <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type2CreaterName.setText(Html.fromHtml(htmlString), TextView.BufferType.SPANNABLE);
                }

                holder.type2CreatedTime.setText(Constant.POST_added_on.get(position).toString());

                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type2IrcleImage);

                // The events icon opens the comments screen.
                holder.type2Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent home = new Intent(mContext, CommentsActivity.class);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(home);
                        AdapterForProfile.this.notifyItemChanged(position);
                        AdapterForProfile.this.notifyDataSetChanged();
                    }
                });

                try {
                    // Share sends the post key with the viewer's id, or opens InternetActivity
                    // when offline.
                    holder.type2Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(json);
                                } else {
                                    startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The like toggle for the video card, e.g. a count of "0" becomes "1" and the
                // status "Y" on the first tap.
                holder.type2Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type2Like.setImageResource(R.drawable.i5);
                                    AdapterForProfile.this.notifyItemChanged(position);

                                } else {

                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder.type2Like.setImageResource(R.drawable.like);
                                    AdapterForProfile.this.notifyItemChanged(position);
                                }

                                // The like request is sent only after the local flip.
                                String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(json);
                            } else {
                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });

            //==type poll=======================================================================================================
            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("1")) {

                // Type code "1" is drawn with the type3 poll card. Its body comes from
                // mapPOST_poll, parsed at the end of this branch.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.VISIBLE);
                holder.type4CardView.setVisibility(View.GONE);

                // A long press leads to the delete confirmation.
                holder.type3CardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        postDelete(position);
                        return false;
                    }
                });

                String likeStatus = Constant.POST_like_status.get(position);
                String data = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // The rating must parse as a float.
                holder.type3RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));

                holder.type3EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type3EatPrice.setText(Constant.POST_cost.get(position));
                // No topic text is set for the poll card; the question text goes to que1 below.
                holder.type3LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type3View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type3Date.setText(Constant.POST_added_on.get(position));

                // The comment-count text opens the comments for this post.
                holder.type3View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent home = new Intent(mContext, CommentsActivity.class);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(home);
                        AdapterForProfile.this.notifyItemChanged(position);
                        AdapterForProfile.this.notifyDataSetChanged();
                    }
                });


                try {
                    // The comments icon opens the save/report popup.
                    holder.type3Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                System.out.println("data===>>" + data);
                // The initial like icon comes from the status read above.
                if (likeStatus.equalsIgnoreCase("Y")) {
                    holder.type3Like.setImageResource(R.drawable.like);
                } else {
                    holder.type3Like.setImageResource(R.drawable.i5);
                }

                // Without a location the name is followed by " Created Poll"; with a location the
                // HTML form carries no such suffix.
                if (Constant.POST_location.get(position).isEmpty()) {

                    String htmlString = Constant.POST_related_username.get(position).toString();
                    holder.type3CreaterName.setText(htmlString + " Created Poll");
                } else {
                    String htmlString = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font>" + " <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type3CreaterName.setText(Html.fromHtml(htmlString), TextView.BufferType.SPANNABLE);

                }

                // Picasso loads the author's avatar into the poll card.
                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type3IrcleImage);

                // The events icon opens the comments screen.
                holder.type3Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent home = new Intent(mContext, CommentsActivity.class);
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(home);
                        AdapterForProfile.this.notifyItemChanged(position);
                        AdapterForProfile.this.notifyDataSetChanged();
                    }
                });

                try {
                    // Share sends the post key, or opens InternetActivity when offline.
                    holder.type3Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(json);
                                } else {
                                    startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The same local-first like toggle, updating the type3 icon.
                holder.type3Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type3Like.setImageResource(R.drawable.i5);
                                    AdapterForProfile.this.notifyItemChanged(position);

                                } else {

                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder.type3Like.setImageResource(R.drawable.like);
                                    AdapterForProfile.this.notifyItemChanged(position);
                                }

                                // The like request is sent after the local flip.
                                String json = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(json);
                            } else {
                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });

                // The poll JSON is looked up by post key here, unlike the lookup by author id at
                // the top of the branch.
                String key = Constant.POST_key.get(position).toString();
                String data1 = Constant.mapPOST_poll.get(key);

                System.out.println("pollData===>" + key);
                //add answers progress
                JSONParser parser = new JSONParser();
                // Every failure below, whether a null entry, bad JSON or a missing field, lands in
                // the catch, which skips postsMethed and leaves the poll views as they were.
                try {

                    // The expected shape is an array whose first element is the poll object, e.g.
                    // [{"question":"...","answer":"","pollID":5,"options":[...]}]; only element 0
                    // is read.
                    JSONArray jsonarray = (JSONArray) parser.parse(data1);

                    //Get data in json array
                    org.json.simple.JSONObject otherObj = (org.json.simple.JSONObject) parser.parse(jsonarray.get(0).toString());


                    // question must be present, because toString on a missing field throws into
                    // the catch.
                    holder.que1.setText(otherObj.get("question").toString());


                    // An empty answer shows the selectable option rows and hides the result bars;
                    // any non-empty answer shows the bars and hides the options.
                    String ans = otherObj.get("answer").toString();
                    if (ans.isEmpty()) {
                        holder.answerLL.setVisibility(View.GONE);
                        holder.questions.setVisibility(View.VISIBLE);
                    } else {
                        holder.answerLL.setVisibility(View.VISIBLE);
                        holder.questions.setVisibility(View.GONE);

                    }

                    System.out.println("qqqqq====" + otherObj.get("question").toString());
                    // String.valueOf turns a numeric pollID such as 5 into "5", and turns a
                    // missing one into the text "null".
                    final String postID = String.valueOf(otherObj.get("pollID"));

                    // The options array is passed on as its JSON text and is parsed again in
                    // postsMethed.
                    String polls = String.valueOf(otherObj.get("options"));

                    postsMethed(polls, holder, position, postID, ans);

                } catch (Exception e) {
                    e.printStackTrace();
                }



            //==type 4==========================================================================================================
            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("7")) {

                // Type code "7" is drawn with the type4 card for a shared event. It gets no like,
                // share or comment handlers.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.VISIBLE);

                // The card's topic shows the wall text.
                holder.type4Topic.setText(Constant.POST_wall_text.get(position).toString());

                holder.type4CardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        postDelete(position);
                        return false;
                    }
                });

                // Tapping the event image looks up the event id in mapPOST_event by post key at
                // tap time and opens EventsDetailsHomeActivity with it as the "event" extra.
                holder.type4Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String key = Constant.POST_key.get(position).toString();
                        String eventID = Constant.mapPOST_event.get(key);
                        Intent detail = new Intent(mContext, EventsDetailsHomeActivity.class);
                        detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        detail.putExtra("event", eventID);
                        mContext.startActivity(detail);
                        AdapterForProfile.this.notifyItemChanged(position);
                        AdapterForProfile.this.notifyDataSetChanged();
                    }
                });

               // The event image URL comes from POST_image at this position.
               Picasso.with(mContext).load(Constant.POST_image.get(position)).into(holder.type4Image);


                Picasso.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type4IrcleImage);

                if (Constant.POST_location.get(position).isEmpty()) {
                    String htmlString = Constant.POST_related_username.get(position).toString();
                    holder.type4CreaterName.setText(htmlString);
                } else {
                    // Here " Share Event" sits inside the blue font tag, so it takes the
                    // location's colour; without a location the suffix is not added at all.
                    String htmlString = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font>" + " <font color=#3624ef>" + Constant.POST_location.get(position).toString() + " Share Event</font>";
                    holder.type4CreaterName.setText(Html.fromHtml(htmlString), TextView.BufferType.SPANNABLE);

                }

                holder.type4CreatedTime.setText(Constant.POST_added_on.get(position).toString());


            } else {
                // Any other type code hides all five cards, so the row shows none of them.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

            }

        }

        /**
         * Fills the poll card from the options JSON. For each element i, the array-size branch
         * shows that many option and result rows, and the branch for i fills option i with its
         * label, its total as a bar and percent text, and, for two or more options, a vote click.
         * Arrays with zero elements or more than five show nothing. Example: totals 50, 30 and 20
         * give bars at 50, 30 and 20 with the texts "50%", "30%" and "20%".
         */
        public void postsMethed(String answers, ViewHolder holder, final int position, final String postID, String ans) {

            System.out.println("data===>>" + answers);

            JSONParser parser = new JSONParser();
            try {

                // A cast or parse failure here jumps to the catch at the end before any row is
                // touched.
                JSONArray array = (JSONArray) parser.parse(answers);

                for (int i = 0; i < array.size(); i++) {

                    // Each element is serialised again and parsed into a json-simple object. A
                    // failure part-way through leaves the earlier options already drawn.
                    org.json.simple.JSONObject otherObj1 = (org.json.simple.JSONObject) parser.parse(array.get(i).toString());
                    // With a single option, only row 1 and result row 1 are shown, and this branch
                    // attaches no click listener to pollone.
                    if (array.size() == 1) {

                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.polloneleft.setText(otherObj1.get("options").toString());

                        if (i == 0) {

                            // d1..d5 and progressStatus1 are adapter fields shared by all rows.
                            // progressStatus1 is set to this poll's total on each single-option
                            // bind.
                            d1 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV1.setText(otherObj1.get("options").toString());

                            // The server total is shown as it is, with "%" appended, e.g. "40"
                            // gives a bar at 40 and the text "40%". No share is computed from the
                            // other options.
                            progressStatus1 = d1;
                            holder.pb1.setProgress(progressStatus1);
                            holder.op1.setText(progressStatus1 + "%");

                        }
                    }
                    // Two options: rows 1 and 2 are made visible on each of the two passes, and
                    // each pass fills the option whose index matches.
                    if (array.size() == 2) {

                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);


                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            holder.TV1.setText(otherObj1.get("options").toString());
                            d1 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV1.setText(otherObj1.get("options").toString());
                            holder.polloneleft.setText(otherObj1.get("options").toString());


                            // optionid is final so the click listener can capture this option's
                            // id.
                            final String optionid = otherObj1.get("optionID").toString();


                            try {
                                // A vote sends userID as it stands at click time, with the
                                // captured pollID and option id, e.g.
                                // {"userID":"3","pollID":"5","optionID":"19"}. When offline,
                                // InternetActivity opens instead.
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionid);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }




                            // Option 1's bar and percent text come from the same total, e.g. "65"
                            // gives a bar at 65 and the text "65%".
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");
                        }
                        // The second element fills row 2 and wires polltwo to its own option id.
                        if (i == 1) {

                            d2 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV2.setText(otherObj1.get("options").toString());
                            holder.polltwoleft.setText(otherObj1.get("options").toString());


                            final String optionid = otherObj1.get("optionID").toString();


                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionid);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");
                        }

                    }
                    // Three options: rows 1 to 3 become visible, and each pass fills one of them.
                    if (array.size() == 3) {

                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);


                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            d1 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV1.setText(otherObj1.get("options").toString());
                            holder.polloneleft.setText(otherObj1.get("options").toString());

                            final String optionid = otherObj1.get("optionID").toString();


                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionid);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }




                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");
                        }
                        if (i == 1) {

                            d2 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV2.setText(otherObj1.get("options").toString());
                            holder.polltwoleft.setText(otherObj1.get("options").toString());


                            // Each option branch uses its own final local, so every listener keeps
                            // its own id.
                            final String optionids = otherObj1.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionids);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");
                        }
                        // The third element fills row 3 and wires pollthree.
                        if (i == 2) {

                            d3 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV3.setText(otherObj1.get("options").toString());
                            holder.pollthreeleft.setText(otherObj1.get("options").toString());


                            final String optionidd = otherObj1.get("optionID").toString();


                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionidd);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3 + "%");
                        }

                    }
                    // Four options: rows 1 to 4 become visible.
                    if (array.size() == 4) {

                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pr4.setVisibility(View.VISIBLE);


                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        holder.pollfour.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            d1 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV1.setText(otherObj1.get("options").toString());
                            holder.polloneleft.setText(otherObj1.get("options").toString());


                            final String optionid = otherObj1.get("optionID").toString();


                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionid);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");
                        }
                        if (i == 1) {

                            d2 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV2.setText(otherObj1.get("options").toString());
                            holder.polltwoleft.setText(otherObj1.get("options").toString());


                            final String optionids = otherObj1.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionids);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");
                        }
                        if (i == 2) {

                            d3 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV3.setText(otherObj1.get("options").toString());
                            holder.pollthreeleft.setText(otherObj1.get("options").toString());


                            final String optionidd = otherObj1.get("optionID").toString();

                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionidd);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3 + "%");
                        }
                        // The fourth element fills row 4 and wires pollfour.
                        if (i == 3) {

                            d4 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV4.setText(otherObj1.get("options").toString());
                            holder.pollfourleft.setText(otherObj1.get("options").toString());


                            final String optionidddd = otherObj1.get("optionID").toString();
                            try {
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionidddd);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb4.setProgress(d4);
                            holder.op4.setText(d4 + "%");

                        }

                    }
                    // Five options is the largest size handled; all five rows become visible.
                    if (array.size() == 5) {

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
                            holder.TV1.setText(otherObj1.get("options").toString());
                            d1 = Integer.valueOf(otherObj1.get("total").toString());
                            holder.TV1.setText(otherObj1.get("options").toString());
                            holder.polloneleft.setText(otherObj1.get("options").toString());


                            final String optionid = otherObj1.get("optionID").toString();


                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionid);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");
                        }
                        if (i == 1) {

                            holder.TV2.setText(otherObj1.get("options").toString());
                            d2 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV2.setText(otherObj1.get("options").toString());
                            holder.polltwoleft.setText(otherObj1.get("options").toString());


                            final String optionids = otherObj1.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionids);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");
                        }
                        if (i == 2) {

                            d3 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV3.setText(otherObj1.get("options").toString());
                            holder.pollthreeleft.setText(otherObj1.get("options").toString());


                            final String optionidd = otherObj1.get("optionID").toString();

                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionidd);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3 + "%");
                        }
                        if (i == 3) {

                            d4 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV4.setText(otherObj1.get("options").toString());
                            holder.pollfourleft.setText(otherObj1.get("options").toString());


                            final String optionidddd = otherObj1.get("optionID").toString();
                            try {
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionidddd);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }



                            holder.pb4.setProgress(d4);
                            holder.op4.setText(d4 + "%");


                        }

                        // The fifth element fills row 5 and wires pollfive.
                        if (i == 4) {

                            d5 = Integer.valueOf(otherObj1.get("total").toString());

                            holder.TV5.setText(otherObj1.get("options").toString());
                            holder.pollfiveleft.setText(otherObj1.get("options").toString());


                            final String optionidddddd = otherObj1.get("optionID").toString();




                            try {
                                holder.pollfive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String json = toJSon(userID, postID, optionidddddd);
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            holder.pb5.setProgress(d5);
                            holder.op5.setText(d5 + "%");
                        }
                    }

                }
            } catch (Exception e) {
                // Marks the failure on standard output before the stack trace. Rows drawn before
                // the failing element stay as they were drawn.
                System.out.println("in second catch block");
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            // The row count follows POST_related_userID alone. Every other POST_ list read by
            // index must have at least this many entries, or the bind throws.
            int size = 0;
            try {
                size = Constant.POST_related_userID.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a recycled holder is only ever rebound to the
            // same position. Holders are never shared between positions, at the cost of one holder
            // per row.
            return position;

        }

        @Override
        public long getItemId(int position) {
            // The ids are the positions themselves, so they change whenever rows shift.
            return position;
        }

        /**
         * Holds every view of all five cards plus the shared poll views; the constructor looks
         * them all up once.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Poll result rows: TV labels, pb bars, pr row containers and op percent texts,
             * numbered 1 to 5 by option index.
             */
            TextView TV1,TV2,TV3,TV4,TV5;
            ProgressBar pb1,pb2,pb3,pb4,pb5;
            private LinearLayout pr1,pr2,pr3,pr4,pr5;
            TextView op1,op2,op3,op4,op5;
            private TextView status;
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

            private CardView type3CardView;
            private CircleImageView type3IrcleImage;
            private TextView type3CreaterName;
            private TextView type3reatedTime;
            private TextView type3Topic;
            private ImageView type3Image;
            private TextView type3EatHere;
            private TextView type3EatPrice;
            private RatingBar type3RatingBar;
            private ImageView type3Like;
            private ImageView type3Events;
            private ImageView type3Share;
            private ImageView type3Comments;
            private LinearLayout answerLL;
            private RelativeLayout questions;
            private LinearLayout poll;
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

            private CardView type4CardView;
            private CircleImageView type4IrcleImage;
            private TextView type4CreaterName;
            private TextView type4CreatedTime;
            private TextView type4Topic;
            private ImageView type4Image;

            /**
             * Looks up every card's views whatever type the row will show, then sets the bar
             * scaling and fonts.
             */
            public ViewHolder(View itemView) {
                super(itemView);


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

                // answerLL is the results area, id progerss_ans_id, shown or hidden against
                // questions according to the poll's answer field.
                answerLL = (LinearLayout) itemView.findViewById(R.id.progerss_ans_id);

                questions = (RelativeLayout) itemView.findViewById(R.id.questions);


                //poll
                poll = (LinearLayout) itemView.findViewById(R.id.poll);
                // Option rows pollone to pollfive with their label views. postsMethed shows and
                // wires as many of them as the poll has options.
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


            // Result labels TV1 to TV5, filled with the option texts.
            TV1=(TextView)itemView.findViewById(R.id.TV1);
                TV2=(TextView)itemView.findViewById(R.id.TV2);
                TV3=(TextView)itemView.findViewById(R.id.TV3);
                TV4=(TextView)itemView.findViewById(R.id.TV4);
                TV5=(TextView)itemView.findViewById(R.id.TV5);

                pb1=(ProgressBar)itemView.findViewById(R.id.pb1);
                pb2=(ProgressBar)itemView.findViewById(R.id.pb2);
                pb3=(ProgressBar)itemView.findViewById(R.id.pb3);
                pb4=(ProgressBar)itemView.findViewById(R.id.pb4);
                pb5=(ProgressBar)itemView.findViewById(R.id.pb5);

                pr1=(LinearLayout)itemView.findViewById(R.id.pr1);
                pr2=(LinearLayout)itemView.findViewById(R.id.pr2);
                pr3=(LinearLayout)itemView.findViewById(R.id.pr3);
                pr4=(LinearLayout)itemView.findViewById(R.id.pr4);
                pr5=(LinearLayout)itemView.findViewById(R.id.pr5);

                //scaling progress bar
                pb1.setScaleY(3f);
                // Scaling changes only the drawing, about the bar's centre. Layout still measures
                // the unscaled height, so neighbouring views do not move.
                pb2.setScaleY(3f);
                pb3.setScaleY(3f);
                pb4.setScaleY(3f);
                pb5.setScaleY(3f);


                // The percent texts come from the ids ot1 to ot5.
                op1=(TextView)itemView.findViewById(R.id.ot1);
                op2=(TextView)itemView.findViewById(R.id.ot2);
                op3=(TextView)itemView.findViewById(R.id.ot3);
                op4=(TextView)itemView.findViewById(R.id.ot4);
                op5=(TextView)itemView.findViewById(R.id.ot5);



                // centuri_gothic is the activity field set in initView; holders are created only
                // after SendingHome succeeds, by which time it is set. Poll labels and percent
                // texts keep the layout's font.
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


    @Override
    public void onBackPressed() {
        // super finishes this activity, and HomeActivity is then started, so Back always lands on
        // Home instead of the previous screen.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow takes the same path as Back.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void postDelete(final int position) {


        // setCancelable(false) keeps Back and outside taps from closing the dialog, so only OK or
        // No dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Alert");
        builder.setMessage("Are You Sure to want Delete This Post");
        builder.setPositiveButton("OK ", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    // position is read when OK is tapped, so the lists must still have that entry
                    // at that moment.
                    if (Configuration.isInternetConnection(getApplicationContext())) {

                        // Delete request {"userID","key"} for the post at position. On success,
                        // postDelete clears and reloads the feed.
                        String json = toJSonDelete(userID, Constant.POST_key.get(position).toString());
                        new postDelete().execute(json);
                        dialog.dismiss();

                    } else {
                        // Offline, no request is made; InternetActivity opens and the dialog
                        // closes.
                        startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                        dialog.dismiss();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // No just closes the dialog.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }


        });
        AlertDialog alert1 = builder.create();
        alert1.show();

    }



    /**
     * Follow-toggle payload, with the viewer as followerID and the shown user as followingID, e.g.
     * {"followerID":"3","followingID":"7"}.
     */
    public static String follow_unfollow(String user, String follower) {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("followerID", user);
            jsonObj.put("followingID", follower);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Chat-lookup payload for the two users, e.g. {"userID":"3","userID1":"7"}.
     */
    public static String chat(String user, String follower) {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userID", user);
            jsonObj.put("userID1", follower);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Block payload, with the viewer as userID and the shown user as block_userID.
     */
    public static String block(String userID,String block) {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userID", userID);
            jsonObj.put("block_userID", block);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Sends the block request. onPostExecute hides the loader without checking the result.
     */
    private class BLOCK extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_block_user().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                dialogLoader.hideProgressDialog();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    private class SendingFollow extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // WE_add_follower returns only a status; the resulting follow state is read from
            // FOLLOW_STATUS afterwards.
            return new WE_add_follower().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                if (result.equalsIgnoreCase("success")) {

                    dialogLoader.hideProgressDialog();

                    follow_status = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.FOLLOW_STATUS);

                    // Unlike SendingHome, this handler also hides the unfollow icon when the
                    // status comes back "N".
                    if (follow_status.equalsIgnoreCase("N")) {

                        follow_status_button.setText("FOLLOW");
                        follow_status_button.setEnabled(true);

                        unfollow.setVisibility(View.GONE);

                    } else if (follow_status.equalsIgnoreCase("Y")) {

                        follow_status_button.setText("MESSAGE");
                        unfollow.setVisibility(View.VISIBLE);

                    }


                } else {

                    // A non-success answer leaves the button and the icon as they were.
                    dialogLoader.hideProgressDialog();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the save list. It clears the three lists its caller does not before it shows the
     * loader.
     */
    private class SendingHomeSave extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // POST_eat_here, POST_cost and POST_rating are cleared here, on the UI thread, before
            // the background call starts.
            Constant.POST_eat_here.clear();
            Constant.POST_cost.clear();
            Constant.POST_rating.clear();
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // WE_ProfileSaveData takes the {"userID"} payload and returns a status.
            return new WE_ProfileSaveData().loginDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                if (result.equalsIgnoreCase("success")) {

                    dialogLoader.hideProgressDialog();

                    // A new adapter is attached, which reads the Constant lists as they stand
                    // after the call.
                    adapterForProfile = new AdapterForProfile(getApplicationContext());
                    profile.setAdapter(adapterForProfile);

                } else {

                    dialogLoader.hideProgressDialog();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes one post. On success the feed is emptied and reloaded; on failure a "Data Not Found"
     * toast appears and the lists stay unchanged.
     */
    private class postDelete extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_delete_post().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                if (result.equalsIgnoreCase("success")) {

                    dialogLoader.hideProgressDialog();

                    // All lists are cleared before the reload, so the deleted post cannot reappear
                    // from old entries.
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

                    Constant.POST_shared_name.clear();
                    Constant.POST_eventID.clear();

                    // The reload uses the same profile payload as init.
                    String json = toJSon(otherUserId, userId);
                    new SendingHome().execute(json);
                } else {

                    dialogLoader.hideProgressDialog();

                    Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Sends a payload to WE_PROFILEPOST_LIKE and only hides the loader, whatever the answer.
     */
    private class LIKE_UNLIKE extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_PROFILEPOST_LIKE().sendDetail(getApplicationContext(), params[0]);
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

    /**
     * Loads the shown profile. On success it fills the header from preferences, attaches a new
     * adapter over the current lists and sets the follow button.
     */
    private class SendingHome extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // These three lists are cleared here, so every caller that clears the other POST_
            // lists relies on this step to empty them.
            Constant.POST_eat_here.clear();
            Constant.POST_cost.clear();
            Constant.POST_rating.clear();
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_PROFILE().loginDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                if (result.equalsIgnoreCase("success")) {

                    dialogLoader.hideProgressDialog();

                    // The call returns only a status; name, image, follow status, bio, rank and
                    // counts are all read from preferences after it.
                    namee = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_NAME);
                    sprofileimage = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_IMAGE);
                    follow_status = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.FOLLOW_STATUS);

                    // A null name makes toUpperCase throw, and the catch then skips everything
                    // below, including the adapter.
                    name.setText(namee.toUpperCase());
                    bio.setText(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.BIO));
                    level.setText(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.RANK));

                    post.setText(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.COUNT_POST));
                    System.out.println("follow_status" + follow_status);

                    follower.setText(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.COUNT_FOLLOWER));
                    following.setText(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.COUNT_FOLLOWING));

                    // A fresh adapter is attached rather than notifying the old one, and it reads
                    // the Constant lists as they stand now.
                    adapterForProfile = new AdapterForProfile(getApplicationContext());
                    profile.setAdapter(adapterForProfile);
                    // With nested scrolling off, the list does not pass its scrolls to a
                    // nested-scrolling parent.
                    profile.setNestedScrollingEnabled(false);

                    // Status "N" shows FOLLOW, and "Y" shows MESSAGE and the unfollow icon; this
                    // path never hides the icon.
                    if (follow_status.equalsIgnoreCase("N")) {

                        follow_status_button.setText("FOLLOW");
                        follow_status_button.setEnabled(true);

                    } else if (follow_status.equalsIgnoreCase("Y")) {

                        follow_status_button.setText("MESSAGE");
                        unfollow.setVisibility(View.VISIBLE);

                    }



                    // The USER_IMAGE check gates both image loads; BACKGROUND_IMAGE itself is not
                    // checked before Glide receives it.
                    if (Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_IMAGE) != null) {

                        String image = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.BACKGROUND_IMAGE);

                        // Glide.with(activity) ties both requests to this activity's lifecycle.
                        Glide.with(OtherProfile.this).load(sprofileimage).into(profileImage);


                        Glide.with(OtherProfile.this).load(image).into(back_ground_image);

                    }



                } else {

                    // Failure only hides the loader. The header keeps the layout's texts, and no
                    // adapter is set.
                    dialogLoader.hideProgressDialog();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a poll vote. On success, and only if still online, it clears every list and reloads
     * the profile so the card redraws from fresh data.
     */
    private class SendingPollSubmit extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_user_poll_answer().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {

                if (result.equalsIgnoreCase("success")) {

                    dialogLoader.hideProgressDialog();

                    try{
                        // Connectivity is checked again after the vote. If it has dropped,
                        // InternetActivity opens and no reload happens.
                        if (Configuration.isInternetConnection(getApplicationContext())) {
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
                            // POST_sharedID is cleared on this path as well.
                            Constant.POST_sharedID.clear();
                            Constant.POST_shared_name.clear();
                            Constant.POST_eventID.clear();

                            userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
                            // The reload uses the shown user and the viewer, as in init.
                            String json = toJSon(otherUserId,userId);
                            new SendingHome().execute(json);
                        } else {

                            startActivity(new Intent(OtherProfile.this, InternetActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else {

                    // A failed vote only hides the loader, and the card keeps its options.
                    dialogLoader.hideProgressDialog();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shares a post. Success shows a "Successfully Share" toast, and failure only hides the
     * loader.
     */
    private class SendingPostShare extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Carries the like and unlike requests from the card handlers. Both branches only hide the
     * loader, since the lists were updated before the call. execute() runs these tasks one at a
     * time, so repeated taps go out in tap order.
     */
    private class SendingEventsLike extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_action_like().sendDetail(getApplicationContext(), params[0]);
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



    /**
     * Turns off the bottom bar's shifting mode through reflection on the support library's private
     * mShiftingMode field, then refreshes each item.
     */
    private  void disableShiftMode(BottomNavigationView view) {
        // The code takes the bar's first child to be its BottomNavigationMenuView.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            // Access is opened only for the write and closed again straight afterwards.
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            // Setting each item's checked state to its current value makes the item redraw in the
            // new mode.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                // set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            // If the field is missing or cannot be written, the error is logged and the bar keeps
            // its default mode.
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }
}
