/*
 * Reads the saved city name, shows it as the screen title and posts it as {"city": name} through
 * WE_coupon_api on a background task while a progress dialog is up. On a "success" reply
 * OpenFragment replaces offers_frame; any other reply only shows a toast. Without a connection the
 * no-internet screen opens and no request is made.
 */
package taldevel.in.instabite;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.configuration.Configuration;
import taldevel.in.instabite.fragment.OpenFragment;
import taldevel.in.instabite.fragment.WE_coupon_api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The offers of the city in the CITYNAME preference: get_coupon_api fills the Constant offer
 * arrays, then OpenFragment lists them.
 */
public class Offers_Gaurav extends AppCompatActivity {
    DialogLoader dialogLoader;
    String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers__gaurav);
        dialogLoader = new DialogLoader(this);
        // One value serves as both the title and the request body, so the offers listed always
        // belong to the city in the title.
        cityName = Configuration.getSharedPrefrenceValue(this, Constant.CITYNAME);
        ((TextView) findViewById(R.id.city_title)).setText(cityName);

        if (Configuration.isInternetConnection(getApplicationContext())) {
            new SendingCoupon().execute(toJSon(cityName));
        } else {
            startActivity(new Intent(Offers_Gaurav.this, InternetActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * Builds the request body: "Pune" gives {"city":"Pune"}. It returns null only if
     * JSONObject.put throws.
     */
    public static String toJSon(String city) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city", city);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private class SendingCoupon extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread, where the network call can block. The status word
            // WE_coupon_api returns is what onPostExecute compares with "success".
            return new WE_coupon_api().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String response) {
            dialogLoader.hideProgressDialog();
            if (response.equals("success")) {
                // commitAllowingStateLoss lets the swap go through even when the activity state
                // was saved while the request ran, for example after the user left the screen.
                getSupportFragmentManager().beginTransaction().replace(R.id.offers_frame, new OpenFragment()).commitAllowingStateLoss();
            } else {
                Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
