/*
 * Builds the settings form and, when online, starts two loads. The first fetches the user's own
 * profile, whose fields reach the four text boxes through preferences. The second fetches the
 * blocked users into a list where a left swipe unblocks one. Saving runs two requests in order:
 * name and bio first, then email and mobile only if the first succeeded, after which the profile
 * screen reopens. Password change and the terms and privacy links each run one request; a link
 * opens the address saved under the chosen preference key. Every request goes through online(),
 * which opens the no-internet screen when there is no connection.
 */
package taldevel.in.instabite;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Adapter.CartListAdapter;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.Item;
import taldevel.in.instabite.Model.RecyclerItemTouchHelper;
import taldevel.in.instabite.Webservice.WE_Edit_Profile;
import taldevel.in.instabite.Webservice.WE_PROFILE;
import taldevel.in.instabite.Webservice.WE_block_user;
import taldevel.in.instabite.Webservice.WE_block_user_list;
import taldevel.in.instabite.Webservice.WE_change_password_profile;
import taldevel.in.instabite.Webservice.WE_update_user;
import taldevel.in.instabite.Webservice.WE_web_link;
import taldevel.in.instabite.configuration.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in user's settings: edit the profile (edit_profile, then update_user), change the
 * password, the blocked users (a swipe unblocks one) and the terms and privacy pages.
 */
