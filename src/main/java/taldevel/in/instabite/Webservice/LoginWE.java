package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Calls the login endpoint. On success or verify it stores the user's profile fields in shared
 * preferences.
 */
public class LoginWE {

    Context context;

    //stores the context, calls the web service and validates the response
    public String sendDetail(Context context, String data) {
        this.context = context;
        return validate(callWS(data));
    }

    //this method executed webservice and send json string and get resonse from server
    private String callWS(String jsonData) {
        String resString = null;
        try {
            // This Url Decide Which method Call
            String urlString = Constant.WS_URL + Constant.WS_Login;
            System.out.println("final url---->" + urlString);

            resString = RestFullWS.serverRequest(urlString, jsonData);
            System.out.println("gettin the respnse---->" + resString);
        } catch (Exception e) {
        }
        return resString;
    }

    //this method check the codition of json and save value in sharedprefrence
    public String validate(String data) {

        // make new objetc
        JSONParser parser = new JSONParser();
        String result = "";
        try {
            //This is for login response
            Object obj2 = parser.parse(data);
            JSONArray array2 = (JSONArray) obj2;
            obj2 = parser.parse(array2.get(0).toString());
            JSONObject obj22 = (JSONObject) obj2;
            // result is set before any value is stored, so the caller still gets it even if a
            // later store throws.
            result = obj22.get("result").toString();

            if (result.equalsIgnoreCase("success")) {
                //If Response is sucess then this it is sucess
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, String.valueOf(obj22.get("message").toString()));
                // Each key must be present. A missing one throws and skips every store after it.
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_ID, String.valueOf(obj22.get("userID").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_NAME, String.valueOf(obj22.get("name").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_MOBILE_NUMBER, String.valueOf(obj22.get("mobile").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_IMAGE, String.valueOf(obj22.get("image").toString()));

            }

            // This check is separate from the success check. Every result other than verify,
            // including success, also runs the else branch and writes the message again.
            if (result.equalsIgnoreCase("verify")) {
                //This if is for the verify response
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, String.valueOf(obj22.get("message").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_ID, String.valueOf(obj22.get("userID").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_NAME, String.valueOf(obj22.get("name").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_MOBILE_NUMBER, String.valueOf(obj22.get("mobile").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_IMAGE, String.valueOf(obj22.get("image").toString()));

            } else {
                //If Response is Fail then This is fail
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, String.valueOf(obj22.get("message").toString()));
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Returns "" only when parsing or reading result failed.
        return result;
    }
}
