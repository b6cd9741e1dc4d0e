/*
 * Posts sendData to Constant.WS_URL plus Constant.WS_RE_SEND and returns only the "result" field
 * of the reply, saving nothing to preferences or shared lists. sendDetail runs callWS and then
 * validate. A request that throws yields null, and validate returns the empty string for any reply
 * it cannot parse or that has no "result" key.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_ResendOTP {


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
            String finalURL = Constant.WS_URL + Constant.WS_RE_SEND;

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

            // Expects a JSON array whose element 0 is an object. An empty array throws into the
            // catch, which leaves Msg empty.
            JSONArray jarry = (JSONArray) parser.parse(result);
            JSONObject jobj = (JSONObject) parser.parse(jarry.get(0).toString());

            Msg = jobj.get("result").toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Msg;
    }
}