public class Setting extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    EditText name, bio, email, mobile, old_password, new_password;
    Button save, change_password;
    TextView terms, privacy;
    RecyclerView block_list;
    /**
     * Assigned only once the block list has loaded; onSwiped uses it to tell the list which row
     * changed.
     */
    CartListAdapter cartListAdapter;
    String userID;
    DialogLoader dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        dialogLoader = new DialogLoader(this);

        name = (EditText) findViewById(R.id.et_name);
        bio = (EditText) findViewById(R.id.et_bio);
        email = (EditText) findViewById(R.id.et_email);
        mobile = (EditText) findViewById(R.id.et_mobile);
        old_password = (EditText) findViewById(R.id.et_old_password);
        new_password = (EditText) findViewById(R.id.et_new_password);
        save = (Button) findViewById(R.id.bt_save);
        change_password = (Button) findViewById(R.id.bt_change_password);
        terms = (TextView) findViewById(R.id.terms);
        privacy = (TextView) findViewById(R.id.privacy);
        block_list = (RecyclerView) findViewById(R.id.block_list);

        block_list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The callback is built with 0 and ItemTouchHelper.LEFT, and this activity is passed as
        // the listener, so a left swipe on a blocked-user row ends in onSwiped below.
        new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(block_list);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (online()) {
                    // The body takes the boxes as typed, empty ones included. Email and mobile are
                    // read later, only once EditProfile succeeds.
                    new EditProfile().execute(toJSonProfile(userID, name.getText().toString(), bio.getText().toString()));
                }
            }
        });

        change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (online()) {
                    // Both passwords are sent exactly as typed, empty ones included.
                    new ChangePassword().execute(toJSonPassword(userID, old_password.getText().toString(), new_password.getText().toString()));
                }
            }
        });

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (online()) {
                    // WebLink takes two params: the request body and the preference key under
                    // which the chosen page's address is read afterwards.
                    new WebLink().execute(HomeActivity.toJSon(userID), Constant.terms);
                }
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (online()) {
                    new WebLink().execute(HomeActivity.toJSon(userID), Constant.privacy);
                }
            }
        });

        if (online()) {
            // Passing the user ID twice to OtherProfile.toJSon asks for the user's own profile.
            new Profile().execute(OtherProfile.toJSon(userID, userID));
            // Both tasks start together. AsyncTask.execute runs tasks one at a time on its default
            // serial executor, and each one shows and hides the same progress dialog.
            new BlockList().execute(HomeActivity.toJSon(userID));
        }
    }

    /**
     * Returns false after opening the no-internet screen, so each caller simply skips its request.
     */
    private boolean online() {
        if (!Configuration.isInternetConnection(getApplicationContext())) {
            startActivity(new Intent(getApplicationContext(), InternetActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
            return false;
        }
        return true;
    }

    /**
     * The row leaves the list at once; the block request sent again for that user toggles the
     * block off on the server.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (!online()) {
            // Offline, notifyItemChanged redraws the swiped row so it slides back into place, and
            // Item.items is left as it was.
            cartListAdapter.notifyItemChanged(position);
            return;
        }
        // The row is removed from the shared list before the adapter is told, so the adapter's
        // count already matches when it animates the removal.
        Item item = Item.items.remove(position);
        cartListAdapter.notifyItemRemoved(position);
        // The row is not put back whatever the reply; Unblock only shows a toast on success.
        new Unblock().execute(OtherProfile.block(userID, item.getUserID()));
    }

    /**
     * Body for the profile edit: ("7", "Cook", "") gives {"userID":"7","name":"Cook","bio":""}.
     */
    public static String toJSonProfile(String userID, String name, String bio) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userID", userID);
            jsonObj.put("name", name);
            jsonObj.put("bio", bio);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Body for update_user, with email and mobile exactly as typed.
     */
    public static String toJSonUser(String userID, String email, String mobile) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userID", userID);
            jsonObj.put("email", email);
            jsonObj.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * The names old_password and new_password are the keys the change-password request sends.
     */
    public static String toJSonPassword(String userID, String oldPassword, String newPassword) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userID", userID);
            jsonObj.put("old_password", oldPassword);
            jsonObj.put("new_password", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Loads the signed-in user's own profile (user_profile), whose fields WE_PROFILE writes into
     * the preferences that fill the form: a profile viewed before wrote another user's there.
     */
    private class Profile extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_PROFILE().loginDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            dialogLoader.hideProgressDialog();
            // The boxes are filled from preferences, not from the reply, so they show what
            // WE_PROFILE stored. If the load fails, the boxes keep their laid-out contents.
            if (result.equalsIgnoreCase("success")) {
                name.setText(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_NAME));
                bio.setText(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.BIO));
                email.setText(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.EMAIL));
                mobile.setText(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_MOBILE_NUMBER));
            }
        }
    }

    /** Sends name and bio; on success the email and mobile follow through update_user. */
    private class EditProfile extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_Edit_Profile().loginDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            dialogLoader.hideProgressDialog();
            if (result.equalsIgnoreCase("success")) {
                // Starting this inside onPostExecute means update_user is sent only after the
                // first request succeeded. Email and mobile are read from the boxes now, so edits
                // typed while the first request ran are included.
                new UpdateUser().execute(toJSonUser(userID, email.getText().toString(), mobile.getText().toString()));
            } else {
                Toast.makeText(getApplicationContext(), "Profile not updated", Toast.LENGTH_LONG).show();
            }
        }
    }

    /** On success the own profile opens again, so it loads what was saved. */
    private class UpdateUser extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_update_user().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            dialogLoader.hideProgressDialog();
            if (result.equalsIgnoreCase("success")) {
                Toast.makeText(getApplicationContext(), "Profile updated", Toast.LENGTH_LONG).show();
                Intent i = new Intent(Setting.this, User_Profile.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes every activity above an existing User_Profile in
                // the back stack. Under the standard launch mode that User_Profile is recreated,
                // and finish also closes this screen.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Profile not updated", Toast.LENGTH_LONG).show();
            }
        }
    }

    /** The server's message is shown whatever the result, a wrong old password included. */
    private class ChangePassword extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_change_password_profile().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            dialogLoader.hideProgressDialog();
            Toast.makeText(getApplicationContext(), Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.MESSAGE), Toast.LENGTH_LONG).show();
            // Only a successful change clears the boxes; on failure they keep what was typed for
            // another try.
            if (result.equalsIgnoreCase("success")) {
                old_password.setText("");
                new_password.setText("");
            }
        }
    }

    private class BlockList extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_block_user_list().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            dialogLoader.hideProgressDialog();
            if (result.equalsIgnoreCase("success")) {
                // The adapter gets Item.items itself, the same list onSwiped removes from, so list
                // and adapter stay in step.
                cartListAdapter = new CartListAdapter(getApplicationContext(), Item.items);
                block_list.setAdapter(cartListAdapter);
            }
        }
    }

    /**
     * No progress dialog is shown here, so the list stays usable while the unblock is sent.
     */
    private class Unblock extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            return new WE_block_user().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // A failed unblock shows nothing.
            if (result.equalsIgnoreCase("success")) {
                Toast.makeText(getApplicationContext(), "User unblocked", Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Fetches the two addresses, then opens the one asked for (params[1]) in the app's web view. */
    private class WebLink extends AsyncTask<String, String, String> {
        /**
         * Held in a field because doInBackground receives the key, but onPostExecute only gets the
         * result.
         */
        String key;

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Set on the worker thread; AsyncTask makes values written in doInBackground visible
            // to onPostExecute on the UI thread.
            key = params[1];
            return new WE_web_link().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            dialogLoader.hideProgressDialog();
            if (result.equalsIgnoreCase("success")) {
                Intent i = new Intent(Setting.this, ZoomatoWebView.class);
                // Constant.terms or Constant.privacy, passed as params[1], picks which stored
                // address the web view opens.
                i.putExtra("url", Configuration.getSharedPrefrenceValue(getApplicationContext(), key));
                startActivity(i);
            } else {
                Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
