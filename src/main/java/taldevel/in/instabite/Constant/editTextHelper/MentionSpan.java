package taldevel.in.instabite.Constant.editTextHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.HomeActivity;
import taldevel.in.instabite.OtherProfile;
import taldevel.in.instabite.Webservice.WE_get_username_profile;
import taldevel.in.instabite.configuration.Configuration;

/**
 * An @name in a post's text: drawn as a link, a tap looks the name up with get_username_profile
 * (which stores SOTHER_USERID) and then opens OtherProfile.
 */
public class MentionSpan extends ClickableSpan {

    Context context;

    public MentionSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Spanned text = (Spanned) ((TextView) widget).getText();
        String username = text.subSequence(text.getSpanStart(this) + 1, text.getSpanEnd(this)).toString();
        String userJson = HomeActivity.toJSonusername(username, Configuration.getSharedPrefrenceValue(context, Constant.USER_ID));
        new SendingUsername().execute(userJson);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#3624ef"));
        ds.setUnderlineText(false);
    }

    /**
     * "success" opens OtherProfile (in a new task when the span has no Activity); any other reply
     * shows "Data Not Found".
     */
    private class SendingUsername extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            return new WE_get_username_profile().sendDetail(context, params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            if (res.equalsIgnoreCase("success")) {
                Intent in = new Intent(context, OtherProfile.class);
                if (!(context instanceof Activity)) {
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(in);
            } else {
                Toast.makeText(context, "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
