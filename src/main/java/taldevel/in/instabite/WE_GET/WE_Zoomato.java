/*
 * Runs a restaurant search near a point and appends each result's fields to shared lists in
 * Constant. sendEmilPass passes the search term, coordinates, radius and sort order to fetRecord,
 * which encodes the term, calls RestFullWSNew.serverRequest and brackets the body for validate.
 * validate takes the "restaurants" array to setRestaurants, which for each entry passes its
 * "restaurant" object to restaurant; that method checks fields with Configuration.requireFields,
 * appends them, and hands the nested location and user_rating objects to location and rating.
 * API_KEY and incremental are accepted but do not enter the query.
 */
package taldevel.in.instabite.WE_GET;

import android.content.Context;
import android.util.Log;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import java.net.URLEncoder;

public class WE_Zoomato {
    Context context;
    public static String message = "";
    boolean flag = false;
    String status = "";
    String msg = "";
    public String result = "";

    /**
     * validate never assigns result, so the returned status is whatever result already holds,
     * initially empty; the lists in Constant are the real output.
     */
    public String sendEmilPass(String API_KEY, String incremental, String q, String lat, String lon, String radius, String sort) {

        this.context = context;
        try {

            status = validate(fetRecord(API_KEY, incremental, q, lat, lon, radius, sort));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;

    }


    private String fetRecord(String API_KEY, String incremental, String q, String lat, String lon, String radius, String sort) {

        try {
            // The search term is encoded, e.g. q="south indian", lat="28.6", lon="77.2",
            // radius="500", sort="rating" gives q=south+indian&lat=28.6&lon=77.2&radius=500&sort=rating.
            String urlPath = "q=" + URLEncoder.encode(q, "UTF-8") + "&lat=" + lat + "&lon=" + lon + "&radius=" + radius + "&sort=" + sort;

            System.out.println("the value of strValue===  " + urlPath);
            // lat, lon, radius and sort are not encoded, so they must already be URL-safe; trim
            // only removes spaces at the two ends.
            String strValue = RestFullWSNew.serverRequest(urlPath.trim(), "");

            System.out.println("the value of strValue===  " + strValue);
            // An empty body from a failed request becomes "[]", and validate's get(0) throws into
            // its catch, adding nothing to the lists.
            strValue = "[" + strValue + "]";

            return strValue;
        } catch (Exception e) {
            System.out.println("in web services catch block");
            e.printStackTrace();
            return e.getLocalizedMessage();
        }

    }

    public String validate(String msg) {
        this.msg = msg;
        System.out.println("the value of strValue===  " + msg);

        JSONParser parser = new JSONParser();
        try {

            JSONArray jsonArray3 = (JSONArray) parser.parse(msg);
            JSONObject jsonObject = (JSONObject) parser.parse(jsonArray3.get(0).toString());
            // A response without "restaurants" makes toString throw here; the catch then leaves
            // the lists as they were.
            setRestaurants(jsonObject.get("restaurants").toString());


        } catch (Exception e) {
            System.out.println("in second catch block");
            e.printStackTrace();
        }

        return result;


    }

    public void setRestaurants(String msg) {
        JSONParser parser = new JSONParser();
        try {

            JSONArray jsonArray3 = (JSONArray) parser.parse(msg);
            // Only these two lists are cleared; the other lists restaurant appends to, such as
            // ZOOM_URL and ZOOM_AGGREGATE_RATIONG, are not cleared here and keep entries from
            // earlier calls.
            Constant.ZOOM_NAME.clear();
            Constant.ZOOM_LOCATION.clear();
            for (int i = 0; i < jsonArray3.size(); i++) {

                JSONObject jsonObject = (JSONObject) parser.parse(jsonArray3.get(i).toString());

                // String.valueOf turns a missing restaurant member into the text "null", which
                // parses as a null element and fails inside restaurant rather than here.
                String restaurant = String.valueOf(jsonObject.get("restaurant"));

                restaurant("[" + restaurant + "]");

                Log.i("WE_Zoomato", restaurant);

            }
        } catch (Exception e) {

            e.printStackTrace();


        }

    }

    /**
     * Receives a one-element array per restaurant. Every field is checked before any list grows,
     * so a restaurant that lacks one is left out of all the lists.
     */
    public void restaurant(String msg) {
        JSONParser parser = new JSONParser();
        try {

            JSONArray jsonArray3 = (JSONArray) parser.parse(msg);
            for (int i = 0; i < jsonArray3.size(); i++) {


                JSONObject jsonObject = (JSONObject) parser.parse(jsonArray3.get(i).toString());
                Configuration.requireFields(jsonObject, "name", "url", "thumb", "events_url", "photos_url", "menu_url",
                        "cuisines", "has_online_delivery", "has_table_booking", "featured_image");
                // has_table_booking prints as "0" when booking is off; any other value requires
                // book_url.
                if (!jsonObject.get("has_table_booking").toString().equalsIgnoreCase("0")) {
                    Configuration.requireFields(jsonObject, "book_url");
                }
                Configuration.requireFields((JSONObject) jsonObject.get("location"), "address");
                Configuration.requireFields((JSONObject) jsonObject.get("user_rating"), "aggregate_rating");
                Constant.ZOOM_NAME.add(String.valueOf(jsonObject.get("name").toString()));
                Constant.URL_MAIN.add(String.valueOf(jsonObject.get("url").toString()));
                Constant.ZOOM_URL.add(String.valueOf(jsonObject.get("thumb").toString()));
                Constant.ZOOM_EVENT_URL.add(String.valueOf(jsonObject.get("events_url").toString()));
                Constant.ZOOM_PHPTO_URL.add(String.valueOf(jsonObject.get("photos_url").toString()));
                Constant.ZOOM_MENU_URL.add(String.valueOf(jsonObject.get("menu_url").toString()));
                Constant.ZOOM_CONSINE.add(String.valueOf(jsonObject.get("cuisines").toString()));
                Constant.ZOOM_ONLINE_DELIVERY.add(String.valueOf(jsonObject.get("has_online_delivery").toString()));
                Constant.ZOOM_TABLE_BOOKING.add(String.valueOf(jsonObject.get("has_table_booking").toString()));
                // book_url is appended only for restaurants with booking, so ZOOM_BOOK_URL can be
                // shorter than ZOOM_NAME with different indexes: with A at "0" and B at "1",
                // ZOOM_NAME holds A, B and ZOOM_BOOK_URL holds only B's link, at index 0.
                if (!String.valueOf(jsonObject.get("has_table_booking").toString()).equalsIgnoreCase("0")) {
                    Constant.ZOOM_BOOK_URL.add(String.valueOf(jsonObject.get("book_url").toString()));
                }
                // The same url value goes to both URL_MAIN and ZOOM_WEBSITE_URL.
                Constant.ZOOM_WEBSITE_URL.add(String.valueOf(jsonObject.get("url").toString()));
                Constant.ZOOM_BIG_IMAGE.add(String.valueOf(jsonObject.get("featured_image").toString()));
                String location = String.valueOf(jsonObject.get("location"));
                // location and rating each append one entry per restaurant, keeping ZOOM_LOCATION
                // and ZOOM_AGGREGATE_RATIONG in step with ZOOM_NAME when the nested objects carry
                // their fields; a failure inside them is caught there, after this restaurant's
                // other fields are already added.
                location("[" + location + "]");
                String user_rating = String.valueOf(jsonObject.get("user_rating"));
                rating("[" + user_rating + "]");


                System.out.println("ZOOM_NAME==>" + Constant.ZOOM_NAME.toString());
            }
        } catch (Exception e) {
            System.out.println("in second catch block");
            e.printStackTrace();
        }

    }

    public void location(String msg) {
        JSONParser parser = new JSONParser();
        try {

            JSONArray jsonArray3 = (JSONArray) parser.parse(msg);

            for (int i = 0; i < jsonArray3.size(); i++) {
                JSONObject jsonObject = (JSONObject) parser.parse(jsonArray3.get(i).toString());

                Constant.ZOOM_LOCATION.add(String.valueOf(jsonObject.get("address").toString()));
                String location = String.valueOf(jsonObject.get("location"));

                System.out.println("ZOOM_LOCATION==>" + Constant.ZOOM_LOCATION.toString());

            }
        } catch (Exception e) {
            System.out.println("in second catch block");
            e.printStackTrace();
        }

    }

    public void rating(String msg) {
        JSONParser parser = new JSONParser();
        try {

            JSONArray jsonArray3 = (JSONArray) parser.parse(msg);

            for (int i = 0; i < jsonArray3.size(); i++) {
                JSONObject jsonObject = (JSONObject) parser.parse(jsonArray3.get(i).toString());

                Constant.ZOOM_AGGREGATE_RATIONG.add(String.valueOf(jsonObject.get("aggregate_rating").toString()));

                System.out.println("ZOOM_AGGREGATE_RATIONG==>" + Constant.ZOOM_AGGREGATE_RATIONG.toString());

            }
        } catch (Exception e) {
            System.out.println("in second catch block");
            e.printStackTrace();
        }

    }
}
