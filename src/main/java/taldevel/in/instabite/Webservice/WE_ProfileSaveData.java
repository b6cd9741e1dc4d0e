/*
 * Loads posts from Constant.WS_URL plus Constant.WE_home_activity and keeps only those whose key
 * is already in Constant.POST_save_key. Each kept post is appended to the parallel static post
 * lists and the poll map in Constant. loginDetail sets context, runs callWS, then validate, which
 * reads the "result" string and, on "success", passes the "posts" array to postsMethed. Exceptions
 * are caught and printed, so the caller sees an empty or non-success result instead of an
 * exception.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.configuration.Configuration;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_ProfileSaveData {


    Context context;
    public static String  msz,poll;




    /**
     * Returns "result", or the empty string when the reply could not be parsed. A request that
     * throws gives validate null, which it cannot read as an array.
     */
    public String loginDetail(Context con, String sendData) {
        this.context = con;
        String serverResponce = null;

        serverResponce = callWS(sendData);

        serverResponce = validate(serverResponce);

        return serverResponce;
    }


    private String callWS(String sendData) {

        try {
            String finalURL = Constant.WS_URL + Constant.WE_home_activity;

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

            // The reply must be a JSON array whose first element is an object. That element is
            // turned back into text and parsed again to get a JSONObject, and an empty array
            // throws into the catch.
            JSONArray jarry = (JSONArray) parser.parse(result);
            JSONObject jobj = (JSONObject) parser.parse(jarry.get(0).toString());

            Msg = jobj.get("result").toString();

            if (Msg.equalsIgnoreCase("success")) {


                   // A missing "posts" key becomes the text "null", and postsMethed then adds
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
     * Only appends to the static lists, so each call adds to whatever rows earlier calls left
     * behind.
     */
    public void postsMethed(String data) {
        System.out.println("data===>>"+data);
        JSONParser parser = new JSONParser();

        try {
            JSONArray jarry = (JSONArray) parser.parse(data);
            for (int j = 0; j < jarry.size(); j++) {

                JSONObject jobj = (JSONObject) parser.parse(jarry.get(j).toString());

                // The key is read before the filter, so a post with no "key" throws even if it
                // would have been skipped, and this ends the loop for every later post.
                String pkey=String.valueOf(jobj.get("key").toString());

                System.out.println("darelatedID===>>"+Constant.POST_save_key.toString());
                // Example: if the reply has keys a, b and c and POST_save_key holds only b, one
                // row is added, for b. Posts not in the set leave every list untouched.
                if (Constant.POST_save_key.contains(pkey)) {
                    System.out.println("darelatedID===>>"+pkey);
                    // Each kept post adds one entry to every list in the same order. A missing
                    // field throws before any list has grown for this post and ends the loop.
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

                    // Empty ratings become "0.0"; any other value is stored as sent.
                    if (jobj.get("rating").toString().isEmpty()) {
                        Constant.POST_rating.add("0.0");
                    } else {
                        Constant.POST_rating.add(String.valueOf(jobj.get("rating").toString()));
                    }
                    Constant.POST_image.add(String.valueOf(jobj.get("image").toString()));
                    Constant.POST_video_url.add(String.valueOf(jobj.get("video_url").toString()));
                    Constant.POST_added_on.add(String.valueOf(jobj.get("added_on").toString()));

                    Constant.POST_like_count.add(String.valueOf(jobj.get("like_count").toString()));
                    Constant.POST_like_comment.add(String.valueOf(jobj.get("like_comment").toString()));
                    Constant.POST_like_status.add(String.valueOf(jobj.get("like_status").toString()));

                    // A key seen twice overwrites its poll value while the lists gain a second
                    // row.
                    Constant.mapPOST_poll.put(pkey, String.valueOf(jobj.get("poll").toString()));
                }
            }
        } catch (Exception e1) {
            System.out.println("in second catch block");
            e1.printStackTrace();
        }
    }
}
