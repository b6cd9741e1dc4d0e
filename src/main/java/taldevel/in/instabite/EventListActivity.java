/*
 * Shows the signed-in user's event list and lets them mark each event as interested or going.
 * onCreate clears the shared Constant.MAIN_* lists and starts SendingEvents with the user id as
 * JSON. When that request reports success, AdapterEentsList binds rows by reading those lists
 * index by index, so they act as parallel columns of one table. Tapping a row's interested or
 * going area changes that row's status and count in the same lists and posts the action through
 * SendingEventsInterested. Tapping the thumbnail opens the details screen with every column for
 * that row. The list screen itself is reached and left through the bottom navigation bar and the
 * toolbar.
 */
package taldevel.in.instabite;

import android.content.Context;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.SearchFragment.TrandingSearchActivity;
import taldevel.in.instabite.Webservice.WE_EventListAdapter;
import taldevel.in.instabite.Webservice.WE_WE_event_activity;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that fetches, lists and updates events, using the static lists in Constant as its only
 * data store between the network tasks and the adapter.
 */
public class EventListActivity extends AppCompatActivity {

    private LinearLayout container;
    private LinearLayout content;
    private Toolbar toolbar;
    private ImageView image;
    private ImageView addEventsImage;
    private RecyclerView eventsList;
    /**
     * Read from shared preferences under Constant.USER_ID and sent in every request body built
     * here; it is set again in onCreate after initView has set it.
     */
    private String userId;
    /**
     * Created in initView and shown by each task's onPreExecute, so initView must run before any
     * task is executed.
     */
    DialogLoader dialogLoader;
    /**
     * Replaced with a fresh adapter on every successful fetch; it stays null until the first one.
     */
    AdapterEentsList adapterEentsList;
    private BottomNavigationView navigation;

    /**
     * Loaded from assets in initView and applied by every ViewHolder constructor, so rows bound
     * before initView would get null typefaces.
     */
    Typeface centuri_gothic;
    Typeface gothicb;

