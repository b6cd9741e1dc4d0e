package taldevel.in.instabite;

import android.os.Bundle;
import android.view.View;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.configuration.Configuration;

/**
 * The bottom bar's own profile: OtherProfile for the signed-in user, whose id goes into the
 * SOTHER_USERID preference that OtherProfile (and the follow lists it opens) read; without the
 * follow button and the block icon.
 */
public class User_Profile extends OtherProfile {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Configuration.setSharedPrefrenceValue(getApplicationContext(), Constant.PREFS_NAME, Constant.SOTHER_USERID,
                Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID));
        super.onCreate(savedInstanceState);
        // One doesn't follow or block oneself.
        findViewById(R.id.follow).setVisibility(View.GONE);
        findViewById(R.id.block).setVisibility(View.GONE);
    }
}
