/*
 * Posts a request body to the endpoint named by Constant.WE_post_share and returns the result
 * field of the reply's first array element. Nothing else from the reply is kept. The return value
 * is an empty string if the request fails, the reply is not a JSON array of objects, or it has no
 * result.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_post_share
{

    Context context;

    public String sendDetail(Context context,String heading) {
        this.context = context;
        return validate(callWS(heading));
    }

    private  String callWS(String details) {
        String responce = null;
        try
        {
            String REQ_URL = Constant.WS_URL + Constant.WE_post_share;
            System.out.println("final url---->" + REQ_URL + "  and json object--" + details);
            responce = RestFullWS.serverRequest(REQ_URL, details);
            System.out.println("gettin the respnse---->" + responce);
        } catch (Exception e)
        {

        }
        return responce;

    }

    public  String validate(String details)
    {
        JSONParser parser = new JSONParser();
        String success = "";

        try
        {
            Object array = parser.parse(details);
            JSONArray array1 = (JSONArray) array;
            JSONObject a = (JSONObject) parser.parse(array1.get(0).toString());
            // A missing result key throws at toString and leaves success empty. Otherwise the text
            // is returned as sent, in any case.
            success = a.get("result").toString();
            if (success.equalsIgnoreCase("success"))
            {

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;

    }

}
