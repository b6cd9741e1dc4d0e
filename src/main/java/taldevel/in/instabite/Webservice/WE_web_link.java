/*
 * Requests the endpoint named by Constant.WE_web_link and, on a success result, saves the returned
 * terms and privacy text into shared preferences under Constant.PREFS_NAME. sendDetail must run
 * first, because validate writes through the context it stores.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_web_link {

    Context context;

    public String sendDetail(Context context, String data) {
        this.context = context;
        String response = callWS(data);
        return validate(response);

    }

    private String callWS(String data) {
        String response = null;
        try {
            String weWS = Constant.WS_URL+ Constant.WE_web_link;
            System.out.println("final url---->" + weWS + "  and json object--" + data);
            response = RestFullWS.serverRequest(weWS, data);
            System.out.println("gettin the respnse---->" + response);

        } catch (Exception e) {
            // a failed request leaves the response null
        }

        return response;
    }

    /**
     * terms is saved before privacy is read, so a response missing privacy still saves terms. The
     * status returned stays success, since it was set before the failure.
     */
    public String validate(String object) {
        JSONParser parser = new JSONParser();
        JSONArray array;
        JSONObject obj;
        String status = "";
        try {
            array = (JSONArray) parser.parse(object);
            obj = (JSONObject) parser.parse(array.get(0).toString());
            status = obj.get("result").toString();

            if (status.equalsIgnoreCase("success")) {

                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.terms,String.valueOf(obj.get("terms").toString()) );
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.privacy, String.valueOf(obj.get("privacy").toString()));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

}
