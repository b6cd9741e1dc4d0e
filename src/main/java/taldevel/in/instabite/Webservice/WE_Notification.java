/*
 * Fetches notifications and pending requests from the notification endpoint. sendDetail stores the
 * Context and runs callWS and then validate. On a success reply, validate first fills the NOTI_*
 * lists and two maps keyed by notification ID through notificationMethed, then decodes the
 * requests array with Gson into requestedModels. The string returned is the reply's result field,
 * or "" on any failure.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.RequestedModel;
import taldevel.in.instabite.WS.RestFullWS;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_Notification {
	
	Context context;

	public String sendDetail(Context Act,String json) {
		this.context = Act;
		String result = null;
		
		String obj = callWS(json);
		result = validate(obj);
		
		return result;
	}
	
	private String callWS(String json) {
		String strValue = null;

		try {
			String url = Constant.WS_URL + Constant.WE_Notification;
			System.out.println("final url---->" + url + "  and json object--"
					+ json);

			strValue = RestFullWS.serverRequest(url, json);

			System.out.println("gettin the respnse---->" + strValue);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return strValue;
	}
	
	
	
	public String validate(String message) {

		JSONParser parser = new JSONParser();

		String result = "";
		try {
			
			JSONArray jsonMainArr = (JSONArray) parser.parse(message);
			JSONObject child = (JSONObject) parser.parse(jsonMainArr.get(0).toString());
			result = child.get("result").toString();

			if (result.equalsIgnoreCase("success")) {
				
				
				String notificationlist=String.valueOf(child.get("notification"));
				
				
	
				// notificationMethed catches its own errors, so a bad notification array still
				// lets the requests be decoded below.
				notificationMethed(notificationlist);
				System.out.println("notificat====>"+notificationlist);
				
				
				RequestedModel requestedModel = new RequestedModel();

				String requestJSON = String.valueOf(child.get("requests"));
				// Gson parses before the clear, so a parse error leaves the previous requested
				// models in place. A missing key leaves none.
				List<RequestedModel> notifications11 = new Gson().fromJson(requestJSON, new TypeToken<List<RequestedModel>>() {
				}.getType());
				
				requestedModel.requestedModels.clear();
				if (notifications11 != null) {
					requestedModel.requestedModels.addAll(notifications11);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		return result;

	}

	/**
	 * The NOTI_* lists are appended to without being cleared, so they keep entries from earlier
	 * calls. Each notification adds one entry per list at the same position. A notificationID that
	 * repeats overwrites its earlier events and post text in the two maps.
	 */
	public void notificationMethed(String skaterlist) {

		System.out.println("data==llll=>>" + skaterlist);
		JSONParser parser = new JSONParser();
		
		try {
			
			JSONArray jsonMainArr = (JSONArray) parser.parse(skaterlist);

			
			for (int i = 0; i < jsonMainArr.size(); i++) {

				JSONObject child = (JSONObject) parser.parse(jsonMainArr.get(i).toString());
				// The ID is read up front because both maps below are keyed by it.
				String map_key=String.valueOf(child.get("notificationID").toString());
				Constant.NOTI_notificationID.add(String.valueOf(child.get("notificationID").toString()));
				Constant.NOTI_userID.add(String.valueOf(child.get("userID").toString()));
				Constant.NOTI_notification_type.add(String.valueOf(child.get("notification_type").toString()));
				Constant.NOTI_notification.add(String.valueOf(child.get("notification").toString()));
				Constant.NOTI_related_userID.add(String.valueOf(child.get("related_userID").toString()));
				Constant.NOTI_related_username.add(String.valueOf(child.get("related_username").toString()));
				Constant.NOTI_related_userimage.add(String.valueOf(child.get("related_userimage").toString()));
				Constant.NOTI_related_follow_status.add(String.valueOf(child.get("related_follow_status").toString()));
				Constant.NOTI_related_followID.add(String.valueOf(child.get("related_followID").toString()));
				Constant.NOTI_related_followname.add(String.valueOf(child.get("related_followname").toString()));
				Constant.NOTI_eventID.add(String.valueOf(child.get("eventID").toString()));
				// The events and post sub-objects are kept whole as JSON text in maps rather than
				// in the index-aligned lists.
				Constant.mapNOTI_events.put(map_key, String.valueOf(child.get("events").toString()));
				Constant.mapNOTI_post.put(map_key, String.valueOf(child.get("post").toString()));
				
				
				// If sharedID, shared_name or postID is missing, the throw comes after the earlier
				// lists and both maps have taken this row. Those last lists then end up shorter
				// than the others.
				Constant.NOTI_sharedID.add(String.valueOf(child.get("sharedID").toString()));
				Constant.NOTI_shared_name.add(String.valueOf(child.get("shared_name").toString()));
				Constant.NOTI_postID.add(String.valueOf(child.get("postID").toString()));
			}

			
		} catch (Exception e) {
			System.out.println("in second catch block");
			e.printStackTrace();
		}
	}
}
