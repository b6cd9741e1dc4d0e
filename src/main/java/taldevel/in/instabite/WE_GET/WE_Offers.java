/*
 * Fetches an offers feed and unpacks it into the static arrays of Constant. sendEmilPass builds
 * the query through fetRecord, which calls RestFullWS.serverRequest and wraps the body in brackets
 * so validate can parse it as a one-element JSON array. validate reads the "result" member of that
 * element and, only when it prints as true, hands the "offers" array to setOffers, which
 * reallocates every Constant offer array to the offer count and fills them index by index.
 * homeMethod appends cities to Constant.CITIES from a given array without clearing it first.
 */
package taldevel.in.instabite.WE_GET;

import android.content.Context;
import android.util.Log;

import taldevel.in.instabite.Constant.Constant;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_Offers {
    Context context;
    public static String message = "";
    boolean flag = false;
    String status = "";
    String msg = "";
    public String result = "";

    /**
     * Returns what validate returns: the "result" text of this response, or the value from an
     * earlier call when this response cannot be read.
     */
    public String sendEmilPass(String API_KEY, String incremental, String last_extract, String off_record) {

        this.context = context;
        try {

            status = validate(fetRecord(API_KEY, incremental, last_extract, off_record));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;

    }


    private String fetRecord(String API_KEY, String incremental, String last_extract, String off_record) {

        try {
            // Values are concatenated without URL encoding, so they are sent exactly as given.
            String urlPath = "API_KEY=" + API_KEY + "&incremental=" + incremental + "&last_extract=" + last_extract + "&off_record=" + off_record;

            String strValue = RestFullWS.serverRequest(urlPath, "");

            System.out.println("the value of strValue===  " + strValue);
            // Bracketing turns the body into a one-element array for validate; an empty body from
            // a failed request becomes "[]", and validate's get(0) then throws into its catch.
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
            // The element is printed back to text and parsed again, which yields it as a
            // JSONObject; a body that is not an object fails this cast and ends in the catch.
            JSONObject jsonObject = (JSONObject) parser.parse(jsonArray3.get(0).toString());

            // json-simple gives a JSON boolean as Boolean, whose toString is "true", so both true
            // and "true" pass the check below; a missing result makes toString throw and result
            // keeps its old value.
            result = String.valueOf(jsonObject.get("result").toString());
            System.out.println("result==>" + result);
            if (result.equals("true")) {

                setOffers(jsonObject.get("offers").toString());

            }

        } catch (Exception e) {
            System.out.println("in second catch block");
            e.printStackTrace();
        }

        return result;


    }

    public void setOffers(String msg) {
        JSONParser parser = new JSONParser();
        try {

            JSONArray jsonArray3 = (JSONArray) parser.parse(msg);
            // All arrays are sized from the same count before the loop, so index i refers to the
            // same offer in each; if a field is missing at offer i, the catch leaves indexes i and
            // above null and CITIES holding i entries.
            Constant.lmd_id = new String[jsonArray3.size()];
            Constant.store = new String[jsonArray3.size()];
            Constant.offer_text = new String[jsonArray3.size()];
            Constant.title = new String[jsonArray3.size()];
            Constant.description = new String[jsonArray3.size()];
            Constant.code = new String[jsonArray3.size()];
            Constant.categories = new String[jsonArray3.size()];
            Constant.featured = new String[jsonArray3.size()];
            Constant.url = new String[jsonArray3.size()];
            Constant.smartLink = new String[jsonArray3.size()];
            Constant.type = new String[jsonArray3.size()];
            Constant.offer = new String[jsonArray3.size()];
            Constant.offer_value = new String[jsonArray3.size()];
            Constant.status = new String[jsonArray3.size()];
            Constant.start_date = new String[jsonArray3.size()];
            Constant.end_date = new String[jsonArray3.size()];
            Constant.CITIES.clear();

            for (int i = 0; i < jsonArray3.size(); i++) {
                JSONObject jsonObject = (JSONObject) parser.parse(jsonArray3.get(i).toString());


                Constant.lmd_id[i] = String.valueOf(jsonObject.get("lmd_id").toString());
                Constant.store[i] = String.valueOf(jsonObject.get("store").toString());
                // Some keys contain a space, as in "offer text" and "offer value", and are looked
                // up exactly as written.
                Constant.offer_text[i] = String.valueOf(jsonObject.get("offer text").toString());
                Constant.title[i] = String.valueOf(jsonObject.get("title").toString());
                Constant.code[i] = String.valueOf(jsonObject.get("code").toString());
                Constant.description[i] = String.valueOf(jsonObject.get("description").toString());
                Constant.categories[i] = String.valueOf(jsonObject.get("categories").toString());
                Constant.featured[i] = String.valueOf(jsonObject.get("featured").toString());
                Constant.url[i] = String.valueOf(jsonObject.get("url").toString());
                Constant.smartLink[i] = String.valueOf(jsonObject.get("smartLink").toString());
                Constant.type[i] = String.valueOf(jsonObject.get("type").toString());
                Constant.offer[i] = String.valueOf(jsonObject.get("offer").toString());
                Constant.offer_value[i] = String.valueOf(jsonObject.get("offer value").toString());
                Constant.status[i] = String.valueOf(jsonObject.get("status").toString());
                Constant.start_date[i] = String.valueOf(jsonObject.get("start_date").toString());
                Constant.end_date[i] = String.valueOf(jsonObject.get("end_date").toString());
                // CITIES is cleared along with the arrays above, so its indexes match the arrays.
                Constant.CITIES.add(String.valueOf(jsonObject.get("cities").toString()));


                Log.i("WE_Offers", String.valueOf(Constant.CITIES));

            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public void homeMethod(String msg) {
        JSONParser parser = new JSONParser();
        try {

            JSONArray jsonArray3 = (JSONArray) parser.parse(msg);

            for (int i = 0; i < jsonArray3.size(); i++) {
                JSONObject jsonObject = (JSONObject) parser.parse(jsonArray3.get(i).toString());


                // Unlike setOffers, this appends without clearing, so repeated calls add each city
                // again.
                Constant.CITIES.add(String.valueOf(jsonObject.get("cities").toString()));


            }
        } catch (Exception e) {
            System.out.println("in second catch block");
            e.printStackTrace();
        }

    }
}
