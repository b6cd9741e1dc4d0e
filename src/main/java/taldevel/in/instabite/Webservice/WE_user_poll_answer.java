/*
 * Posts a request body to the endpoint named by Constant.WE_user_poll_answer and returns the
 * server's result status. The only state kept is the context from the latest sendDetail call.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_user_poll_answer {

    Context context;

    public String sendDetail(Context context, String data) {
        this.context = context;
        String response = callWS(data);
        return validate(response);

    }

    private String callWS(String data) {
        String response = null;
        try {
            String weWS = Constant.WS_URL + Constant.WE_user_poll_answer;
            System.out.println("final url---->" + weWS + "  and json object--" + data);
            response = RestFullWS.serverRequest(weWS, data);
            System.out.println("gettin the respnse---->" + response);

        } catch (Exception e) {
            // a failed request leaves the response null
        }

        return response;
    }

    /**
     * Any status the server sends is returned as it is, so a first object of {"result":"failed"}
     * yields failed. A response that cannot be parsed yields the empty string.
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

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
}
