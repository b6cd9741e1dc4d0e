/*
 * Requests the posts for the hashtag named in the launching intent's "hashTag" extra. Once that
 * request reports success, it shows them as rows read from static lists on Constant. onCreate
 * empties those lists and starts SendingMain. On a "success" reply, SendingMain attaches a fresh
 * AdapterMainEventsList, which picks one of five card layouts per row from POST_post_type and
 * wires like, share, save/report, comment, video, event and poll-vote taps. Likes and shares go
 * out through SendingEventsLike and SendingPostShare. A poll vote empties the lists and runs
 * SendingPollSubmit, which reloads the feed through SendingMain unless the device is offline by
 * then. All four tasks share one ProgressDialog.
 */
package taldevel.in.instabite;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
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

import taldevel.in.instabite.Constant.AppHelper;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Constant.UtilsString;
import taldevel.in.instabite.Constant.editTextHelper.HashTagSpanD;
import taldevel.in.instabite.Constant.editTextHelper.MentionSpan;
import taldevel.in.instabite.SearchFragment.TrandingSearchActivity;
import taldevel.in.instabite.Webservice.WE_action_like;
import taldevel.in.instabite.Webservice.WE_hastags_posts;
import taldevel.in.instabite.Webservice.WE_post_share;
import taldevel.in.instabite.Webservice.WE_user_poll_answer;
import taldevel.in.instabite.configuration.Configuration;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

/**
 * The screen state is split in two places. The fields below hold per-screen state. The row data
 * sits in static lists on Constant, which the adapter reads directly by index. So any change to
 * which lists are cleared, or when, has to keep those lists aligned by position.
 */
