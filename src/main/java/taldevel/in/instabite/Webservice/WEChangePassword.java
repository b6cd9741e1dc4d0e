package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Calls the change-password endpoint. On success it refreshes the stored profile, and otherwise it
 * stores only the message.
 */
public class WEChangePassword {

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
            String urlString = Constant.WS_URL + Constant.WE_change_password;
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
            Object obj2 = parser.parse(data);
            JSONArray array2 = (JSONArray) obj2;
            // Only the first element of the response array is read.
            obj2 = parser.parse(array2.get(0).toString());
            JSONObject obj22 = (JSONObject) obj2;
            // result is set before any store; a missing key makes the method return an empty result
            // instead.
            result = obj22.get("result").toString();

            if (result.equalsIgnoreCase("success")) {
                //If Response is sucess then this it is sucess

                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, String.valueOf(obj22.get("message").toString()));
                // Each of these keys must be present on success. A missing one skips the stores
                // after it.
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
            result = "";
        }
        return result;
    }
}
