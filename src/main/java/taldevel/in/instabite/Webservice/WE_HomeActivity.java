/*
 * Fetches the home feed from the home-activity endpoint and fills shared static state in Constant
 * from a success reply. Suggested events go to the HOME_MY_SUGG_* lists, posts go to the POST_*
 * lists and to two maps keyed by post key, and two counts go to shared preferences. sendDetail has
 * to run first because it stores the Context that validate later passes to Configuration. validate
 * parses events before posts and writes the preferences last.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_HomeActivity {
	/**
	 * Set by sendDetail and read only by validate for the two preference writes, so calling
	 * validate directly on a fresh instance passes a null Context.
	 */
	Context context;

	public String sendDetail(Context Act,String json) {
		context = Act;
		String result = null;
		
		String obj = callWS(json);
		result = validate(obj);
		
		return result;
	}
	
	private String callWS(String json) {
		String strValue = null;

		try {
			String url = Constant.WS_URL + Constant.WE_home_activity;
			System.out.println("final url---->" + url + "  and json object--"
					+ json);

			strValue = RestFullWS.serverRequest(url, json);

			System.out.println("gettin the respnse---->" + strValue);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return strValue;
	}
	
	/**
	 * Returns the raw result text, or "" when the reply fails to parse or has no result key.
	 */
	public String validate(String message) {

		JSONParser parser = new JSONParser();

		String result = "";
		try {
			JSONArray jsonMainArr = (JSONArray) parser.parse(message);
			JSONObject child = (JSONObject) parser.parse(jsonMainArr.get(0)
					.toString());
			result = child.get("result").toString();

			if (result.equalsIgnoreCase("success")) {
				
				
				// Every value goes through String.valueOf, so an absent key becomes the text
				// "null". For food_day and notification_count, that text is also what gets saved
				// to preferences.
				String eventlist=String.valueOf(child.get("events"));
				String postlist=String.valueOf(child.get("posts"));
				String foodCountLocal=String.valueOf(child.get("food_day"));
				String foodCountNow=String.valueOf(child.get("notification_count"));
	
				// eventsMethed and postsMethed catch their own exceptions, so a malformed events
				// array does not stop the posts from loading or the counts from being saved.
				eventsMethed(eventlist);
				postsMethed(postlist);
				
				Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME, Constant.FOOD_DAY,foodCountLocal);
				Configuration.setSharedPrefrenceValue(context,Constant.PREFS_NAME, Constant.NOTIFICATIONCOUNT,foodCountNow);
				
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		return result;

	}

	/**
	 * Unlike postsMethed, this method appends without clearing the HOME_MY_SUGG_* lists first, so
	 * repeated successful loads accumulate events. Each row adds one entry to every one of the
	 * thirteen lists at the same index.
	 */
	public void eventsMethed(String skaterlist) {

		System.out.println("data===>>" + skaterlist);
		JSONParser parser = new JSONParser();
		
		try {
			JSONArray jsonMainArr = (JSONArray) parser.parse(skaterlist);
			
			for (int i = 0; i < jsonMainArr.size(); i++) {
				
				
				JSONObject child = (JSONObject) parser.parse(jsonMainArr.get(i).toString());
				Constant.HOME_MY_SUGG_eventID.add(String.valueOf(child.get("eventID").toString()));
				Constant.HOME_MY_SUGG_event.add(String.valueOf(child.get("event").toString()));
				Constant.HOME_MY_SUGG_event_image.add(String.valueOf(child.get("event_image").toString()));
				Constant.HOME_MY_SUGG_description.add(String.valueOf(child.get("description").toString()));
				Constant.HOME_MY_SUGG_start_on.add(String.valueOf(child.get("start_on").toString()));
				Constant.HOME_MY_SUGG_et.add(String.valueOf(child.get("et").toString()));
				Constant.HOME_MY_SUGG_day.add(String.valueOf(child.get("day").toString()));
				Constant.HOME_MY_SUGG_end_on.add(String.valueOf(child.get("end_on").toString()));
				Constant.HOME_MY_SUGG_location.add(String.valueOf(child.get("location").toString()));
				Constant.HOME_MY_SUGG_no_of_interested.add(String.valueOf(child.get("no_of_interested").toString()));
				Constant.HOME_MY_SUGG_no_of_going.add(String.valueOf(child.get("no_of_going").toString()));
				Constant.HOME_MY_SUGG_interested_status.add(String.valueOf(child.get("interested_status").toString()));
				Constant.HOME_MY_SUGG_going_status.add(String.valueOf(child.get("going_status").toString()));
				
				
			}

			
		} catch (Exception e) {
			System.out.println("in second catch block");
			e.printStackTrace();
		}
	}
	
	public void postsMethed(String data) {

		System.out.println("data===>>" + data);
		JSONParser parser = new JSONParser();
		
		
		try {

			// All POST lists, both maps and the height and width lists are cleared before parsing.
			// A reply whose posts fail to parse therefore leaves the feed empty instead of showing
			// the previous one.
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
			
			Constant.post_height_home.clear();
			Constant.post_width_home.clear();
			
			
			JSONArray jsonMainArr = (JSONArray) parser.parse(data);
			
			for (int i = 0; i < jsonMainArr.size(); i++) {

				JSONObject child = (JSONObject) parser.parse(jsonMainArr.get(i).toString());
				
				// The key is read first because it keys both maps. If a post repeats an earlier
				// key, it overwrites that post's poll and events entries while the lists still
				// gain a new row.
				String map_key=String.valueOf(child.get("key").toString());
				// A missing field throws before any list has grown for this post.
				Configuration.requireFields(child, Constant.POST_FIELDS);
				Configuration.requireFields(child, "post_height", "post_width", "sharedID", "shared_name", "eventID", "events");
				Constant.POST_related_userID.add(String.valueOf(child.get("related_userID").toString()));
				Constant.POST_related_username.add(String.valueOf(child.get("related_username").toString()));
				Constant.POST_related_userimage.add(String.valueOf(child.get("related_userimage").toString()));
				Constant.POST_key.add(String.valueOf(child.get("key").toString()));
				Constant.POST_post_type.add(String.valueOf(child.get("post_type").toString()));
				Constant.POST_wall_text.add(String.valueOf(child.get("wall_text").toString()));
				Constant.POST_location.add(String.valueOf(child.get("location").toString()));
				Constant.POST_latitude.add(String.valueOf(child.get("latitude").toString()));
				Constant.POST_longitude.add(String.valueOf(child.get("longitude").toString()));
				Constant.POST_eat_here.add(String.valueOf(child.get("eat_here").toString()));
				Constant.POST_cost.add(String.valueOf(child.get("cost").toString()));
				Constant.post_height_home.add(String.valueOf(child.get("post_height").toString()));
				Constant.post_width_home.add(String.valueOf(child.get("post_width").toString()));
				
				
				// An empty rating is stored as "0.0", so the rating list never holds an empty
				// string. A non-empty rating is copied as it is.
				if (child.get("rating").toString().isEmpty()) {

					Constant.POST_rating.add("0.0");

				} else {

					Constant.POST_rating.add(String.valueOf(child.get("rating").toString()));

				}
				
				
				Constant.POST_image.add(String.valueOf(child.get("image").toString()));
				Constant.POST_video_url.add(String.valueOf(child.get("video_url").toString()));
				Constant.POST_added_on.add(String.valueOf(child.get("added_on").toString()));
				Constant.POST_like_count.add(String.valueOf(child.get("like_count").toString()));
				Constant.POST_like_comment.add(String.valueOf(child.get("like_comment").toString()));
				Constant.POST_like_status.add(String.valueOf(child.get("like_status").toString()));
				Constant.POST_sharedID.add(String.valueOf(child.get("sharedID").toString()));
				Constant.POST_shared_name.add(String.valueOf(child.get("shared_name").toString()));
				Constant.POST_eventID.add(String.valueOf(child.get("eventID").toString()));
				
				
				// The poll and events sub-objects are kept as JSON text in maps keyed by post key,
				// not in the index-aligned lists.
				Constant.mapPOST_poll.put(map_key, String.valueOf(child.get("poll").toString()));
				Constant.mapPOST_event.put(map_key, String.valueOf(child.get("events").toString()));
				
			}

		} catch (Exception e) {
System.out.println("in second catch block");
			e.printStackTrace();
		}
		
	}
}
