/*
 * Sends a tag search to Constant.WS_URL plus Constant.WE_TagSearch. On a "success" result it
 * appends each returned tag and its count to Constant.OTHER_TAGS and Constant.OTHER_TAGCOUNT,
 * which stay paired by index. Any other result puts the server's "message" in the static msz.
 * loginDetail runs callWS and then validate, and returns "result", or "" when the reply cannot be
 * parsed.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_TagSearch {


    Context context;
    /**
     * Shared by all instances and never cleared on success, so it keeps the last failure message.
     */
    public static String  msz;

    public String loginDetail(Context con, String sendData) {
        this.context = con;
        String serverResponce = null;

        serverResponce = callWS(sendData);

        serverResponce = validate(serverResponce);

        return serverResponce;
    }


    private String callWS(String sendData) {

        try {
            String finalURL = Constant.WS_URL + Constant.WE_TagSearch;

            System.out.println("final url---->" + finalURL + "  and json object--" + sendData);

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

            Msg = jobj.get("result").toString();

            if (Msg.equalsIgnoreCase("success")) {

                // With no "search" key this becomes the text "null", and homeMethod then adds
                // nothing.
                String posts = String.valueOf(jobj.get("search"));
                homeMethod(posts);

            } else {

                msz=String.valueOf(jobj.get("message"));


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Msg;
    }



    /**
     * Only appends, so each call adds to the tags left by earlier calls. The catch is outside the
     * loop, so a bad entry drops that entry and every entry after it.
     */
    public void homeMethod(String data) {
        JSONParser parser = new JSONParser();

        try {
            JSONArray jarry = (JSONArray) parser.parse(data);
            for (int j = 0; j < jarry.size(); j++) {

                JSONObject jobj = (JSONObject) parser.parse(jarry.get(j).toString());

                Constant.OTHER_TAGS.add(String.valueOf(jobj.get("tag").toString()));

                Constant.OTHER_TAGCOUNT.add(String.valueOf(jobj.get("tag_count").toString()));



            }
        } catch (Exception e1) {
            System.out.println("in second catch block");
            e1.printStackTrace();
        }
    }
}
