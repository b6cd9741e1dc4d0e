/*
 * Sends a search request to the endpoint named by Constant.WE_location_search and copies the
 * matching posts into static lists and a poll map in Constant. sendDetail stores the context and
 * runs callWS and then validate. validate reads the first array element's result and, on success,
 * passes the posts text to postsMethed. postsMethed appends, so results from earlier calls stay in
 * the lists in front of these.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.configuration.Configuration;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_location_search {

    Context context;

    public String sendDetail(Context context, String heading) {
        this.context = context;
        return validate(callWS(heading));
    }

    private String callWS(String details) {
        String responce = null;
        try {
            String REQ_URL = Constant.WS_URL + Constant.WE_location_search;
            System.out.println("final url---->" + REQ_URL + "  and json object--" + details);
            // Errors here are swallowed without a log. responce stays null, and parsing null in
            // validate throws, so the caller gets an empty string.
            responce = RestFullWS.serverRequest(REQ_URL, details);
            System.out.println("gettin the respnse---->" + responce);
        } catch (Exception e) {

        }
        return responce;

    }

    public String validate(String details) {
        JSONParser parser = new JSONParser();
        String success = "";

        try {
            Object array = parser.parse(details);
            JSONArray array1 = (JSONArray) array;
            JSONObject a = (JSONObject) parser.parse(array1.get(0).toString());
            // success is set before the posts are read, so the result is returned even when
            // postsMethed fails; postsMethed catches its own errors.
            success = a.get("result").toString();
            if (success.equalsIgnoreCase("success")) {
                // An absent posts key becomes the text "null", which parses to null. postsMethed
                // then fails on array.size() and adds nothing.
                String posts = String.valueOf(a.get("posts")).toString();
                postsMethed(posts);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;

    }

    public void postsMethed(String posts) {
        System.out.println("data===>>" + posts);
        JSONParser parser = new JSONParser();
        Object obj;
        JSONObject jsonObject;
        String keyyy;
        try {
            // A failure at any post ends the loop. Posts already read keep their entries, and
            // later posts are skipped.
            JSONArray array = (JSONArray) parser.parse(posts);
            for (int i = 0; i < array.size(); i++) {
                obj = parser.parse(array.get(i).toString());
                jsonObject = (JSONObject) obj;


                // A post without a key throws here, before requireFields runs.
                keyyy = String.valueOf(jsonObject.get("key").toString());
                // Each post adds one entry to every list in this order, so one index reads one
                // post across all lists. A missing field throws and ends the loop before any list
                // has grown for that post.
                Configuration.requireFields(jsonObject, Constant.POST_FIELDS);
                Constant.POST_related_userID.add(String.valueOf(jsonObject.get("related_userID").toString()));
                Constant.POST_related_username.add(String.valueOf(jsonObject.get("related_username").toString()));
                Constant.POST_related_userimage.add(String.valueOf(jsonObject.get("related_userimage").toString()));
                Constant.POST_key.add(String.valueOf(jsonObject.get("key").toString()));
                Constant.POST_post_type.add(String.valueOf(jsonObject.get("post_type").toString()));
                Constant.POST_wall_text.add(String.valueOf(jsonObject.get("wall_text").toString()));
                Constant.POST_location.add(String.valueOf(jsonObject.get("location").toString()));
                Constant.POST_latitude.add(String.valueOf(jsonObject.get("latitude").toString()));
                Constant.POST_longitude.add(String.valueOf(jsonObject.get("longitude").toString()));
                Constant.POST_eat_here.add(String.valueOf(jsonObject.get("eat_here").toString()));
                Constant.POST_cost.add(String.valueOf(jsonObject.get("cost").toString()));

                // Stores "0.0" for an empty rating, so every post has a numeric-looking rating
                // text. A rating such as 3.5 is stored as "3.5".
                if (jsonObject.get("rating").toString().isEmpty()) 
                {
                    Constant.POST_rating.add("0.0");
                } else {
                    Constant.POST_rating.add(String.valueOf(jsonObject.get("rating").toString()));
                }
                Constant.POST_image.add(String.valueOf(jsonObject.get("image").toString()));
                Constant.POST_video_url.add(String.valueOf(jsonObject.get("video_url").toString()));
                Constant.POST_added_on.add(String.valueOf(jsonObject.get("added_on").toString()));
                Constant.POST_like_count.add(String.valueOf(jsonObject.get("like_count").toString()));
                Constant.POST_like_comment.add(String.valueOf(jsonObject.get("like_comment").toString()));
                Constant.POST_like_status.add(String.valueOf(jsonObject.get("like_status").toString()));

                // Keyed by the post's key, so a second post with the same key overwrites the first
                // poll value, while the lists hold both posts.
                Constant.mapPOST_poll.put(keyyy, String.valueOf(jsonObject.get("poll").toString()));
            }
        } catch (Exception es) {
            System.out.println("in second catch block");
            es.printStackTrace();
        }
    }

}
