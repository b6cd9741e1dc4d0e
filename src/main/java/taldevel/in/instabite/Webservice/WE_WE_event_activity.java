/*
 * Posts sendData to Constant.WS_URL plus Constant.WE_event_activity. On a "success" result it
 * saves the event's interested and going counts and the user's two statuses through
 * Configuration.setSharedPrefrenceValue under Constant.PREFS_NAME. sendDetail sets context, which
 * validate needs for those writes, then returns the "result" string, or "" when the reply cannot
 * be parsed.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_WE_event_activity {


    Context context;


    public String sendDetail(Context con, String sendData) {
        this.context = con;
        String serverResponce = null;

        serverResponce = callWS(sendData);

        serverResponce = validate(serverResponce);

        return serverResponce;
    }


    private String callWS(String sendData) {

        try {
            String finalURL = Constant.WS_URL + Constant.WE_event_activity;

            System.out.println("final url---->" + finalURL + "  and json object--" + sendData);

            String serverResponce = RestFullWS.serverRequest(finalURL, sendData);
            System.out.println("gettin the respnse---->" + String.valueOf(serverResponce));
            return serverResponce;
        } catch (Exception e) {
            return null;
        }
    }


    public String validate(String result) {

        JSONParser parser = new JSONParser();
        String Msg = "";
        try {

            // The reply must be a JSON array with an object at index 0. An empty array or non-JSON
            // text goes to the catch.
            JSONArray jarry = (JSONArray) parser.parse(result);
            JSONObject jobj = (JSONObject) parser.parse(jarry.get(0).toString());

            Msg = jobj.get("result").toString();

            if (Msg.equalsIgnoreCase("success")) {


                // Each value goes through toString, so a missing key throws and skips the writes
                // after it. For example, without "no_of_going" only the interested count is saved,
                // yet the method still returns "success" because Msg was already set.
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.NO_OF_INTERESTED, String.valueOf(jobj.get("no_of_interested").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.NO_OF_GOING, String.valueOf(jobj.get("no_of_going").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.INTERESTED_STATUS, String.valueOf(jobj.get("interested_status").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.GOING_STATUS, String.valueOf(jobj.get("going_status").toString()));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Msg;
    }
}
