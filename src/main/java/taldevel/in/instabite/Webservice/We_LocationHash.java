/*
 * Posts a request body to the endpoint named by Constant.WE_location_search and, on a success
 * result, adds the returned posts to the shared post lists in Constant. sendDetail chains callWS,
 * which leaves the response null on a failed request, with validate, which reads the status from
 * the first object of the returned array and passes the posts text to postsMethed. Each accepted
 * post adds one entry to each list it fills, in the same order, keeping those lists aligned by
 * index.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.configuration.Configuration;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class We_LocationHash {


    Context context;

    public String sendDetail(Context context, String data) {
        this.context = context;
        String response = callWS(data);
        return validate(response);

    }

    private String callWS(String data) {
        String response = null;
        try {
            String weWS = Constant.WS_URL+ Constant.WE_location_search;
            System.out.println("final url---->" + weWS + "  and json object--" + data);
            response = RestFullWS.serverRequest(weWS, data);
            System.out.println("gettin the respnse---->" + response);

        } catch (Exception e) {
            // a failed request leaves the response null
        }

        return response;
    }

    /**
     * Returns the status even if loading the posts stops partway, because postsMethed catches its
     * own errors. A null, unparseable or empty response gives the empty string.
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

            if(status.equalsIgnoreCase("success")) {
                postsMethed(String.valueOf(obj.get("posts")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }


    /**
     * Unlike the trending loader, this clears nothing, so each call appends after whatever the
     * lists already hold. It does not fill post_width_trending or post_height_trending; each
     * post's poll goes into mapPOST_poll under its key.
     */
    public void postsMethed(String jarray_posts) {
        System.out.println("data===>>" + jarray_posts);
        JSONParser parser = new JSONParser();
        JSONArray jarray_nearBy;

        try {

            // A missing field stops the loop before any part of that post is added. Posts added
            // before it remain.
            jarray_nearBy = (JSONArray) parser.parse(jarray_posts);

            // After a trending load of three posts and this call adding two, POST_key holds five
            // entries while post_width_trending still holds three, so the size lists no longer
            // line up with the others by index.
            for (int i = 0; i < jarray_nearBy.size(); i++) {
                JSONObject obj = (JSONObject) parser.parse(jarray_nearBy.get(i).toString());
                // Only POST_FIELDS is checked, since post_width and post_height are not read
                // below.
                Configuration.requireFields(obj, Constant.POST_FIELDS);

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

                String rating = String.valueOf(obj.get("rating").toString());
                // A blank rating is stored as 0.0, so the rating list gains a value for each
                // accepted post.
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
                // A key already in the map, from this call or an earlier one, has its poll
                // replaced while the lists gain another entry.
                Constant.mapPOST_poll.put(keys, String.valueOf(obj.get("poll").toString()));
            }
        } catch (Exception e) {
            // The error stops the remaining posts but is not passed on, so validate still returns
            // success.
            System.out.println("in second catch block");
            e.printStackTrace();
        }
    }



}
