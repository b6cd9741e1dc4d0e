/*
 * Posts a JSON request to the event-list endpoint and, on a success reply, appends each event's
 * fields to the parallel Constant.MAIN_* lists. sendDetail calls callWS and then validate, and
 * validate hands the event array to eventsMethed. Those lists are shared static state, and this
 * class never clears them, so a second successful call appends after the first call's entries.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_EventListAdapter {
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
			String url = Constant.WS_URL + Constant.WE_event_list;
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
	 * Returns the raw result text, even when it is not "success", or "" if the reply cannot be
	 * parsed or has no result key.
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
				
				
				// String.valueOf turns an absent event key into the text "null" rather than a null
				// reference.
				String eventlist=String.valueOf(child.get("event"));
				eventsMethed(eventlist);
	
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		return result;

	}

	public void eventsMethed(String skaterlist) {

		System.out.println("data===>>" + skaterlist);
		JSONParser parser = new JSONParser();
		
		try {
			
			JSONArray jsonMainArr = (JSONArray) parser.parse(skaterlist);
			
			// Each event adds exactly one entry to each of the thirteen lists, so index i means
			// the same event in all of them. If a key is missing, toString throws partway through
			// a row, after the earlier lists have already grown, and the lists end up with unequal
			// lengths.
			for (int i = 0; i < jsonMainArr.size(); i++) {


				JSONObject child = (JSONObject) parser.parse(jsonMainArr.get(i).toString());
				Constant.MAIN_eventID.add(String.valueOf(child.get("eventID").toString()));
				Constant.MAIN_event.add(String.valueOf(child.get("event").toString()));
				Constant.MAIN_event_image.add(String.valueOf(child.get("event_image").toString()));
				Constant.MAIN_description.add(String.valueOf(child.get("description").toString()));
				Constant.MAIN_start_on.add(String.valueOf(child.get("start_on").toString()));
				Constant.MAIN_et.add(String.valueOf(child.get("et").toString()));
				Constant.MAIN_day.add(String.valueOf(child.get("day").toString()));
				Constant.MAIN_end_on.add(String.valueOf(child.get("end_on").toString()));
				Constant.MAIN_location.add(String.valueOf(child.get("location").toString()));
				Constant.MAIN_no_of_interested.add(String.valueOf(child.get("no_of_interested").toString()));
				Constant.MAIN_no_of_going.add(String.valueOf(child.get("no_of_going").toString()));
				Constant.MAIN_interested_status.add(String.valueOf(child.get("interested_status").toString()));
				Constant.MAIN_going_status.add(String.valueOf(child.get("going_status").toString()));
				
				
			}

			
		} catch (Exception e) {
			System.out.println("in second catch block");
			e.printStackTrace();
		}
	}
	
	
}
