/*
 * Fetches report reasons from Constant.WS_URL plus Constant.WE_report_reason1. On a "success"
 * result it decodes the "reasons" array with Gson into ReportreasonModel objects and holds them in
 * the static ReportreasonModel.reasonList. sendDetail runs callWS and then validate, and returns
 * the "result" string, or "" when the reply cannot be parsed.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Bean.ReportreasonModel;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_ReportReason {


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
            String finalURL = Constant.WS_URL + Constant.WE_report_reason1;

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

            // Reads "result" from element 0 of the reply array. Any parse or lookup failure is
            // caught, and the method returns the empty string.
            JSONArray jarry = (JSONArray) parser.parse(result);
            JSONObject jobj = (JSONObject) parser.parse(jarry.get(0).toString());

            Msg = jobj.get("result").toString();

            if (Msg.equalsIgnoreCase("success")) {
                ReportreasonModel model = new ReportreasonModel();
                String categories = String.valueOf(jobj.get("reasons"));

                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type List<ReportreasonModel>,
                // so Gson builds model objects instead of generic maps.
                Type type = new TypeToken<List<ReportreasonModel>>() {
                }.getType();
                // fromJson runs before the clear. If decoding throws, the catch is reached with
                // reasonList still holding the previous reasons.
                List list = gson.fromJson(categories, type);
                // Clear followed by addAll replaces the list instead of appending, so repeated
                // loads do not duplicate reasons. A missing key leaves the list empty.
                ReportreasonModel.reasonList.clear();
                if (list != null) {
                    ReportreasonModel.reasonList.addAll(list);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Msg;
    }
}
