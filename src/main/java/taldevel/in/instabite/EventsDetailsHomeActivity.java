/*
 * Shows the details of one event, which arrives as JSON array text in the intent extra "event",
 * and lets the user mark interest, mark going, or share it. onCreate calls initView, which reads
 * the extra and parses its first element into the MAIN_ fields through validate. initView then
 * binds the views and fonts and calls setLayout to fill the screen from those fields. The
 * interested and going taps post a body built by toJSonInterested through SendingEventsInterested,
 * which on "success" reloads the counts and statuses from shared preferences and repaints both
 * buttons. The share tap posts a body from toJSonShare through SendingEventsShare, which only
 * closes the progress dialog.
 */
package taldevel.in.instabite;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.SearchFragment.TrandingSearchActivity;
import taldevel.in.instabite.Webservice.WE_WE_event_activity;
import taldevel.in.instabite.Webservice.WE_event_share;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

/**
 * Screen state lives in the MAIN_ string fields; setLayout and the interested/going task are the
 * only code that paints them onto the views.
 */
public class EventsDetailsHomeActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView count_inte, count_go;
    DialogLoader dialogLoader;
    private Intent intent;
    private String eventArray;
    Typeface centuri_gothic, gothicb;
    private RelativeLayout header;
    private LinearLayout container, content;
    private ImageView thumbnail, customFont, interestedIcon, goingIcon, shareIcon, eventTimeIcon;
    private CardView cardView;

    private LinearLayout interestedLl, goingLl;

    private LinearLayout shareLl;


    private TextView interestedText, GoingText, ShareText, fullEventTime, fullEventDate, countInterested, countGoing, date, month, eventName, eventCreatedBy, eventLocation;
    /**
     * Starts empty and is replaced in initView by the stored value under Constant.USER_ID, which
     * every request body then carries.
     */
    private String userId = "";
    /**
     * These fields belong to each instance of this screen, so each acts on the event it shows. A
     * failed parse leaves them null.
     */
    private String MAIN_eventID, MAIN_event, MAIN_event_image, MAIN_description, MAIN_start_on, MAIN_end_on,MAIN_et, MAIN_day, MAIN_location, MAIN_no_of_interested, MAIN_no_of_going, MAIN_interested_status, MAIN_going_status;


    /**
     * Bottom bar handler: each known item id starts another screen and returns true, which marks
     * that item as selected in the bar.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    return true;
                case R.id.navigation_dashboard:
                    // Only the dashboard intent gets FLAG_ACTIVITY_NEW_TASK; the other items start
                    // their screens with default flags.
                    Intent toMain = new Intent(getApplicationContext(), TrandingSearchActivity.class);
                    toMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(toMain);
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
            // Unknown ids return false, so the bar leaves its current selection unchanged.
            return false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_events_details_home);

        // Must come before the listeners below, because initView is what assigns interestedLl,
        // goingLl and shareLl; attaching listeners earlier would hit null views.
        initView();

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        try {
            interestedLl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Connectivity is checked at tap time, so the same button either sends the
                        // request or opens InternetActivity, depending on the network at that
                        // moment.
                        if (Configuration.isInternetConnection(getApplicationContext())) {
                            // MAIN_eventID is read when the user taps, not when the listener is
                            // built, so the body uses whatever validate stored; org.json drops a
                            // key whose value is null.
                            String body = EventsDetailsHomeActivity.toJSonInterested(MAIN_eventID, userId,"interested");
                            // A new task is made on every tap because an AsyncTask instance can
                            // run only once.
                            new SendingEventsInterested().execute(body);
                        } else {
                            startActivity(new Intent(EventsDetailsHomeActivity.this, InternetActivity.class));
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
        try {
            goingLl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (Configuration.isInternetConnection(getApplicationContext())) {
                            // Same endpoint and task as the interested tap; only the action_type
                            // value differs, "going" instead of "interested".
                            String body = EventsDetailsHomeActivity.toJSonInterested(MAIN_eventID, userId,"going");
                            new SendingEventsInterested().execute(body);
                        } else {
                            startActivity(new Intent(EventsDetailsHomeActivity.this, InternetActivity.class));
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

        shareLl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (Configuration.isInternetConnection(getApplicationContext())) {
                        // The share body holds only the event and user ids, with no action_type.
                        String body = EventsDetailsHomeActivity.toJSonShare(MAIN_eventID, userId);
                        new SendingEventsShare().execute(body);
                    } else {
                        startActivity(new Intent(EventsDetailsHomeActivity.this, InternetActivity.class));
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The support action bar exists here because setSupportActionBar was just given the
        // toolbar; the up arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.loginback_button);
        dialogLoader = new DialogLoader(this);
        intent = getIntent();

        // The user id comes from shared preferences, not from the intent, so it is the same for
        // every event this screen shows.
        userId = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);

        count_inte = (TextView) findViewById(R.id.count_inte);
        count_go = (TextView) findViewById(R.id.count_go);



        // The extra is expected to be JSON array text, of which validate uses only the first
        // element.
        eventArray = intent.getStringExtra("event");

        // validate must run before setLayout at the end of this method, because setLayout only
        // reads the MAIN_ fields that validate fills. If parsing fails, those fields stay null.
        validate(eventArray);

        // createFromAsset throws if the font asset is missing, and nothing here catches that, so a
        // missing font stops onCreate.
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");
        gothicb = Typeface.createFromAsset(getAssets(), "fonts/gothicb.ttf");

        container = (LinearLayout) findViewById(R.id.container);
        content = (LinearLayout) findViewById(R.id.content);
        header = (RelativeLayout) findViewById(R.id.header);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        customFont = (ImageView) findViewById(R.id.custom_font);

        cardView = (CardView) findViewById(R.id.card_view);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        date = (TextView) findViewById(R.id.date);
        month = (TextView) findViewById(R.id.month);
        eventName = (TextView) findViewById(R.id.event_name);
        eventCreatedBy = (TextView) findViewById(R.id.event_created_by);

        interestedLl = (LinearLayout) findViewById(R.id.interested_ll);
        interestedIcon = (ImageView) findViewById(R.id.interested_icon);
        interestedText = (TextView) findViewById(R.id.interested_text);

        goingLl = (LinearLayout) findViewById(R.id.going_ll);
        goingIcon = (ImageView) findViewById(R.id.going_icon);
        GoingText = (TextView) findViewById(R.id.Going_text);

        shareLl = (LinearLayout) findViewById(R.id.share_ll);
        shareIcon = (ImageView) findViewById(R.id.share_icon);
        ShareText = (TextView) findViewById(R.id.Share_text);

        eventTimeIcon = (ImageView) findViewById(R.id.event_time_icon);
        fullEventTime = (TextView) findViewById(R.id.full_event_time);
        fullEventDate = (TextView) findViewById(R.id.full_event_date);
        eventLocation = (TextView) findViewById(R.id.event_location);

        countInterested = (TextView) findViewById(R.id.count_interested);
        countGoing = (TextView) findViewById(R.id.count_going);

        // assigning fonts

        date.setTypeface(gothicb);
        month.setTypeface(centuri_gothic);

        eventName.setTypeface(gothicb);
        eventName.setTypeface(centuri_gothic);
        eventCreatedBy.setTypeface(centuri_gothic);
        interestedText.setTypeface(centuri_gothic);
        GoingText.setTypeface(centuri_gothic);
        ShareText.setTypeface(centuri_gothic);
        fullEventTime.setTypeface(centuri_gothic);
        fullEventDate.setTypeface(centuri_gothic);
        eventLocation.setTypeface(centuri_gothic);
        countInterested.setTypeface(centuri_gothic);
        countGoing.setTypeface(centuri_gothic);

        // Second paint pass: the views are bound by now, so the MAIN_ values that validate stored
        // reach the screen here.
        setLayout();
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
     * Copies the MAIN_ fields into the views. Each view has its own try block, so one bad value,
     * such as a start_on string that is too short, does not stop the fields after it from being
     * set.
     */
    private void setLayout() {
        // setting imageview

        try {
            Picasso.with(getApplicationContext()).load(MAIN_event_image).into(thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Takes the first two characters of start_on; for "ABCDEFG" the date view shows "AB".
            // A null MAIN_et throws here and the catch leaves the view as it was.
            date.setText(MAIN_et.substring(0, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Takes indices 3 to 5 and skips index 2, so "ABCDEFG" gives "DEF". Any string shorter
            // than six characters throws, and the month view stays unchanged.
            month.setText(MAIN_et.substring(3, 6));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // setting event name
        try {
            eventName.setText(MAIN_event);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // setting created by

        try {
            eventCreatedBy.setText(MAIN_description);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // setting location
        try {
            eventLocation.setText(MAIN_location);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // setting data for interesterd and going

        try {
            countInterested.setText(MAIN_no_of_interested);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            countGoing.setText(MAIN_no_of_going);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //setting for eents time and date

        try {
            // String concatenation writes a null start or end as the text "null" rather than
            // throwing.
            fullEventTime.setText(MAIN_start_on+ " - " + MAIN_end_on);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            fullEventDate.setText(MAIN_et);
        } catch (Exception e) {
            e.printStackTrace();
        }



        // highlight the going / interested state


        if ("Y".equalsIgnoreCase(MAIN_going_status)) {
            GoingText.setTextColor(Color.parseColor("#db3855"));
            goingIcon.setImageResource(R.drawable.going_yes_icon);
        } else {
            GoingText.setTextColor(Color.parseColor("#9298a4"));
            goingIcon.setImageResource(R.drawable.event_going);
        }

        // Both status checks call equalsIgnoreCase on the constant "Y", so a null or missing
        // status counts as not set and shows the plain colour and icon. Lowercase "y" also
        // highlights.
        if ("Y".equalsIgnoreCase(MAIN_interested_status)) {
            interestedText.setTextColor(Color.parseColor("#db3855"));
            interestedIcon.setImageResource(R.drawable.interested_yes_icon);
        } else {
            interestedText.setTextColor(Color.parseColor("#9298a4"));
            interestedIcon.setImageResource(R.drawable.home_event);
        }

    }


    /**
     * Builds {"eventID":…, "userID":…} for the share call. It returns null only if org.json throws
     * JSONException, and that null would then go on to execute().
     */
    public static String toJSonShare(String eventId, String userID) {

        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("eventID", eventId);
            jsonObject.put("userID", userID);

            return jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;

    }


    /**
     * Builds the body for both the interested and going actions; action_type is the only thing
     * that tells the server which one was tapped.
     */
    public static String toJSonInterested(String eventId, String user_id, String action_type) {
        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("eventID", eventId);
            jsonObject.put("userID", user_id);
            jsonObject.put("action_type", action_type);


            return jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow takes the same path as the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Fills the MAIN_ fields from the first element of the JSON array text. Any failure, such as
     * bad JSON, an empty array or a missing key, is caught and printed, and the fields assigned
     * before the failure keep their values.
     */
    public String validate(String jo) {

        JSONParser parser = new JSONParser();
        try {
            // The cast throws ClassCastException if the top-level JSON is an object rather than an
            // array, and the catch then leaves every MAIN_ field untouched.
            JSONArray json4 = (JSONArray) parser.parse(jo);

            // The first element is turned back into text and parsed again to get a json-simple
            // object; an empty array throws at get(0).
            org.json.simple.JSONObject jsonObjects = (org.json.simple.JSONObject) parser.parse(json4.get(0).toString());

            // get returns null for an absent key, so calling toString on it throws, and every
            // field from that key onward stays unset.
            MAIN_eventID = jsonObjects.get("eventID").toString();

            MAIN_event = jsonObjects.get("event").toString();

            MAIN_event_image = jsonObjects.get("event_image").toString();

            MAIN_description = jsonObjects.get("description").toString();

            MAIN_start_on = jsonObjects.get("start_on").toString();
            // MAIN_et holds the same start_on value as MAIN_start_on. setLayout slices it for the
            // date and month and also shows it whole as the full date.
            MAIN_et = jsonObjects.get("start_on").toString();

            MAIN_end_on = jsonObjects.get("end_on").toString();

            MAIN_location = jsonObjects.get("location").toString();

            MAIN_no_of_interested = jsonObjects.get("no_of_interested").toString();

            MAIN_no_of_going = jsonObjects.get("no_of_going").toString();

            MAIN_interested_status = jsonObjects.get("interested_status").toString();

            MAIN_going_status = jsonObjects.get("going_status").toString();

            // Runs while initView has not yet bound the views, so any exception thrown here lands
            // in the catch below after all the fields are already assigned.
            setLayout();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is always the empty string, whether or not parsing worked, so callers cannot
        // use it to tell success from failure.
        return "";
    }


    /**
     * Sends the interested or going body: it shows the loader on the UI thread, posts on a
     * background thread, then repaints on the UI thread.
     */
    private class SendingEventsInterested extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // The network call runs off the main thread, and its returned string is compared only
            // against "success".
            return new WE_WE_event_activity().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String response) {

            try {

                // The comparison ignores case. Any other response closes the dialog and shows a
                // toast, leaving the old counts and colours on screen.
                if (response.equalsIgnoreCase("success")) {

                    dialogLoader.hideProgressDialog();

                    // New counts and statuses are read from shared preferences under Constant
                    // keys, not from the response string, and they replace the values that
                    // validate had set.
                    MAIN_no_of_interested = Configuration.getSharedPrefrenceValue(getApplicationContext(),Constant.NO_OF_INTERESTED);
                    MAIN_no_of_going = Configuration.getSharedPrefrenceValue(getApplicationContext(),Constant.NO_OF_GOING);
                    MAIN_interested_status = Configuration.getSharedPrefrenceValue(getApplicationContext(),Constant.INTERESTED_STATUS);
                    MAIN_going_status = Configuration.getSharedPrefrenceValue(getApplicationContext(),Constant.GOING_STATUS);

                    // This check calls equalsIgnoreCase on the stored value itself, so a null
                    // preference throws, and the outer catch skips the rest of the repaint.
                    if (MAIN_going_status.equalsIgnoreCase("Y")) {
                        GoingText.setTextColor(Color.parseColor("#db3855"));
                        goingIcon.setImageResource(R.drawable.going_yes_icon);
                    } else {
                        GoingText.setTextColor(Color.parseColor("#9298a4"));
                        goingIcon.setImageResource(R.drawable.event_going);
                    }

                    if (MAIN_interested_status.equalsIgnoreCase("Y")) {
                        interestedText.setTextColor(Color.parseColor("#db3855"));
                        interestedIcon.setImageResource(R.drawable.interested_yes_icon);
                    } else {
                        interestedText.setTextColor(Color.parseColor("#9298a4"));
                        interestedIcon.setImageResource(R.drawable.home_event);
                    }

                    // The counts are set after the icons, each in its own try, so a failure on one
                    // count still lets the other update.
                    try {
                        countInterested.setText(MAIN_no_of_interested);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        countGoing.setText(MAIN_no_of_going);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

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
     * Sends the share body. Whatever the response, the only visible effect is closing the progress
     * dialog opened in onPreExecute.
     */
    private class SendingEventsShare extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_event_share().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String response) {

            try {

                // Both branches close the dialog, so a failed share gives the user no message.
                if (response.equalsIgnoreCase("success")) {

                    dialogLoader.hideProgressDialog();
                } else {
                    dialogLoader.hideProgressDialog();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
