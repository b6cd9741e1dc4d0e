/*
 * Registers a user through Constant.WS_URL plus Constant.WS_SIGNUP and records the outcome through
 * Configuration.setSharedPrefrenceValue under Constant.PREFS_NAME. On "success" it saves the new
 * user's id, name, mobile number and image. In every case that parses, it saves the server's
 * "message" under Constant.MESSAGE. sendDetail stores context first because both callWS and
 * validate write values with it. It returns the "result" string, or "" when nothing could be
 * parsed.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_Singup {


     Context context;




    public String sendDetail(Context  con,String sendData) {
        this.context=con;
        String serverResponce = null;

        serverResponce = callWS(sendData);

        serverResponce = validate(serverResponce);

        return serverResponce;
    }


    private String callWS(String sendData) {

        try {
            String finalURL = Constant.WS_URL + Constant.WS_SIGNUP;

            System.out.println("final url---->" + finalURL+  "  and json object--" + sendData);

            String serverResponce = RestFullWS.serverRequest(finalURL, sendData);
            System.out.println("gettin the respnse---->" + String.valueOf(serverResponce));
            return serverResponce;
        } catch (Exception e) {
            // A request failure stores the connection error text as the message before returning
            // null. validate then receives null, and if parsing fails this message stays as set
            // here.
            Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE, Constant.ERR_INTERNET_CONNECTION_SMAILL_MSG);
            return null;
        }
    }


    public String validate(String result) {

        JSONParser parser = new JSONParser();
        String Msg = "";
        try {

            JSONArray jarry = (JSONArray) parser.parse(result);
            JSONObject jobj = (JSONObject) parser.parse(jarry.get(0).toString());

            Msg = jobj.get("result").toString();

            if (Msg.equalsIgnoreCase("success")) {


                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.MESSAGE,String.valueOf(jobj.get("message").toString()));

                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.USER_ID,String.valueOf(jobj.get("userID").toString()));

                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.USER_NAME,String.valueOf(jobj.get("name").toString()));

                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.USER_MOBILE_NUMBER,String.valueOf(jobj.get("mobile").toString()));

                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.USER_IMAGE,String.valueOf(jobj.get("image").toString()));

            }
              // These checks are not chained with else, so a single result can trigger more than
              // one write of MESSAGE.
              if (Msg.equalsIgnoreCase("email_exist")) {

                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.MESSAGE,String.valueOf(jobj.get("message").toString()));
            }
            // This if/else writes MESSAGE for every result that reaches it. For example,
            // "email_exist" stores the message in the check above and again in the else branch,
            // and "success" also stores it twice.
            if (Msg.equalsIgnoreCase("mobile_exist")) {

                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.MESSAGE,String.valueOf(jobj.get("message").toString()));
            }else {

                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.MESSAGE,String.valueOf(jobj.get("message").toString()));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return Msg;
    }
}
