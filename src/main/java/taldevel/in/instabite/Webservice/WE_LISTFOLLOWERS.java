/*
 * Requests a follower list from the list-followers endpoint and, on a success reply, appends each
 * user's username to the shared Constant.USERNAME list. sendDetail runs callWS and then validate,
 * and validate passes the users array to postsMethed.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_LISTFOLLOWERS {
	Context context;

	public String sendDetail(Context Act,String json) {
		context = Act;
		String result = null;
		
		String obj = callWS(json);
		result = validate(obj);
		
		return result;
	}
	
	/**
	 * Any exception leaves strValue null without logging. validate's parse then fails, and
	 * sendDetail returns "".
	 */
	private String callWS(String json) {
		String strValue = null;

		try {
			String url = Constant.WS_URL + Constant.WE_LIST_FOLLOWERS;
			System.out.println("final url---->" + url + "  and json object--"
					+ json);

			strValue = RestFullWS.serverRequest(url, json);

			System.out.println("gettin the respnse---->" + strValue);

		} catch (Exception e) {
		}

		return strValue;
	}
	
	public String validate(String message) {

		JSONParser parser = new JSONParser();

		String result = "";
		try {
			JSONArray jsonMainArr = (JSONArray) parser.parse(message);
			JSONObject child = (JSONObject) parser.parse(jsonMainArr.get(0)
					.toString());
			result = child.get("result").toString();

			if (result.equalsIgnoreCase("success")) {
				
				
				String followerslist=String.valueOf(child.get("users")); 
				
				
				postsMethed(followerslist);
	
				
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		return result;

	}

	/**
	 * USERNAME is not cleared here, so names from earlier calls stay ahead of the new ones. An
	 * item without a username stops the loop, and the names added before it remain.
	 */
	public void postsMethed(String data) {

		System.out.println("data===>>" + data);
		JSONParser parser = new JSONParser();
		
		try {

			
			JSONArray jsonMainArr = (JSONArray) parser.parse(data);
			
			for (int i = 0; i < jsonMainArr.size(); i++) {

				JSONObject child = (JSONObject) parser.parse(jsonMainArr.get(i).toString());
				
				Constant.USERNAME.add(String.valueOf(child.get("username").toString()));
				
			}

		} catch (Exception e) {
System.out.println("in second catch block");
			e.printStackTrace();
		}
		
	}
}
