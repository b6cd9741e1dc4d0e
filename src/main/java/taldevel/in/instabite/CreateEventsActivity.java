/*
 * A form for a new event. A tap on the button trims the six fields, puts them with the user id
 * into one JSON body and posts it with SendingEvent. The answer's message is toasted; on "success"
 * the screen opens the event list and closes, otherwise the form stays filled.
 */
package taldevel.in.instabite;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Webservice.WE_add_event;
import taldevel.in.instabite.configuration.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates an event (name, picture URL, description, start, end, location) with add_event; on
 * success a fresh event list shows it.
 */
public class CreateEventsActivity extends AppCompatActivity {
    private EditText etName, etImage, etDescription, etStartOn, etEndOn, etLocation;
    private Button btCreate;
    DialogLoader dialogLoader;
    /**
     * The signed-in user from the preferences, sent as userID.
     */
    String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_events);
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        dialogLoader = new DialogLoader(this);
        etName = (EditText) findViewById(R.id.et_event_name);
        etImage = (EditText) findViewById(R.id.et_event_image);
        etDescription = (EditText) findViewById(R.id.et_description);
        etStartOn = (EditText) findViewById(R.id.et_start_on);
        etEndOn = (EditText) findViewById(R.id.et_end_on);
        etLocation = (EditText) findViewById(R.id.et_location);
        btCreate = (Button) findViewById(R.id.bt_create_event);

        btCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No field is checked, so empty values are sent as empty strings.
                if (Configuration.isInternetConnection(getApplicationContext())) {
                    new SendingEvent().execute(toJSon(userID, text(etName), text(etImage), text(etDescription),
                            text(etStartOn), text(etEndOn), text(etLocation)));
                } else {
                    startActivity(new Intent(CreateEventsActivity.this, InternetActivity.class));
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        });
    }

    private static String text(EditText editText) {
        // Leading and trailing spaces are dropped from every value sent.
        return editText.getText().toString().trim();
    }

    /**
     * The keys are userID, name, event_image, description, start_on, end_on and location. Start
     * and end go as typed, with no date check, and a JSONException makes the method return null.
     */
    public static String toJSon(String user, String name, String image, String description, String startOn, String endOn, String location) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", user);
            jsonObject.put("name", name);
            jsonObject.put("event_image", image);
            jsonObject.put("description", description);
            jsonObject.put("start_on", startOn);
            jsonObject.put("end_on", endOn);
            jsonObject.put("location", location);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
    Sends the event and toasts the server's message
     */
    private class SendingEvent extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Shown before the request and hidden in onPostExecute, whatever the answer.
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_add_event().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // No answer at all leaves an older MESSAGE in the prefs: that one is not shown.
            Toast.makeText(getApplicationContext(), res.equalsIgnoreCase("") ? "Event not sent"
                    : Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.MESSAGE), Toast.LENGTH_LONG).show();
            // Only "success", in any case, leaves the form.
            if (res.equalsIgnoreCase("success")) {
                Intent intent = new Intent(getApplicationContext(), EventListActivity.class);
                // With CLEAR_TOP, an event list already in the task and the screens above it are
                // closed, and a new one starts in its place.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The form is closed as well, so Back from the list does not return to it.
                finish();
            }
        }
    }
}
