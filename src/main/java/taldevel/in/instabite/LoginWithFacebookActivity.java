/*
 * Five step layouts share one screen, and showStep leaves one of them visible. Each button builds
 * a JSON string with a static toJSon helper and hands it to an AsyncTask, whose web-service call
 * runs off the main thread and returns a result word. Those services also write preferences, which
 * onPostExecute reads through showMessage (MESSAGE), and the code step reads them as USER_ID.
 * Every task opens the shared DialogLoader before the call and closes it after. With no
 * connection, InternetActivity opens and nothing is sent.
 */
package taldevel.in.instabite;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.stand_in.FacebookLogin;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Webservice.ForgotPasswordWE;
import taldevel.in.instabite.Webservice.LoginWE;
import taldevel.in.instabite.Webservice.SocialConnectWS;
import taldevel.in.instabite.Webservice.VarifyWE;
import taldevel.in.instabite.Webservice.WEChangePassword;
import taldevel.in.instabite.Webservice.WE_ResendOTP;
import taldevel.in.instabite.Webservice.WE_Singup;
import taldevel.in.instabite.configuration.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign in, sign up, the code step (verify or resend), forgot password and sign in with Facebook,
 * one step shown at a time. Every way in ends in HomeActivity.
 */
public class LoginWithFacebookActivity extends AppCompatActivity {

