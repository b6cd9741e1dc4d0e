package taldevel.in.instabite.Adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.FollowingListModel;
import taldevel.in.instabite.Webservice.WE_add_follower;
import taldevel.in.instabite.configuration.Configuration;

/**
 * The follow / unfollow request of a row in the follower and following lists. It runs
 * WE_add_follower.sendDetail in the background with contents[0] only. On success, the row's user
 * takes the status the server answered, so a rebind keeps it; on any other result, the button gets
 * back its earlier label.
 */
class SendingFollow extends AsyncTask<String, String, String> {
    private final Context context;
    private final Button button;
    private final String previousLabel;
    private final FollowingListModel model;

    SendingFollow(Context context, Button button, String previousLabel, FollowingListModel model) {
        this.context = context;
        this.button = button;
        this.previousLabel = previousLabel;
        this.model = model;
    }

    @Override
    protected String doInBackground(String... contents) {
        return new WE_add_follower().sendDetail(context, contents[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        if ("success".equalsIgnoreCase(result)) {
            model.setFollow_status(Configuration.getSharedPrefrenceValue(context, Constant.FOLLOW_STATUS));
        } else {
            button.setText(previousLabel);
        }
    }
}
