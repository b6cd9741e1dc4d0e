/*
 * Builds and sends a review or a poll post for the signed-in user. initView binds the views and
 * shows the review tab, then, when online, empties the shared Constant.RESNAME, RESADDRESS and
 * USERNAME and starts two background loads: SendingPlaces, whose results list nearby places the
 * user can tap to set eatHere, and SendingFollowers, which turns USERNAME into "@name" suggestions
 * for the text box. The post buttons check the input, build JSON with toJSonStatus or toJSonPoll
 * and send it through SendingStatus or SendingPoll. Both tasks end in posted, which on "success"
 * replaces this screen with HomeActivity.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Webservice.WE_AddStatus;
import taldevel.in.instabite.Webservice.WE_LISTFOLLOWERS;
import taldevel.in.instabite.Webservice.WE_Location;
import taldevel.in.instabite.Webservice.WE_add_poll;
import taldevel.in.instabite.configuration.Configuration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a post: a review (text with #tags and @names, the place eaten at from the places near
 * the user, cost, rating) or a poll (a question and two to five options). On success it goes back
 * to a fresh home feed.
 */
public class StatusScreenActivity extends AppCompatActivity {
    private Button tabReview, tabPoll, btPostStatus, btPostPoll;
    private LinearLayout reviewLayout, pollLayout;
    private MultiAutoCompleteTextView etStatus;
    private TextView tvPlace;
    private RecyclerView placesList;
    private EditText etCost, etQuestion;
    /**
     * The five poll option fields in screen order; the poll button walks them in this order, which
     * also fixes the order of options in the sent array.
     */
    private EditText[] etOptions;
    private RadioGroup ratingGroup;
    DialogLoader dialogLoader;
    String userID;
    /**
     * Bare name of the tapped place; it stays "" until a row in placesList is tapped and is sent
     * as eat_here either way.
     */
    String eatHere = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_screen);
        initView();

        tabReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        tabPoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });

        btPostStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of spaces counts as empty, because it is trimmed before the
                // check.
                if (etStatus.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Write something about your food", Toast.LENGTH_LONG).show();
                } else if (Configuration.isInternetConnection(getApplicationContext())) {
                    // Cost is sent as typed after trimming and may be ""; rating() is read at send
                    // time, so the star checked last is the one used.
                    new SendingStatus().execute(toJSonStatus(userID, etStatus.getText().toString().trim(), eatHere,
                            etCost.getText().toString().trim(), rating()));
                } else {
                    startActivity(new Intent(StatusScreenActivity.this, InternetActivity.class));
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        });

        btPostPoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank fields are skipped and the gaps closed up: filling options 1 and 3 with
                // "Pizza" and "Sushi" gives ["Pizza", "Sushi"], which passes the two-option check
                // below.
                ArrayList<String> options = new ArrayList<String>();
                for (EditText etOption : etOptions) {
                    if (!etOption.getText().toString().trim().equalsIgnoreCase("")) {
                        options.add(etOption.getText().toString().trim());
                    }
                }
                // A poll needs a non-blank question and at least two filled options; with five
                // fields it can hold at most five.
                if (etQuestion.getText().toString().trim().equalsIgnoreCase("") || options.size() < 2) {
                    Toast.makeText(getApplicationContext(), "Enter a question and at least two options", Toast.LENGTH_LONG).show();
                } else if (Configuration.isInternetConnection(getApplicationContext())) {
                    new SendingPoll().execute(toJSonPoll(userID, etQuestion.getText().toString().trim(), options));
                } else {
                    startActivity(new Intent(StatusScreenActivity.this, InternetActivity.class));
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        });
    }

    private void initView() {
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        dialogLoader = new DialogLoader(this);
        tabReview = (Button) findViewById(R.id.tab_review);
        tabPoll = (Button) findViewById(R.id.tab_poll);
        reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
        pollLayout = (LinearLayout) findViewById(R.id.poll_layout);
        etStatus = (MultiAutoCompleteTextView) findViewById(R.id.et_status);
        tvPlace = (TextView) findViewById(R.id.tv_place);
        placesList = (RecyclerView) findViewById(R.id.places_list);
        etCost = (EditText) findViewById(R.id.et_cost);
        ratingGroup = (RadioGroup) findViewById(R.id.rating_group);
        btPostStatus = (Button) findViewById(R.id.bt_post_status);
        etQuestion = (EditText) findViewById(R.id.et_question);
        etOptions = new EditText[]{(EditText) findViewById(R.id.et_option1), (EditText) findViewById(R.id.et_option2),
                (EditText) findViewById(R.id.et_option3), (EditText) findViewById(R.id.et_option4),
                (EditText) findViewById(R.id.et_option5)};
        btPostPoll = (Button) findViewById(R.id.bt_post_poll);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        placesList.setLayoutManager(layoutManager);
        placesList.setNestedScrollingEnabled(false);
        etStatus.setTokenizer(new SpaceTokenizer());
        // The screen always opens on the review tab.
        showTab(true);

        if (Configuration.isInternetConnection(getApplicationContext())) {
            // WE_Location keeps the old arrays when its request fails, and WE_LISTFOLLOWERS only
            // appends, so both start empty.
            Constant.RESNAME = new String[0];
            Constant.RESADDRESS = new String[0];
            Constant.USERNAME.clear();
            // Called before the LATITUDE and LONGITUDE preferences are read; the two values are
            // joined as "latitude,longitude", for example "1.5,2.5", for the places request.
            RecommendationActivity.lastLocation(this);
            String location = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.LATITUDE)
                    + "," + Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.LONGITUDE);
            // The two loads run as separate tasks with no order between them; only SendingPlaces
            // shows the progress dialog, so the follower suggestions may arrive after the dialog
            // closes.
            new SendingPlaces().execute(location);
            new SendingFollowers().execute(HomeActivity.toJSon(userID));
        } else {
            startActivity(new Intent(this, InternetActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * With review true the review form is shown and the poll form hidden; the selected tab gets
     * the tabSelected colour and white text, the other tab tabIdle and black text.
     */
    private void showTab(boolean review) {
        reviewLayout.setVisibility(review ? View.VISIBLE : View.GONE);
        pollLayout.setVisibility(review ? View.GONE : View.VISIBLE);
        tabReview.setBackgroundColor(ContextCompat.getColor(this, review ? R.color.tabSelected : R.color.tabIdle));
        tabPoll.setBackgroundColor(ContextCompat.getColor(this, review ? R.color.tabIdle : R.color.tabSelected));
        tabReview.setTextColor(review ? Color.WHITE : Color.BLACK);
        tabPoll.setTextColor(review ? Color.BLACK : Color.WHITE);
    }

    /** The checked star count, or "" when none is checked (the feeds show "" as 0). */
    private String rating() {
        // With nothing checked the group returns -1 (View.NO_ID), for which findViewById gives
        // null; otherwise the checked button's label text is sent as the rating.
        RadioButton checked = (RadioButton) findViewById(ratingGroup.getCheckedRadioButtonId());
        return checked == null ? "" : checked.getText().toString();
    }

    /*
    Loads the places near the user (prefs LATITUDE/LONGITUDE, from the phone's last known location)
    into RESNAME/RESADDRESS
     */
    private class SendingPlaces extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // The reply string is not used; onPostExecute reads the places from Constant.RESNAME
            // and RESADDRESS instead.
            return new WE_Location().sendEmilPass("YOUR_GOOGLE_API_KEY", "5000", "food", params[0], "");
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            placesList.setAdapter(new AdapterPlaces(StatusScreenActivity.this));
            // Both arrays were emptied in initView, so a failed request and an empty result both
            // leave length 0 and show this toast.
            if (Constant.RESNAME.length == 0) {
                Toast.makeText(getApplicationContext(), "No places found near you", Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    Loads the followers' usernames (Constant.USERNAME) that the text offers as @names
     */
    private class SendingFollowers extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return new WE_LISTFOLLOWERS().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            // Each follower name gets an "@" so it matches the token SpaceTokenizer cuts out, such
            // as "@na" from "hi @na", and completes to "@name ".
            ArrayList<String> names = new ArrayList<String>();
            for (String name : Constant.USERNAME) {
                names.add("@" + name);
            }
            // The adapter is set only when the load ends, so until then the text box offers no
            // suggestions; this task has no onPreExecute and runs without the progress dialog.
            etStatus.setAdapter(new ArrayAdapter<String>(StatusScreenActivity.this,
                    android.R.layout.simple_dropdown_item_1line, names));
        }
    }

    /*
    Posts a review
     */
    private class SendingStatus extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_AddStatus().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            posted(res);
        }
    }

    /*
    Posts a poll
     */
    private class SendingPoll extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_add_poll().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            posted(res);
        }
    }

    /** On success a new HomeActivity loads the feed, the new post first. */
    private void posted(String res) {
        // Any reply other than "success" (case ignored) keeps the screen and its inputs, so the
        // post can be sent again.
        if (res.equalsIgnoreCase("success")) {
            Toast.makeText(getApplicationContext(), "Posted", Toast.LENGTH_LONG).show();
            // finish() only marks this screen to close; the startActivity below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        } else {
            Toast.makeText(getApplicationContext(), "Post not sent", Toast.LENGTH_LONG).show();
        }
    }

    public class AdapterPlaces extends RecyclerView.Adapter<AdapterPlaces.ViewHolder> {
        Context mContext;

        public AdapterPlaces(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            // Read live from the static array; the adapter is set after SendingPlaces ends, so the
            // count matches the loaded places.
            return Constant.RESNAME.length;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rec_places, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // RESNAME and RESADDRESS are read at the same index, so row n shows the nth name
            // beside the nth address.
            holder.name.setText(Constant.RESNAME[position]);
            holder.address.setText(Constant.RESADDRESS[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WE_Location tags each name with "@"; the post keeps the bare name.
                    eatHere = Constant.RESNAME[position].substring(1);
                    // Tapping another place overwrites eatHere and this label; nothing on this
                    // screen clears a chosen place.
                    tvPlace.setText("Eating at " + eatHere);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView name, address;

            public ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.place_name);
                address = (TextView) itemView.findViewById(R.id.place_address);
            }
        }
    }

    /** Completes the word at the cursor, so "@na" offers the followers' "@name". */
    private static class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            // Walks left from the cursor to just after the nearest space, or to 0: in "hi @na"
            // with the cursor at 6 it stops at 3, so the token is "@na".
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != ' ') {
                i--;
            }
            return i;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            // Walks right from the cursor to the next space or to the end of the text.
            int i = cursor;
            while (i < text.length() && text.charAt(i) != ' ') {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // Adds a space after the chosen name so the next word starts a new token: "@name"
            // becomes "@name ".
            return text + " ";
        }
    }

    /**
     * Builds the review request; post_type is always "0" here and every value goes in as a string.
     * If building fails, the stack trace is printed and null is returned.
     */
    public static String toJSonStatus(String user, String text, String eatHere, String cost, String rating) {
        String json = null;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("userID", user);
            jsonObj.put("post_type", "0");
            jsonObj.put("wall_text", text);
            jsonObj.put("eat_here", eatHere);
            jsonObj.put("cost", cost);
            jsonObj.put("rating", rating);
            json = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the poll request with options as a JSON array in the caller's order, so ["Pizza",
     * "Sushi"] is sent as "options":["Pizza","Sushi"]; if building fails, null is returned.
     */
    public static String toJSonPoll(String user, String question, ArrayList<String> options) {
        String json = null;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("userID", user);
            jsonObj.put("question", question);
            jsonObj.put("options", new JSONArray(options));
            json = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
