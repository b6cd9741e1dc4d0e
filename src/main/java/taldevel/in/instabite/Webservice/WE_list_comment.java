/*
 * Loads the comments for a request from the endpoint named by Constant.WE_list_comment into static
 * lists and a reply map in Constant. sendDetail stores the context, and callWS sends the text and
 * returns the raw reply. validate reads the result of the first array element and, on success,
 * passes the comments text to eventsMethed. eventsMethed appends one entry per comment to each
 * COMMENTS_ list and maps the comment's actionID to its reply text in REPLYYY. eventsREPLYYY
 * stands apart: it clears the REPLY_COMMENTS_ lists and fills them from a given array of reply
 * objects.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_list_comment {

    Context context;

    public String sendDetail(Context context, String details) {
        this.context = context;
        return validate(callWS(details));
    }

    private String callWS(String details) {
        String responce = null;
        try {
            String URL = Constant.WS_URL + Constant.WE_list_comment;
            System.out.println("final url---->" + URL + "  and json object--" + details);
            responce = RestFullWS.serverRequest(URL, details);
            System.out.println("gettin the respnse---->" + responce);
            // Any exception is swallowed without a log. responce stays null, and validate then
            // returns an empty string.
            return responce;
        } catch (Exception e) {
        }
        return responce;
    }

    public String validate(String details)
    {
        JSONParser parser = new JSONParser();
        String success = "";
        try
        {
            Object array = parser.parse(details);
            JSONArray array1 = (JSONArray)array;
            JSONObject a = (JSONObject)parser.parse(array1.get(0).toString());
            success = a.get("result").toString();
            if (success.equalsIgnoreCase("success"))
            {
                // An absent comments key becomes the text "null", which eventsMethed parses to
                // null and then fails on, adding nothing.
                String comments = String.valueOf(a.get("comments")).toString();
                eventsMethed(comments);
            }
                // Returns the same value as the statement after the catch. A failure inside
                // eventsMethed is caught there, so the result still comes back.
                return success;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return  success;
    }


    /**
     * Appends without clearing, so comments from earlier calls stay ahead of these in every list.
     */
    public void eventsMethed(String comments) {
        System.out.println("data===>>" + comments);
        JSONParser parser = new JSONParser();
        Object obj;
        JSONObject jsonObject;
        String actid;
        try {
            JSONArray array = (JSONArray) parser.parse(comments);
            for (int i = 0; i < array.size(); i++) {
                obj = parser.parse(array.get(i).toString());
                jsonObject = (JSONObject) obj;


                // Fields are read in this order, one entry per list per comment, so one index
                // reads one comment across all lists. An absent field throws at its read, after
                // the lists before it have taken this comment's entry, and the loop stops.
                actid = String.valueOf(jsonObject.get("actionID").toString());
                Constant.COMMENTS_actionID.add(String.valueOf(jsonObject.get("actionID").toString()));
                Constant.COMMENTS_userID.add(String.valueOf(jsonObject.get("userID").toString()));
                Constant.COMMENTS_name.add(String.valueOf(jsonObject.get("name").toString()));
                Constant.COMMENTS_img.add(String.valueOf(jsonObject.get("img").toString()));
                Constant.COMMENTS_comment.add(String.valueOf(jsonObject.get("comment").toString()));
                Constant.COMMENTS_comment_type.add(String.valueOf(jsonObject.get("comment_type").toString()));
                Constant.COMMENTS_reply_like.add(String.valueOf(jsonObject.get("reply_like").toString()));
                Constant.COMMENTS_reply_comment.add(String.valueOf(jsonObject.get("reply_comment").toString()));
                Constant.COMMENTS_reply.add(String.valueOf(jsonObject.get("reply").toString()));
                Constant.COMMENTS_comment_on.add(String.valueOf(jsonObject.get("comment_on").toString()));
                Constant.COMMENTS_like_comment_status.add(String.valueOf(jsonObject.get("like_comment_status").toString()));
                Constant.COMMENTS_count_like.add(String.valueOf(jsonObject.get("count_like").toString()));

                // Keyed by actionID, so a repeated actionID keeps only the last reply text. The
                // value is the reply field as JSON text; for example, an empty array is stored as
                // "[]".
                Constant.REPLYYY.put(actid, String.valueOf(jsonObject.get("reply").toString()));
                System.out.println("jdyxjm==" + Constant.REPLYYY.toString());
            }
        } catch (Exception es) {
            System.out.println("in second catch block");
            es.printStackTrace();
        }
    }

    public void eventsREPLYYY(String comments) {
        System.out.println("data===>>" + comments);
        JSONParser parser = new JSONParser();
        Object obj;
        JSONObject jsonObject;
        try {
            // Clearing all six lists first means they hold only the replies from this call. If
            // parsing then fails, they stay empty or hold the replies read before the failure.
            Constant.REPLY_COMMENTS_actionID.clear();
            Constant.REPLY_COMMENTS_userID.clear();
            Constant.REPLY_COMMENTS_name.clear();
            Constant.REPLY_COMMENTS_img.clear();
            Constant.REPLY_COMMENTS_comment.clear();
            Constant.REPLY_COMMENTS_comment_type.clear();
            JSONArray array = (JSONArray) parser.parse(comments);
            for (int i = 0; i < array.size(); i++) {
                obj = parser.parse(array.get(i).toString());
                jsonObject = (JSONObject) obj;

                // Each reply object must carry all six reply_ fields. A missing one throws and
                // ends the loop, keeping the replies already added.
                Constant.REPLY_COMMENTS_actionID.add(String.valueOf(jsonObject.get("reply_actionID").toString()));
                Constant.REPLY_COMMENTS_userID.add(String.valueOf(jsonObject.get("reply_userID").toString()));
                Constant.REPLY_COMMENTS_name.add(String.valueOf(jsonObject.get("reply_name").toString()));
                Constant.REPLY_COMMENTS_img.add(String.valueOf(jsonObject.get("reply_img").toString()));
                Constant.REPLY_COMMENTS_comment.add(String.valueOf(jsonObject.get("reply_comment").toString()));
                Constant.REPLY_COMMENTS_comment_type.add(String.valueOf(jsonObject.get("reply_comment_on").toString()));

            }
        } catch (Exception es) {
            System.out.println("in second catch block");
            es.printStackTrace();
        }
    }
}
