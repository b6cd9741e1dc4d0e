package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Calls the social connect endpoint and, on success, stores the returned profile in shared
 * preferences.
 */
public class SocialConnectWS {

    Context context;

    //stores the context, calls the web service and validates the response
    public String sendDetail(Context context, String data) {
        this.context = context;
        // A failed request gives null, which makes validate return "".
        return validate(callWS(data));
    }

    //this method executed webservice and send json string and get resonse from server
    private String callWS(String jsonData) {
        String resString = null;
        try {
            // This Url Decide Which method Call
            String urlString = Constant.WS_URL + Constant.social_connectWS;
            System.out.println("final url---->" + urlString + "  and json object--" + jsonData);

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
            Object obj2 = parser.parse(data);
            JSONArray array2 = (JSONArray) obj2;
            // Only the first array element is read.
            obj2 = parser.parse(array2.get(0).toString());
            JSONObject obj22 = (JSONObject) obj2;
            // result is read before any store; a missing profile key makes the method return an
            // empty result instead of success.
            result = obj22.get("result").toString();
            // Only success writes preferences. Any other result leaves the earlier message and
            // profile values in place.
            if (result.equalsIgnoreCase("success")) {
                //If Response is sucess then this it is sucess

                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, String.valueOf(obj22.get("message").toString()));
                // A missing key throws and skips the stores after it.
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_ID, String.valueOf(obj22.get("userID").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_NAME, String.valueOf(obj22.get("name").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_MOBILE_NUMBER, String.valueOf(obj22.get("mobile").toString()));
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.USER_IMAGE, String.valueOf(obj22.get("image").toString()));

            }
        } catch (Exception e) {

            e.printStackTrace();
            result = "";
        }
        return result;
    }
}
