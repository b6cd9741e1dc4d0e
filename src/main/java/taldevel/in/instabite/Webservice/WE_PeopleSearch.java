/*
 * Sends a people search to Constant.WS_URL plus Constant.WE_PeopleSearch. On a "success" result it
 * appends each match to four static lists in Constant, adding one entry per list for each user. On
 * any other result the server's "message" is kept in the static msz for the caller to read.
 * loginDetail runs callWS and then validate, and returns the "result" string, or "" when the reply
 * cannot be parsed.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_PeopleSearch {


    Context context;
    /**
     * Static, so every instance shares it. It is set only on a non-success result and never
     * cleared, so after a later success it still holds the last failure message.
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
            String finalURL = Constant.WS_URL + Constant.WE_PeopleSearch;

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

                String posts = String.valueOf(jobj.get("search"));
                homeMethod(posts);

            } else {

                // String.valueOf stores the text "null" when the reply has no "message" key.
                msz=String.valueOf(jobj.get("message"));


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Msg;
    }



    public void homeMethod(String data) {
        JSONParser parser = new JSONParser();

        try {
            // An absent "search" key arrives here as the text "null", and nothing is added.
            JSONArray jarry = (JSONArray) parser.parse(data);
            for (int j = 0; j < jarry.size(); j++) {

                JSONObject jobj = (JSONObject) parser.parse(jarry.get(j).toString());

                // Row i of all four lists describes the same user. A missing key throws partway
                // through a row, and the outer catch then ends the loop for all later users.
                Constant.OTHER_USERID.add(String.valueOf(jobj.get("userID").toString()));
                Constant.OTHER_USERNAME.add(String.valueOf(jobj.get("name").toString()));
                Constant.OTHER_USERIMAGE.add(String.valueOf(jobj.get("image").toString()));
                Constant.OTHER_USERPOSTCOUNT.add(String.valueOf(jobj.get("post_count").toString()));


            }
        } catch (Exception e1) {
            System.out.println("in second catch block");
            e1.printStackTrace();
        }
    }
}
