/*
 * Runs the app's home screen: a horizontal strip of suggested events and a vertical feed of posts.
 * Both are drawn from parallel static lists in Constant. onCreate empties those lists and sends
 * the user ID to WE_HomeActivity through SendingEvents, and a success reply attaches the two
 * adapters. One row is one index across many lists, so every list read at that index must hold an
 * entry for it. Taps change the lists in place (interest, likes) and report the change on a
 * background AsyncTask. Choosing a poll option empties every list, sends the answer through
 * SendingPollSubmit, then reloads the feed.
 */
package taldevel.in.instabite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import taldevel.in.instabite.Constant.editTextHelper.HashTagSpan;
import taldevel.in.instabite.Constant.editTextHelper.MentionSpan;
import taldevel.in.instabite.SearchFragment.TrandingSearchActivity;
import taldevel.in.instabite.Webservice.WE_HomeActivity;
import taldevel.in.instabite.Webservice.WE_WE_event_activity;
import taldevel.in.instabite.Webservice.WE_action_like;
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

import static taldevel.in.instabite.Constant.Constant.*;

/**
 * The inner AsyncTasks and row listeners run after onCreate has returned and reach the activity's
 * fields directly. That is why the adapters, the loader, the typefaces and userID are fields
 * rather than locals in onCreate.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Read from shared preferences under USER_ID in onCreate, and read again just before each full
     * reload. The like, interest and poll payloads take whatever value this field holds at the
     * moment of the tap.
     */
    private String userID;
    /**
     * Replaced by a new instance on each successful SendingEvents reply.
     * SendingPollSubmit.onPreExecute calls notifyDataSetChanged on both adapters. That works
     * because a poll option can only be tapped in a row that adapterMainEventsList has already
     * bound, and SendingEvents sets both adapters together.
     */
    AdapterEentsList adapterEentsList;
    /**
     * Feed adapter set on mainEvents. Its rows read the shared POST_ lists by position, so each
     * POST_ list it reads must be at least as long as POST_related_userID, which sets the row
     * count.
     */
    AdapterMainEventsList adapterMainEventsList;
    private Handler handler = new Handler();
    /**
     * Horizontal strip of suggested events, backed by the HOME_MY_SUGG_ lists through
     * AdapterEentsList. Its layout manager is set in initView.
     */
    private RecyclerView mySuggesstion;
    /**
     * Vertical feed of posts. Nested scrolling is switched off in initView, and the adapter is
     * attached only after SendingEvents gets "success".
     */
    private RecyclerView mainEvents;
    private Toolbar toolbar;
    private ImageView customFont;
    private ImageView addEventsFont;
    /**
     * Notification count badge. SendingEvents hides it when the stored NOTIFICATIONCOUNT is "0"
     * and otherwise writes the stored text into it.
     */
    private TextView cartBadge;
    private TextView mySuggesstionTitle;
    private BottomNavigationView navigation;
    private Button recommendedButton;
    private Button treandingButton;
    private TextView seeAll;
    ImageView bell;
    private FrameLayout frameLayout2;
    /**
     * The save/report popup built by imageSave. Each call builds a new Dialog and stores it here.
     * The popup's listeners read this field when tapped, so they dismiss whichever popup was built
     * last.
     */
    Dialog dialog;
    /**
     * Loader shown around network tasks. onCreate creates one and initView at once replaces it, so
     * every task shows and hides the instance made in initView.
     */
    DialogLoader dialogLoader;
    /**
     * Loaded in initView and read by both view holder constructors, so initView has to run before
     * either adapter creates a holder. It does, since the adapters are attached only once
     * SendingEvents replies.
     */
    Typeface gothicb;
    Typeface centuri_gothic;
    private FloatingActionButton fab;

    private LinearLayout container, content;
    private RelativeLayout header;

    /**
     * Sets up the screen in a fixed order: layout, bottom bar, view lookups in initView, header
     * listeners, and then, if online, empties the shared lists and starts SendingEvents. The
     * listener blocks depend on initView having run. Before it, seeAll, frameLayout2 and
     * addEventsFont are null, and each try would swallow the NullPointerException and leave that
     * view without a listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        dialogLoader = new DialogLoader(HomeActivity.this);

        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The listener is attached first, so this selection goes through its navigation_home case.
        // That case only returns true, so marking Home as selected starts no other screen.
        navigation.setSelectedItemId(R.id.navigation_home);

        // Looks up every view field and applies layout managers and fonts. Everything below that
        // touches a view field relies on this call coming first.
        initView();

        // The stored user ID. The reload block below reads it again, so both reads agree unless
        // the preference changes in between.
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), USER_ID);
        bell = (ImageView) findViewById(R.id.bell);
        // Each header listener sits in its own try. A failure is caught and printed, leaves only
        // that one listener unset, and the rest of onCreate still runs.
        try {
            seeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full event list. addEventsFont below starts the same activity with
                    // the same FLAG_ACTIVITY_NEW_TASK flag, so the two controls behave alike.
                    Intent intent = new Intent(getApplicationContext(), EventListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping this frame opens the notification list. The badge text that SendingEvents fills
        // is shown separately through cartBadge.
        try {
            frameLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), NotificationListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            addEventsFont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), EventListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When offline, the shared lists keep whatever an earlier load left in them and no adapter
        // is attached. InternetActivity opens with the enter/exit animation instead.
        try {
            if (Configuration.isInternetConnection(getApplicationContext())) {
                // Empties all thirteen HOME_MY_SUGG_ lists, then the eighteen POST_ lists, so no
                // rows from an earlier load are left when the request starts. Each group has to
                // stay parallel, with exactly one entry per row in every list of the group.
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

                // The post lists read by AdapterMainEventsList. The poll option handlers in
                // postsMethed clear this same set of lists and also POST_eat_here and POST_cost.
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

                userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), USER_ID);
                // Builds the request body, for example {"userID":"42"} for a stored ID of "42".
                // Android's org.json put drops the key when the value is null, so a missing ID
                // sends {}.
                String userJson = HomeActivity.toJSon(userID);
                // A new SendingEvents object is built each time, because an AsyncTask instance can
                // be executed only once.
                new SendingEvents().execute(userJson);
            } else {
                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Routes bottom bar taps. Home does nothing and returns true; each of the other four handled
     * items starts its own activity. Returning true marks the tapped item as selected in the bar.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    return true;
                // This is the only case that adds FLAG_ACTIVITY_NEW_TASK. The other three cases
                // start their screens with plain intents from the application context.
                case R.id.navigation_dashboard:
                    Intent intent = new Intent(getApplicationContext(), TrandingSearchActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;

                case R.id.navigation_notifications:
                    startActivity(new Intent(getApplicationContext(), StatusScreenActivity.class));
                    return true;

                case R.id.navigation_notifications1:
                    startActivity(new Intent(getApplicationContext(), RecommendationActivity.class));
                    return true;

                case R.id.navigation_notifications2:
                    startActivity(new Intent(getApplicationContext(), User_Profile.class));
                    return true;
            }
            // An item outside the five handled IDs returns false, which leaves the bar's current
            // selection unchanged.
            return false;
        }
    };

    /**
     * Turns off the bar's shifting mode by reflection. It writes false into
     * BottomNavigationMenuView's private mShiftingMode field, then re-applies each item's checked
     * state so the items redraw. If the support library has no field by that name,
     * NoSuchFieldException is logged and the bar is left as it was.
     */
    private void disableShiftMode(BottomNavigationView navView) {
        // Takes the bar's first child to be its menu view. The cast throws ClassCastException if
        // it is not, and neither catch below handles that.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navView.getChildAt(0);
        try {
            // Looks the field up by its exact name on the runtime class, so a rename inside the
            // library ends up in the NoSuchFieldException branch.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Restores the access flag once the single write is done. The loop below needs no
            // reflection.
            shiftingMode.setAccessible(false);
            // Setting each item's checked value to its current value makes the item refresh with
            // shifting mode now off.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                // set once again checked value, so view will be updated
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

    /**
     * Back on home from another screen, home is made anew (its lists cleared and its feed loaded
     * again), so what changed there (comments, likes, shares, events) shows here too.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // recreate runs this activity through destruction and a fresh onCreate. initView, the
        // header listeners, the loader and both adapters therefore end up as new objects, not
        // reused ones.
        recreate();
    }

    /**
     * True only in the 2000 ms after a first back press. The delayed runnable in onBackPressed
     * sets it back to false.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * A first back press shows a toast and arms the flag; a second press within two seconds sends
     * the user to the launcher. For example, presses at 0 s and 1.5 s go home, while presses at 0
     * s and 2.5 s only show the toast twice. super.onBackPressed is never called, so back never
     * finishes this activity.
     */
    @Override
    public void onBackPressed() {

        try {
            if (doubleBackToExitPressedOnce) {
                // ACTION_MAIN with CATEGORY_HOME brings the launcher to the front. This activity
                // stays in its task in the background rather than being finished.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please Click Back Button Again to exit", Toast.LENGTH_SHORT).show();

            // Created on the main thread, so the reset runs on the main thread 2000 ms later. It
            // runs whether or not a second press came in between.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } catch (Exception e) {
        }
    }


    /**
     * Finds every view, gives the two lists their layout managers and loads the fonts. The
     * adapters' view holders read centuri_gothic, so this must run before any adapter is attached.
     */
    private void initView() {
        // Replaces the loader onCreate has just made. From here on, every task shows and hides
        // this instance.
        dialogLoader = new DialogLoader(this);
        // Loads the font files from assets. Typeface.createFromAsset throws when a file is
        // missing, and since onCreate calls initView outside any try, that would stop the activity
        // from starting.
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");
        gothicb = Typeface.createFromAsset(getAssets(), "fonts/gothicb.ttf");


        container = (LinearLayout) findViewById(R.id.container);
        content = (LinearLayout) findViewById(R.id.content);
        header = (RelativeLayout) findViewById(R.id.header);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        addEventsFont = (ImageView) findViewById(R.id.add_events_font);
        customFont = (ImageView) findViewById(R.id.custom_font);
        frameLayout2 = (FrameLayout) findViewById(R.id.frameLayout2);
        cartBadge = (TextView) findViewById(R.id.cart_badge);
        mySuggesstionTitle = (TextView) findViewById(R.id.events_near_you);
        recommendedButton = (Button) findViewById(R.id.recommended_button);
        treandingButton = (Button) findViewById(R.id.treanding_button);
        mySuggesstion = (RecyclerView) findViewById(R.id.my_suggesstion);
        mainEvents = (RecyclerView) findViewById(R.id.main_events);
        seeAll = (TextView) findViewById(R.id.see_all);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        navigation = (BottomNavigationView) findViewById(R.id.navigation);


        // Horizontal layout so the suggested events scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mySuggesstion.setLayoutManager(layoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mainEvents.setLayoutManager(linearLayoutManager);
        // The feed does not take part in nested scrolling with its parent layout. Scroll gestures
        // are handled as one surface rather than split between the list and its parent.
        mainEvents.setNestedScrollingEnabled(false);

        // Fonts are applied once here. The list rows get theirs in the view holder constructors.
        seeAll.setTypeface(centuri_gothic);
        recommendedButton.setTypeface(centuri_gothic);
        treandingButton.setTypeface(centuri_gothic);
        mySuggesstionTitle.setTypeface(centuri_gothic);
    }

    /**
     * Loads the home feed. onPreExecute shows the loader, doInBackground sends the JSON body to
     * WE_HomeActivity, and onPostExecute attaches fresh adapters on "success". Any other string
     * shows a toast instead. onCreate, and SendingPollSubmit after a poll answer, each start a new
     * instance with {"userID":...}.
     */
    private class SendingEvents extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
            Handler handler = new Handler();
            // The success branch of onPostExecute never hides the loader, so this timer hides it
            // five seconds after the start. With a reply after 1 s, the loader stays until 5 s.
            // With a reply after 8 s, it goes at 5 s and the lists appear at 8 s.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    dialogLoader.hideProgressDialog();
                }
            }, 5000);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread. params[0] is the JSON body, and the reply string returned
            // by sendDetail is handed to onPostExecute on the main thread.
            return new WE_HomeActivity().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            try {

                // A null reply makes equalsIgnoreCase throw. The catch prints it, so nothing is
                // attached, no toast appears, and the loader waits for its five-second timer.
                if (res.equalsIgnoreCase("success")) {
                    // Placeholder layout. It is hidden only when the feed has at least one row;
                    // otherwise it keeps the visibility it has in the layout.
                    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.empty_ll);
                    // The feed adapter gets the activity and the strip adapter gets the
                    // application context. Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK, which is why the strip's thumbnail intent sets it.
                    adapterMainEventsList = new AdapterMainEventsList(HomeActivity.this);
                    mainEvents.setAdapter(adapterMainEventsList);
                    adapterEentsList = new AdapterEentsList(getApplicationContext());
                    mySuggesstion.setAdapter(adapterEentsList);


                    // A stored count of "0" hides the badge. Any other value, such as "3", is
                    // written into the badge as text.
                    if (Configuration.getSharedPrefrenceValue(getApplicationContext(), NOTIFICATIONCOUNT).equalsIgnoreCase("0")) {
                        cartBadge.setVisibility(View.GONE);
                    } else {
                        cartBadge.setText(Configuration.getSharedPrefrenceValue(getApplicationContext(), NOTIFICATIONCOUNT));
                    }


                    // getItemCount is the size of POST_related_userID at this moment. Zero rows
                    // leave the placeholder showing.
                    if (adapterMainEventsList.getItemCount() > 0) {
                        linearLayout.setVisibility(View.GONE);
                    }
                } else {
                    // The only branch that hides the loader at once. It pairs that with a "Data
                    // Not Found" toast.
                    dialogLoader.hideProgressDialog();
                    Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds {"userID": userID}, used for the feed request. It returns null only if put throws
     * JSONException.
     */
    public static String toJSon(String userID) {
        try {
            JSONObject jsonObjectVal = new JSONObject();
            jsonObjectVal.put("userID", userID);
            return jsonObjectVal.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds {"eventID", "userID", "action_type"}. The strip passes "interested" whether the tap
     * turned interest on or off, so the payload alone does not say which way the toggle went.
     */
    public static String toJSonInterested(String eventID, String userID, String interestedStatus) {
        try {
            JSONObject jsonObjectVal = new JSONObject();
            jsonObjectVal.put("eventID", eventID);
            jsonObjectVal.put("userID", userID);
            jsonObjectVal.put("action_type", interestedStatus);
            return jsonObjectVal.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reports an interest toggle to WE_WE_event_activity. It shows the loader first, hides it on
     * any string reply, and adds a "Data Not Found" toast on anything but "success". The lists
     * were already changed before this task started, and neither branch changes them back.
     */
    private class SendingEventsInterested extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();

        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_WE_event_activity().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            try {

                // A null reply throws here and is caught. The loader is then left showing.
                if (res.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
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
     * Binds the horizontal suggested-events strip. Each row reads its values from the
     * HOME_MY_SUGG_ lists at its position. A thumbnail tap opens the event's details, and the
     * interested row flips the stored interest status and reports it.
     */
    public class AdapterEentsList extends RecyclerView.Adapter<AdapterEentsList.ViewHolder> {
        private TextView ShareText;
        private CardView cardView;
        private TextView date;
        private TextView eventName;
        private TextView eventTime;
        private ImageView interestedIcon;
        private LinearLayout interestedLl;
        private TextView interestedText;
        private TextView month;
        private ImageView shareIcon;
        private LinearLayout shareLl;
        private ImageView thumbnail;
        /**
         * The application context handed in by SendingEvents. Glide and the thumbnail's
         * startActivity use it, which is why that intent carries FLAG_ACTIVITY_NEW_TASK.
         */
        Context mContext;

        public AdapterEentsList(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * The row count comes from HOME_MY_SUGG_eventID alone. Every other HOME_MY_SUGG_ list read
         * in onBindViewHolder must therefore be at least this long, or get throws for the missing
         * index.
         */
        @Override
        public int getItemCount() {
            try {
                return HOME_MY_SUGG_eventID.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        @Override
        public AdapterEentsList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false, so RecyclerView adds the row view itself. The parent is still
            // passed so the layout params from the row's root are kept.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_for_suggested_adapter_home, parent, false);
            return new AdapterEentsList.ViewHolder(v);
        }

        /**
         * Fills one strip card from the lists at this position and wires two taps. The thumbnail
         * opens the details screen, and the interested row toggles the status and reports it. The
         * listeners capture position at bind time, which holds because each position has its own
         * view type.
         */
        @Override
        public void onBindViewHolder(final AdapterEentsList.ViewHolder holder, final int position) {
            // Debug output to stdout. It takes the same substring as the date line, so a short
            // value throws here first.
            System.out.println("Cheki02==" + HOME_MY_SUGG_et.get(position).substring(0, 2));
            System.out.println("Cheki02==" + HOME_MY_SUGG_day.get(position));

            // Shows characters 0 to 1 as the day and 3 to 5 as the month, skipping character 2.
            // For a hypothetical value "05 Mar 2021" that gives "05" and " Mar". A value shorter
            // than six characters throws StringIndexOutOfBoundsException out of onBindViewHolder.
            holder.date.setText(HOME_MY_SUGG_et.get(position).substring(0, 2));
            holder.month.setText(" " + HOME_MY_SUGG_et.get(position).substring(3, 6));
            holder.eventName.setText(HOME_MY_SUGG_event.get(position));
            holder.eventTime.setText("  " + HOME_MY_SUGG_day.get(position));

            // Only "Y", in any case, paints the label green with white text. Any other status
            // leaves the label as the layout draws it.
            if (HOME_MY_SUGG_interested_status.get(position).equalsIgnoreCase("Y")) {
                holder.interested_text.setBackgroundResource(R.color.colorGreen);
                holder.interested_text.setTextColor(Color.parseColor("#ffffff"));
            }

            String s = HOME_MY_SUGG_interested_status.get(position);
            // Glide with the application context ties the image request to the application, not to
            // this activity's lifecycle.
            Glide.with(mContext).load(HOME_MY_SUGG_event_image.get(position)).into(holder.thumbnail);

            try {
                // Passes all thirteen values of the row as extras under MAIN_ keys. The values are
                // read at tap time, so they reflect any interest toggle made in the meantime.
                holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, EventsDetailsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("MAIN_eventID", HOME_MY_SUGG_eventID.get(position));
                        intent.putExtra("MAIN_event", HOME_MY_SUGG_event.get(position));
                        intent.putExtra("MAIN_event_image", HOME_MY_SUGG_event_image.get(position));
                        intent.putExtra("MAIN_description", HOME_MY_SUGG_description.get(position));
                        intent.putExtra("MAIN_start_on", HOME_MY_SUGG_start_on.get(position));
                        intent.putExtra("MAIN_et", HOME_MY_SUGG_et.get(position));
                        intent.putExtra("MAIN_day", HOME_MY_SUGG_day.get(position));
                        intent.putExtra("MAIN_end_on", HOME_MY_SUGG_end_on.get(position));
                        intent.putExtra("MAIN_location", HOME_MY_SUGG_location.get(position));
                        intent.putExtra("MAIN_no_of_interested", HOME_MY_SUGG_no_of_interested.get(position));
                        intent.putExtra("MAIN_no_of_going", HOME_MY_SUGG_no_of_going.get(position));
                        intent.putExtra("MAIN_interested_status", HOME_MY_SUGG_interested_status.get(position));
                        intent.putExtra("MAIN_going_status", HOME_MY_SUGG_going_status.get(position));
                        mContext.startActivity(intent);
                        // notifyDataSetChanged rebinds every row of the strip. The
                        // notifyItemChanged after it asks again for this one row.
                        notifyDataSetChanged();
                        notifyItemChanged(position);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Updates the row locally first and then reports it. The status flips between "Y" and
            // "N", the count moves by one, the row rebinds, and SendingEventsInterested sends the
            // change. Offline, nothing changes and InternetActivity opens.
            holder.interestedLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (Configuration.isInternetConnection(getApplicationContext())) {
                            if (HOME_MY_SUGG_interested_status.get(position).equalsIgnoreCase("Y")) {
                                HOME_MY_SUGG_interested_status.set(position, "N");
                                // Counts are stored as strings, so each toggle parses and
                                // re-formats them. For example, "Y" with "7" becomes "N" with "6".
                                // A non-numeric count throws after the status has already flipped,
                                // and the catch stops the request from being sent.
                                HOME_MY_SUGG_no_of_interested.set(position, String.valueOf(Integer.parseInt(HOME_MY_SUGG_no_of_interested.get(position)) - 1));
                                notifyItemChanged(position);
                            } else {
                                HOME_MY_SUGG_interested_status.set(position, "Y");
                                HOME_MY_SUGG_no_of_interested.set(position, String.valueOf(Integer.parseInt(HOME_MY_SUGG_no_of_interested.get(position)) + 1));
                                notifyItemChanged(position);
                            }
                            // Built after the lists were updated, from the event ID at this
                            // position and the current userID field.
                            String eventsJson = HomeActivity.toJSonInterested(HOME_MY_SUGG_eventID.get(position), userID, "interested");
                            new SendingEventsInterested().execute(eventsJson);
                        } else {
                            startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }

        /**
         * The ID is just the position, so an item's ID changes whenever rows shift.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every position is its own view type, so RecyclerView only reuses a holder for the same
         * position. Colors and listeners set for one row never show up on another, at the cost of
         * inflating one holder per position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Looks the card's views up once per inflated row and applies the Century Gothic font to
         * its text fields.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            private TextView date;
            private TextView month;
            private TextView interested_text;
            private TextView eventName;
            private TextView eventTime;
            private LinearLayout interestedLl;
            private LinearLayout shareLl;
            private LinearLayout goingLl;
            private ImageView interested_icon;
            private CardView cardView;

            public ViewHolder(View view) {
                super(view);
                cardView = (CardView) view.findViewById(R.id.card_view);
                thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                date = (TextView) view.findViewById(R.id.date);
                month = (TextView) view.findViewById(R.id.month);
                interested_text = (TextView) view.findViewById(R.id.iterested_text);
                eventName = (TextView) view.findViewById(R.id.event_name);
                eventTime = (TextView) view.findViewById(R.id.event_time);

                interestedLl = (LinearLayout) view.findViewById(R.id.interested_ll);
                shareLl = (LinearLayout) view.findViewById(R.id.share_ll);
                interested_icon = (ImageView) view.findViewById(R.id.interested_icon);


                // The font fields are already set, because initView ran before this adapter
                // existed.
                date.setTypeface(centuri_gothic);
                month.setTypeface(centuri_gothic);
                eventName.setTypeface(centuri_gothic);
                eventTime.setTypeface(centuri_gothic);
                interested_text.setTypeface(centuri_gothic);

            }
        }
    }

    /**
     * Binds the post feed. One inflated layout holds five cards, and onBindViewHolder shows the
     * one matching the post type and hides the rest. Like and share taps act on the shared POST_
     * lists at the row's position, and poll rows get their choices and results from postsMethed.
     */
    public class AdapterMainEventsList extends RecyclerView.Adapter<AdapterMainEventsList.ViewHolder> {
        Context mContext;
        /**
         * Shared by every row of this adapter, not kept per row. postsMethed writes each value
         * just before it reads it, so nothing carries over from one row's poll to the next.
         */
        int progressStatus1 = 0, progressStatus2 = 0, progressStatus3 = 0, progressStatus4 = 0, progressStatus5 = 0;
        /**
         * Whole-number poll percentages written by postsMethed for the option row being filled,
         * then read at once for its bar and label.
         */
        int pollTotal1, pollTotal2, pollTotal3, pollTotal4, pollTotal5;

        public AdapterMainEventsList(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Row count comes from POST_related_userID. With ten entries, positions 0 to 9 are bound,
         * and every POST_ list read for a row needs an entry at that index.
         */
        @Override
        public int getItemCount() {
            int count = 0;
            try {
                count = POST_related_userID.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return count;
        }

        /**
         * Inflates the layout holding all five cards; viewType, which equals the position, is not
         * used here. onBindViewHolder decides which card is visible.
         */
        @Override
        public AdapterMainEventsList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_for_home_events, parent, false);
            return new AdapterMainEventsList.ViewHolder(v);

        }


        /**
         * Picks the card from POST_post_type: "0" is type0, "2" or "4" is type1 with an image, "3"
         * is type2 with a video, "1" is type3 with a poll, and "7" is type4 with a shared event.
         * Any other value hides all five cards. Every listener captures position at bind time and
         * reads the lists again when tapped.
         */
        @Override
        public void onBindViewHolder(final AdapterMainEventsList.ViewHolder holder, final int position) {
            // Text post card. It is the only card whose text gets both hashtag and mention spans.
            if (POST_post_type.get(position).equalsIgnoreCase("0")) {
                holder.type0CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);


                // Read once here to choose the icon. The like listener reads the list again at tap
                // time.
                String likeStatus = POST_like_status.get(position);
                String pollJson=mapPOST_poll.get(POST_related_userID.get(position));

                // Outside any try, so a rating that Float.parseFloat cannot read throws out of
                // onBindViewHolder.
                holder.type0RatingBar.setRating(Float.parseFloat(POST_rating.get(position)));
                SpannableString spannableString = new SpannableString(POST_wall_text.get(position));
                // UtilsString.getSpans returns start/end pairs for '#' words, and each pair gets a
                // HashTagSpan. SpannableString.setSpan throws IndexOutOfBoundsException if a pair
                // runs past the text's length.
                ArrayList<int[]> hashtagspans = UtilsString.getSpans(POST_wall_text.get(position), '#');
                for (int i = 0; i < hashtagspans.size(); i++) {
                    int[] span = hashtagspans.get(i);
                    int hashTagStart = span[0];
                    int hashTagEnd = span[1];
                    spannableString.setSpan(new HashTagSpan(mContext), hashTagStart, hashTagEnd, 0);
                }

                // The same for '@' words, with MentionSpan. Ranges may sit next to hashtag ranges,
                // since each span is set separately.
                ArrayList<int[]> mentionspans = UtilsString.getSpans(POST_wall_text.get(position), '@');
                for (int i = 0; i < mentionspans.size(); i++) {
                    int[] span = mentionspans.get(i);
                    int mentionTagStart = span[0];
                    int mentionTagEnd = span[1];
                    spannableString.setSpan(new MentionSpan(mContext), mentionTagStart, mentionTagEnd, 0);
                }

                holder.type0Topic.setText(spannableString);
                holder.type0Topic.setTypeface(AppHelper.setTypeFace(mContext, "Futura"));
                // LinkMovementMethod routes taps on the text to the click spans set above. Without
                // it the spans would only change how the text looks.
                holder.type0Topic.setMovementMethod(LinkMovementMethod.getInstance());
                holder.type0EatHere.setText(POST_eat_here.get(position));
                // Opens LocationHashtag with the row's "eat here" text as the "Location" extra.
                // The text is read at tap time.
                holder.type0EatHere.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        System.out.println("Eatheretext" + POST_eat_here.get(position));
                        Intent intent = new Intent(HomeActivity.this, LocationHashtag.class);
                        intent.putExtra("Location", POST_eat_here.get(position));
                        startActivity(intent);
                    }
                });

                holder.type0EatPrice.setText(POST_cost.get(position));
                // For a stored count of "5", this shows "5 Like". The like listener updates the
                // list and rebinds the row, so the text follows each toggle.
                holder.type0LikeText.setText(POST_like_count.get(position) + " Like");

                // Builds the comment link from POST_like_comment. "3" gives "View all 3 Comments".
                holder.type0View.setText("View all " + POST_like_comment.get(position) + " Comments");
                holder.type0Date.setText(POST_added_on.get(position));

                // Opens CommentsActivity with the post's key. The events icon below does the same,
                // so there are two ways into the comments.
                holder.type0View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        Intent in = new Intent(mContext, CommentsActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("key", POST_key.get(position));
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // "Y" shows the like drawable and any other status shows i5. The like listener
                // uses the same pairing.
                if (likeStatus.equalsIgnoreCase("Y")) {
                    holder.type0Like.setImageResource(R.drawable.like);
                } else {
                    holder.type0Like.setImageResource(R.drawable.i5);
                }

                // With no location, only the user's name is shown. Otherwise the name, "is at" and
                // the place are joined as HTML with two font colors and rendered through
                // Html.fromHtml. A user "A" at "B" reads "A is at B".
                if(POST_location.get(position).isEmpty()){

                    String txt1 = POST_related_username.get(position);
                    holder.type0CreaterName.setText(txt1+"");
                }else {

                    String txt = POST_related_username.get(position) + " <font color=#9298a4> is at</font> "
                            + "<font color=#3624ef>" + POST_location.get(position) + "</font>";
                    holder.type0CreaterName.setText(Html.fromHtml(txt), TextView.BufferType.SPANNABLE);
                }

                holder.type0CreatedTime.setText(POST_added_on.get(position));

                // Glide with the activity context, so the request is tied to this activity's
                // lifecycle.
                Glide.with(mContext).load(POST_related_userimage.get(position)).into(holder.type0IrcleImage);

                // Passes the other user's ID through shared preferences under SOTHER_USERID
                // instead of as an extra. The write happens before startActivity, so the profile
                // screen finds the new ID when it starts.
                holder.type0IrcleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Configuration.setSharedPrefrenceValue(mContext, PREFS_NAME, SOTHER_USERID, POST_related_userID.get(position));
                        Intent intent = new Intent(getApplicationContext(), OtherProfile.class);
                        startActivity(intent);
                    }
                });

                // Same destination and extras as type0View above.
                holder.type0Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        Intent in = new Intent(mContext, CommentsActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("key", POST_key.get(position));
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try {
                    // Opens the save/report popup from imageSave for this row's position.
                    holder.type0Comments.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(final View v) {
                           imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The type test below always matches inside the type "0" card, so the post key
                    // is what gets sent to ShareToFollowers. Unlike the other cards' share
                    // buttons, this one starts without an online check.
                    holder.type0Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            try {
                                if (POST_post_type.get(position).equalsIgnoreCase("0") || POST_post_type.get(position).equalsIgnoreCase("1") || POST_post_type.get(position).equalsIgnoreCase("2") ||
                                        POST_post_type.get(position).equalsIgnoreCase("3") || POST_post_type.get(position).equalsIgnoreCase("4") || POST_post_type.get(position).equalsIgnoreCase("5")
                                        ||POST_post_type.get(position).equalsIgnoreCase("6")||POST_post_type.get(position).equalsIgnoreCase("7")) {
                                    Intent in = new Intent(HomeActivity.this, ShareToFollowers.class);
                                    in.putExtra("MAIN_eventID", POST_key.get(position));
                                    startActivity(in);
                                } else {
                                    Intent in = new Intent(HomeActivity.this, ShareToFollowers.class);
                                    in.putExtra("MAIN_eventID", HOME_MY_SUGG_eventID.get(position));
                                    startActivity(in);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Same local-first toggle as the interested row in the strip: flip the status,
                // move the count by one, set the icon, rebind, then send. If a poll tap has
                // emptied the lists since this row was bound, get throws and the catch prints it.
                holder.type0Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    POST_like_status.set(position, "N");
                                    POST_like_count.set(position, String.valueOf(Integer.parseInt(POST_like_count.get(position)) - 1));
                                    holder.type0Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    POST_like_status.set(position, "Y");
                                    // "N" with "5" becomes "Y" with "6". The icon is set at once,
                                    // and the rebind from notifyItemChanged draws the same icon
                                    // from the updated list.
                                    POST_like_count.set(position, String.valueOf(Integer.parseInt(POST_like_count.get(position)) + 1));
                                    holder.type0Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }
                                // The like and unlike payloads are identical, {"userID", "key"},
                                // so the request does not say which way the toggle went.
                                String eventsJson = HomeActivity.toJSonLike(userID, POST_key.get(position));
                                new SendingEventsLike().execute(eventsJson);
                            } else {
                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (POST_post_type.get(position).equalsIgnoreCase("2") || POST_post_type.get(position).equalsIgnoreCase("4")) {
                holder.type1CardView.setVisibility(View.VISIBLE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);
                holder.type1LikeText.setText(POST_like_count.get(position) + " Like");
                holder.type1View.setText("View all " + POST_like_comment.get(position) + " Comments");
                holder.type1Date.setText(POST_added_on.get(position));

                holder.type1View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        Intent in = new Intent(mContext, CommentsActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("key", POST_key.get(position));
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // Read once to choose the icon. The type1 like listener reads the list again when
                // tapped.
                String likeStatus = POST_like_status.get(position);
                String pollJson=mapPOST_poll.get(POST_related_userID.get(position));

                // Without an image URL, the image view is hidden. With one, the image is sized to
                // the full screen width with the stored aspect ratio kept.
                if (POST_image.get(position) != null && !POST_image.get(position).isEmpty()) {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int width = displaymetrics.widthPixels;
                    // scale the stored height to the screen width
                    double d = ((double) width / Integer.parseInt(post_width_home.get(position))) * Double.parseDouble(post_height_home.get(position));
                    // With a 1080 px screen and a stored 540 by 720, d is 1080/540*720 = 1440. A
                    // stored width of "0" makes the double division give Infinity, and the cast
                    // turns that into Integer.MAX_VALUE.
                    int intd = (int) d;
                    System.out.println("sceen hight origenal "+Integer.parseInt(post_height_home.get(position)));
                    System.out.println("sceen hight origenal2 "+intd);
                    // resize asks Picasso to decode to exactly width by intd pixels, 1080 by 1440
                    // in the example above, before the image goes into type1Image.
                    Picasso.with(mContext)
                            .load(POST_image.get(position))
                            .resize(width, intd)
                            .into(holder.type1Image);
                } else {
                    holder.type1Image.setVisibility(View.GONE);
                }

                holder.type1RatingBar.setRating(Float.parseFloat(POST_rating.get(position)));

                // Replaced a few steps down by the hashtag-spanned version of the same text.
                holder.type1Topic.setText(POST_wall_text.get(position));
                holder.type1EatHere.setText(POST_eat_here.get(position));
                holder.type1EatPrice.setText(POST_cost.get(position));

                // Hashtags only for this card. '@' words are left as plain text.
                SpannableString spannableString = new SpannableString(POST_wall_text.get(position));
                ArrayList<int[]> hashtagspans = UtilsString.getSpans(POST_wall_text.get(position), '#');
                for (int i = 0; i < hashtagspans.size(); i++) {
                    int[] span = hashtagspans.get(i);
                    int hashTagStart = span[0];
                    int hashTagEnd = span[1];
                    spannableString.setSpan(new HashTagSpan(mContext), hashTagStart, hashTagEnd, 0);
                }

                holder.type1Topic.setText(spannableString);
                holder.type1Topic.setTypeface(AppHelper.setTypeFace(mContext, "Futura"));
                holder.type1Topic.setMovementMethod(LinkMovementMethod.getInstance());
                holder.type1Topic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                try {
                    // Same popup as the type0 comments icon, for this row's position.
                    holder.type1Comments.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(final View v) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (likeStatus.equalsIgnoreCase("Y")) {
                    holder.type1Like.setImageResource(R.drawable.like);
                } else {
                    holder.type1Like.setImageResource(R.drawable.i5);
                }

                // With a location, the name line carries only the name plus two empty font tags,
                // and the place goes into location1 on its own. This differs from the inline "is
                // at" form of the type0 card.
                if(POST_location.get(position).isEmpty()){

                    String txt1 = POST_related_username.get(position);
                    holder.type1CreaterName.setText(txt1+"");
                }else {

                    String txt = POST_related_username.get(position) + " <font color=#9298a4> </font> "
                            + "<font color=#3624ef>" + "" + "</font>";
                    holder.type1CreaterName.setText(Html.fromHtml(txt), TextView.BufferType.SPANNABLE);
                    holder.location1.setText(POST_location.get(position));
                }

                holder.type1CreatedTime.setText(POST_added_on.get(position));

                // skipMemoryCache(false) keeps Glide's memory cache on for the avatar, which is
                // Glide's default.
                Glide.with(mContext).load(POST_related_userimage.get(position)).skipMemoryCache(false).into(holder.type1IrcleImage);

                holder.type1IrcleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Configuration.setSharedPrefrenceValue(mContext, PREFS_NAME, SOTHER_USERID, POST_related_userID.get(position));
                        Intent intent = new Intent(getApplicationContext(), OtherProfile.class);
                        startActivity(intent);
                    }
                });

                holder.type1Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        Intent in = new Intent(mContext, CommentsActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("key", POST_key.get(position));
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                try {
                    // Checks the connection before opening ShareToFollowers with the post key.
                    // Offline, InternetActivity opens instead.
                    holder.type1Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    Intent in = new Intent(HomeActivity.this, ShareToFollowers.class);
                                    in.putExtra("MAIN_eventID", POST_key.get(position));
                                    startActivity(in);
                                } else {
                                    startActivity(new Intent(HomeActivity.this, InternetActivity.class));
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
                // Same like toggle as the type0 card, changing only the type1 icon.
                holder.type1Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    POST_like_status.set(position, "N");
                                    POST_like_count.set(position, String.valueOf(Integer.parseInt(POST_like_count.get(position)) - 1));
                                    holder.type1Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    POST_like_status.set(position, "Y");
                                    POST_like_count.set(position, String.valueOf(Integer.parseInt(POST_like_count.get(position)) + 1));
                                    holder.type1Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }
                                String eventsJson = HomeActivity.toJSonLike(userID, POST_key.get(position));
                                new SendingEventsLike().execute(eventsJson);
                            } else {
                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else if (POST_post_type.get(position).equalsIgnoreCase("3")) {
                holder.type2CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);



                SpannableString spannableString = new SpannableString(POST_wall_text.get(position));
                ArrayList<int[]> hashtagspans = UtilsString.getSpans(POST_wall_text.get(position), '#');
                for (int i = 0; i < hashtagspans.size(); i++) {
                    int[] span = hashtagspans.get(i);
                    int hashTagStart = span[0];
                    int hashTagEnd = span[1];
                    spannableString.setSpan(new HashTagSpan(mContext), hashTagStart, hashTagEnd, 0);
                }


                holder.type2Topic.setText(spannableString);
                holder.type2Topic.setTypeface(AppHelper.setTypeFace(mContext, "Futura"));
                holder.type2Topic.setMovementMethod(LinkMovementMethod.getInstance());


                String likeStatus = POST_like_status.get(position);
                String pollJson=mapPOST_poll.get(POST_related_userID.get(position));
                holder.type2LikeText.setText( POST_like_count.get(position) + " Like");
                holder.type2View.setText("View all " + POST_like_comment.get(position) + " Comments");
                holder.type2Date.setText(POST_added_on.get(position));
                // Passes POST_video_url at this position as the "video" extra to the Video
                // activity, then rebinds the rows.
                holder.type2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in = new Intent(mContext, Video.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("video", POST_video_url.get(position));
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // Opens CommentsActivity with the post key, as the events icon below also does.
                holder.type2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        Intent in = new Intent(mContext, CommentsActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("key", POST_key.get(position));
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });


                // Read outside any try, so a value Float.parseFloat cannot read throws out of
                // onBindViewHolder.
                holder.type2RatingBar.setRating(Float.parseFloat(POST_rating.get(position)));
                holder.type2EatHere.setText(POST_eat_here.get(position));
                holder.type2EatPrice.setText(POST_cost.get(position));

                try {
                    holder.type2Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (likeStatus.equalsIgnoreCase("Y")) {
                    holder.type2Like.setImageResource(R.drawable.like);
                } else {
                    holder.type2Like.setImageResource(R.drawable.i5);
                }

                // With a location, the place goes into location2 and the name line keeps only the
                // name.
                if(POST_location.get(position).isEmpty()){
                    String txt1 = POST_related_username.get(position);
                    holder.type2CreaterName.setText(txt1+"");
                }else {

                    String txt = POST_related_username.get(position) + " <font color=#9298a4> </font> "
                            + "<font color=#3624ef>" + "" + "</font>";
                    holder.type2CreaterName.setText(Html.fromHtml(txt), TextView.BufferType.SPANNABLE);
                    holder.location2.setText(POST_location.get(position));
                }


                holder.type2CreatedTime.setText(POST_added_on.get(position));

                Glide.with(mContext).load(POST_related_userimage.get(position)).into(holder.type2IrcleImage);

                holder.type2IrcleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Configuration.setSharedPrefrenceValue(mContext, PREFS_NAME, SOTHER_USERID, POST_related_userID.get(position));
                        Intent intent = new Intent(getApplicationContext(), OtherProfile.class);
                        startActivity(intent);
                    }
                });

                holder.type2Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        Intent in = new Intent(mContext, CommentsActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("key", POST_key.get(position));
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                try {
                    // Online check first, then ShareToFollowers with the post key; offline,
                    // InternetActivity opens.
                    holder.type2Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    Intent in = new Intent(HomeActivity.this, ShareToFollowers.class);
                                    in.putExtra("MAIN_eventID", POST_key.get(position));
                                    startActivity(in);
                                }
                                else {
                                    startActivity(new Intent(HomeActivity.this, InternetActivity.class));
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
                // Same like toggle as the other cards, changing only the type2 icon.
                holder.type2Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    POST_like_status.set(position, "N");
                                    POST_like_count.set(position, String.valueOf(Integer.parseInt(POST_like_count.get(position)) - 1));
                                    holder.type2Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    POST_like_status.set(position, "Y");
                                    POST_like_count.set(position, String.valueOf(Integer.parseInt(POST_like_count.get(position)) + 1));
                                    holder.type2Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }
                                String eventsJson = HomeActivity.toJSonLike(userID, POST_key.get(position));
                                new SendingEventsLike().execute(eventsJson);
                            } else {
                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (POST_post_type.get(position).equalsIgnoreCase("1")) {
                holder.type3CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                String likeStatus = POST_like_status.get(position);
                String pollJson=mapPOST_poll.get(POST_related_userID.get(position));

                holder.type3RatingBar.setRating(Float.parseFloat(POST_rating.get(position)));

                holder.type3EatHere.setText(POST_eat_here.get(position));
                holder.type3EatPrice.setText(POST_cost.get(position));
                holder.type3LikeText.setText( POST_like_count.get(position) + " Like");

                holder.type3View.setText("View all " + POST_like_comment.get(position) + " Comments");
                holder.type3Date.setText(POST_added_on.get(position));
                holder.type3View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        Intent in = new Intent(mContext, CommentsActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("key", POST_key.get(position));
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try {
                    holder.type3Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (likeStatus.equalsIgnoreCase("Y")) {
                    holder.type3Like.setImageResource(R.drawable.like);
                } else {
                    holder.type3Like.setImageResource(R.drawable.i5);
                }

                // Without a location, " Created Poll" is added to the name. With one, the place
                // goes into location3 and no such suffix is shown.
                if(POST_location.get(position).isEmpty()){

                    String txt1 = POST_related_username.get(position);
                    holder.type3CreaterName.setText(txt1+" Created Poll");
                }else {

                    String txt = POST_related_username.get(position) + " <font color=#9298a4> </font> "
                            + "<font color=#3624ef>" + "" + "</font>";
                    holder.type3CreaterName.setText(Html.fromHtml(txt), TextView.BufferType.SPANNABLE);
                    holder.location3.setText(POST_location.get(position));
                }

                Glide.with(mContext).load(POST_related_userimage.get(position)).into(holder.type3IrcleImage);

                holder.type3IrcleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Configuration.setSharedPrefrenceValue(mContext, PREFS_NAME, SOTHER_USERID, POST_related_userID.get(position));
                        Intent intent = new Intent(getApplicationContext(), OtherProfile.class);
                        startActivity(intent);
                    }
                });

                holder.type3Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        Intent in = new Intent(mContext, CommentsActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("key", POST_key.get(position));
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                try {
                    holder.type3Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {
                                    Intent in = new Intent(HomeActivity.this, ShareToFollowers.class);
                                    in.putExtra("MAIN_eventID", POST_key.get(position));
                                    startActivity(in);
                                } else {
                                    startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                } catch(Exception e){
                    e.printStackTrace();
                }

                holder.type3Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    POST_like_status.set(position, "N");
                                    POST_like_count.set(position, String.valueOf(Integer.parseInt(POST_like_count.get(position)) - 1));
                                    holder.type3Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    POST_like_status.set(position, "Y");
                                    POST_like_count.set(position, String.valueOf(Integer.parseInt(POST_like_count.get(position)) + 1));
                                    holder.type3Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }
                                String eventsJson = HomeActivity.toJSonLike(userID, POST_key.get(position));
                                new SendingEventsLike().execute(eventsJson);
                            } else {
                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // mapPOST_poll is looked up by the post key and holds a JSON array as text. Only
                // element 0 is used here, for its question, answer, pollID and options. Any
                // failure in this block, such as a missing map entry making parse throw, is caught
                // and printed, and the poll views keep what they had.
                String id=POST_key.get(position);
                String pollOP=mapPOST_poll.get(id);
                JSONParser parser = new JSONParser();
                try{
                    // The element is turned into text and parsed again, giving a json-simple
                    // JSONObject whose fields are read with get.
                    JSONArray array = (JSONArray) parser.parse(pollOP);
                    org.json.simple.JSONObject object = (org.json.simple.JSONObject) parser.parse(array.get(0).toString());
                    holder.que1.setText(object.get("question").toString());
                    String ans=object.get("answer").toString();
                    // An empty answer shows the questions block so the user can pick an option,
                    // and hides the results. A non-empty answer shows the results and hides the
                    // choices.
                    if(ans.isEmpty()){
                        holder.answerLL.setVisibility(View.GONE);
                        holder.questions.setVisibility(View.VISIBLE);
                    }else {
                        holder.answerLL.setVisibility(View.VISIBLE);
                        holder.questions.setVisibility(View.GONE);
                    }
                    // String.valueOf gives the text "null" for an absent key instead of throwing.
                    // Here and for options, the rest of the code then works with that text.
                    String polId=String.valueOf(object.get("pollID"));
                    String options=String.valueOf(object.get("options"));
                    // The options value goes in as text, and postsMethed parses it again as a JSON
                    // array. The pollID travels with it for the answer payload.
                    postsMethed(options,holder,position,polId,ans);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            } else if (POST_post_type.get(position).equalsIgnoreCase("7")) {
                holder.type1CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.VISIBLE);

                SpannableString spannableString = new SpannableString(POST_wall_text.get(position));
                ArrayList<int[]> hashtagspans = UtilsString.getSpans(POST_wall_text.get(position), '#');
                for (int i = 0; i < hashtagspans.size(); i++) {
                    int[] span = hashtagspans.get(i);
                    int hashTagStart = span[0];
                    int hashTagEnd = span[1];
                    spannableString.setSpan(new HashTagSpan(mContext), hashTagStart, hashTagEnd, 0);
                }
                holder.type4Topic.setText(spannableString);
                holder.type4Topic.setTypeface(AppHelper.setTypeFace(mContext, "Futura"));
                holder.type4Topic.setMovementMethod(LinkMovementMethod.getInstance());

                holder.type4Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id=POST_key.get(position);
                        // mapPOST_event is looked up by the post key, read at tap time. Its value
                        // goes out as the "event" extra.
                        String makePOST_eventID=mapPOST_event.get(id);
                        Intent in = new Intent(mContext, EventsDetailsHomeActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("event", makePOST_eventID);
                        mContext.startActivity(in);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // Glide can throw IllegalArgumentException, for example when asked to load for an
                // activity that is already destroyed. This block then shows event_defoults_image.
                try {
                    Glide.with(mContext).load(POST_image.get(position)).into(holder.type4Image);
                    // Set inside the same try as the image load, so the avatar gets no listener if
                    // that load throws.
                    holder.type4IrcleImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Configuration.setSharedPrefrenceValue(mContext, PREFS_NAME, SOTHER_USERID, POST_related_userID.get(position));

                                Intent intent = new Intent(getApplicationContext(), OtherProfile.class);
                                startActivity(intent);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                catch (IllegalArgumentException e){
                    e.printStackTrace();
                    holder.type4Image.setImageResource(R.drawable.event_defoults_image);
                }

                // Outside the try above, so this avatar load has no fallback image.
                Glide.with(mContext).load(POST_related_userimage.get(position)).into(holder.type4IrcleImage);

                if(POST_location.get(position).isEmpty()){

                    String txt1 = POST_related_username.get(position);
                    holder.type4CreaterName.setText(txt1+"");
                }else {

                    // The name, "is at", the place and "has shared event" are joined, all in one
                    // grey font color. A user "A" at "B" reads "A is at B has shared event".
                    String txt = POST_related_username.get(position) + " <font color=#9298a4> is at</font> "
                            + "<font color=#9298a4>" + POST_location.get(position) + " has shared event</font>";
                    holder.type4CreaterName.setText(Html.fromHtml(txt), TextView.BufferType.SPANNABLE);
                }
                holder.type4CreatedTime.setText(POST_added_on.get(position));

            } else {
                // An unknown post type hides every card, leaving an empty row in the list.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);
            }
        }

        /**
         * IDs equal positions, as in the strip adapter, so they change whenever rows shift.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * One view type per position keeps a holder bound to one row only. Card visibility and
         * poll listeners set for a row stay with that row across rebinds.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Holds the views of all five cards, since one inflated layout contains every card type.
         * Lookups run once per inflated row, and the text fields get the Century Gothic font.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView type3Image;
            private TextView type3Topic;
            private TextView type3reatedTime;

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
            private TextView location1;
            private TextView location2;
            private TextView location3;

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
             * TV1 to TV5 show the option labels beside the result bars pb1 to pb5, and op1 to op5
             * show the percentages. pr1 to pr5 are the result rows that postsMethed makes visible.
             */
            TextView TV1,TV2,TV3,TV4,TV5;
            ProgressBar pb1,pb2,pb3,pb4,pb5;
            private LinearLayout pr1,pr2,pr3,pr4,pr5;
            TextView op1,op2,op3,op4,op5;



            public ViewHolder(View view) {
                super(view);
                type0CardView = (CardView) view.findViewById(R.id.type0_card_view);
                type0IrcleImage = (CircleImageView) view.findViewById(R.id.type0_ircle_image);
                type0CreaterName = (TextView) view.findViewById(R.id.type0_creater_name);
                type0CreatedTime = (TextView) view.findViewById(R.id.type0_created_time);
                type0Topic = (TextView) view.findViewById(R.id.type0_topic);
                type0EatHere = (TextView) view.findViewById(R.id.type0_eat_here);
                type0EatPrice = (TextView) view.findViewById(R.id.type0_eat_price);
                type0RatingBar = (RatingBar) view.findViewById(R.id.type0_ratingBar);
                type0Like = (ImageView) view.findViewById(R.id.type0_like);
                type0Events = (ImageView) view.findViewById(R.id.type0_events);
                type0Share = (ImageView) view.findViewById(R.id.type0_share);
                type0Comments = (ImageView) view.findViewById(R.id.type0_comments);
                que1=(TextView)view.findViewById(R.id.que1);

                type1CardView = (CardView) view.findViewById(R.id.type1_card_view);
                type1IrcleImage = (CircleImageView) view.findViewById(R.id.type1_ircle_image);
                type1CreaterName = (TextView) view.findViewById(R.id.type1_creater_name);
                type1CreatedTime = (TextView) view.findViewById(R.id.type1_created_time);
                type1Topic = (TextView) view.findViewById(R.id.type1_topic);
                type1Image = (ImageView) view.findViewById(R.id.type1_image);
                type1EatHere = (TextView) view.findViewById(R.id.type1_eat_here);
                type1EatPrice = (TextView) view.findViewById(R.id.type1_eat_price);
                type1RatingBar = (RatingBar) view.findViewById(R.id.type1_ratingBar);
                type1Like = (ImageView) view.findViewById(R.id.type1_like);
                type1Events = (ImageView) view.findViewById(R.id.type1_events);
                type1Share = (ImageView) view.findViewById(R.id.type1_share);
                type1Comments = (ImageView) view.findViewById(R.id.type1_comments);
                location1=(TextView)view.findViewById(R.id.location1);
                location2=(TextView)view.findViewById(R.id.location2);
                location3=(TextView)view.findViewById(R.id.location3);

                type2CardView = (CardView) view.findViewById(R.id.type2_card_view);
                type2IrcleImage = (CircleImageView) view.findViewById(R.id.type2_ircle_image);
                type2CreaterName = (TextView) view.findViewById(R.id.type2_creater_name);
                type2CreatedTime = (TextView) view.findViewById(R.id.type2_created_time);
                type2Topic = (TextView) view.findViewById(R.id.type2_topic);
                type2Image = (ImageView) view.findViewById(R.id.type2_image);
                type2EatHere = (TextView) view.findViewById(R.id.type2_eat_here);
                type2EatPrice = (TextView) view.findViewById(R.id.type2_eat_price);
                type2RatingBar = (RatingBar) view.findViewById(R.id.type2_ratingBar);
                type2Like = (ImageView) view.findViewById(R.id.type2_like);
                type2Events = (ImageView) view.findViewById(R.id.type2_events);

                type2Share = (ImageView) view.findViewById(R.id.type2_share);
                type2Comments = (ImageView) view.findViewById(R.id.type2_comments);

                type3CardView = (CardView) view.findViewById(R.id.type3_card_view);
                type3IrcleImage = (CircleImageView) view.findViewById(R.id.type3_ircle_image);
                type3CreaterName = (TextView) view.findViewById(R.id.type3_creater_name);
                type3EatHere = (TextView) view.findViewById(R.id.type3_eat_here);
                type3EatPrice = (TextView) view.findViewById(R.id.type3_eat_price);
                type3RatingBar = (RatingBar) view.findViewById(R.id.type3_ratingBar);
                type3Like = (ImageView) view.findViewById(R.id.type3_like);
                type3Events = (ImageView) view.findViewById(R.id.type3_events);
                type3Share = (ImageView) view.findViewById(R.id.type3_share);
                type3Comments = (ImageView) view.findViewById(R.id.type3_comments);
                answerLL=(LinearLayout)view.findViewById(R.id.progerss_ans_id);
                questions=(RelativeLayout)view.findViewById(R.id.questions);
                poll=(LinearLayout)view.findViewById(R.id.poll);
                pollone=(RelativeLayout)view.findViewById(R.id.pollone);
                polloneleft=(TextView)view.findViewById(R.id.polloneleft);
                polltwo=(RelativeLayout)view.findViewById(R.id.polltwo);
                polltwoleft=(TextView)view.findViewById(R.id.polltwoleft);
                pollthree=(RelativeLayout)view.findViewById(R.id.pollthree);
                pollthreeleft=(TextView)view.findViewById(R.id.pollthreeleft);
                pollfour=(RelativeLayout)view.findViewById(R.id.pollfour);
                pollfourleft=(TextView)view.findViewById(R.id.pollfourleft);
                pollfive=(RelativeLayout)view.findViewById(R.id.pollfive);
                pollfiveleft=(TextView)view.findViewById(R.id.pollfiveleft);

                // Fonts are set after the lookups above. Setting one before its lookup would act
                // on a null field.
                que1.setTypeface(centuri_gothic);
                polloneleft.setTypeface(centuri_gothic);
                polltwoleft.setTypeface(centuri_gothic);
                pollthreeleft.setTypeface(centuri_gothic);
                pollfourleft.setTypeface(centuri_gothic);
                pollfiveleft.setTypeface(centuri_gothic);

                type0LikeText = (TextView) view.findViewById(R.id.type0_like_text);
                type0View = (TextView) view.findViewById(R.id.type0_view);
                type0Date = (TextView) view.findViewById(R.id.type0_date);

                type1LikeText = (TextView) view.findViewById(R.id.type1_like_text);
                type1View = (TextView) view.findViewById(R.id.type1_view);
                type1Date = (TextView) view.findViewById(R.id.type1_date);

                type2LikeText = (TextView) view.findViewById(R.id.type2_like_text);
                type2View = (TextView) view.findViewById(R.id.type2_view);
                type2Date = (TextView) view.findViewById(R.id.type2_date);

                type3LikeText = (TextView) view.findViewById(R.id.type3_like_text);
                type3View = (TextView) view.findViewById(R.id.type3_view);
                type3Date = (TextView) view.findViewById(R.id.type3_date);
                location2.setTypeface(centuri_gothic);
                location3.setTypeface(centuri_gothic);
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

                type4CardView = (CardView) view.findViewById(R.id.type4_card_view);
                type4IrcleImage = (CircleImageView) view.findViewById(R.id.type4_ircle_image);
                type4CreaterName = (TextView) view.findViewById(R.id.type4_creater_name);
                type4CreatedTime = (TextView) view.findViewById(R.id.type4_created_time);
                type4Topic = (TextView) view.findViewById(R.id.type4_topic);
                type4Image = (ImageView) view.findViewById(R.id.type4_image);


                TV1=(TextView)view.findViewById(R.id.TV1);
                TV2=(TextView)view.findViewById(R.id.TV2);
                TV3=(TextView)view.findViewById(R.id.TV3);
                TV4=(TextView)view.findViewById(R.id.TV4);
                TV5=(TextView)view.findViewById(R.id.TV5);
                TV1.setTypeface(centuri_gothic);
                TV2.setTypeface(centuri_gothic);
                TV3.setTypeface(centuri_gothic);
                TV4.setTypeface(centuri_gothic);
                TV5.setTypeface(centuri_gothic);
                pb1=(ProgressBar)view.findViewById(R.id.pb1);
                pb2=(ProgressBar)view.findViewById(R.id.pb2);
                pb3=(ProgressBar)view.findViewById(R.id.pb3);
                pb4=(ProgressBar)view.findViewById(R.id.pb4);
                pb5=(ProgressBar)view.findViewById(R.id.pb5);
                pr1=(LinearLayout) view.findViewById(R.id.pr1);
                pr2=(LinearLayout) view.findViewById(R.id.pr2);
                pr3=(LinearLayout) view.findViewById(R.id.pr3);
                pr4=(LinearLayout) view.findViewById(R.id.pr4);
                pr5=(LinearLayout) view.findViewById(R.id.pr5);
                // Scaling only in Y draws each bar three times taller. The layout still measures
                // it at its normal height.
                pb1.setScaleY(3f);
                pb2.setScaleY(3f);
                pb3.setScaleY(3f);
                pb4.setScaleY(3f);
                pb5.setScaleY(3f);
                op1=(TextView)view.findViewById(R.id.ot1);
                op2=(TextView)view.findViewById(R.id.ot2);
                op3=(TextView)view.findViewById(R.id.ot3);
                op4=(TextView)view.findViewById(R.id.ot4);
                op5=(TextView)view.findViewById(R.id.ot5);
                op1.setTypeface(centuri_gothic);
                op2.setTypeface(centuri_gothic);
                op3.setTypeface(centuri_gothic);
                op4.setTypeface(centuri_gothic);
                op5.setTypeface(centuri_gothic);

            }
        }

        /**
         * Fills a poll's choice rows and result bars from the options JSON array, for one to five
         * options. For each option it sets the label, a whole percent from "total", and, when
         * there are two or more options, a tap that empties the lists and sends the answer. An
         * array of zero or more than five options leaves every row as it was.
         */
        public void postsMethed(String s,ViewHolder holder,int position,String id,String ans) {
            JSONParser parser = new JSONParser();
            try{
                JSONArray array = (JSONArray) parser.parse(s);
                // The size checks inside sit in the loop, so the visibility lines run once per
                // option. Only the block for the array's own size ever matches.
                for (int i = 0; i < array.size(); i++) {
                    org.json.simple.JSONObject object = (org.json.simple.JSONObject) parser.parse(array.get(i).toString());
                    // With a single option, the label, bar and percent are filled, but no click
                    // listener is attached. A tap on that row sends nothing from this code.
                    if(array.size()==1){
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.polloneleft.setText(object.get("options").toString());
                        if (i == 0) {
                            // Keeps the text before the first period. "33.33" gives 33 and a label
                            // of "33%". A value with no digits before the period, such as "",
                            // makes Integer.valueOf throw, and the outer catch then skips all
                            // later options.
                            String op = object.get("total").toString().split("\\.")[0];
                            pollTotal1 = Integer.valueOf(op);
                            holder.TV1.setText(object.get("options").toString());
                            progressStatus1 = pollTotal1;
                            holder.pb1.setProgress(progressStatus1);
                            holder.op1.setText(progressStatus1 + "%");
                        }
                    }
                    // Two options: both choice rows and both result rows are shown, and each
                    // choice row gets its own send listener.
                    if(array.size()==2){
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            holder.TV1.setText(object.get("options").toString());
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal1 =Integer.valueOf(op);
                            holder.TV1.setText(object.get("options").toString());
                            holder.polloneleft.setText(object.get("options").toString());
                            // The option ID is captured by the listener, along with the pollID
                            // parameter id. Each choice row sends its own optionID.
                            String ids=object.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Empties every list before sending.
                                                // SendingPollSubmit.onPreExecute then tells both
                                                // adapters, so no row rebinds against indexes that
                                                // no longer exist. SendingPollSubmit's reply reloads
                                                // the lists through SendingEvents.
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                // Gives {"userID", "pollID", "optionID"}, for
                                                // example userID "42", pollID "9" and optionID "31".
                                                // It reads only those three values, so building it
                                                // before or after the clears gives the same payload.
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            // Shows option one's whole percent on bar one and in op1 as text, for
                            // example 40 and "40%".
                            holder.pb1.setProgress(pollTotal1);
                            holder.op1.setText(pollTotal1+"%");
                        }
                        if (i == 1) {
                            String op=object.get("total").toString().split("\\.")[0];
                            // Overwrites the shared pollTotal1 as well. Bar one was already filled
                            // when i was 0, so only pollTotal2 reaches the screen here.
                            pollTotal1 =Integer.valueOf(op);
                            pollTotal2=Integer.valueOf(op);
                            holder.TV2.setText(object.get("options").toString());
                            holder.polltwoleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Here the payload is built before the clears, while
                                                // the first option builds it after. Both orders send
                                                // the same data.
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb2.setProgress(pollTotal2);
                            holder.op2.setText(pollTotal2+"%");
                        }
                    }
                    // Three options: rows one to three are made visible, and index 2 fills the
                    // third row and its bar.
                    if(array.size()==3){
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal1 =Integer.valueOf(op);
                            holder.TV1.setText(object.get("options").toString());
                            holder.polloneleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb1.setProgress(pollTotal1);
                            holder.op1.setText(pollTotal1+"%");
                        }
                        if (i == 1) {
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal1 =Integer.valueOf(op);
                            pollTotal2=Integer.valueOf(op);
                            holder.TV2.setText(object.get("options").toString());
                            holder.polltwoleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                               new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb2.setProgress(pollTotal2);
                            holder.op2.setText(pollTotal2+"%");
                        }
                        // The third option writes pollTotal3 and fills TV3, pollthreeleft, pb3 and
                        // op3. Its tap sends this option's ID with the same clear-and-submit steps
                        // as the others.
                        if (i == 2) {
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal3 = Integer.valueOf(op);
                            holder.TV3.setText(object.get("options").toString());
                            holder.pollthreeleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);

                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb3.setProgress(pollTotal3);
                            holder.op3.setText(pollTotal3+"%");
                        }
                    }
                    // Four options: rows one to four are made visible. Each index from 0 to 3
                    // writes only its own pollTotal field before filling its bar.
                    if(array.size()==4){
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pr4.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        holder.pollfour.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal1 =Integer.valueOf(op);
                            holder.TV1.setText(object.get("options").toString());
                            holder.polloneleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb1.setProgress(pollTotal1);
                            holder.op1.setText(pollTotal1+"%");
                        }
                        if (i == 1) {
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal2 =Integer.valueOf(op);
                            holder.TV2.setText(object.get("options").toString());
                            holder.polltwoleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb2.setProgress(pollTotal2);
                            holder.op2.setText(pollTotal2+"%");
                        }
                        if (i == 2) {
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal3 =Integer.valueOf(op);
                            holder.TV3.setText(object.get("options").toString());
                            holder.pollthreeleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb3.setProgress(pollTotal3);
                            holder.op3.setText(pollTotal3+"%");
                        }
                        // The fourth option fills TV4, pollfourleft, pb4 and op4 from its own
                        // total, and its tap submits its own optionID.
                        if (i == 3) {
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal4 =Integer.valueOf(op);
                            holder.TV4.setText(object.get("options").toString());
                            holder.pollfourleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb4.setProgress(pollTotal4);
                            holder.op4.setText(pollTotal4+"%");
                        }
                    }
                    // Five options: all five choice and result rows are made visible. Index 4
                    // fills the last row.
                    if(array.size()==5){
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
                            holder.TV1.setText(object.get("options").toString());
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal1 =Integer.valueOf(op);
                            // pollTotal2 is also written from option one's total. The i == 1
                            // branch overwrites it before bar two is drawn, so bar two still shows
                            // option two's value.
                            pollTotal2=Integer.valueOf(op);
                            holder.TV1.setText(object.get("options").toString());
                            holder.polloneleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb1.setProgress(pollTotal1);
                            holder.op1.setText(pollTotal1+"%");
                        }
                        if (i == 1) {
                            holder.TV2.setText(object.get("options").toString());
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal2 =Integer.valueOf(op);
                            holder.TV2.setText(object.get("options").toString());
                            holder.polltwoleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb2.setProgress(pollTotal2);
                            holder.op2.setText(pollTotal2+"%");
                        }
                        if (i == 2) {
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal3 =Integer.valueOf(op);
                            holder.TV3.setText(object.get("options").toString());
                            holder.pollthreeleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb3.setProgress(pollTotal3);
                            holder.op3.setText(pollTotal3+"%");
                        }
                        if (i == 3) {
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal4 =Integer.valueOf(op);
                            holder.TV4.setText(object.get("options").toString());
                            holder.pollfourleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb4.setProgress(pollTotal4);
                            holder.op4.setText(pollTotal4+"%");
                        }
                        // The fifth option writes pollTotal5 and fills row five. Its tap clears
                        // the lists and submits like the other four.
                        if (i == 4) {
                            String op=object.get("total").toString().split("\\.")[0];
                            pollTotal5 =Integer.valueOf(op);
                            holder.TV5.setText(object.get("options").toString());
                            holder.pollfiveleft.setText(object.get("options").toString());
                            String ids=object.get("optionID").toString();
                            try{
                                holder.pollfive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String ServerJSON = HomeActivity.toJSon(userID,id,ids);
                                                HOME_MY_SUGG_eventID.clear();
                                                HOME_MY_SUGG_event.clear();
                                                HOME_MY_SUGG_event_image.clear();
                                                HOME_MY_SUGG_description.clear();
                                                HOME_MY_SUGG_start_on.clear();
                                                HOME_MY_SUGG_et.clear();
                                                HOME_MY_SUGG_day.clear();
                                                HOME_MY_SUGG_end_on.clear();
                                                HOME_MY_SUGG_location.clear();
                                                HOME_MY_SUGG_no_of_interested.clear();
                                                HOME_MY_SUGG_no_of_going.clear();
                                                HOME_MY_SUGG_interested_status.clear();
                                                HOME_MY_SUGG_going_status.clear();

                                                POST_related_userID.clear();
                                                POST_related_username.clear();
                                                POST_related_userimage.clear();
                                                POST_key.clear();
                                                POST_post_type.clear();
                                                POST_wall_text.clear();
                                                POST_location.clear();
                                                POST_latitude.clear();
                                                POST_longitude.clear();
                                                POST_image.clear();
                                                POST_video_url.clear();
                                                POST_added_on.clear();
                                                POST_like_count.clear();
                                                POST_like_comment.clear();
                                                POST_like_status.clear();
                                                POST_sharedID.clear();
                                                POST_shared_name.clear();
                                                POST_eventID.clear();

                                                POST_eat_here.clear();
                                                POST_cost.clear();
                                                new SendingPollSubmit().execute(ServerJSON);
                                            } else {
                                                startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                            holder.pb5.setProgress(pollTotal5);
                            holder.op5.setText(pollTotal5+"%");
                        }
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the per-post popup with save, report and close. Report opens ReportReasonActivity with
     * the post key, and save adds the key to POST_save_key and shows a snackbar. Each listener
     * reads POST_key at tap time, so an emptied list makes get throw inside the listener.
     */
    private void imageSave(final int position) {
        // The translucent no-title theme makes the popup window cover the screen without a title
        // bar.
        dialog = new Dialog(HomeActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.popup_save_post);

        TextView post_save = (TextView) dialog.findViewById(R.id.post_save);
        TextView post_report = (TextView) dialog.findViewById(R.id.post_report);
        ImageView popup_cross = (ImageView) dialog.findViewById(R.id.popup_cross);

        post_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), ReportReasonActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The key is read when Report is tapped, then the popup is dismissed after the
                // report screen starts.
                intent.putExtra("key", Constant.POST_key.get(position));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        popup_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        post_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the key on every tap with no duplicate check, so saving the same post
                // twice adds it twice.
                Constant.POST_save_key.add(Constant.POST_key.get(position));
                // make is given the content view itself, so the snackbar is placed in that
                // FrameLayout. Its view's layout params are therefore FrameLayout.LayoutParams,
                // which the cast below relies on.
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), "Post successfully save.", Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

                // Bottom gravity keeps the snackbar at the bottom edge of the content frame. It
                // shows with the colorPrimary background set above.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                params.gravity = Gravity.BOTTOM;
                sbView.setLayoutParams(params);
                snackbar.show();
                dialog.dismiss();
            }
        });

        // Shown only after all three listeners are attached, so any tap finds its listener already
        // in place.
        dialog.show();

    }
    /**
     * Sends the chosen poll option. On "success" it hides the loader and, when online, empties
     * every feed list again and reloads through SendingEvents, whose onPreExecute shows the loader
     * once more. On any other reply the loader is hidden and the feed is loaded again the same way.
     * Both adapters are told at once that the tap emptied their lists.
     */
    private class SendingPollSubmit extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Both adapter fields must already be set here, which they are whenever a poll row was
            // bound. The loader is shown once they have been told about the emptied lists.
            adapterMainEventsList.notifyDataSetChanged();
            adapterEentsList.notifyDataSetChanged();
            dialogLoader.showProgressDialog();

        }

        @Override
        protected String doInBackground(String... params) {
            // Sends the {"userID", "pollID", "optionID"} body from postsMethed and returns the
            // reply string to onPostExecute.
            return new WE_user_poll_answer().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            try {

                // A null reply throws on equalsIgnoreCase, and the outer catch prints it. The
                // loader stays showing and the lists stay empty until the screen is reloaded.
                if (res.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    try {

                        if (Configuration.isInternetConnection(getApplicationContext())) {
                            HOME_MY_SUGG_eventID.clear();
                            HOME_MY_SUGG_event.clear();
                            HOME_MY_SUGG_event_image.clear();
                            HOME_MY_SUGG_description.clear();
                            HOME_MY_SUGG_start_on.clear();
                            HOME_MY_SUGG_et.clear();
                            HOME_MY_SUGG_day.clear();
                            HOME_MY_SUGG_end_on.clear();
                            HOME_MY_SUGG_location.clear();
                            HOME_MY_SUGG_no_of_interested.clear();
                            HOME_MY_SUGG_no_of_going.clear();
                            HOME_MY_SUGG_interested_status.clear();
                            HOME_MY_SUGG_going_status.clear();

                            POST_related_userID.clear();
                            POST_related_username.clear();
                            POST_related_userimage.clear();
                            POST_key.clear();
                            POST_post_type.clear();
                            POST_wall_text.clear();
                            POST_location.clear();
                            POST_latitude.clear();
                            POST_longitude.clear();
                            POST_image.clear();
                            POST_video_url.clear();
                            POST_added_on.clear();
                            POST_like_count.clear();
                            POST_like_comment.clear();
                            POST_like_status.clear();
                            POST_sharedID.clear();
                            POST_shared_name.clear();
                            POST_eventID.clear();

                            POST_eat_here.clear();
                            POST_cost.clear();
                            // Reads the ID from preferences again, so the reload uses the stored
                            // value rather than the field.
                            userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), USER_ID);
                            String userJson = HomeActivity.toJSon(userID);
                            new SendingEvents().execute(userJson);
                        } else {
                            startActivity(new Intent(HomeActivity.this, InternetActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialogLoader.hideProgressDialog();
                    // Reloads with the userID field as it stands, without an online check. The
                    // lists are already empty from the tap, so SendingEvents starts from a clean
                    // state either way.
                    new SendingEvents().execute(HomeActivity.toJSon(userID));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends a share request to WE_post_share with the loader shown. A "success" reply adds a
     * "Successfully Share" toast, and any other string only hides the loader.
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
        protected void onPostExecute(String res) {
            try {

                if (res.equalsIgnoreCase("success")) {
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
     * Sends a like toggle to WE_action_like. The loader is shown for the call and hidden on any
     * string reply, since both branches below do the same thing. The like count and icon were
     * already changed before this task started, and nothing here changes them back.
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
        protected void onPostExecute(String res) {
            try {

                // Both results take the same path. A null reply throws here instead, and the catch
                // leaves the loader showing.
                if (res.equalsIgnoreCase("success")) {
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
     * Builds {"userID": id, "key": key} for the like request. It returns null only if put throws.
     */
    public static String toJSonLike(String id, String key) {
        try {
            JSONObject jsonObjectVal = new JSONObject();
            jsonObjectVal.put("userID", id);
            jsonObjectVal.put("key", key);
            return jsonObjectVal.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The three-argument overload of toJSon, chosen by argument count. ids is the pollID and
     * optionIDs the chosen option, giving {"userID", "pollID", "optionID"}.
     */
    public static String toJSon(String userIDs,String ids,String optionIDs){
        try {
            JSONObject jsonObjectVal = new JSONObject();
            jsonObjectVal.put("userID", userIDs);
            jsonObjectVal.put("pollID", ids);
            jsonObjectVal.put("optionID", optionIDs);
            return jsonObjectVal.toString();
        } catch (JSONException e){
            e.printStackTrace();
        }
        return null;

    }
    /**
     * Builds {"username", "loginUserID"} from the two arguments, and returns null only if put
     * throws JSONException.
     */
    public static String toJSonusername(String username,String loginID){
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("username",username);
            jsonObject.put("loginUserID",loginID);
            return jsonObject.toString();
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }
}
