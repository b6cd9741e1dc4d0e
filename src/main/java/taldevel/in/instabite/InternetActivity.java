/*
 * The title and message come from Constant's error strings; one button leaves this screen open
 * beneath the system Settings screen, and the other closes it.
 */
package taldevel.in.instabite;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import taldevel.in.instabite.Constant.Constant;

/**
 * Shown when a request finds no connection: YES opens the device's settings, NO goes back.
 */
public class InternetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet);
        ((TextView) findViewById(R.id.internet_title)).setText(Constant.ERR_INTERNET_CONNECTION_NOT_FOUND);
        ((TextView) findViewById(R.id.internet_message)).setText(Constant.ERR_INTERNET_CONNECTION_NOT_FOUND_MSG);

        ((Button) findViewById(R.id.internet_yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is still there after Settings is left; the user gets back with NO.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
        ((Button) findViewById(R.id.internet_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transition is set right after finish so the close plays the same enter/exit
                // animations the callers use when opening it.
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
    }
}
