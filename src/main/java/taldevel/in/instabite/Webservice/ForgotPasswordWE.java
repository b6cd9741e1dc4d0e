package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Calls the forgot-password endpoint and stores the server's message in shared preferences for the
 * caller to show.
 */
public class ForgotPasswordWE {

    Context context;

    //stores the context, calls the web service and validates the response
    public String sendDetail(Context context, String data) {
        this.context = context;
        // callWS returns null on any failure. Parsing null then fails inside validate, which
        // returns "".
        return validate(callWS(data));
    }

    //this method executed webservice and send json string and get resonse from server
    private String callWS(String jsonData) {
        String resString = null;
        try {
            // This Url Decide Which method Call
            String urlString = Constant.WS_URL + Constant.WS_forgot_password;
            System.out.println("final url---->" + urlString + "  and json object--" + jsonData);

            // Any exception here is logged and leaves resString null; the message asks the user to
            // check the connection.
            resString = RestFullWS.serverRequest(urlString, jsonData);
            System.out.println("gettin the respnse---->" + resString);
        } catch (Exception e) {
            e.printStackTrace();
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
            // Only the first element is read. The expected shape is
            // [{"result":...,"message":...}].
            obj2 = parser.parse(array2.get(0).toString());
            JSONObject obj22 = (JSONObject) obj2;
            result = obj22.get("result").toString();

            // Both branches store the message, so the caller finds it whatever the result.
            if (result.equalsIgnoreCase("success")) {
                //If Response is sucess then this it is sucess
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, String.valueOf(obj22.get("message").toString()));
            } else {
                //If Response is Fail then This is fail
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, String.valueOf(obj22.get("message").toString()));
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Returns "" when the response could not be parsed or read.
        return result;
    }
}
