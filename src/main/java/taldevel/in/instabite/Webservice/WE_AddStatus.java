package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Calls the add-status endpoint and returns its result text without storing anything.
 */
public class WE_AddStatus {

    Context context;

    //stores the context, calls the web service and validates the response
    public String sendDetail(Context context, String data) {
        this.context = context;
        // A failed request gives null, and validate then returns "".
        return validate(callWS(data));
    }

    //this method executed webservice and send json string and get resonse from server
    private String callWS(String jsonData) {
        String resString = null;
        try {
            // This Url Decide Which method Call
            String urlString = Constant.WS_URL + Constant.WE_add_status;
            System.out.println("final url---->" + urlString + "  and json object--" + jsonData);

            resString = RestFullWS.serverRequest(urlString, jsonData);
            System.out.println("gettin the respnse---->" + resString);
        } catch (Exception e) {
        }
        return resString;
    }

    //this method reads the result of the json response
    public String validate(String data) {

        // make new objetc
        JSONParser parser = new JSONParser();
        String result = "";
        try {
            Object obj2 = parser.parse(data);
            JSONArray array2 = (JSONArray) obj2;

            obj2 = parser.parse(array2.get(0).toString());
            JSONObject obj22 = (JSONObject) obj2;
            // Only the first element's result is read.
            result = obj22.get("result").toString();
            // Both branches are empty, so the caller decides what to do from the returned text
            // alone.
            if (result.equalsIgnoreCase("success")) {

            } else {

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }


}
