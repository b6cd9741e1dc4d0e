package taldevel.in.instabite.WE_GET;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URI;

/**
 * This is the class of webservices to GET the offers feed at CommonMethods' WS_HTTP, WS_DOMAIN_NAME
 * and WS_PATH.
 */
public class RestFullWS {

    /**
     * GETs WS_HTTP://WS_DOMAIN_NAME + WS_PATH + "?" + query and returns the response body with its
     * lines joined, or "" if building the URL, connecting or reading fails. The second argument is
     * not used. The query holds the API key, so it is not logged.
     */
    public static String serverRequest(String query, String schemeSpecificPart) {
        String JSONResponse = "";
        try {
            // The URI constructor quotes characters that a URL may not hold
            URI uri = new URI(CommonMethods.WS_HTTP, CommonMethods.WS_DOMAIN_NAME, CommonMethods.WS_PATH, query, null);
            HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
            connection.setRequestMethod("GET");
            Log.d("Response Code-->", connection.getResponseCode() + "");

            JSONResponse = taldevel.in.instabite.WS.RestFullWS.read(connection);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return JSONResponse;
    }
}
