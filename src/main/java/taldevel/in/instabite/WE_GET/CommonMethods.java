/*
 * Holds the scheme, host and path pieces that the request classes join into endpoint URLs, and a
 * helper that reports whether the device has a connected network. The connectivity check asks the
 * system ConnectivityManager for the active network and treats a null result or a network that is
 * not connected as offline, logging either outcome.
 */
package taldevel.in.instabite.WE_GET;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * This is the class of Common methods .this includes connectivity Check etc
 */
public class CommonMethods {

    public static String WS_HTTP = "http";
    public static String WS_HTTPnew = "https";
    public static String WS_DOMAIN_NAME = "feed.linkmydeals.com";
    public static String WS_DOMAIN_NAMEnew = "developers.zomato.com/api/v2.1/search?";

    public static String WS_PATH = "/getOffers/";
    public static String WS_PATHnew = "";
    /*--------------------Checking connection--------------------*/

    public static boolean isInternetConnection(Context ctx) {
        boolean flag = false;

        ConnectivityManager connectivityManager = (ConnectivityManager)

                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected()) {

            Log.i("Info:", "Network Available.");
            flag = true;

        } else {
            flag = false;

            Log.i("Info:", "Network Not Available.");

        }

        return flag;

    }

}
