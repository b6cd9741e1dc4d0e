/*
 * Two tabs share one frame. Trending first posts the user ID through WE_trending_post on a
 * background task and attaches TrandingFragment only after a "success" reply. Search swaps in
 * SearchFragment at once, with no request. onCreate runs the trending path once, so that tab is
 * the first content shown. Offline, the trending path opens the no-internet screen instead.
 */
package taldevel.in.instabite.SearchFragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.DialogLoader;
import taldevel.in.instabite.HomeActivity;
import taldevel.in.instabite.InternetActivity;
import taldevel.in.instabite.R;
import taldevel.in.instabite.Webservice.WE_trending_post;
import taldevel.in.instabite.configuration.Configuration;


/**
 * The bottom bar's search item: two tabs, Trending (TrandingFragment over the posts trending_post
 * loads) and Search (SearchFragment). Trending shows first.
 */
public class TrandingSearchActivity extends AppCompatActivity {

    DialogLoader dialogLoader;
    String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranding_search);

        dialogLoader = new DialogLoader(TrandingSearchActivity.this);
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);

        // Each tap on Trending sends a fresh request and builds a new fragment, so the list shows
        // what the server returns at that moment.
        findViewById(R.id.trending_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trending();
            }
        });
        findViewById(R.id.search_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace drops whichever fragment fills the frame, so each tab switch rebuilds
                // the other tab from scratch.
                getSupportFragmentManager().beginTransaction().replace(R.id.tranding_frame, new SearchFragment()).commit();
            }
        });
        trending();
    }

    /** TrandingFragment draws the shared post lists as it is created, so they are loaded first. */
    void trending() {
        if (Configuration.isInternetConnection(getApplicationContext())) {
            // The request body is HomeActivity.toJSon of the user ID read in onCreate.
            new SendingTrending().execute(HomeActivity.toJSon(userID));
        } else {
            startActivity(new Intent(TrandingSearchActivity.this, InternetActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    private class SendingTrending extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // The network call runs on the worker thread; only its status word reaches
            // onPostExecute.
            return new WE_trending_post().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            dialogLoader.hideProgressDialog();
            // Any reply other than "success", in any letter case, keeps the frame's current
            // fragment, if there is one, and shows a toast.
            if (result.equalsIgnoreCase("success")) {
                getSupportFragmentManager().beginTransaction().replace(R.id.tranding_frame, new TrandingFragment()).commit();
            } else {
                Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }

}
