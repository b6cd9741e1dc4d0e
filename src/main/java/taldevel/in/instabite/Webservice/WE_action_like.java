/*
 * Sends a like action to Constant.WS_URL plus Constant.WE_action_like and returns only the
 * "result" field of the reply, saving nothing to preferences or shared lists. sendDetail runs
 * callWS and then validate. A request that throws gives null, and validate returns the empty
 * string when the reply is not a JSON array, is empty, or has no "result" key.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_action_like {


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
            String finalURL = Constant.WS_URL + Constant.WE_action_like;

            System.out.println("final url---->" + finalURL+  "  and json object--" + sendData);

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

            JSONArray jarry = (JSONArray) parser.parse(result);
            JSONObject jobj = (JSONObject) parser.parse(jarry.get(0).toString());

            // If "result" is missing, this lookup throws and Msg stays empty.
            Msg = jobj.get("result").toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Msg;
    }
}
