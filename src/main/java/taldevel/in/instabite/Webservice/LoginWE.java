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
            Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, Constant.ERR_INTERNET_CONNECTION_SMAILL_MSG);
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
            // result is set before any value is stored; a missing key makes the method return an
            // empty result instead.
            result = obj22.get("result").toString();

            if (result.equalsIgnoreCase("success")) {
                //If Response is sucess then this it is sucess
                storeProfile(obj22);

            }

            // This check is separate from the success check. Every result other than verify,
            // including success, also runs the else branch and writes the message again.
            if (result.equalsIgnoreCase("verify")) {
                //This if is for the verify response
                storeProfile(obj22);

            } else {
                //If Response is Fail then This is fail
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, String.valueOf(obj22.get("message").toString()));
            }
        } catch (Exception e) {

            e.printStackTrace();
            result = "";
        }
        // Returns "" when parsing or reading a key failed.
        return result;
    }

    // Each key must be present. A missing one throws before any of them is stored.
    private void storeProfile(JSONObject obj22) {
        String message = String.valueOf(obj22.get("message").toString());
        String userID = String.valueOf(obj22.get("userID").toString());
        String name = String.valueOf(obj22.get("name").toString());
        String mobile = String.valueOf(obj22.get("mobile").toString());
        String image = String.valueOf(obj22.get("image").toString());
        Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, message);
        Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_ID, userID);
        Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_NAME, name);
        Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_MOBILE_NUMBER, mobile);
        Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_IMAGE, image);
    }
}
