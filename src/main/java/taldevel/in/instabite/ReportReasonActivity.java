/*
 * On opening, posts the user ID through WE_ReportReason on a background task; on "success" the
 * reasons in ReportreasonModel.reasonList fill a vertical list. Tapping a reason builds {userID,
 * reasonID, key} and sends it through WE_report_app. On success a toast confirms and the screen
 * closes; otherwise the screen stays so the user can try again. The adapter reads the shared
 * static list directly, so that list must be loaded before the adapter is set. Each network step
 * checks the connection first and opens the no-internet screen instead when offline.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Bean.ReportreasonModel;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Webservice.WE_ReportReason;
import taldevel.in.instabite.Webservice.WE_report_app;
import taldevel.in.instabite.configuration.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the report reasons (report_reason1); tapping one sends it (report_app) with the "key" of the
 * post whose popup opened the screen.
 */
public class ReportReasonActivity extends AppCompatActivity {
    private RecyclerView reasonList;
    DialogLoader dialogLoader;
    String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_reason);
        // The signed-in user's ID is read once and used both in the reasons request and in every
        // report.
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        dialogLoader = new DialogLoader(this);
        reasonList = (RecyclerView) findViewById(R.id.reason_list);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        reasonList.setLayoutManager(manager);

        if (Configuration.isInternetConnection(getApplicationContext())) {
            // The reasons request reuses OtherProfile.toJSon with only the user ID.
            new SendingReasons().execute(OtherProfile.toJSon(userID));
        } else {
            startActivity(new Intent(this, InternetActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * The key value is passed through from the intent unchanged, so it is null when the extra is
     * absent. JSONObject.put with a null value removes the name instead of storing it, so the body
     * then has no "key".
     */
    public static String toJSon(String userID, String reasonID, String key) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userID", userID);
            jsonObj.put("reasonID", reasonID);
            jsonObj.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /*
    Loads the reasons into ReportreasonModel.reasonList
     */
    private class SendingReasons extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_ReportReason().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // equalsIgnoreCase also accepts "SUCCESS". Any other reply shows the toast and leaves
            // the list without an adapter.
            if (res.equalsIgnoreCase("success")) {
                // The adapter is created only after the static list is filled, because
                // getItemCount reads that list's size.
                reasonList.setAdapter(new AdapterReason(ReportReasonActivity.this));
            } else {
                Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    Sends the chosen reason
     */
    private class SendingReport extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_report_app().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            if (res.equalsIgnoreCase("success")) {
                Toast.makeText(getApplicationContext(), "Report sent", Toast.LENGTH_LONG).show();
                // Closing returns to the screen that opened this one.
                finish();
            } else {
                // The list stays on screen, so another reason can be tapped or the same one tried
                // again.
                Toast.makeText(getApplicationContext(), "Report not sent", Toast.LENGTH_LONG).show();
            }
        }
    }

    public class AdapterReason extends RecyclerView.Adapter<AdapterReason.ViewHolder> {
        Context mContext;

        public AdapterReason(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            // The adapter holds no copy; it sizes itself from the shared static list on every
            // query.
            return ReportreasonModel.reasonList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rec_report_reason, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The final local lets the click listener capture this row's model, so a tap reports
            // the reason bound at that moment.
            final ReportreasonModel model = ReportreasonModel.reasonList.get(position);
            holder.reason.setText(model.getReason());
            holder.reason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Configuration.isInternetConnection(mContext)) {
                        // getIntent belongs to the enclosing activity, reached because
                        // AdapterReason is an inner class. Every reason therefore sends the same
                        // key.
                        new SendingReport().execute(toJSon(userID, model.getReasonID(), getIntent().getStringExtra("key")));
                    } else {
                        startActivity(new Intent(ReportReasonActivity.this, InternetActivity.class));
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView reason;

            public ViewHolder(View itemView) {
                super(itemView);
                reason = (TextView) itemView.findViewById(R.id.reason);
            }
        }
    }
}
