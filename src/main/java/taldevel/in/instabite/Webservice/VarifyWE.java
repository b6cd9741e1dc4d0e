package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Calls the verify endpoint and returns the server's result text.
 */
public class VarifyWE {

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
            String urlString = Constant.WS_URL + Constant.WS_Varify;
            System.out.println("final url---->" + urlString + "  and json object--" + jsonData);

            resString = RestFullWS.serverRequest(urlString, jsonData);
            System.out.println("gettin the respnse---->" + resString);
        } catch (Exception e) {
            Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, Constant.ERR_INTERNET_CONNECTION_SMAILL_MSG);
            e.printStackTrace();
        }
        return resString;
    }

    //this method check the codition of json and save value in sharedprefrence
    public String validate(String data) {

        // make new objetc
        JSONParser parser = new JSONParser();
        String result = "";
        try {
            Object obj2 = parser.parse(data);
            JSONArray array2 = (JSONArray) obj2;
            obj2 = parser.parse(array2.get(0).toString());
            JSONObject obj22 = (JSONObject) obj2;
            // The result comes from the first array element only.
            result = obj22.get("result").toString();

            // The message is stored only on success. On failure the preferences keep whatever
            // message was there before.
            if (result.equalsIgnoreCase("success")) {
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, String.valueOf(obj22.get("message").toString()));

            }
        } catch(Exception e){

            e.printStackTrace();
        }
        // Returns "" when parsing or reading result failed.
        return result;
    }
}
