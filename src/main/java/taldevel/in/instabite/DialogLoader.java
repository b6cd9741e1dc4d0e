/*
 * Wraps one non-cancelable "Loading..." ProgressDialog; show and hide test isShowing first, so
 * repeated calls neither stack dialogs nor touch a closed one.
 */
package taldevel.in.instabite;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for a screen's requests.
 */
public class DialogLoader {

    private final ProgressDialog progressDialog;

    public DialogLoader(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // dismiss can throw once the owning window is gone; the error is printed and ignored.
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
