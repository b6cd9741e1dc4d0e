package taldevel.in.instabite.Adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;

import taldevel.in.instabite.Webservice.WE_add_follower;

/**
 * The follow / unfollow request of a row in the follower and following lists. It runs
 * WE_add_follower.sendDetail in the background with contents[0] only. On any result other than
 * success, the button gets back its earlier label.
 */
class SendingFollow extends AsyncTask<String, String, String> {
    private final Context context;
    private final Button button;
    private final String previousLabel;

    SendingFollow(Context context, Button button, String previousLabel) {
        this.context = context;
        this.button = button;
        this.previousLabel = previousLabel;
    }

    @Override
    protected String doInBackground(String... contents) {
        return new WE_add_follower().sendDetail(context, contents[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        if (!"success".equalsIgnoreCase(result)) {
            button.setText(previousLabel);
        }
    }
}