    /**
     * Compared by reference in showStep and onBackPressed; which one is visible is the only record
     * of the current step.
     */
    private LinearLayout signinLayout, signupLayout, codeLayout, forgotLayout, resetLayout;
    /**
     * Read at click time and sent as typed, empty or not; the server's answer decides.
     */
    private EditText email, password, signupName, signupEmail, signupMobile, signupPassword;
    /**
     * code serves the verify step; resetCode and newPassword serve the reset step, which also
     * reuses forgotEmail.
     */
    private EditText code, forgotEmail, resetCode, newPassword;
    /**
     * Shared by all seven tasks; since show skips a dialog that is already open, overlapping tasks
     * use one dialog and the first to finish closes it.
     */
    DialogLoader dialogLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_facebook);
        // Must run before any listener fires: the clicks read these fields and the tasks use
        // dialogLoader.
        initView();

        ((Button) findViewById(R.id.login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configuration.isInternetConnection(getApplicationContext())) {
                    // Each request button checks the connection first and only then builds its
                    // JSON and starts a task; an AsyncTask instance can run only once, so each
                    // click creates its own.
                    new SendingLogin().execute(toJSonLogin(email.getText().toString(), password.getText().toString()));
                } else {
                    openInternet();
                }
            }
        });
        ((Button) findViewById(R.id.signup)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configuration.isInternetConnection(getApplicationContext())) {
                    new SendingSignup().execute(toJSonSignup(signupName.getText().toString(), signupEmail.getText().toString(),
                            signupMobile.getText().toString(), signupPassword.getText().toString()));
                } else {
                    openInternet();
                }
            }
        });
        ((Button) findViewById(R.id.verify)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configuration.isInternetConnection(getApplicationContext())) {
                    // The id comes from preferences, stored by a login answered "verify" or a
                    // sign-up answered "success", the two results that call showStep(codeLayout).
                    new SendingVerify().execute(toJSonVerify(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID), code.getText().toString()));
                } else {
                    openInternet();
                }
            }
        });
        ((Button) findViewById(R.id.resend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configuration.isInternetConnection(getApplicationContext())) {
                    // Sends only the stored user id, built by HomeActivity.toJSon.
                    new SendingResend().execute(HomeActivity.toJSon(Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID)));
                } else {
                    openInternet();
                }
            }
        });
        ((Button) findViewById(R.id.send_code)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configuration.isInternetConnection(getApplicationContext())) {
                    new SendingForgot().execute(toJSonEmail(forgotEmail.getText().toString()));
                } else {
                    openInternet();
                }
            }
        });
        ((Button) findViewById(R.id.change_password)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configuration.isInternetConnection(getApplicationContext())) {
                    // The email is read from forgotEmail on the earlier step; its text stays after
                    // that step is hidden, so the same address goes with the code and the new
                    // password.
                    new SendingChangePassword().execute(toJSonChangePassword(forgotEmail.getText().toString(),
                            resetCode.getText().toString(), newPassword.getText().toString()));
                } else {
                    openInternet();
                }
            }
        });
        ((Button) findViewById(R.id.facebook)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configuration.isInternetConnection(getApplicationContext())) {
                    // Only onSuccess is handled, so nothing is sent otherwise; the connection was
                    // checked before sign-in and is not checked again before the task.
                    FacebookLogin.logIn(new FacebookLogin.Callback() {
                        @Override
                        public void onSuccess(FacebookLogin.Account account) {
                            // The account's id, name, email and picture become the facebookID,
                            // name, email and image keys.
                            new SendingFacebook().execute(toJSonFacebook(account.id, account.name, account.email, account.picture));
                        }
                    });
                } else {
                    openInternet();
                }
            }
        });
        ((Button) findViewById(R.id.forgot)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches steps without a request; open_signup works the same way.
                showStep(forgotLayout);
            }
        });
        ((Button) findViewById(R.id.open_signup)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStep(signupLayout);
            }
        });
    }

    private void initView() {
        signinLayout = (LinearLayout) findViewById(R.id.signin_layout);
        signupLayout = (LinearLayout) findViewById(R.id.signup_layout);
        codeLayout = (LinearLayout) findViewById(R.id.code_layout);
        forgotLayout = (LinearLayout) findViewById(R.id.forgot_layout);
        resetLayout = (LinearLayout) findViewById(R.id.reset_layout);
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        signupName = (EditText) findViewById(R.id.signup_name);
        signupEmail = (EditText) findViewById(R.id.signup_email);
        signupMobile = (EditText) findViewById(R.id.signup_mobile);
        signupPassword = (EditText) findViewById(R.id.signup_password);
        code = (EditText) findViewById(R.id.code);
        forgotEmail = (EditText) findViewById(R.id.forgot_email);
        resetCode = (EditText) findViewById(R.id.reset_code);
        newPassword = (EditText) findViewById(R.id.new_password);

        // Built with this activity, so the dialog belongs to this screen's window.
        dialogLoader = new DialogLoader(this);
    }

    /** Shows one step and hides the others. */
    private void showStep(LinearLayout step) {
        // All five are set on each call, GONE rather than INVISIBLE so hidden steps take no space;
        // for example, showStep(resetLayout) hides forgot and shows reset.
        signinLayout.setVisibility(step == signinLayout ? View.VISIBLE : View.GONE);
        signupLayout.setVisibility(step == signupLayout ? View.VISIBLE : View.GONE);
        codeLayout.setVisibility(step == codeLayout ? View.VISIBLE : View.GONE);
        forgotLayout.setVisibility(step == forgotLayout ? View.VISIBLE : View.GONE);
        resetLayout.setVisibility(step == resetLayout ? View.VISIBLE : View.GONE);
    }

    /** Back from a later step returns to the sign-in step; from sign-in it leaves the screen. */
    @Override
    public void onBackPressed() {
        // Only visibility is checked, so from reset, back goes straight to sign-in and skips
        // forgot; typed text is kept.
        if (signinLayout.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            showStep(signinLayout);
        }
    }

    private void openInternet() {
        // This screen stays under InternetActivity, so its NO button returns here with the fields
        // intact.
        startActivity(new Intent(LoginWithFacebookActivity.this, InternetActivity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void showMessage() {
        // Shows whatever MESSAGE holds; the tasks call it right after their service has run, so it
        // is that call's message where the service stored one.
        Toast.makeText(getApplicationContext(), Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.MESSAGE), Toast.LENGTH_LONG).show();
    }

    /** The preferences hold the signed-in user: open home. */
    private void signedIn() {
        // finish takes the login screen off the back stack, so back from home does not return
        // here.
        startActivity(new Intent(LoginWithFacebookActivity.this, HomeActivity.class));
        finish();
    }

    public static String toJSonLogin(String email, String password) {
        try {
            JSONObject jsonObjectVal = new JSONObject();
            jsonObjectVal.put("email", email);
            jsonObjectVal.put("password", password);
            return jsonObjectVal.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keys name, email, mobile and password, filled from the sign-up step.
     */
    public static String toJSonSignup(String name, String email, String mobile, String password) {
        try {
            JSONObject jsonObjectVal = new JSONObject();
            jsonObjectVal.put("name", name);
            jsonObjectVal.put("email", email);
            jsonObjectVal.put("mobile", mobile);
            jsonObjectVal.put("password", password);
            return jsonObjectVal.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * userID is the stored id and otp the typed code.
     */
    public static String toJSonVerify(String userID, String otp) {
        try {
            JSONObject jsonObjectVal = new JSONObject();
            jsonObjectVal.put("userID", userID);
            jsonObjectVal.put("otp", otp);
            return jsonObjectVal.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Used by the forgot step only.
     */
    public static String toJSonEmail(String email) {
        try {
            JSONObject jsonObjectVal = new JSONObject();
            jsonObjectVal.put("email", email);
            return jsonObjectVal.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same email as the forgot request, plus the code and the new password.
     */
    public static String toJSonChangePassword(String email, String otp, String password) {
        try {
            JSONObject jsonObjectVal = new JSONObject();
            jsonObjectVal.put("email", email);
            jsonObjectVal.put("otp", otp);
            jsonObjectVal.put("password", password);
            return jsonObjectVal.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keys facebookID, name, email and image, taken from the sign-in account.
     */
    public static String toJSonFacebook(String facebookID, String name, String email, String image) {
        try {
            JSONObject jsonObjectVal = new JSONObject();
            jsonObjectVal.put("facebookID", facebookID);
            jsonObjectVal.put("name", name);
            jsonObjectVal.put("email", email);
            jsonObjectVal.put("image", image);
            return jsonObjectVal.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** "success" signs in; "verify" stores the user and asks for the code; else the server's message. */
    private class SendingLogin extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Opens on the main thread before the worker starts.
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the JSON built at click time; the returned word drives onPostExecute.
            return new LoginWE().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // Toasted before the result is checked, so success, verify and failure all show the
            // stored text; the toast uses the application context, so it stays up after signedIn
            // finishes this screen.
            showMessage();
            if (res.equalsIgnoreCase("success")) {
                signedIn();
            } else if (res.equalsIgnoreCase("verify")) {
                showStep(codeLayout);
            }
        }
    }

    /** "success" stores the new user and asks for the code; email_exist, mobile_exist and the rest show the server's message. */
    private class SendingSignup extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on the worker thread; the views change only after it returns.
            return new WE_Singup().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            // Closed first so the dialog goes away whatever the result.
            dialogLoader.hideProgressDialog();
            showMessage();
            if (res.equalsIgnoreCase("success")) {
                // The code step reads the USER_ID this sign-up stored.
                showStep(codeLayout);
            }
        }
    }

    /** VarifyWE stores the message on success only. */
    private class SendingVerify extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new VarifyWE().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // The message is shown only here, the one case where it was stored; any failure gets a
            // fixed text.
            if (res.equalsIgnoreCase("success")) {
                showMessage();
                signedIn();
            } else {
                Toast.makeText(getApplicationContext(), "Wrong code", Toast.LENGTH_LONG).show();
            }
        }
    }

    /** WE_ResendOTP returns the result only. */
    private class SendingResend extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_ResendOTP().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // This call stores no message, so both branches use fixed texts.
            if (res.equalsIgnoreCase("success")) {
                Toast.makeText(getApplicationContext(), "Code sent", Toast.LENGTH_LONG).show();
            } else {
                // Any non-success result, in any letter case, ends here.
                Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    /** ForgotPasswordWE stores the message whatever the result; success asks for the code and new password. */
    private class SendingForgot extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new ForgotPasswordWE().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // Shown for every result, since this service always stores a message.
            showMessage();
            if (res.equalsIgnoreCase("success")) {
                // The reset step takes the code and the new password, with forgotEmail kept.
                showStep(resetLayout);
            }
        }
    }

    /** WEChangePassword stores the profile on success, which signs in. */
    private class SendingChangePassword extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WEChangePassword().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            // Every result toasts the stored message; only success moves on.
            dialogLoader.hideProgressDialog();
            showMessage();
            if (res.equalsIgnoreCase("success")) {
                // The profile is stored, so home opens signed in.
                signedIn();
            }
        }
    }

    /** SocialConnectWS stores the profile on success only. */
    private class SendingFacebook extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new SocialConnectWS().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // The message exists only on success, so a failure shows fixed text.
            if (res.equalsIgnoreCase("success")) {
                showMessage();
                signedIn();
            } else {
                Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }
}
