/*
 * Sends a request body to the trending-post endpoint, reads the result status from the first
 * object of the JSON array that comes back, and on success refills the shared post lists held in
 * Constant. sendDetail drives the chain: callWS posts the data, then validate reads the status and
 * hands the posts text to postsMethed, which empties the lists and appends one entry per post. The
 * lists are parallel, so the same index in each refers to the same post, and mapPOST_poll holds
 * each post's poll under its key. Failures are caught and printed rather than thrown, so callers
 * see only the returned status.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.configuration.Configuration;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_trending_post {

    Context context;

    public String sendDetail(Context context, String data) {
        this.context = context;
        String response = callWS(data);
        return validate(response);

    }

    private String callWS(String data) {
        String response = null;
        try {
            String weWS = Constant.WS_URL+ Constant.WE_trending_post;
            System.out.println("final url---->" + weWS + "  and json object--" + data);
            response = RestFullWS.serverRequest(weWS, data);
            System.out.println("gettin the respnse---->" + response);

        } catch (Exception e) {
            // a failed request leaves the response null
        }

        return response;
    }

    /**
     * Expects text such as [{"result":"success","posts":[...]}]. A null or unparseable response,
     * an empty array or a missing result field throws inside the try and leaves the status empty.
     * The status is returned even if the posts fail to load, because postsMethed catches its own
     * errors.
     */
    public String validate(String object) {
        JSONParser parser = new JSONParser();
        JSONArray array;
        JSONObject obj;
        String status = "";
        try {
            array = (JSONArray) parser.parse(object);

            obj = (JSONObject) parser.parse(array.get(0).toString());
            status = obj.get("result").toString();

            // If posts is absent, String.valueOf turns the null into the text null, so postsMethed
            // still clears every list and then adds nothing.
            if (status.equalsIgnoreCase("success")) {

                postsMethed(String.valueOf(obj.get("posts")));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }


    public void postsMethed(String jarray_posts) {
        System.out.println("data===>>" + jarray_posts);
        JSONParser parser = new JSONParser();
        JSONArray jarray_nearBy;

        try {
            JSONObject obj;


            // Clearing comes before parsing, so a response that fails to parse still leaves the
            // lists empty. POST_sharedID, POST_shared_name, POST_eventID and mapPOST_event are
            // emptied here, but nothing below adds to them.
            Constant.POST_related_userID.clear();
            Constant.POST_related_username.clear();
            Constant.POST_related_userimage.clear();
            Constant.POST_key.clear();
            Constant.POST_post_type.clear();
            Constant.POST_wall_text.clear();
            Constant.POST_location.clear();
            Constant.POST_latitude.clear();
            Constant.POST_longitude.clear();
            Constant.POST_cost.clear();
            Constant.POST_eat_here.clear();
            Constant.POST_image.clear();
            Constant.POST_video_url.clear();
            Constant.POST_added_on.clear();
            Constant.POST_like_count.clear();
            Constant.POST_like_comment.clear();
            Constant.POST_like_status.clear();
            Constant.POST_sharedID.clear();
            Constant.POST_shared_name.clear();
            Constant.POST_eventID.clear();
            Constant.POST_rating.clear();
            Constant.mapPOST_poll.clear();
            Constant.mapPOST_event.clear();
            Constant.post_width_trending.clear();
            Constant.post_height_trending.clear();

            // A missing field stops the loop before any part of that post is added. Posts added
            // before it stay in the lists.
            jarray_nearBy = (JSONArray) parser.parse(jarray_posts);

            // Each pass adds one entry to every list it fills, so for three posts each list ends
            // with three entries in response order.
            for (int i = 0; i < jarray_nearBy.size(); i++) {
                obj = (JSONObject) parser.parse(jarray_nearBy.get(i).toString());

                // The key is read before the field check, so a post without one fails here with a
                // null pointer, also before anything is added.
                String key =String.valueOf(obj.get("key").toString());
                // A missing field throws before any list has grown for this post.
                Configuration.requireFields(obj, Constant.POST_FIELDS);
                // The size fields are checked separately because this loader alone fills the two
                // trending size lists.
                Configuration.requireFields(obj, "post_width", "post_height");

                String related_userID = String.valueOf(obj.get("related_userID").toString());
                Constant.POST_related_userID.add(related_userID);
                String related_username = String.valueOf(obj.get("related_username").toString());
                Constant.POST_related_username.add(related_username);
                String related_userimage = String.valueOf(obj.get("related_userimage").toString());
                Constant.POST_related_userimage.add(related_userimage);

                String keys = String.valueOf(obj.get("key").toString());
                Constant.POST_key.add(keys);

                String POST_post_type = String.valueOf(obj.get("post_type").toString());
                Constant.POST_post_type.add(POST_post_type);
                String POST_wall_text = String.valueOf(obj.get("wall_text").toString());
                Constant.POST_wall_text.add(POST_wall_text);
                String POST_location = String.valueOf(obj.get("location").toString());
                Constant.POST_location.add(POST_location);
                String POST_latitude = String.valueOf(obj.get("latitude").toString());
                Constant.POST_latitude.add(POST_latitude);
                String POST_longitude = String.valueOf(obj.get("longitude").toString());
                Constant.POST_longitude.add(POST_longitude);
                String POST_eat_here = String.valueOf(obj.get("eat_here").toString());
                Constant.POST_eat_here.add(POST_eat_here);
                String POST_cost = String.valueOf(obj.get("cost").toString());
                Constant.POST_cost.add(POST_cost);
                String POST_width = String.valueOf(obj.get("post_width").toString());
                Constant.post_width_trending.add(POST_width);
                String POST_height = String.valueOf(obj.get("post_height").toString());
                Constant.post_height_trending.add(POST_height);
                String rating = String.valueOf(obj.get("rating").toString());
                // A blank rating is stored as 0.0, while a value such as 4.5 is kept as it is.
                if (rating.isEmpty()) {
                    rating = "0.0";
                }
                Constant.POST_rating.add(rating);

                Constant.POST_image.add(String.valueOf(obj.get("image").toString()));
                Constant.POST_video_url.add(String.valueOf(obj.get("video_url").toString()));
                Constant.POST_added_on.add(String.valueOf(obj.get("added_on").toString()));
                Constant.POST_like_count.add(String.valueOf(obj.get("like_count").toString()));
                Constant.POST_like_comment.add(String.valueOf(obj.get("like_comment").toString()));
                Constant.POST_like_status.add(String.valueOf(obj.get("like_status").toString()));


                // The map is keyed by post key, so two posts sharing a key leave only the later
                // poll in the map while the lists keep both.
                Constant.mapPOST_poll.put(key,String.valueOf(obj.get("poll").toString()));

            }
        } catch (Exception e) {
            // The error does not reach validate, so the status it returns stays success.
            System.out.println("in second catch block");
            e.printStackTrace();
        }
    }


}
