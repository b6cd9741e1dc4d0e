/*
 * Posts a request to the endpoint named by Constant.WE_individual_groupID. When the reply reports
 * success, it saves the reply's groupID in shared preferences under Constant.GROUP_ID in
 * Constant.PREFS_NAME. sendDetail is the entry point because it stores the context that validate
 * passes to the preference write. The returned string is the reply's result field, or empty when
 * the request or the parse fails.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_individual_groupID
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
            String REQ_URL = Constant.WS_URL + Constant.WE_individual_groupID;
            System.out.println("final url---->" + REQ_URL + "  and json object--" + details);
            // Errors are swallowed without a log. responce stays null, and validate then returns
            // an empty string.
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
            success = a.get("result").toString();
            if (success.equalsIgnoreCase("success")) {
                // Runs only on success. A missing groupID throws here after success is already
                // set, so the caller still gets the result while nothing is saved.
                Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.GROUP_ID, String.valueOf(a.get("groupID").toString()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;

    }

}
