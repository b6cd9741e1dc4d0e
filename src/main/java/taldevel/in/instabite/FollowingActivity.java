/*
 * onCreate reads the signed-in id (USER_ID) and the viewed profile's id (SOTHER_USERID), lays the
 * RecyclerView out vertically and, with a connection, runs SendingFollowing on
 * OtherProfile.toJSon(otherUserId, userID). That task brackets the WE_list_following call with the
 * loader dialog; on "success" it gives AdapterForFollowing its own copy of the static
 * FollowingListModel list, and otherwise it shows a toast. Without a connection InternetActivity
 * is shown and no request is sent.
 */
package taldevel.in.instabite;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import taldevel.in.instabite.Adapter.AdapterForFollowing;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.FollowingListModel;
import taldevel.in.instabite.Webservice.WE_list_following;
import taldevel.in.instabite.configuration.Configuration;

import java.util.ArrayList;

/**
 * The users that the user in the SOTHER_USERID preference (the profile it is opened from)
 * follows; each row's button follows or unfollows that user.
 */
public class FollowingActivity extends AppCompatActivity {
    private RecyclerView followingList;
    DialogLoader dialogLoader;
    String userID, otherUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following);
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        otherUserId = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.SOTHER_USERID);
        dialogLoader = new DialogLoader(this);
        followingList = (RecyclerView) findViewById(R.id.following_list);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        followingList.setLayoutManager(manager);

        // Checked once at creation; coming back from InternetActivity leaves the list empty until
        // the screen is opened again.
        if (Configuration.isInternetConnection(getApplicationContext())) {
            // The other profile's id goes first, then the signed-in user's, the same order
            // FollowersListActivity uses.
            new SendingFollowing().execute(OtherProfile.toJSon(otherUserId, userID));
        } else {
            startActivity(new Intent(this, InternetActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /*
    Loads the followed users (list_following) into FollowingListModel
     */
    private class SendingFollowing extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread; the views are touched only in onPostExecute, on the main
            // thread.
            return new WE_list_following().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            // Closed first so every outcome ends the dialog; the result is compared ignoring case,
            // so "SUCCESS" also fills the list.
            dialogLoader.hideProgressDialog();
            if (res.equalsIgnoreCase("success")) {
                // A copy: FollowersListActivity refills the same static list.
                followingList.setAdapter(new AdapterForFollowing(FollowingActivity.this,
                        new ArrayList<>(FollowingListModel.followingListModels)));
            } else {
                Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
