/*
 * Sends a GET request to the restaurant search endpoint and returns the whole response body as one
 * string. serverRequest joins the https scheme, the domain-and-path constant and the caller's
 * query string, strips the separator the URI constructor appends, adds the JSON content-type and
 * user-key headers, and reads the body line by line. Any failure is caught and logged, so the
 * caller gets an empty string instead of an exception.
 */
package taldevel.in.instabite.WE_GET;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * This is the class of webservices to encyapsulate werservices url & calling webservices .
 */
public class RestFullWSNew {
    private static void sendGet() throws Exception {


    }

    private static final String USER_AGENT = "Mozilla/5.0";

    /**
     * Callers pass an empty schemeSpecificPart: the URI constructor places it after the ':' it
     * adds, and removeLastChar strips just one character, so a non-empty value would leave part of
     * it at the end of the URL.
     */
    public static String serverRequest(String query, String schemeSpecificPart) {
        BufferedReader reader = null;
        HttpURLConnection connection = null;
        String JSONResponse = "";
        String finalUrl = "";
        try {


            // The whole URL is passed as the scheme, so the result ends with the ':' separator
            URI uri = new URI(
                    CommonMethods.WS_HTTPnew + "://" + CommonMethods.WS_DOMAIN_NAMEnew + query, schemeSpecificPart, null);

            System.out.println("getting final url-->" + uri);

            // Drop the trailing ':' added by the URI constructor
            finalUrl = removeLastChar(String.valueOf(uri));

            URL url = new URL(finalUrl);
            connection = (HttpURLConnection) url.openConnection();

            Log.d("URL-->", String.valueOf(finalUrl));
            connection.setRequestMethod("GET");
            connection.setRequestProperty("content-type", "application/json");
            connection.setRequestProperty("user-key", "YOUR_ZOMATO_USER_KEY");
            // getResponseCode is the call that sends the request; an error status makes
            // getInputStream below throw, which leaves JSONResponse empty.
            Log.d("Response Code-->", connection.getResponseCode() + "");
            Log.d("Content Type-->", connection.getContentType() + "");

            // Read data
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer sb = new StringBuffer();
            String line = null;
            // readLine drops line breaks, so a multi-line body is joined into one line without
            // changing the JSON it carries.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            reader.close();
            JSONResponse = sb.toString();


        } catch (Exception ex) {

            ex.printStackTrace();


        } finally {
            // Covers a failure before the close inside the try; closing a BufferedReader a second
            // time has no effect.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        Log.d("Response JSON-->", JSONResponse);
        return JSONResponse;
    }

    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }
}
