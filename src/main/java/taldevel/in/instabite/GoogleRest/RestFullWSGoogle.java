package taldevel.in.instabite.GoogleRest;

import taldevel.in.instabite.WS.RestFullWS;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This is the class of webservices to call Google's place search and get its response.
 */
public class RestFullWSGoogle {

    /** The place search's base address, a setting of its own so it can be pointed elsewhere. */
    public static String BASE_URL = "https://maps.googleapis.com/maps/api/place/";

    /**
     * GETs a Nearby Search, BASE_URL + "nearbysearch/" + output + "?" + query, and returns the
     * response body unchanged. A first argument that begins with a search and output name is a path
     * under BASE_URL instead, e.g. "textsearch/json?query=...". Nothing is logged: the query holds
     * the key.
     */
    public static String serverRequestNearby(String url, String output) throws Exception {
        String address = BASE_URL + (url.matches("(?s)[a-z]+/[a-z]+\\?.*") ? url : "nearbysearch/" + output + "?" + url);
        // Typed text may hold spaces, which a URL may not
        HttpURLConnection connection = (HttpURLConnection) new URL(address.replace(" ", "%20")).openConnection();
        connection.setRequestMethod("GET");

        return RestFullWS.read(connection);
    }
}
