/*
 * Activity that only shows the activity_list_comment_reply layout, with no data loading or
 * listeners of its own.
 */
package taldevel.in.instabite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class list_comment_reply extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_comment_reply);
    }
}
