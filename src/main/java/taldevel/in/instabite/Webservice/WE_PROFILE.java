/*
 * Fetches a user profile and spreads the reply into two stores. Scalar profile fields are written
 * through Configuration.setSharedPrefrenceValue under Constant.PREFS_NAME. Each post is appended
 * to the parallel static lists and the poll map in Constant. loginDetail is the entry point: it
 * sets context, has callWS post sendData to Constant.WS_URL plus Constant.WE_PROFILE, then hands
 * the raw reply to validate, which returns the server's "result" string. validate calls
 * postsMethed only on a "success" result. Exceptions are caught and printed rather than thrown, so
 * a failure shows up as an empty or non-success result, and any writes that already ran stay in
 * place.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_PROFILE {


    /**
     * Set only by loginDetail. validate passes it to Configuration, so calling validate directly
     * on a new instance hands Configuration null.
     */
    Context context;
    public static String  msz,poll;

    /**
     * Returns the reply's "result" value, or the empty string when the reply could not be parsed
     * or has no "result" key.
     */
    public String loginDetail(Context con, String sendData) {
        this.context = con;
        String serverResponce = null;

        serverResponce = callWS(sendData);

        serverResponce = validate(serverResponce);

        return serverResponce;
    }


    /**
     * Returns null when the request throws, and validate then handles that null like any reply it
     * cannot parse.
     */
    private String callWS(String sendData) {

        try {
            String finalURL = Constant.WS_URL + Constant.WE_PROFILE;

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

            // The reply is expected to be a JSON array whose first element is an object, and an
            // empty array makes get(0) throw into the catch. That element is turned back into JSON
            // text and parsed again to obtain a JSONObject.
            JSONArray jarry = (JSONArray) parser.parse(result);
            JSONObject jobj = (JSONObject) parser.parse(jarry.get(0).toString());

            // A missing "result" key throws here, so Msg stays the empty string.
            Msg = jobj.get("result").toString();

            if (Msg.equalsIgnoreCase("success")) {


                // Each write calls toString on the value, so a missing field throws and skips
                // every write after it, while the fields written before it stay saved.
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.USER_NAME,String.valueOf(jobj.get("name").toString()));
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.EMAIL,String.valueOf(jobj.get("email").toString()));

                // String.valueOf turns both a missing key and a JSON null into the text "null",
                // and in that case an empty mobile number is stored instead.
                if (String.valueOf(jobj.get("mobile")).equalsIgnoreCase("null")){
                    Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.USER_MOBILE_NUMBER,"");
                }else{
                    Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.USER_MOBILE_NUMBER,String.valueOf(jobj.get("mobile").toString()));
                }
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.USER_IMAGE,String.valueOf(jobj.get("image").toString()));
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.BIO,String.valueOf(jobj.get("bio").toString()));
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.BACKGROUND_IMAGE,String.valueOf(jobj.get("background_image").toString()));
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.WEB,String.valueOf(jobj.get("web").toString()));
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.ACCOUNT_TYPE,String.valueOf(jobj.get("account_type").toString()));
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.COUNT_FOLLOWER,String.valueOf(jobj.get("count_follower").toString()));
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.COUNT_FOLLOWING,String.valueOf(jobj.get("count_following").toString()));
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.COUNT_POST,String.valueOf(jobj.get("count_post").toString()));
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.RANK,String.valueOf(jobj.get("rank").toString()));
                Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME,Constant.FOLLOW_STATUS,String.valueOf(jobj.get("follow_status").toString()));

                // An absent "posts" key becomes the text "null" here, and postsMethed then adds
                // nothing.
                String posts = String.valueOf(jobj.get("posts"));
                postsMethed(posts);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Msg;
    }



    /**
     * Appends one row per post to the static lists in Constant and never clears them, so a second
     * call with the same data doubles every list. Row i of each list belongs to the same post, so
     * all the lists have to grow together.
     */
    public void postsMethed(String data) {
        System.out.println("data===>>"+data);
        JSONParser parser = new JSONParser();

        try {
            JSONArray jarry = (JSONArray) parser.parse(data);
            for (int j = 0; j < jarry.size(); j++) {

                JSONObject jobj = (JSONObject) parser.parse(jarry.get(j).toString());

                String pkey=String.valueOf(jobj.get("key").toString());

                // A missing field throws before any list has grown for this post.
                Configuration.requireFields(jobj, Constant.POST_FIELDS);
                Constant.POST_related_userID.add(String.valueOf(jobj.get("related_userID").toString()));
                Constant.POST_related_username.add(String.valueOf(jobj.get("related_username").toString()));
                Constant.POST_related_userimage.add(String.valueOf(jobj.get("related_userimage").toString()));

                Constant.POST_key.add(String.valueOf(jobj.get("key").toString()));
                Constant.POST_post_type.add(String.valueOf(jobj.get("post_type").toString()));
                Constant.POST_wall_text.add(String.valueOf(jobj.get("wall_text").toString()));
                Constant.POST_location.add(String.valueOf(jobj.get("location").toString()));
                Constant.POST_latitude.add(String.valueOf(jobj.get("latitude").toString()));
                Constant.POST_longitude.add(String.valueOf(jobj.get("longitude").toString()));
                Constant.POST_eat_here.add(String.valueOf(jobj.get("eat_here").toString()));
                Constant.POST_cost.add(String.valueOf(jobj.get("cost").toString()));

                // An empty rating is stored as "0.0", so this list never holds an empty string;
                // any other text is kept exactly as sent.
                if (jobj.get("rating").toString().isEmpty()){
                    Constant.POST_rating.add("0.0");
                }else {
                    Constant.POST_rating.add(String.valueOf(jobj.get("rating").toString()));
                }
                Constant.POST_image.add(String.valueOf(jobj.get("image").toString()));
                Constant.POST_video_url.add(String.valueOf(jobj.get("video_url").toString()));
                Constant.POST_added_on.add(String.valueOf(jobj.get("added_on").toString()));

                Constant.POST_like_count.add(String.valueOf(jobj.get("like_count").toString()));
                Constant.POST_like_comment.add(String.valueOf(jobj.get("like_comment").toString()));
                Constant.POST_like_status.add(String.valueOf(jobj.get("like_status").toString()));

                // Keyed by post key, so a repeated key overwrites the earlier poll value while the
                // lists gain a second row for it.
                Constant.mapPOST_poll.put(pkey, String.valueOf(jobj.get("poll").toString()));
            }
        } catch (Exception e1) {
            System.out.println("in second catch block");
            e1.printStackTrace();
        }
    }
}