public class HashTagActivity extends AppCompatActivity {
    /**
     * This list gets a new adapter after every successful SendingMain. The vertical
     * LinearLayoutManager is set once in onCreate and stays in place across those adapter swaps.
     */
    private RecyclerView mainEvents;
    /**
     * This field stays null until the first SendingMain returns "success", and each later success
     * replaces it. SendingPollSubmit.onPreExecute calls notifyDataSetChanged on it. That task is
     * started only from vote taps on rows this adapter has already bound, so the field is set by
     * then.
     */
    AdapterMainEventsList adapterMainEventsList;
    DialogLoader dialogLoader;
    /**
     * All four AsyncTasks share this one dialog. Each shows it in onPreExecute and dismisses it in
     * the finally block of onPostExecute, so when two tasks overlap, the first one to finish hides
     * the dialog while the other is still running.
     */
    ProgressDialog progressDialog;
    /**
     * Read once in onCreate and sent as "userID" in every request this screen makes, including the
     * feed reload that follows a poll vote.
     */
    private String userID;
    /**
     * Holds the save/report popup that imageSave built most recently. Its two listeners dismiss
     * through this field, so they close whichever popup was opened last.
     */
    Dialog dialog;
    /**
     * Loaded from assets in onCreate before any adapter exists. Every ViewHolder constructor
     * applies it to its text views, so it must be assigned before the first holder is created.
     */
    Typeface centuri_gothic;
    /**
     * Each of the five bottom navigation items starts a different screen on top of this one, and
     * none of them finishes this activity. Returning true makes the view show the tapped item as
     * selected. An unrecognised id falls through to false, which leaves the current selection as
     * it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // The intent is built from the application context but started through this
                    // activity's own startActivity, so the new screen opens on top of this one in
                    // the current task.
                    Intent inn22 = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(inn22);
                    return true;
                case R.id.navigation_dashboard:
                    Intent inn1 = new Intent(getApplicationContext(), TrandingSearchActivity.class);
                    // Only this route adds FLAG_ACTIVITY_NEW_TASK; the other four cases start
                    // their screens without extra flags.
                    inn1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(inn1);

                    return true;
                case R.id.navigation_notifications:
                    Intent inn2 = new Intent(getApplicationContext(), StatusScreenActivity.class);
                    startActivity(inn2);
                    return true;
                case R.id.navigation_notifications1:
                    Intent inn3 = new Intent(getApplicationContext(), RecommendationActivity.class);
                    startActivity(inn3);
                    return true;
                case R.id.navigation_notifications2:
                    Intent inn4 = new Intent(getApplicationContext(), User_Profile.class);
                    startActivity(inn4);
                    return true;
            }
            // Reached only for an item id that none of the five cases matches; false tells the
            // navigation view not to mark it selected.
            return false;
        }
    };

    /**
     * Disable the Bottom Bar shifting mode
     */
    private void disableShiftMode(BottomNavigationView view) {
        // The menu view is taken to be the navigation view's first child. If that child has
        // another type, the cast throws ClassCastException, and the catch clauses below do not
        // handle it.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // Reflection reaches the private field "mShiftingMode" on the support library's menu
            // view class. If the field is absent, NoSuchFieldException is logged and the bar keeps
            // its default behaviour.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Access is switched off again right after the write, so the field is opened only for
            // this single assignment.
            shiftingMode.setAccessible(false);
            // Each item gets its own current checked state back through setChecked, so the
            // selection does not change, but every item view runs its checked-state update again
            // after the flag has been changed.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            // Both reflective failures are only logged under the "BNVHelper" tag, so the method
            // returns normally and leaves the bar as it was.
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

    /**
     * The order here matters. The font is loaded and progressDialog is created before the first
     * task starts, because SendingMain.onPreExecute shows that dialog and every ViewHolder applies
     * the font.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash_tag);
        // The path is relative to the assets folder. createFromAsset throws if the file cannot be
        // found, and that happens before any view below is set up.
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");
        mainEvents = (RecyclerView) findViewById(R.id.main_events);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // Taps on the bottom bar go to mOnNavigationItemSelectedListener, which opens other
        // screens without closing this one.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // With the toolbar installed as the action bar, its up arrow reaches onOptionsItemSelected
        // as android.R.id.home, which then calls onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Replaces the default up arrow with the loginback_button drawable; tapping it still
        // produces android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.loginback_button);

        // A vertical linear layout gives one card per row, stacked top to bottom in the order of
        // the Constant lists.
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mainEvents.setLayoutManager(llm);
        // With nested scrolling off, the RecyclerView does not take part in nested scroll dispatch
        // with a scrolling parent.
        mainEvents.setNestedScrollingEnabled(false);
        dialogLoader = new DialogLoader(HashTagActivity.this);
        // The user ID comes from Configuration.getSharedPrefrenceValue under the Constant.USER_ID
        // key. It is kept in userID and put into every request body built on this screen.
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        // Created before any task is started, because the onPreExecute of each task calls show on
        // this dialog.
        progressDialog = new ProgressDialog(HashTagActivity.this);
        try {
            // When offline, no request is made and InternetActivity opens instead. This screen
            // stays underneath it with no adapter attached.
            if (Configuration.isInternetConnection(getApplicationContext())) {
                // These lists are static, so they keep entries from any earlier load until
                // something clears them; emptying them here means nothing from a previous feed
                // remains when the request starts. POST_eat_here, POST_cost and POST_rating are
                // not in this block; SendingMain.onPreExecute empties those three instead.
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

                // The tag is taken from the "hashTag" extra of the intent that opened this screen.
                // The feed reload after a vote reads the same extra again.
                Intent i = getIntent();
                String hashTag = i.getStringExtra("hashTag");
                // For example, userID "42" and hashTag "pizza" give a JSON object with userID
                // "42", tag "pizza" and full_search "Y". That text becomes SendingMain's only
                // argument.
                String userJson = toJSonTags(userID, hashTag, "Y");
                // execute runs SendingMain.onPreExecute on this thread straight away, so the
                // loading dialog is up before onCreate returns.
                new SendingMain().execute(userJson);

            } else {
                // Offline at start-up: the connectivity screen is opened and nothing is requested.
                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                startActivity(smsIntent);
                // Called right after startActivity, so the enter and exit animations apply to this
                // switch instead of the default transition.
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }

        } catch (Exception e) {
            // Any exception in the block, including one from the connectivity check, is only
            // printed. The screen then stays without a loaded list.
            e.printStackTrace();
        }


    }

    /**
     * The system back key and the toolbar up arrow both end here. This screen is finished, and the
     * screen below it becomes visible again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id the action bar gives its up arrow. Handling it here and
        // returning true stops any further handling of the tap.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Any other menu id goes to the default handling of the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a popup for the post at position with two actions. Report opens ReportReasonActivity
     * with the post's key; save adds that key to Constant.POST_save_key and confirms with a
     * snackbar. Each call builds a new Dialog and stores it in the dialog field.
     */
    private void imageSave(final int position) {
        // The translucent, title-less theme lets the popup layout draw over the screen while the
        // list stays visible behind it.
        dialog = new Dialog(HashTagActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.popup_save_post);
        TextView save = (TextView) dialog.findViewById(R.id.post_save);
        TextView report = (TextView) dialog.findViewById(R.id.post_report);
        // Report passes only the post key to ReportReasonActivity; the reason is chosen on that
        // screen, not here.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inn = new Intent(getApplicationContext(), ReportReasonActivity.class);
                // The intent is started through this activity's startActivity, with
                // FLAG_ACTIVITY_NEW_TASK added.
                inn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // position is the row index captured when the row was bound. POST_key must still
                // hold an entry at that index when the tap happens, or get throws
                // IndexOutOfBoundsException.
                inn.putExtra("key", Constant.POST_key.get(position));
                startActivity(inn);
                // The popup is dismissed after the report screen is started, so it is not left
                // open when the user returns.
                dialog.dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the local list changes here; no request is sent. The saved key is kept only
                // as long as Constant.POST_save_key keeps its contents.
                Constant.POST_save_key.add(Constant.POST_key.get(position));
                // The snackbar is anchored to android.R.id.content, the root of the activity's
                // content, so it appears on the screen under the popup, which is dismissed right
                // after.
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Post successfully save.", Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                // The cast assumes the snackbar's parent lays it out with
                // FrameLayout.LayoutParams. BOTTOM gravity is then set on those params and written
                // back to the view.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                sbView.setLayoutParams(params);
                snackbar.show();
                dialog.dismiss();
            }
        });

        // show is called only after both listeners are attached, so neither action can be tapped
        // before it is wired.
        dialog.show();
    }

    /**
     * Builds the request body for both like and share requests: an object with the keys userID and
     * key, for example userID "42" and key "p17". If JSONException is thrown, the method returns
     * null instead of JSON text.
     */
    public static String toJSonLike(String userID, String key) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("userID", userID);
            jsonObj.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Builds an object with the single key userID. It follows the same null-on-JSONException rule
     * as the other builders.
     */
    public static String toJSon(String userID) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("userID", userID);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Builds the poll vote body with userID, pollID and optionID. postsMethed passes the poll's
     * pollID and the tapped option's optionID, for example "42", "9" and "31".
     */
    public static String toJSon(String userID, String pollID, String optionID) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("userID", userID);
            jsonObj.put("pollID", pollID);
            jsonObj.put("optionID", optionID);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Builds the feed request for a hashtag. fullSearch is sent under the key "full_search", and
     * every caller in this class passes "Y".
     */
    public static String toJSonTags(String userID, String tags, String fullSearch) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("userID", userID);
            jsonObj.put("tag", tags);
            jsonObj.put("full_search", fullSearch);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Binds rows from the static Constant lists. getItemCount uses the size of
     * POST_related_userID, and each bind reads the other lists at the same index, so every list a
     * branch reads must have at least that many entries. Each row inflates all five cards, and
     * bind shows only the card that matches the row's POST_post_type.
     */
    public class AdapterMainEventsList extends RecyclerView.Adapter<AdapterMainEventsList.ViewHolder> {
        Context mContext;
        /**
         * Adapter-wide scratch values for the poll percentages. postsMethed assigns each one just
         * before drawing it, so a value left over from one row never reaches another row's views.
         * progressStatus1 is used only for single-option polls.
         */
        int voteTotal1, voteTotal2, voteTotal3, voteTotal4, voteTotal5, progressStatus1 = 0, progressStatus2 = 0, progressStatus3 = 0,
                progressStatus4 = 0, progressStatus5 = 0;


        /**
         * SendingMain passes the application context. That is why every startActivity made through
         * mContext below adds FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
         * started from a non-activity context.
         */
        public AdapterMainEventsList(Context context) {
            this.mContext = context;
        }

        /**
         * The try guards the size call. If it throws, the count stays 0 and the list shows no
         * rows.
         */
        @Override
        public int getItemCount() {
            int count = 0;
            try {
                // POST_related_userID alone sets the row count. Once it is emptied, as in onCreate
                // or on a vote tap, the list reports 0 rows.
                count = Constant.POST_related_userID.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return count;
        }

        @Override
        public AdapterMainEventsList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates the same layout, which holds all five cards. onBindViewHolder
            // then hides the four cards the row does not use.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_for_home_events, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Picks a card by comparing POST_post_type at position, ignoring case. "0" uses type0, "2"
         * or "4" use type1, "3" uses type2, "1" uses type3 and "7" uses type4; any other value
         * hides all five. Each branch fills its card and attaches listeners that capture position
         * as it was at bind time.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The "0" card shows name, avatar, rating, wall text, eat-here and price, like and
            // comment counts, and the date, with no post image.
            if (Constant.POST_post_type.get(position).equalsIgnoreCase("0")) {
                holder.type0CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                final String likestatus = Constant.POST_like_status.get(position);
                String PollKeydata = Constant.POST_related_userID.get(position);
                final String pollData = Constant.mapPOST_poll.get(PollKeydata);
                // POST_rating must hold a number at this position. Float.parseFloat throws
                // NumberFormatException otherwise, and nothing in this method catches it.
                holder.type0RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type0Topic.setText(Constant.POST_wall_text.get(position));
                holder.type0EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type0EatPrice.setText(Constant.POST_cost.get(position));
                // The stored strings are shown as they are. For example, a like count of "12"
                // gives "12 Like", and a comment count of "3" gives "View all 3 Comments".
                holder.type0LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type0View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type0Date.setText(Constant.POST_added_on.get(position));
                // Tapping the comment count opens CommentsActivity with only the post key. The two
                // notify calls rebind rows from the shared lists, which this listener does not
                // change.
                holder.type0View.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(AdapterMainEventsList.this.mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        AdapterMainEventsList.this.mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // The liked icon is drawn only for "Y", in any case. Every other value, including
                // an empty string, draws the unliked icon.
                if (likestatus.equalsIgnoreCase("Y")) {
                    holder.type0Like.setImageResource(R.drawable.like);
                } else {
                    holder.type0Like.setImageResource(R.drawable.i5);
                }
                // With an empty location, the name is shown as plain text. Otherwise HTML colours
                // the text: name "user1" at place "Cafe" renders as "user1 is at Cafe", with " is
                // at" in grey and the place in blue.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String yourString = Constant.POST_related_username.get(position).toString();
                    holder.type0CreaterName.setText(yourString);
                } else {
                    // Html.fromHtml parses the font tags into spans; SPANNABLE keeps the result as
                    // a spannable buffer inside the TextView.
                    String yourString = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font>" + " <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type0CreaterName.setText(Html.fromHtml(yourString), TextView.BufferType.SPANNABLE);
                }
                holder.type0CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                // Glide gets the application context, so these image loads follow the
                // application's lifetime rather than this activity's.
                Glide.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type0IrcleImage);
                // The events icon opens the same CommentsActivity screen, with the same key, as
                // the "View all" text.
                holder.type0Events.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(AdapterMainEventsList.this.mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        AdapterMainEventsList.this.mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // The try around listener setup only catches failures while the listener is being
                // attached. Exceptions thrown inside a click are handled by each listener's own
                // try.
                try {
                    // Tapping type0Comments opens imageSave's save/report popup for this row.
                    holder.type0Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                }
                try {
                    // The share tap sends a request but does not change any list, so the row looks
                    // the same afterwards.
                    holder.type0Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // An offline tap opens InternetActivity and sends nothing. An
                                // online tap sends SendingPostShare the same userID and key body
                                // that a like uses.
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String userJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(userJson);

                                } else {
                                    Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                    startActivity(smsIntent);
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
                // A like tap updates the shared lists and the icon first, then sends the request,
                // so the row reflects the tap before the server answers.
                holder.type0Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                // For example, status "Y" with count "12" becomes "N" and "11";
                                // status "N" with "12" becomes "Y" and "13". Any value other than
                                // "Y" counts as not liked, so an empty status becomes "Y" and adds
                                // one.
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    // If the stored count is not a whole number, parseInt throws
                                    // after the status has already been set. The catch below
                                    // prints the exception, and no request is sent.
                                    int count = Integer.parseInt(Constant.POST_like_count.get(position)) - 1;
                                    Constant.POST_like_count.set(position, String.valueOf(count));
                                    holder.type0Like.setImageResource(R.drawable.i5);
                                    // Rebinding this row rereads POST_like_status and
                                    // POST_like_count, so the "Like" text shows the new count.
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    int count = Integer.parseInt(Constant.POST_like_count.get(position)) + 1;
                                    Constant.POST_like_count.set(position, String.valueOf(count));
                                    holder.type0Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }
                                // The body carries only userID and key. The same body is sent
                                // whether this tap liked or unliked the post.
                                String userJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(userJson);
                            } else {
                                // When offline, neither the lists nor the icon change before
                                // InternetActivity opens.
                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                startActivity(smsIntent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("2") || Constant.POST_post_type.get(position).equalsIgnoreCase("4")) {
                //fullScreen
                holder.type1CardView.setVisibility(View.VISIBLE);
                // Types "2" and "4" share card type1. Besides the fields of the "0" card, it adds
                // the post image, a separate location line and tappable hashtag and mention spans
                // in the wall text.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // Same count strings as the "0" card, written into the type1 views.
                holder.type1LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type1View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type1Date.setText(Constant.POST_added_on.get(position));
                holder.type1View.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(AdapterMainEventsList.this.mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        AdapterMainEventsList.this.mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // likestatus is read once at bind time for drawing the icon. The like listener
                // below reads the list again when tapped, so it sees any change made since this
                // bind.
                final String likestatus = Constant.POST_like_status.get(position);
                String PollKeydata = Constant.POST_related_userID.get(position);
                final String pollData = Constant.mapPOST_poll.get(PollKeydata);

                // The image is loaded only when the URL is neither null nor empty. Otherwise
                // type1Image keeps whatever it already showed.
                if ((Constant.POST_image.get(position) != null) && (!Constant.POST_image.get(position).isEmpty())) {
                    Glide.with(mContext).load(Constant.POST_image.get(position)).into(holder.type1Image);
                }

                // As on the "0" card, a rating that is not a number makes parseFloat throw here.
                holder.type1RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                // This plain text is replaced further down by a copy marked with hashtag and
                // mention spans.
                holder.type1Topic.setText(Constant.POST_wall_text.get(position));
                holder.type1EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type1EatPrice.setText(Constant.POST_cost.get(position));

                // The spans are applied to a copy of the wall text. For example, "Great #pizza
                // with @user1" gets HashTagSpanD on each range returned for '#' and MentionSpan on
                // each range returned for '@'.
                SpannableString ss = new SpannableString(Constant.POST_wall_text.get(position));
                // getSpans returns int pairs used as start and end offsets into the same wall
                // text, so they must fall within its length.
                ArrayList<int[]> hashTags = UtilsString.getSpans(Constant.POST_wall_text.get(position), '#');
                ArrayList<int[]> userTags = UtilsString.getSpans(Constant.POST_wall_text.get(position), '@');
                // Each pair is used as setSpan's start and end with flags 0. A pair outside the
                // text length makes setSpan throw, and nothing in this method catches that.
                for (int i = 0; i < hashTags.size(); i++) {
                    int[] span = hashTags.get(i);
                    int hashTagStart = span[0];
                    int hashTagEnd = span[1];
                    ss.setSpan(new HashTagSpanD(mContext), hashTagStart, hashTagEnd, 0);
                }

                //For User Tagging
                for (int i = 0; i < userTags.size(); i++) {
                    // Mention ranges are applied after hashtag ranges. Both span types live on the
                    // same SpannableString, so overlapping ranges keep both spans.
                    int[] span = userTags.get(i);
                    int hashTag = span[0];
                    int hashTagEnd = span[1];
                    ss.setSpan(new MentionSpan(mContext), hashTag, hashTagEnd, 0);
                }
                // The marked-up text replaces the plain wall text set earlier.
                holder.type1Topic.setText(ss);
                // This replaces the centuri_gothic font that the ViewHolder set on this view with
                // the typeface AppHelper.setTypeFace returns for "Futura"; it affects only the
                // type1 topic.
                holder.type1Topic.setTypeface(AppHelper.setTypeFace(mContext, "Futura"));
                // LinkMovementMethod is what lets clickable spans in a TextView receive taps;
                // without it, taps on the text would not reach them.
                holder.type1Topic.setMovementMethod(LinkMovementMethod.getInstance());
                // The topic view gets a click listener with an empty body, so a tap on the text
                // outside any span does nothing.
                holder.type1Topic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                try {
                    // As on the "0" card, the comments icon opens the save/report popup through
                    // imageSave.
                    holder.type1Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                }
                if (likestatus.equalsIgnoreCase("Y")) {
                    holder.type1Like.setImageResource(R.drawable.like);
                } else {
                    holder.type1Like.setImageResource(R.drawable.i5);
                }
                // Unlike the other cards, this one puts the location in its own location1 view.
                // The name line still passes through Html.fromHtml, but its font tags are empty,
                // so only the name shows.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String yourString = Constant.POST_related_username.get(position).toString();
                    holder.type1CreaterName.setText(yourString);
                } else {
                    String yourString = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> </font>" + " <font color=#3624ef></font>";
                    holder.type1CreaterName.setText(Html.fromHtml(yourString), TextView.BufferType.SPANNABLE);
                    // location1 is written only when a location exists. With an empty location,
                    // the view keeps whatever text it already had.
                    holder.location1.setText(Constant.POST_location.get(position).toString());
                }


                holder.type1CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                // The avatar is loaded into type1IrcleImage with the application context, as on
                // the other cards.
                Glide.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type1IrcleImage);
                // The events icon on this card also opens CommentsActivity with the post key.
                holder.type1Events.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(AdapterMainEventsList.this.mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        AdapterMainEventsList.this.mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try {
                    // The share action on this card sends the same request as on the "0" card and
                    // leaves the row as it is.
                    holder.type1Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The connectivity check runs at tap time, not at bind time, so a
                                // row bound while online still routes to InternetActivity if the
                                // device has gone offline since.
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String userJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(userJson);

                                } else {
                                    Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                    startActivity(smsIntent);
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
                // The like toggle on this card works exactly as on the "0" card, with type1Like as
                // the icon.
                holder.type1Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {

                                // The list is reread at tap time rather than reusing likestatus
                                // from bind time, so repeated taps alternate "Y" and "N"
                                // correctly.
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    int count = Integer.parseInt(Constant.POST_like_count.get(position)) - 1;
                                    Constant.POST_like_count.set(position, String.valueOf(count));
                                    holder.type1Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    int count = Integer.parseInt(Constant.POST_like_count.get(position)) + 1;
                                    Constant.POST_like_count.set(position, String.valueOf(count));
                                    holder.type1Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }
                                // The request follows the local change, using the same userID and
                                // key body as every other like.
                                String userJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(userJson);
                            } else {
                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                startActivity(smsIntent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("3")) {
                // Type "3" posts use card type2: a preview image that opens Video when tapped,
                // plus the same rating, counts and actions as the other cards.
                holder.type1CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.VISIBLE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                final String likestatus = Constant.POST_like_status.get(position);
                String PollKeydata = Constant.POST_related_userID.get(position);
                final String pollData = Constant.mapPOST_poll.get(PollKeydata);

                // The preview is loaded from POST_image without any empty check, so Glide alone
                // decides what an empty or null URL shows.
                Glide.with(mContext).load(Constant.POST_image.get(position)).into(holder.type2Image);
                holder.type2LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type2View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type2Date.setText(Constant.POST_added_on.get(position));
                // The preview image URL and the video URL come from two separate lists. The tap
                // passes POST_video_url at this position as the "video" extra.
                holder.type2Image.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(AdapterMainEventsList.this.mContext, Video.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // toString on the stored URL throws if the entry is null, and this
                        // listener does not catch it.
                        intent.putExtra("video", Constant.POST_video_url.get(position).toString());
                        AdapterMainEventsList.this.mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // The comment count opens CommentsActivity with the post key, as on the other
                // cards.
                holder.type2View.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(AdapterMainEventsList.this.mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        AdapterMainEventsList.this.mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // The same rating rule applies: the value at this position must parse as a float.
                holder.type2RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type2Topic.setText(Constant.POST_wall_text.get(position));
                holder.type2EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type2EatPrice.setText(Constant.POST_cost.get(position));
                try {
                    // The comments icon opens the save/report popup here too.
                    holder.type2Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                }
                if (likestatus.equalsIgnoreCase("Y")) {
                    holder.type2Like.setImageResource(R.drawable.like);
                } else {
                    holder.type2Like.setImageResource(R.drawable.i5);
                }
                // With a location, the name line uses the same grey " is at" and blue place HTML
                // as the "0" card.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String yourString = Constant.POST_related_username.get(position).toString();
                    holder.type2CreaterName.setText(yourString);
                } else {
                    String yourString = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font>" + " <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type2CreaterName.setText(Html.fromHtml(yourString), TextView.BufferType.SPANNABLE);
                }


                // The created-time text is the same POST_added_on value that the date line above
                // shows.
                holder.type2CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                // The avatar load uses the application context.
                Glide.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type2IrcleImage);
                // The events icon opens CommentsActivity with the post key.
                holder.type2Events.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(AdapterMainEventsList.this.mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        AdapterMainEventsList.this.mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try {
                    // Share for type "3" rows sends the same userID and key body as every other
                    // share.
                    holder.type2Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String userJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(userJson);

                                } else {
                                    Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                    startActivity(smsIntent);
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
                // Like for type "3" rows follows the same toggle as the other cards, with
                // type2Like as the icon.
                holder.type2Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                // An offline tap changes nothing locally and opens
                                // InternetActivity instead.
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    int count = Integer.parseInt(Constant.POST_like_count.get(position)) - 1;
                                    Constant.POST_like_count.set(position, String.valueOf(count));
                                    holder.type2Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    int count = Integer.parseInt(Constant.POST_like_count.get(position)) + 1;
                                    Constant.POST_like_count.set(position, String.valueOf(count));
                                    holder.type2Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }
                                String userJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(userJson);
                            } else {
                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                startActivity(smsIntent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("1")) {
                // Type "1" posts use card type3, the poll card. The question and options come from
                // Constant.mapPOST_poll rather than the wall text, and no topic text is set on
                // this card.
                holder.type3CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // likestatus only sets the initial icon. The tap handler below reads
                // POST_like_status again each time.
                final String likestatus = Constant.POST_like_status.get(position);
                String PollKeydata = Constant.POST_related_userID.get(position);
                final String pollData = Constant.mapPOST_poll.get(PollKeydata);
                // The poll card still shows a rating, so POST_rating must hold a number here too.
                holder.type3RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));

                holder.type3EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type3EatPrice.setText(Constant.POST_cost.get(position));
                holder.type3LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type3View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");
                holder.type3Date.setText(Constant.POST_added_on.get(position));
                // The comment count opens CommentsActivity with the post key.
                holder.type3View.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(AdapterMainEventsList.this.mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        AdapterMainEventsList.this.mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try {
                    // The comments icon opens the save/report popup through imageSave.
                    holder.type3Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (likestatus.equalsIgnoreCase("Y")) {
                    holder.type3Like.setImageResource(R.drawable.like);
                } else {
                    holder.type3Like.setImageResource(R.drawable.i5);
                }
                // With no location, the name line reads, for example, "user1 Created Poll". With a
                // location, it uses the "is at" HTML of the "0" card without that suffix.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String yourString = Constant.POST_related_username.get(position).toString();
                    holder.type3CreaterName.setText(yourString + " Created Poll");
                } else {
                    String yourString = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font>" + " <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type3CreaterName.setText(Html.fromHtml(yourString), TextView.BufferType.SPANNABLE);
                }
                // This card sets an avatar but no created-time text.
                Glide.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type3IrcleImage);
                // The events icon opens CommentsActivity with the post key.
                holder.type3Events.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        Intent intent = new Intent(AdapterMainEventsList.this.mContext, CommentsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key", Constant.POST_key.get(position).toString());
                        AdapterMainEventsList.this.mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try {
                    // Share on a poll row sends the same userID and key body as any other share.
                    holder.type3Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    String userJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(userJson);

                                } else {
                                    Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                    startActivity(smsIntent);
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
                // Liking a poll row uses the same toggle as the other cards, with type3Like as the
                // icon.
                holder.type3Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                // The tap reads the current status: "Y" with count "5" becomes "N"
                                // with "4".
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    int count = Integer.parseInt(Constant.POST_like_count.get(position)) - 1;
                                    Constant.POST_like_count.set(position, String.valueOf(count));
                                    holder.type3Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    int count = Integer.parseInt(Constant.POST_like_count.get(position)) + 1;
                                    Constant.POST_like_count.set(position, String.valueOf(count));
                                    holder.type3Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }
                                String userJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(userJson);
                            } else {
                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                startActivity(smsIntent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The poll is looked up by post key. The unused pollData above was looked up by
                // the poster's user ID instead.
                String pollKey;
                String pollata;
                // The map value must be JSON array text whose first element is an object with
                // question, answer, pollID and options. For example: [{"question":"Best
                // crust?","answer":"","pollID":9,"options":[...]}].
                pollKey = Constant.POST_key.get(position).toString();
                pollata = Constant.mapPOST_poll.get(pollKey);
                // The json-simple parser is used here, while org.json builds the request bodies.
                // Its JSONArray and JSONObject give plain get access to the parsed values.
                JSONParser parser = new JSONParser();
                try {
                    // A null or malformed value, a failed cast or an absent key all end in the
                    // catch below, which leaves the poll views as they were.
                    Object obj = parser.parse(pollata);
                    JSONArray jsonArray = (JSONArray) obj;
                    // The first element is turned back into JSON text and parsed again to get it
                    // as a JSONObject. Only element 0 is read.
                    Object obq = parser.parse(jsonArray.get(0).toString());
                    org.json.simple.JSONObject jb = (org.json.simple.JSONObject) obq;
                    // toString on an absent "question" throws NullPointerException, which jumps to
                    // the catch before either panel's visibility is set.
                    holder.que1.setText(jb.get("question").toString());
                    String ans = jb.get("answer").toString();
                    // An empty answer shows the questions layout and hides answerLL; any other
                    // answer does the reverse. For example, "" shows questions, and "31" shows
                    // answerLL.
                    if (ans.isEmpty()) {
                        holder.answerLL.setVisibility(View.GONE);
                        holder.questions.setVisibility(View.VISIBLE);
                    } else {
                        holder.answerLL.setVisibility(View.VISIBLE);
                        holder.questions.setVisibility(View.GONE);
                    }
                    // String.valueOf turns a numeric pollID such as 9 into "9", and an absent one
                    // into "null". That string is then sent as the pollID of any vote made on this
                    // row.
                    String postID = String.valueOf(jb.get("pollID"));
                    // The options value is passed on as JSON text, for postsMethed to parse again.
                    String options = String.valueOf(jb.get("options"));
                    // postsMethed fills the option rows and their vote listeners for this holder.
                    postsMethed(options, holder, position, postID, ans);
                } catch (Exception e) {

                    // Any failure in the poll parsing is only printed. The rest of the card has
                    // already been bound above.
                    e.printStackTrace();
                }

            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("7")) {
                // Type "7" posts use card type4: wall text, an event image and the name line. No
                // like, comment or share actions are attached on this card.
                holder.type1CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.VISIBLE);
                // toString on a null wall-text entry throws here, and nothing in this branch
                // catches it.
                holder.type4Topic.setText(Constant.POST_wall_text.get(position).toString());
                // Tapping the event image opens the event details screen. There is no other tap
                // target on this card.
                holder.type4Image.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        // The event is looked up in mapPOST_event by post key at tap time. The
                        // stored string, which is null when the key is absent, is passed on as the
                        // "event" extra.
                        String eventKeydata = Constant.POST_key.get(position).toString();
                        String event = Constant.mapPOST_event.get(eventKeydata);
                        Intent intent = new Intent(AdapterMainEventsList.this.mContext, EventsDetailsHomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The event travels as a single string extra. EventsDetailsHomeActivity
                        // receives only that string and nothing from the other lists.
                        intent.putExtra("event", event);
                        AdapterMainEventsList.this.mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // If Glide rejects the load with IllegalArgumentException, the default event
                // drawable is set instead. Other exceptions are not caught here.
                try {
                    Glide.with(mContext).load(Constant.POST_image.get(position)).into(holder.type4Image);
                } catch (IllegalArgumentException v) {
                    v.printStackTrace();
                    // The fallback drawable is set after the exception is printed, so a rejected
                    // URL still leaves a picture in the card.
                    holder.type4Image.setImageResource(R.drawable.event_defoults_image);
                }
                // The avatar load is outside the try, so an IllegalArgumentException from this
                // load is not caught.
                Glide.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type4IrcleImage);

                // With an empty location, only the name is shown.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String yourString = Constant.POST_related_username.get(position).toString();
                    holder.type4CreaterName.setText(yourString);
                } else {
                    // Both font tags use the same grey, and " Share Event" is appended after the
                    // place. For example: "user1 is at Cafe Share Event".
                    String yourString = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font>" + " <font color=#9298a4>" + Constant.POST_location.get(position).toString() + " Share Event</font>";
                    holder.type4CreaterName.setText(Html.fromHtml(yourString), TextView.BufferType.SPANNABLE);
                }
                // The created time comes from POST_added_on, like the date lines on the other
                // cards.
                holder.type4CreatedTime.setText(Constant.POST_added_on.get(position).toString());

            } else {
                // For any other type, including an empty string, all five cards are hidden, so
                // nothing of the post is shown in the row.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);
            }
        }

        /**
         * Looks up the views of all five cards once per holder and applies centuri_gothic to most
         * of the text views. The layout must contain every id used here, because a lookup that
         * finds nothing returns null and the setTypeface calls then throw.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * type3Image, type3Topic and type3reatedTime are declared here; the constructor below
             * assigns none of them.
             */
            private ImageView type3Image;
            private TextView type3Topic, type3reatedTime;
            //basicStyle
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
            /**
             * que1 shows the poll question; onBindViewHolder sets its text only for type "1" rows.
             */
            private TextView que1;

            //fullScreen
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
            /**
             * location1 holds the location line that only the type1 card uses.
             */
            private TextView location1;

            //videoView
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

            //Poll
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
             * answerLL and questions are the two poll panels that the answer value switches
             * between. pollone to pollfive are the rows that get vote listeners, and polloneleft
             * to pollfiveleft hold their labels.
             */
            private LinearLayout answerLL;
            private RelativeLayout questions;
            private LinearLayout poll;
            private RelativeLayout pollone, polltwo, pollthree, pollfour, pollfive;
            private TextView polloneleft, polltwoleft, pollthreeleft, pollfourleft, pollfiveleft;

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
            //Event
            private CardView type4CardView;
            private CircleImageView type4IrcleImage;
            private TextView type4CreaterName;
            private TextView type4CreatedTime;
            private TextView type4Topic;
            private ImageView type4Image;

            /**
             * postsMethed writes each option's text to TV1..TV5, its total to pb1..pb5 and
             * op1..op5, and makes pr1..pr5 visible.
             */
            TextView TV1, TV2, TV3, TV4, TV5;
            ProgressBar pb1, pb2, pb3, pb4, pb5;
            private LinearLayout pr1, pr2, pr3, pr4, pr5;
            TextView op1, op2, op3, op4, op5;

            /**
             * All lookups run once here, when the holder is created, and each bind then reuses the
             * stored references.
             */
            public ViewHolder(View itemView) {
                super(itemView);

                // Card containers are found first, because onBindViewHolder toggles their
                // visibility on every bind.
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
                // que1 is looked up alongside the type0 views, but only the poll branch sets its
                // text.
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
                // location1 belongs to the type1 card. It is written only when a location exists.
                location1 = (TextView) itemView.findViewById(R.id.location1);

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
                // answerLL is bound to the layout id progerss_ans_id.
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

                // The poll question and option labels get the font here, so postsMethed only sets
                // their text.
                que1.setTypeface(centuri_gothic);
                polloneleft.setTypeface(centuri_gothic);
                polltwoleft.setTypeface(centuri_gothic);
                pollthreeleft.setTypeface(centuri_gothic);
                pollfourleft.setTypeface(centuri_gothic);
                pollfiveleft.setTypeface(centuri_gothic);
                // The count, "View all" and date lines are looked up after the font is applied to
                // the poll views. Each gets the font right after its lookup further down.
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

                //Event
                type4CardView = (CardView) itemView.findViewById(R.id.type4_card_view);
                type4IrcleImage = (CircleImageView) itemView.findViewById(R.id.type4_ircle_image);
                type4CreaterName = (TextView) itemView.findViewById(R.id.type4_creater_name);
                type4CreatedTime = (TextView) itemView.findViewById(R.id.type4_created_time);
                type4Topic = (TextView) itemView.findViewById(R.id.type4_topic);
                type4Image = (ImageView) itemView.findViewById(R.id.type4_image);

                // TV1 to TV5 show the option texts; postsMethed fills them one option per element
                // index.
                TV1 = (TextView) itemView.findViewById(R.id.TV1);
                TV2 = (TextView) itemView.findViewById(R.id.TV2);
                TV3 = (TextView) itemView.findViewById(R.id.TV3);
                TV4 = (TextView) itemView.findViewById(R.id.TV4);
                TV5 = (TextView) itemView.findViewById(R.id.TV5);
                TV1.setTypeface(centuri_gothic);
                TV2.setTypeface(centuri_gothic);
                TV3.setTypeface(centuri_gothic);
                TV4.setTypeface(centuri_gothic);
                TV5.setTypeface(centuri_gothic);


                // pb1 to pb5 receive each option's total as their progress.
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
                // Each bar is drawn three times its laid-out height. setScaleY scales around the
                // view's pivot, which by default is its centre.
                pb1.setScaleY((float) 3.0);
                pb2.setScaleY((float) 3.0);
                pb3.setScaleY((float) 3.0);
                pb4.setScaleY((float) 3.0);
                pb5.setScaleY((float) 3.0);
                // The percent labels op1 to op5 are bound to the ids ot1 to ot5.
                op1 = (TextView) itemView.findViewById(R.id.ot1);
                op2 = (TextView) itemView.findViewById(R.id.ot2);
                op3 = (TextView) itemView.findViewById(R.id.ot3);
                op4 = (TextView) itemView.findViewById(R.id.ot4);
                op5 = (TextView) itemView.findViewById(R.id.ot5);

                // The percent labels get the same font as the option texts.
                op1.setTypeface(centuri_gothic);
                op2.setTypeface(centuri_gothic);
                op3.setTypeface(centuri_gothic);
                op4.setTypeface(centuri_gothic);
                op5.setTypeface(centuri_gothic);
                // The name, time, topic, eat-here and price views of cards 0 to 2 get the font
                // here. On type "2"/"4" rows, bind replaces the type1 topic's font with the
                // "Futura" typeface.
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
                location1.setTypeface(centuri_gothic);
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

        /**
         * Fills the option rows for one poll. postList is the options JSON array text. For each
         * element j, the branch that matches the array's size fills row j+1 with the option text
         * and total, and with two to five options it also sets a click that votes for that
         * option's optionID. An array of size 0 or larger than 5 leaves every row untouched.
         */
        public void postsMethed(String postList, ViewHolder holder, int position, String postID, String anspoll) {

            // One parser handles both the array and each element. Each element is turned back into
            // text and parsed again so it can be read as a JSONObject.
            JSONParser parser = new JSONParser();
            try {
                // The cast to JSONArray fails if postList is not a JSON array, and the outer catch
                // then leaves every row as it was.
                Object obj = parser.parse(postList);
                JSONArray jsonArray = (JSONArray) obj;
                // Visibility is set again on every pass of the loop, so with three options the
                // first three rows are made visible three times. Rows beyond the option count are
                // not touched here.
                for (int j = 0; j < jsonArray.size(); j++) {
                    // toString on a json-simple object gives back its JSON text, which makes this
                    // re-parse succeed for object elements.
                    Object obq = parser.parse(jsonArray.get(j).toString());

                    org.json.simple.JSONObject jb = (org.json.simple.JSONObject) obq;
                    // With one option, row one gets its label, text and percent. No click listener
                    // is set in this case.
                    if (jsonArray.size() == 1) {
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.pr1.setVisibility(View.VISIBLE);
                        // polloneleft and TV1 both receive the option text; they sit in the
                        // questions panel and the answer panel respectively.
                        holder.polloneleft.setText(jb.get("options").toString());
                        if (j == 0) {
                            // total is used as a percentage: a total of 40 gives progress 40 and
                            // the label "40%". A total that is not an integer throws
                            // NumberFormatException, which the outer catch prints, leaving the
                            // later rows unfilled.
                            voteTotal1 = Integer.valueOf(jb.get("total").toString());
                            holder.TV1.setText(jb.get("options").toString());
                            progressStatus1 = voteTotal1;
                            holder.pb1.setProgress(progressStatus1);
                            // The label is the raw total followed by "%". No rounding or
                            // normalising happens.
                            holder.op1.setText(progressStatus1 + "%");
                        }
                    }
                    // With two options, rows one and two are shown, and each row's vote listener
                    // carries the optionID of element 0 or element 1.
                    if (jsonArray.size() == 2) {
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        // Element 0 fills row one, and its optionID becomes the vote for a tap on
                        // pollone.
                        if (j == 0) {
                            holder.TV1.setText(jb.get("options").toString());
                            voteTotal1 = Integer.valueOf(jb.get("total").toString());
                            holder.TV1.setText(jb.get("options").toString());
                            holder.polloneleft.setText(jb.get("options").toString());
                            // The optionID is captured as a final local at bind time. A tap sends
                            // it together with the pollID read by the caller, for example pollID
                            // "9" and optionID "31".
                            final String op0 = jb.get("optionID").toString();
                            try {
                                // setOnClickListener replaces any earlier listener on the row, so
                                // a tap sends only the option from the latest bind.
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // The connectivity check runs at tap time. An offline
                                            // tap leaves the lists intact and only opens
                                            // InternetActivity.
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // All shared row lists are emptied before the vote
                                                // is sent. SendingPollSubmit.onPreExecute then
                                                // notifies the adapter, which shows zero rows until
                                                // SendingMain reloads them.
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

                                                // Here the body is built after the lists are
                                                // emptied. toJSon reads only userID, postID and the
                                                // captured optionID, so the result matches the
                                                // handlers that build it first.
                                                String userJson = toJSon(userID, postID, op0);
                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                // Offline: nothing is cleared or sent, and the
                                                // connectivity screen opens with the enter/exit
                                                // animations.
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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

                            // Row one's bar and label show the total whichever panel is visible.
                            // The caller decided the panel from the poll's answer.
                            holder.pb1.setProgress(voteTotal1);
                            holder.op1.setText(voteTotal1 + "%");

                        }
                        // Element 1 fills row two and its vote listener.
                        if (j == 1) {
                            voteTotal2 = Integer.valueOf(jb.get("total").toString());
                            holder.TV2.setText(jb.get("options").toString());
                            holder.polltwoleft.setText(jb.get("options").toString());
                            // op1 here is a String optionID that shadows the holder's op1 label
                            // name only inside this block; the holder field is still reached as
                            // holder.op1.
                            final String op1 = jb.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {

                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // This body is built before the lists are cleared.
                                                // Since it reads none of them, it is the same as a
                                                // body built afterwards.
                                                String userJson = toJSon(userID, postID, op1);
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

                                                // The vote is sent only after every list is empty,
                                                // so the adapter notified in onPreExecute already
                                                // reports zero rows.
                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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
                            // For example, option totals 60 and 40 give bar values 60 and 40 and
                            // labels "60%" and "40%".
                            holder.pb2.setProgress(voteTotal2);
                            holder.op2.setText(voteTotal2 + "%");

                        }

                    }
                    // With three options, rows one to three are shown, and each gets its own vote
                    // listener. For example, optionIDs "31", "32" and "33" go to rows one, two and
                    // three.
                    if (jsonArray.size() == 3) {
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        // Element 0 fills row one. Its total and optionID are read the same way as
                        // in the two-option case.
                        if (j == 0) {
                            voteTotal1 = Integer.valueOf(jb.get("total").toString());
                            holder.TV1.setText(jb.get("options").toString());
                            holder.polloneleft.setText(jb.get("options").toString());
                            // The captured optionID lives on in the listener after this bind
                            // returns, so the tap sends it even though jb is gone.
                            final String op0 = jb.get("optionID").toString();

                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Row one of a three-option poll: with pollID "9"
                                                // and optionID "31", the body holds userID, pollID
                                                // "9" and optionID "31".
                                                String userJson = toJSon(userID, postID, op0);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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

                            // For example, totals 50, 30 and 20 give bars of 50, 30 and 20 and
                            // labels "50%", "30%" and "20%". The values are shown as sent and are
                            // not scaled to sum to 100.
                            holder.pb1.setProgress(voteTotal1);
                            holder.op1.setText(voteTotal1 + "%");

                        }
                        // Element 1 fills row two of a three-option poll.
                        if (j == 1) {
                            voteTotal2 = Integer.valueOf(jb.get("total").toString());
                            holder.TV2.setText(jb.get("options").toString());
                            holder.polltwoleft.setText(jb.get("options").toString());
                            final String op1 = jb.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // A tap on row two sends element 1's optionID. The
                                                // body is built before the shared lists are emptied.
                                                String userJson = toJSon(userID, postID, op1);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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
                            // Row two's bar and label take element 1's total.
                            holder.pb2.setProgress(voteTotal2);
                            holder.op2.setText(voteTotal2 + "%");

                        }
                        // Element 2 fills row three, the last row used by a three-option poll.
                        if (j == 2) {
                            voteTotal3 = Integer.valueOf(jb.get("total").toString());
                            holder.TV3.setText(jb.get("options").toString());
                            holder.pollthreeleft.setText(jb.get("options").toString());
                            final String op2 = jb.get("optionID").toString();

                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // A tap on row three sends element 2's optionID
                                                // through the same clear-then-submit sequence.
                                                String userJson = toJSon(userID, postID, op2);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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
                            // Row three's bar and label take element 2's total. For example, a
                            // total of 20 gives "20%".
                            holder.pb3.setProgress(voteTotal3);
                            holder.op3.setText(voteTotal3 + "%");

                        }

                    }
                    // With four options, rows one to four are shown. Each element j fills row j+1
                    // and its vote listener.
                    if (jsonArray.size() == 4) {
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pr4.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        holder.pollfour.setVisibility(View.VISIBLE);
                        // Element 0 fills row one of a four-option poll.
                        if (j == 0) {
                            voteTotal1 = Integer.valueOf(jb.get("total").toString());
                            holder.TV1.setText(jb.get("options").toString());
                            holder.polloneleft.setText(jb.get("options").toString());
                            final String op0 = jb.get("optionID").toString();

                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Row one of a four-option poll sends element 0's
                                                // optionID with the poll's pollID.
                                                String userJson = toJSon(userID, postID, op0);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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

                            // Row one's bar and label take element 0's total.
                            holder.pb1.setProgress(voteTotal1);
                            holder.op1.setText(voteTotal1 + "%");

                        }
                        if (j == 1) {
                            voteTotal2 = Integer.valueOf(jb.get("total").toString());
                            holder.TV2.setText(jb.get("options").toString());
                            holder.polltwoleft.setText(jb.get("options").toString());
                            final String op1 = jb.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Row two of a four-option poll sends element 1's
                                                // optionID.
                                                String userJson = toJSon(userID, postID, op1);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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
                            // Row two's bar and label take element 1's total.
                            holder.pb2.setProgress(voteTotal2);
                            holder.op2.setText(voteTotal2 + "%");

                        }
                        if (j == 2) {
                            voteTotal3 = Integer.valueOf(jb.get("total").toString());
                            holder.TV3.setText(jb.get("options").toString());
                            holder.pollthreeleft.setText(jb.get("options").toString());
                            final String op2 = jb.get("optionID").toString();

                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Row three of a four-option poll sends element 2's
                                                // optionID.
                                                String userJson = toJSon(userID, postID, op2);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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
                            // Row three's bar and label take element 2's total.
                            holder.pb3.setProgress(voteTotal3);
                            holder.op3.setText(voteTotal3 + "%");

                        }
                        // Element 3 fills row four. pb4, op4 and pollfour are used only when the
                        // poll has four or five options.
                        if (j == 3) {
                            voteTotal4 = Integer.valueOf(jb.get("total").toString());
                            holder.TV4.setText(jb.get("options").toString());
                            holder.pollfourleft.setText(jb.get("options").toString());
                            final String op3 = jb.get("optionID").toString();
                            try {
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Row four sends element 3's optionID. For example,
                                                // with optionIDs "31" to "34", a tap here sends
                                                // "34".
                                                String userJson = toJSon(userID, postID, op3);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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
                            // Row four's bar and label take element 3's total. For example, totals
                            // 40, 30, 20 and 10 end with "10%" here.
                            holder.pb4.setProgress(voteTotal4);
                            holder.op4.setText(voteTotal4 + "%");

                        }

                    }
                    // With five options, all five rows are shown, and element j fills row j+1 for
                    // j from 0 to 4.
                    if (jsonArray.size() == 5) {


                        // Every pr and poll row is made visible on each of the five passes through
                        // this branch.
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
                        // Element 0 fills row one. TV1 receives the option text twice, with the
                        // same value.
                        if (j == 0) {
                            holder.TV1.setText(jb.get("options").toString());
                            voteTotal1 = Integer.valueOf(jb.get("total").toString());
                            holder.TV1.setText(jb.get("options").toString());
                            holder.polloneleft.setText(jb.get("options").toString());
                            final String op0 = jb.get("optionID").toString();

                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Row one of a five-option poll sends element 0's
                                                // optionID.
                                                String userJson = toJSon(userID, postID, op0);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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

                            // Row one's bar and label take element 0's total.
                            holder.pb1.setProgress(voteTotal1);
                            holder.op1.setText(voteTotal1 + "%");

                        }
                        if (j == 1) {
                            holder.TV2.setText(jb.get("options").toString());
                            voteTotal2 = Integer.valueOf(jb.get("total").toString());
                            holder.TV2.setText(jb.get("options").toString());
                            holder.polltwoleft.setText(jb.get("options").toString());
                            final String op1 = jb.get("optionID").toString();
                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Row two of a five-option poll sends element 1's
                                                // optionID.
                                                String userJson = toJSon(userID, postID, op1);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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
                            // Row two's bar and label take element 1's total.
                            holder.pb2.setProgress(voteTotal2);
                            holder.op2.setText(voteTotal2 + "%");

                        }
                        if (j == 2) {
                            voteTotal3 = Integer.valueOf(jb.get("total").toString());
                            holder.TV3.setText(jb.get("options").toString());
                            holder.pollthreeleft.setText(jb.get("options").toString());
                            final String op2 = jb.get("optionID").toString();
                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Row three of a five-option poll sends element 2's
                                                // optionID.
                                                String userJson = toJSon(userID, postID, op2);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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
                            // Row three's bar and label take element 2's total.
                            holder.pb3.setProgress(voteTotal3);
                            holder.op3.setText(voteTotal3 + "%");

                        }
                        if (j == 3) {
                            voteTotal4 = Integer.valueOf(jb.get("total").toString());
                            holder.TV4.setText(jb.get("options").toString());
                            holder.pollfourleft.setText(jb.get("options").toString());
                            final String op3 = jb.get("optionID").toString();
                            try {
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Row four of a five-option poll sends element 3's
                                                // optionID.
                                                String userJson = toJSon(userID, postID, op3);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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
                            // Row four's bar and label take element 3's total.
                            holder.pb4.setProgress(voteTotal4);
                            holder.op4.setText(voteTotal4 + "%");

                        }
                        // Element 4 fills row five. pollfive, pb5 and op5 are filled only when the
                        // array has exactly five elements.
                        if (j == 4) {
                            voteTotal5 = Integer.valueOf(jb.get("total").toString());
                            holder.TV5.setText(jb.get("options").toString());
                            holder.pollfiveleft.setText(jb.get("options").toString());
                            final String op4 = jb.get("optionID").toString();
                            try {
                                holder.pollfive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Row five sends element 4's optionID. For example,
                                                // with optionIDs "31" to "35", a tap here sends
                                                // "35".
                                                String userJson = toJSon(userID, postID, op4);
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

                                                new SendingPollSubmit().execute(userJson);
                                            } else {
                                                Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                                                startActivity(smsIntent);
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
                            // For example, totals 30, 25, 20, 15 and 10 leave this last bar at 10
                            // with the label "10%".
                            holder.pb5.setProgress(voteTotal5);
                            holder.op5.setText(voteTotal5 + "%");

                        }
                    }
                }


            } catch (Exception e) {
                // A parse, cast or number failure stops the loop where it happened. Rows filled
                // before it keep their new values, and the rest keep what they had.
                e.printStackTrace();
            }
        }

        /**
         * The item id is simply the row position.
         */
        @Override
        public long getItemId(int position) {
            // Returning the position ties each id to a row index, so after the lists are cleared
            // and reloaded, the same id can refer to a different post.
            return position;
        }

        /**
         * Each position is its own view type.
         */
        @Override
        public int getItemViewType(int position) {
            // Because view types differ by position, RecyclerView hands a recycled holder back
            // only to the row at the same position, and it creates a new holder for every other
            // position it shows.
            return position;
        }


    }

    /**
     * Sends a poll vote. On "success" it loads the tag's posts again, or opens InternetActivity
     * when offline.
     */
    private class SendingPollSubmit extends AsyncTask<String, String, String> {
        /**
         * onPreExecute runs on the UI thread right after the vote tap has emptied the lists, so
         * the notification comes before any frame could draw rows from the emptied lists.
         */
        @Override
        protected void onPreExecute() {
            // Every vote handler empties the shared lists just before this runs, so the attached
            // adapter is told at once.
            adapterMainEventsList.notifyDataSetChanged();
            // The dialog is shown before the message is set, and the message appears once
            // setMessage runs.
            progressDialog.show();
            progressDialog.setMessage("Loading...");
            // setCancelable(false) keeps the back key from dismissing the dialog while the vote
            // request runs.
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... data) {
            // This runs off the UI thread. data[0] is the body from toJSon(userID, pollID,
            // optionID), and the returned string decides which path onPostExecute takes.
            return new WE_user_poll_answer().sendDetail(getApplicationContext(), data[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A null result counts as a failure. The finally still dismisses the dialog.
                if ("success".equalsIgnoreCase(result)) {
                    try {
                        // On success, if the device is offline at that moment, InternetActivity
                        // opens and the lists stay empty, so the list shows no rows until the
                        // screen loads again.
                        if (!Configuration.isInternetConnection(getApplicationContext())) {
                            Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                            startActivity(smsIntent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        } else {
                            // The reload reads the "hashTag" extra from the intent again and sends
                            // full_search "Y", so it asks for the same feed as onCreate.
                            new SendingMain().execute(toJSonTags(userID, getIntent().getStringExtra("hashTag"), "Y"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The lists emptied when the vote was tapped are loaded again.
                    new SendingMain().execute(toJSonTags(userID, getIntent().getStringExtra("hashTag"), "Y"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The dialog is dismissed after either branch and after an exception.
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Loads the hashtag feed. On "success" while still online, it attaches a new adapter over the
     * Constant lists and hides the empty-state layout when there is at least one row; any other
     * result only dismisses the dialog.
     */
    private class SendingMain extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // These three lists are emptied here before every load, including the reload after a
            // vote, instead of with the other lists in onCreate and the vote handlers.
            Constant.POST_eat_here.clear();
            Constant.POST_cost.clear();
            Constant.POST_rating.clear();
            // The shared dialog is shown again even when a vote task has already shown it.
            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... data) {
            // This runs off the UI thread. data[0] is the output of toJSonTags, and
            // WE_hastags_posts.sendDetail's returned string is handed to onPostExecute.
            return new WE_hastags_posts().sendDetail(getApplicationContext(), data[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A null result makes equalsIgnoreCase throw NullPointerException, which the outer
                // catch prints. The finally still dismisses the dialog, and any previous adapter
                // stays in place.
                if (result.equalsIgnoreCase("success")) {
                    try {
                        // Connectivity is checked again on the UI thread after the response. If
                        // the device is offline at that point, InternetActivity opens and no
                        // adapter is attached.
                        if (Configuration.isInternetConnection(getApplicationContext())) {
                            // A new adapter is created on every success, with the application
                            // context, and replaces the old one. Its row count comes straight from
                            // POST_related_userID.
                            adapterMainEventsList = new AdapterMainEventsList(getApplicationContext());
                            mainEvents.setAdapter(adapterMainEventsList);
                            // empty_ll is looked up on every success rather than kept in a field.
                            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.empty_ll);
                            // empty_ll is hidden only when there is at least one row. With zero
                            // rows it keeps its current visibility, so once hidden by an earlier
                            // load it stays GONE.
                            if (adapterMainEventsList.getItemCount() > 0) {
                                linearLayout.setVisibility(View.GONE);
                            }

                        } else {
                            // Offline after a successful response: the connectivity screen opens,
                            // and the previous adapter, if any, stays attached.
                            Intent smsIntent = new Intent(HashTagActivity.this, InternetActivity.class);
                            startActivity(smsIntent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The dialog is dismissed on every path, including a null or failed result.
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Sends a like toggle. The row was already updated locally before this task runs, and
     * onPostExecute does not change it back, whatever the server returns.
     */
    private class SendingEventsLike extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The like request shows the same shared dialog as a full feed load.
            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... data) {
            // data[0] is the toJSonLike body with userID and the post key.
            return new WE_action_like().sendDetail(getApplicationContext(), data[0]);
        }

        /**
         * A null result throws inside the try and is printed; either way, the dialog is dismissed
         * below.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                result.equalsIgnoreCase("success");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The dialog is dismissed in the finally, including when the result is null.
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Sends a share request with the same userID and key body as a like. A "success" reply shows a
     * long toast, and any other reply only dismisses the dialog.
     */
    private class SendingPostShare extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The dialog stays non-cancelable until this share request returns.
            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... data) {
            // data[0] is the toJSonLike body, which carries userID and the post key.
            return new WE_post_share().sendDetail(getApplicationContext(), data[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // equalsIgnoreCase is called on the result itself, so a null reply throws here and
                // the catch prints it, with no toast shown.
                if (result.equalsIgnoreCase("success")) {
                    // The toast uses the application context, so it does not depend on this
                    // activity still being shown.
                    Toast.makeText(getApplicationContext(), "Successfully Share", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The dialog is dismissed on every path, whether the share succeeded or not.
                progressDialog.dismiss();
            }
        }
    }

}
