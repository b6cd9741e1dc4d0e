package taldevel.in.instabite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

// Placeholder: its issue completes it.
public class ReportReasonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
