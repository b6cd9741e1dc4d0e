/*
 * Posts an event's JSON to Constant.WS_URL + Constant.WE_add_event and turns the reply into a
 * result string. sendDetail keeps the context for validate, which parses the reply and writes its
 * message into the MESSAGE preference.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Sends a new event; returns the result and stores the server's message in pref MESSAGE.
 */
public class WE_add_event {

    Context context;

    public String sendDetail(Context context, String data) {
        this.context = context;
        return validate(callWS(data));
    }

    private String callWS(String jsonData) {
        String resString = null;
        try {
            String urlString = Constant.WS_URL + Constant.WE_add_event;
            System.out.println("final url---->" + urlString + "  and json object--" + jsonData);
            resString = RestFullWS.serverRequest(urlString, jsonData);
            System.out.println("gettin the respnse---->" + resString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resString;
    }

    /**
     * Expects a JSON array whose first element is an object with "result" and "message". A null
     * reply from callWS, a parse error or a missing "result" all fall into the catch and return ""
     * without touching MESSAGE; a missing "message" is stored as the text "null".
     */
    public String validate(String data) {
        JSONParser parser = new JSONParser();
        String result = "";
        try {
            JSONArray array = (JSONArray) parser.parse(data);
            JSONObject obj = (JSONObject) parser.parse(array.get(0).toString());
            result = obj.get("result").toString();
            Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE,
                    String.valueOf(obj.get("message")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
