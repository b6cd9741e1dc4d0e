/*
 * Fills two independent sections. The nearby section appears only when lastLocation finds a cached
 * fix; otherwise a location-off message takes its place. The city section posts the user ID
 * through WE_city on a background task and attaches CityFragment when the task returns, whatever
 * the status. Without a connection the no-internet screen opens in place of the city request.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Webservice.WE_city;
import taldevel.in.instabite.configuration.Configuration;
import taldevel.in.instabite.fragment.CityFragment;
import taldevel.in.instabite.fragment.ClosedFragment;


/**
 * Recommendations: the restaurants near the device's last known location for the food of the day
 * (ClosedFragment), and the cities whose offers can be opened (CityFragment).
 */
public class RecommendationActivity extends AppCompatActivity {
    DialogLoader dialogLoader;
    TextView location_off;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation);
        dialogLoader = new DialogLoader(this);
        location_off = (TextView) findViewById(R.id.location_off);

        // lastLocation runs before ClosedFragment is created, so the coordinates are already saved
        // in preferences when the fragment starts.
        if (lastLocation(this) != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.closed_frame, new ClosedFragment()).commit();
        } else {
            location_off.setText(Constant.ERR_LOCATION_OFF_MSG);
            location_off.setVisibility(View.VISIBLE);
        }

        if (Configuration.isInternetConnection(getApplicationContext())) {
            // The request body is HomeActivity.toJSon built from the stored user ID.
            new SendingCity().execute(HomeActivity.toJSon(Configuration.getSharedPrefrenceValue(this, Constant.USER_ID)));
        } else {
            startActivity(new Intent(RecommendationActivity.this, InternetActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * The device's last known location (GPS, else network), also kept in the LATITUDE and
     * LONGITUDE preferences that the place searches read; null when it has none.
     */
    static Location lastLocation(Context context) {
        Location location = null;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getLastKnownLocation returns a cached fix without asking for a new one. GPS is tried
            // first, and the network provider only when GPS has nothing cached.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (location != null) {
            // Coordinates are saved as decimal strings via String.valueOf, so 18.52 is stored as
            // "18.52".
            Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.LATITUDE, String.valueOf(location.getLatitude()));
            Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.LONGITUDE, String.valueOf(location.getLongitude()));
        }
        return location;
    }

    /** Loads Constant.citylist, then shows it in CityFragment. */
    private class SendingCity extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_city().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String response) {
            dialogLoader.hideProgressDialog();
            // The reply is not checked, so CityFragment is attached even after a failed load.
            getSupportFragmentManager().beginTransaction().replace(R.id.city_frame, new CityFragment()).commitAllowingStateLoss();
        }
    }
}
