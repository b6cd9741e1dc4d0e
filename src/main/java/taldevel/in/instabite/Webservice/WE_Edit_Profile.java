/*
 * Sends an edit-profile JSON body to the endpoint formed from Constant.WS_URL and
 * Constant.WE_EDITPROFILE, then returns the reply's result field. loginDetail runs callWS and then
 * validate in that order. validate expects a JSON array whose first element is an object with a
 * result key.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_Edit_Profile {
	
	Context context;

	public String loginDetail(Context Act, String json) {
		context = Act;
		String result = null;

		// callWS logs request errors and returns null, which validate then fails to parse.
		String obj = callWS(json);
		result = validate(obj);

		return result;
	}

	private String callWS(String json) {
		String strValue = null;

		try {
			String url = Constant.WS_URL + Constant.WE_EDITPROFILE;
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
	 * Returns "" when the reply is null, is not a JSON array, is an empty array or has no result
	 * key. Each of these throws inside the try, so result keeps its starting value.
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

			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		return result;

	}
	
	
}
