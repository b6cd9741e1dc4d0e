/*
 * Shows one event's details and lets the user mark it as interested or going. onCreate calls
 * initView, which reads the event fields from the launching intent and the user ID from shared
 * preferences, binds the views and fonts, and then calls setLayout to fill the screen. Tapping
 * interested or going builds a JSON body with toJSonInterested and runs SendingEventsInterested.
 * On a "success" reply, that task reloads the counts and statuses from shared preferences and
 * repaints both buttons. Share opens ShareToFollowers with the event ID, and the bottom bar starts
 * other screens.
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
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class EventsDetailsActivity extends AppCompatActivity {
    private ImageView thumbnail;
    private TextView date;
    private TextView month;
    /**
     * The task shows it in onPreExecute and hides it in both branches of onPostExecute, so one
     * loader covers each request.
     */
    DialogLoader dialogLoader;
    /**
     * Both are loaded once from assets in initView; gothicb is used for the day number and
     * centuri_gothic for most other text.
     */
    Typeface centuri_gothic,gothicb;
    private TextView eventName;
    private TextView eventCreatedBy;
    private TextView interestedText;
    private CardView cardView;
    private TextView GoingText;
    private TextView count_inte;
    private TextView count_go;
    private TextView ShareText;
    private ImageView eventTimeIcon;
    private TextView fullEventTime;
    private TextView fullEventDate;
    private TextView eventLocation;
    private ImageView customFont;
    private TextView countInterested;
    private TextView countGoing;
    private Toolbar toolbar;
    private ImageView interestedIcon;
    private ImageView goingIcon;
    private ImageView shareIcon;

    private LinearLayout container;
    private RelativeLayout header;
    /**
     * These belong to each instance of this activity. Each onCreate fills them from its own
     * intent, and the click handlers and onClickShare read them at click time,
     * so they act on the event shown on this screen.
     */
    private String MAIN_eventID;
    private String MAIN_event;
    private String MAIN_event_image;
    private String MAIN_location;
    private String MAIN_description;
    private String MAIN_start_on;
    private String MAIN_et;
    private String MAIN_day;
    private String MAIN_end_on;
    private String MAIN_no_of_interested;
    private String MAIN_no_of_going;
    private String MAIN_interested_status;
    private String MAIN_going_status;
    private LinearLayout content;
    private Intent intent;
    /**
     * Starts empty and is replaced in initView by the stored value under Constant.USER_ID; both
     * click handlers send whatever it holds at click time.
     */
    private String userId="";
    private LinearLayout interestedLl;
    private LinearLayout goingLl;
    private LinearLayout shareLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_details);
        // Must run before the listeners below, because it assigns interestedLl, goingLl, the event
        // ID and userId that the handlers use; it also fills the screen through setLayout.
        initView();  //initview
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        //onclick for interested
        try {
            // When online, posts an "interested" action for this event and user; when offline,
            // opens InternetActivity with the enter/exit animations instead and sends nothing.
            interestedLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (Configuration.isInternetConnection(getApplicationContext())) {
                            String actionSent = toJSonInterested(MAIN_eventID, userId, "interested");
                            new SendingEventsInterested().execute(actionSent);
                        }else
                        {
                            // This screen is not finished, so leaving InternetActivity returns
                            // here.
                            startActivity(new Intent(EventsDetailsActivity.this, InternetActivity.class));
                            EventsDetailsActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        //onclick for going
        try {
            // Same flow as the interested handler, with "going" as the action_type; both buttons
            // use the one AsyncTask class, so either reply updates both icons and both counts.
            goingLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (Configuration.isInternetConnection(getApplicationContext())) {
                            String actionSent = toJSonInterested(MAIN_eventID, userId, "going");
                            new SendingEventsInterested().execute(actionSent);
                        }else
                        {
                            startActivity(new Intent(EventsDetailsActivity.this, InternetActivity.class));
                            EventsDetailsActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        //toolbar------------
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.loginback_button);
        dialogLoader = new DialogLoader(this);
        intent = getIntent();
        userId = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        count_inte = (TextView) findViewById(R.id.count_inte);
        count_go = (TextView) findViewById(R.id.count_go);
        //get detail of event from previous activity
        MAIN_eventID = intent.getStringExtra("MAIN_eventID");
        MAIN_event = intent.getStringExtra("MAIN_event");
        MAIN_event_image = intent.getStringExtra("MAIN_event_image");
        MAIN_description = intent.getStringExtra("MAIN_description");
        MAIN_start_on = intent.getStringExtra("MAIN_start_on");
        MAIN_et = intent.getStringExtra("MAIN_et");
        MAIN_day = intent.getStringExtra("MAIN_day");
        MAIN_end_on = intent.getStringExtra("MAIN_end_on");
        MAIN_location = intent.getStringExtra("MAIN_location");
        MAIN_no_of_interested = intent.getStringExtra("MAIN_no_of_interested");
        MAIN_no_of_going = intent.getStringExtra("MAIN_no_of_going");
        MAIN_interested_status = intent.getStringExtra("MAIN_interested_status");
        MAIN_going_status = intent.getStringExtra("MAIN_going_status");
        //Typeface
        centuri_gothic = Typeface.createFromAsset(getAssets(),"fonts/Century Gothic.ttf");
        gothicb = Typeface.createFromAsset(getAssets(),"fonts/gothicb.ttf");
        container = (LinearLayout) findViewById(R.id.container);
        content = (LinearLayout) findViewById(R.id.content);
        header = (RelativeLayout) findViewById(R.id.header);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        customFont = (ImageView)findViewById(R.id.custom_font);
        cardView = (CardView)findViewById(R.id.card_view);
        thumbnail = (ImageView)findViewById(R.id.thumbnail);
        date = (TextView)findViewById(R.id.date);
        month = (TextView)findViewById(R.id.month);
        eventName = (TextView)findViewById(R.id.event_name);
        eventCreatedBy = (TextView)findViewById(R.id.event_created_by);
        interestedLl = (LinearLayout)findViewById(R.id.interested_ll);
        interestedIcon = (ImageView)findViewById(R.id.interested_icon);
        interestedText = (TextView)findViewById(R.id.interested_text);
        goingLl = (LinearLayout)findViewById(R.id.going_ll);
        goingIcon = (ImageView)findViewById(R.id.going_icon);
        GoingText = (TextView)findViewById(R.id.Going_text);
        shareLl = (LinearLayout)findViewById(R.id.share_ll);
        shareIcon = (ImageView)findViewById(R.id.share_icon);
        ShareText = (TextView)findViewById(R.id.Share_text);
        eventTimeIcon = (ImageView)findViewById(R.id.event_time_icon);
        fullEventTime = (TextView)findViewById(R.id.full_event_time);
        fullEventDate = (TextView)findViewById(R.id.full_event_date);
        eventLocation = (TextView)findViewById(R.id.event_location);
        countInterested = (TextView)findViewById(R.id.count_interested);
        countGoing = (TextView)findViewById(R.id.count_going);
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
        // Called last because it writes into the views found above, using the extras read above.
        setLayout();
    }
    //onclicking on bottom navItem
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(intent);
                    return true;
                case R.id.navigation_dashboard:
                    Intent intent1 = new Intent(getApplicationContext(), TrandingSearchActivity.class);
                    // Only this route adds FLAG_ACTIVITY_NEW_TASK; the other items start their
                    // activity the normal way.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    return true;
                case R.id.navigation_notifications:
                    Intent intent2 = new Intent(getApplicationContext(),StatusScreenActivity.class);
                    startActivity(intent2);
                    return true;
                case R.id.navigation_notifications1:
                    Intent intent3 = new Intent(getApplicationContext(), RecommendationActivity.class);
                    startActivity(intent3);
                    return true;
                case R.id.navigation_notifications2:
                    Intent intent4 = new Intent(getApplicationContext(),User_Profile.class);
                    startActivity(intent4);
                    return true;
            }
            return false;
        }
    };

    /**
     * Turns off the bar's shifting mode by reflection on the private field mShiftingMode of its
     * first child. If the field is absent or cannot be written, the error is logged under
     * BNVHelper and the bar is left as it is.
     */
    private void disableShiftMode(BottomNavigationView navigation) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Access is closed again right after the write, so the field is open only for this one
            // change.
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
    //image and data from previous activity
    private void setLayout()
    {
        // Each value is set in its own try block, so a failure in one only skips that view and the
        // rest still fill.
        try {
            // Picasso fetches and sets the image asynchronously, so the text below fills without
            // waiting for the download.
            Picasso.with(getApplicationContext()).load(MAIN_event_image).into(thumbnail);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            // Takes characters 0–1 as the day and 3–5 as the month; for a value like "05 Jun 2018"
            // these give "05" and "Jun". A null or shorter string throws here and is caught,
            // leaving the view as the layout set it.
            date.setText(MAIN_et.substring(0,2));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            month.setText(MAIN_et.substring(3,6));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            eventName.setText(MAIN_event);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            eventCreatedBy.setText(MAIN_description);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            eventLocation.setText(MAIN_location);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            countInterested.setText(MAIN_no_of_interested);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            countGoing.setText(MAIN_no_of_going);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            // Joined with " - "; a null part prints as the word null, since string concatenation
            // does not throw.
            fullEventTime.setText(MAIN_start_on+" - "+MAIN_end_on);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        try {
            fullEventDate.setText(MAIN_et);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

            // A status of "Y", in either letter case, shows the highlighted color and the yes
            // icon; any other value shows the plain color and the default icon. onPostExecute
            // repeats this rule after an update.
            if(MAIN_going_status.equalsIgnoreCase("Y"))
            {
                GoingText.setTextColor(Color.parseColor("#db3855"));
                goingIcon.setImageResource(R.drawable.going_yes_icon);
            }else
            {
                GoingText.setTextColor(Color.parseColor("#9298a4"));
                goingIcon.setImageResource(R.drawable.event_going);
            }
        if(MAIN_interested_status.equalsIgnoreCase("Y"))
        {
            interestedText.setTextColor(Color.parseColor("#db3855"));
            interestedIcon.setImageResource(R.drawable.interested_yes_icon);
        }else
        {
            interestedText.setTextColor(Color.parseColor("#9298a4"));
            interestedIcon.setImageResource(R.drawable.home_event);
        }

    }
    //main events interested status
    public static String toJSonInterested(String ev_id, String u_id, String i_status) {
        JSONObject jsonObject = null;
        String jsonString = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("eventID",ev_id);
            jsonObject.put("userID",u_id);
            jsonObject.put("action_type",i_status);
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonString;
    }
    //home button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Only the toolbar's home arrow is handled here, by acting as Back; other items go to the
        // superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //onback button pressed
    @Override
    public void onBackPressed() {
        // finish follows the default back handling, so this screen is closed.
        super.onBackPressed();
        finish();
    }
   //api for interested and going----------
    private class SendingEventsInterested extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the loader appears before the
            // request starts.
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread; only params[0] is sent, and any further arguments are
            // ignored.
            return new WE_WE_event_activity().sendDetail(getApplicationContext(), params[0]);

        }

        @Override
        protected void onPostExecute(String jsonLoginResult) {
            try {
                // Only a reply equal to "success", ignoring case, counts as success; anything else
                // hides the loader and shows a Data Not Found toast.
                if (jsonLoginResult.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    // The new counts and statuses are read from shared preferences under these
                    // keys, not from the reply string. They overwrite the MAIN_ fields, so both
                    // the screen and later reads use them.
                    MAIN_no_of_interested = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.NO_OF_INTERESTED);
                    MAIN_no_of_going = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.NO_OF_GOING);
                    MAIN_interested_status = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.INTERESTED_STATUS);
                    MAIN_going_status = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.GOING_STATUS);
                    if(MAIN_going_status.equalsIgnoreCase("Y"))
                    {
                        GoingText.setTextColor(Color.parseColor("#db3855"));
                        goingIcon.setImageResource(R.drawable.going_yes_icon);
                    }else
                    {
                        GoingText.setTextColor(Color.parseColor("#9298a4"));
                        goingIcon.setImageResource(R.drawable.event_going);
                    }
                    if(MAIN_interested_status.equalsIgnoreCase("Y"))
                    {
                        interestedText.setTextColor(Color.parseColor("#db3855"));
                        interestedIcon.setImageResource(R.drawable.interested_yes_icon);
                    }else
                    {
                        interestedText.setTextColor(Color.parseColor("#9298a4"));
                        interestedIcon.setImageResource(R.drawable.home_event);
                    }
                    try {
                        countInterested.setText(MAIN_no_of_interested);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try {
                        countGoing.setText(MAIN_no_of_going);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else {
                    dialogLoader.hideProgressDialog();
                    Toast.makeText(getApplicationContext(),"Data Not Found",Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                // Any exception in the handling above is printed, and the screen keeps whatever
                // was already applied.
                e.printStackTrace();
            }
        }
    }

    //start the share to follower activity
    public void onClickShare(View view) {
        // Passes only the event ID; ShareToFollowers receives it under the same "MAIN_eventID" key
        // this screen read it from.
        Intent intent1 = new Intent(this, ShareToFollowers.class);
        intent1.putExtra("MAIN_eventID",MAIN_eventID);
        startActivity(intent1);
    }
}