    /**
     * Order matters: initView creates dialogLoader and addEventsImage, which the fetch and the
     * click listener below both use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        initView();

        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // The fetch runs only when Configuration reports a connection; otherwise the
        // InternetActivity screen is opened and the list stays empty.
        try {
            if (Configuration.isInternetConnection(getApplicationContext())) {

                // All thirteen lists are cleared together, so no rows from an earlier fetch
                // survive and the adapter's index-by-index reads stay aligned with MAIN_eventID.
                Constant.MAIN_eventID.clear();
                Constant.MAIN_event.clear();
                Constant.MAIN_event_image.clear();
                Constant.MAIN_description.clear();
                Constant.MAIN_start_on.clear();
                Constant.MAIN_et.clear();
                Constant.MAIN_day.clear();
                Constant.MAIN_end_on.clear();
                Constant.MAIN_location.clear();
                Constant.MAIN_no_of_interested.clear();
                Constant.MAIN_no_of_going.clear();
                Constant.MAIN_interested_status.clear();
                Constant.MAIN_going_status.clear();

                userId = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
                // Produces a body of the form {"userID": "..."}; toJSon returns null on a
                // JSONException, and that null is passed on to the task unchanged.
                String json = toJSon(userId);
                new SendingEvents().execute(json);

            } else {
                Intent intent = new Intent(EventListActivity.this, InternetActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Opens the create-event screen; NEW_TASK is set because the intent is built from the
            // application context instead of this activity.
            addEventsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getApplicationContext(), CreateEventsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Each branch starts a different top-level screen and returns true so the bar marks the tapped
     * item as selected; this activity is not finished, so it stays on the back stack.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent intent3 = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(intent3);
                    return true;
                case R.id.navigation_notifications:
                    Intent intent2 = new Intent(getApplicationContext(), StatusScreenActivity.class);
                    startActivity(intent2);
                    return true;
                case R.id.navigation_dashboard:
                    Intent intent = new Intent(getApplicationContext(), TrandingSearchActivity.class);
                    // Only the dashboard branch adds FLAG_ACTIVITY_NEW_TASK; the other branches
                    // start their screens with default flags.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                case R.id.navigation_notifications1:
                    Intent intent1 = new Intent(getApplicationContext(), RecommendationActivity.class);
                    startActivity(intent1);
                    return true;

                case R.id.navigation_notifications2:
                    Intent intent4 = new Intent(getApplicationContext(), User_Profile.class);
                    startActivity(intent4);
                    return true;
            }
            // Any item id not matched above returns false, so the bar keeps its current selection.
            return false;
        }
    };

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
     * Binds views and shared resources; everything later in the screen relies on the fields it
     * sets.
     */
    private void initView() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar; swapping these two lines would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.loginback_button);

        // Typeface.createFromAsset throws at runtime if the named font file is not in assets,
        // which would end onCreate before any fetch starts.
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");
        gothicb = Typeface.createFromAsset(getAssets(), "fonts/gothicb.ttf");

        dialogLoader = new DialogLoader(this);

        container = (LinearLayout) findViewById(R.id.container);
        content = (LinearLayout) findViewById(R.id.content);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        image = (ImageView) findViewById(R.id.image);
        addEventsImage = (ImageView) findViewById(R.id.add_events_image);

        eventsList = (RecyclerView) findViewById(R.id.events_list);
        // Tells RecyclerView that item changes do not alter its own size, so notifyItemChanged
        // calls do not trigger a full relayout of the list.
        eventsList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        eventsList.setLayoutManager(manager);


        //getting bottom navigation view
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        userId = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);

    }

    /**
     * Binds one row per entry in the Constant.MAIN_* lists; position N in every list belongs to
     * the same event, and the row's buttons write back into those same lists.
     */
    public class AdapterEentsList extends RecyclerView.Adapter<AdapterEentsList.ViewHolder> {

        /**
         * Set to the application context in SendingEvents, which is why every activity started
         * through it needs FLAG_ACTIVITY_NEW_TASK.
         */
        Context mContext;

        public AdapterEentsList(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Row count comes from MAIN_eventID alone, so every other MAIN_* list must hold at least
         * that many entries or onBindViewHolder throws IndexOutOfBoundsException.
         */
        @Override
        public int getItemCount() {
            int itemCount = 0;
            try {
                itemCount = Constant.MAIN_eventID.size();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return itemCount;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_events_list, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Fills the row from the lists at this position and sets the current state of both
         * toggles; the click listeners capture position as final, so they read and write this
         * index.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Requires each MAIN_et entry to be at least six characters long: characters 0 and 1
            // become the date text and characters 3 to 5 the month text, with index 2 skipped; a
            // shorter value throws StringIndexOutOfBoundsException.
            holder.date.setText(Constant.MAIN_et.get(position).substring(0, 2));
            holder.month.setText(Constant.MAIN_et.get(position).substring(3, 6));
            holder.eventName.setText(Constant.MAIN_event.get(position));

            holder.eventTime.setText(Constant.MAIN_day.get(position));
            String interestedStatus = Constant.MAIN_interested_status.get(position);
            String goingStatus = Constant.MAIN_going_status.get(position);


            // A status of "Y" in any letter case uses the highlight color and the "yes" icon; any
            // other value, such as "N" or an empty string, uses the grey color and the plain icon.
            if (goingStatus.equalsIgnoreCase("Y")) {

                holder.Going_text.setTextColor(Color.parseColor("#db3855"));
                holder.going_icon.setImageResource(R.drawable.going_yes_icon);

            } else {

                holder.Going_text.setTextColor(Color.parseColor("#9298a4"));
                holder.going_icon.setImageResource(R.drawable.event_going);
            }

            if (interestedStatus.equalsIgnoreCase("Y")) {

                holder.interested_text.setTextColor(Color.parseColor("#db3855"));
                holder.interested_icon.setImageResource(R.drawable.interested_yes_icon);

            } else {

                holder.interested_text.setTextColor(Color.parseColor("#9298a4"));
                holder.interested_icon.setImageResource(R.drawable.home_event);
            }

            // Picasso loads the image asynchronously and places it in the thumbnail when it
            // arrives, so binding does not wait on the download.
            Picasso.with(mContext)
                    .load(Constant.MAIN_event_image.get(position))
                    .into(holder.thumbnail);

            try {
                holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Every column of the row is sent as an extra keyed by its list name, so
                        // the details screen can be shown without reading the shared lists.
                        Intent intent = new Intent(mContext, EventsDetailsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("MAIN_eventID", Constant.MAIN_eventID.get(position));
                        intent.putExtra("MAIN_event", Constant.MAIN_event.get(position));
                        intent.putExtra("MAIN_event_image", Constant.MAIN_event_image.get(position));
                        intent.putExtra("MAIN_description", Constant.MAIN_description.get(position));
                        intent.putExtra("MAIN_start_on", Constant.MAIN_start_on.get(position));
                        intent.putExtra("MAIN_et", Constant.MAIN_et.get(position));
                        intent.putExtra("MAIN_day", Constant.MAIN_day.get(position));
                        intent.putExtra("MAIN_end_on", Constant.MAIN_end_on.get(position));
                        intent.putExtra("MAIN_location", Constant.MAIN_location.get(position));
                        intent.putExtra("MAIN_no_of_interested", Constant.MAIN_no_of_interested.get(position));
                        intent.putExtra("MAIN_no_of_going", Constant.MAIN_no_of_going.get(position));
                        intent.putExtra("MAIN_interested_status", Constant.MAIN_interested_status.get(position));
                        intent.putExtra("MAIN_going_status", Constant.MAIN_going_status.get(position));
                        mContext.startActivity(intent);
                        // Both calls refresh rows after the details screen has started;
                        // notifyDataSetChanged already covers the single-item change that follows.
                        notifyDataSetChanged();
                        notifyItemChanged(position);

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // Toggles "interested" for this row locally first, then posts the action; the local
            // count is kept as a string and parsed on each tap.
            holder.interestedLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // When offline, nothing is changed locally and the InternetActivity screen
                        // is opened instead.
                        if (Configuration.isInternetConnection(getApplicationContext())) {

                            String s = Constant.MAIN_interested_status.get(position);
                            // A "Y" row becomes "N" and its count drops by one, for example "4"
                            // becomes "3"; any other status becomes "Y" and the count rises by
                            // one, so "4" becomes "5".
                            if (s.equalsIgnoreCase("Y")) {
                                String text = "N";
                                Constant.MAIN_interested_status.set(position, text);
                                String str = Constant.MAIN_no_of_interested.get(position);
                                // A count that is not a plain integer makes parseInt throw
                                // NumberFormatException, which the outer catch prints, so no
                                // request is sent for that tap.
                                int in_no_Interested = Integer.parseInt(str);
                                int count_interested = in_no_Interested - 1;
                                String new_count_interested = String.valueOf(count_interested);
                                Constant.MAIN_no_of_interested.set(position, new_count_interested);
                                holder.interested_text.setTextColor(Color.parseColor("#9298a4"));
                                holder.interested_icon.setImageResource(R.drawable.home_event);
                                // notifyItemChanged rebinds the row, and onBindViewHolder then
                                // sets the text color and icon again from the updated status list.
                                notifyItemChanged(position);

                            } else {
                                String text = "Y";
                                Constant.MAIN_interested_status.set(position, text);
                                String str = Constant.MAIN_no_of_interested.get(position);
                                int in_no_Interested = Integer.parseInt(str);
                                int count_interested = in_no_Interested + 1;
                                String new_count_interested = String.valueOf(count_interested);
                                Constant.MAIN_no_of_interested.set(position, new_count_interested);

                                holder.interested_text.setTextColor(Color.parseColor("#9298a4"));
                                holder.interested_icon.setImageResource(R.drawable.interested_yes_icon);
                                notifyItemChanged(position);

                            }
                            // The same "interested" action type is posted whether the status was
                            // turned on or off.
                            String json = toJSonInterested(Constant.MAIN_eventID.get(position), userId, "interested");
                            new SendingEventsInterested().execute(json);

                        } else {
                            Intent intent = new Intent(EventListActivity.this, InternetActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Mirrors the interested toggle for the going status and count, posting the "going"
            // action type instead.
            holder.goingLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (Configuration.isInternetConnection(getApplicationContext())) {

                            String s = Constant.MAIN_going_status.get(position);

                            // Worked case: status "Y" with count "2" becomes "N" and "1"; status
                            // "N" with count "2" becomes "Y" and "3".
                            if (s.equalsIgnoreCase("Y")) {
                                String text = "N";
                                Constant.MAIN_going_status.set(position, text);
                                String str = Constant.MAIN_no_of_going.get(position);
                                int in_no_going = Integer.parseInt(str);
                                int count_going = in_no_going - 1;
                                str = String.valueOf(count_going);
                                Constant.MAIN_no_of_going.set(position, str);
                                holder.Going_text.setTextColor(Color.parseColor("#9298a4"));
                                holder.going_icon.setImageResource(R.drawable.event_going);
                                notifyItemChanged(position);

                            } else {

                                String text = "Y";
                                Constant.MAIN_going_status.set(position, text);
                                String str = Constant.MAIN_no_of_going.get(position);
                                int in_no_going = Integer.parseInt(str);
                                int count_going = in_no_going + 1;
                                str = String.valueOf(count_going);
                                Constant.MAIN_no_of_going.set(position, str);
                                holder.Going_text.setTextColor(Color.parseColor("#9298a4"));
                                holder.going_icon.setImageResource(R.drawable.going_yes_icon);
                                notifyItemChanged(position);

                            }

                            // The event id is read after the local update; the update only touches
                            // the status and count lists, so the id at this position is unchanged.
                            String json = toJSonInterested(Constant.MAIN_eventID.get(position), userId, "going");
                            new SendingEventsInterested().execute(json);

                        } else {
                            Intent intent = new Intent(EventListActivity.this, InternetActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }

        /**
         * Returns the row index itself, so an id describes a position and not a particular event.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position gives every row its own view type, so a holder created for one
         * position is never reused for a different one.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Looks up the row's views once and applies the outer activity's typefaces, which is
         * possible because this is an inner, non-static class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            private TextView date;
            private TextView month;
            private TextView interested_text;
            private TextView eventName;
            private TextView eventTime;
            private LinearLayout interestedLl;
            private LinearLayout goingLl;
            private LinearLayout shareLl;
            private ImageView interested_icon;
            private ImageView going_icon;
            private TextView Going_text;

            private CardView cardView;

            public ViewHolder(View itemView) {
                super(itemView);

                cardView = (CardView) itemView.findViewById(R.id.card_view);
                thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
                date = (TextView) itemView.findViewById(R.id.date);
                month = (TextView) itemView.findViewById(R.id.month);
                interested_text = (TextView) itemView.findViewById(R.id.interested_text);
                eventName = (TextView) itemView.findViewById(R.id.event_name);
                eventTime = (TextView) itemView.findViewById(R.id.event_time);
                interestedLl = (LinearLayout) itemView.findViewById(R.id.interested_ll);
                goingLl = (LinearLayout) itemView.findViewById(R.id.going_ll);
                shareLl = (LinearLayout) itemView.findViewById(R.id.share_ll);
                interested_icon = (ImageView) itemView.findViewById(R.id.interested_icon);
                going_icon = (ImageView) itemView.findViewById(R.id.going_icon);
                Going_text = (TextView) itemView.findViewById(R.id.Going_text);

                // Bold face for the date and event name, regular face for the month, time and both
                // action labels.
                date.setTypeface(gothicb);
                month.setTypeface(centuri_gothic);
                eventName.setTypeface(gothicb);
                eventTime.setTypeface(centuri_gothic);
                interested_text.setTypeface(centuri_gothic);
                Going_text.setTypeface(centuri_gothic);
            }

        }
    }


    /**
     * Builds the list request body holding only the user id; returns null if a JSONException is
     * thrown.
     */
    public static String toJSon(String userId) {

        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("userID", userId);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the request body for a single interested or going action with the event id, user id
     * and action type; returns null if a JSONException is thrown.
     */
    public static String toJSonInterested(String eventId, String userId, String action_type) {

        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("eventID", eventId);
            jsonObject.put("userID", userId);
            jsonObject.put("action_type", action_type);
            return jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Posts one interested or going action on a background thread; the UI runs the loader dialog
     * around the call and does not reload the list afterwards.
     */
    private class SendingEventsInterested extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog is showing while the
            // request is in flight.
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {

            // Runs off the UI thread; only the first parameter is used, which is the JSON body
            // passed to execute.
            return new WE_WE_event_activity().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String response) {

            try {
                // The word "success" in any letter case hides the dialog quietly; any other reply
                // also hides it but shows a "Data Not Found" toast, and the local toggle is left
                // as it is.
                if (response.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                } else {
                    dialogLoader.hideProgressDialog();
                    Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fetches the event list on a background thread and, on the UI thread, attaches an adapter
     * that reads the Constant.MAIN_* lists.
     */
    private class SendingEvents extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {

            // Receives the userID JSON built in onCreate; the adapter later reads the
            // Constant.MAIN_* lists once this call reports "success".
            return new WE_EventListAdapter().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String response) {

            try {
                // Only a reply of "success", in any letter case, leads to building the list; any
                // other reply shows "Data Not Found".
                if (response.equalsIgnoreCase("success")) {
                    dialogLoader.hideProgressDialog();
                    // A new adapter is created on each success and built with the application
                    // context, so its intents need FLAG_ACTIVITY_NEW_TASK.
                    adapterEentsList = new AdapterEentsList(getApplicationContext());
                    int count = adapterEentsList.getItemCount();
                    // With zero rows the adapter is never attached and a toast says nothing is
                    // available, so the list keeps whatever adapter it had before, if any.
                    if (count > 0) {
                        eventsList.setAdapter(adapterEentsList);
                    } else {
                        Toast.makeText(getApplicationContext(), "No available schedule", Toast.LENGTH_LONG).show();
                    }
                } else {
                    dialogLoader.hideProgressDialog();
                    Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The toolbar's up arrow uses the android.R.id.home id and is routed through onBackPressed, so
     * it gets the same exit animation as the system back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The custom transition is set after super.onBackPressed has started finishing the activity,
     * so it replaces the default exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
