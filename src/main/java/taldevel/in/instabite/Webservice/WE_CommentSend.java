/*
 * Posts a comment and, on success, appends the returned comment to twelve parallel static lists in
 * Constant. sendDetail stores the context, callWS sends the body to WS_URL plus WE_action_comment,
 * and validate reads the first object of the response array. The returned value is that object's
 * "result" string. It is "" when the response is null, cannot be parsed or has no result key.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_CommentSend {

    Context context;

    //stores the context, calls the web service and validates the response
    public String sendDetail(Context context, String data) {
        this.context = context;
        return validate(callWS(data));
    }

    /**
     * Any exception here is only printed and leaves the response null.
     */
    private String callWS(String jsonData) {
        String resString = null;
        try {
            //This URL is for which method call from server side
            String urlString = Constant.WS_URL + Constant.WE_action_comment;
            System.out.println("final url---->" + urlString + "  and json object--" + jsonData);
            resString = RestFullWS.serverRequest(urlString, jsonData);
            System.out.println("gettin the respnse---->" + resString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resString;
    }

    public String validate(String data) {

        // make new objetc
        JSONParser parser = new JSONParser();
        String result = "";
        try {
            // make new object
            Object obj2 = parser.parse(data);
            JSONArray array2 = (JSONArray) obj2;
            obj2 = parser.parse(array2.get(0).toString());
            JSONObject obj22 = (JSONObject) obj2;
            // A missing result key throws, and the method then returns "".
            result = obj22.get("result").toString();
            if (result.equalsIgnoreCase("success")) {
                // Wraps the comments value as a one-element array for eventsMethed; if the key is
                // absent, String.valueOf gives "[null]", the element is null and nothing is
                // appended.
                String update = "[" + String.valueOf(obj22.get("comments")) + "]";
                eventsMethed(update);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Appends without clearing, so earlier comments in the lists stay and this one follows. Each
     * element adds one entry to every one of the twelve lists, in this order, keeping a position
     * aligned across them.
     */
    public void eventsMethed(String res) {

        System.out.println("data===>>" + res);

        JSONParser parser = new JSONParser();

        try {

            Object obj = parser.parse(res);
            JSONArray array = (JSONArray) obj;

            for (int j = 0; j < array.size(); j++) {

                // The element is parsed again from its JSON text; a non-object element fails the
                // cast and its catch ends the loop.
                obj = parser.parse(array.get(j).toString());
                JSONObject obj2 = (JSONObject) obj;

                Constant.COMMENTS_actionID.add(String.valueOf(obj2.get("actionID").toString()));

                Constant.COMMENTS_userID.add(String.valueOf(obj2.get("userID").toString()));

                Constant.COMMENTS_name.add(String.valueOf(obj2.get("name").toString()));

                Constant.COMMENTS_img.add(String.valueOf(obj2.get("img").toString()));

                Constant.COMMENTS_comment.add(String.valueOf(obj2.get("comment").toString()));

                Constant.COMMENTS_comment_type.add(String.valueOf(obj2.get("comment_type").toString()));

                Constant.COMMENTS_reply_like.add(String.valueOf(obj2.get("reply_like").toString()));

                Constant.COMMENTS_reply_comment.add(String.valueOf(obj2.get("reply_comment").toString()));

                Constant.COMMENTS_reply.add(String.valueOf(obj2.get("reply").toString()));

                Constant.COMMENTS_comment_on.add(String.valueOf(obj2.get("comment_on").toString()));

                Constant.COMMENTS_like_comment_status.add(String.valueOf(obj2.get("like_comment_status").toString()));

                Constant.COMMENTS_count_like.add(String.valueOf(obj2.get("count_like").toString()));


            }
        } catch (Exception e) {
            System.out.println("in second catch block");
            e.printStackTrace();
        }

    }


}
