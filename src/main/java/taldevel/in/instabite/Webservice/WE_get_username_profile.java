/*
 * Looks up a user by username and stores the returned user id in shared preferences under
 * SOTHER_USERID. sendDetail posts the params to the get_username_profile path. validate returns
 * "success" only when the first object of the JSON array reply also carries "userID", and
 * otherwise returns an empty string. postsMethed is not called here; given a JSON array text, it
 * appends each "username" to Constant.USERNAME.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_get_username_profile {

	Context context;

	public String sendDetail(Context cntxt, String params) {
		context = cntxt;
		String responce = callWS(params);
		String result = validate(responce);
		return result;
	}

	private String callWS(String arg) {
		String response = null;
		try {
			String params = arg;
			// The path is a literal here rather than a Constant field, so renaming the endpoint
			// means editing this string.
			String finalUrl = Constant.WS_URL
					+ "get_username_profile";
			System.out.println("final url---->" + finalUrl + "  and json object--"
					+ arg);
			response = RestFullWS.serverRequest(finalUrl, params);
			System.out.println("gettin the respnse---->" + response);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

	public String validate(String responce) {
		String result = "";
		JSONParser parser = new JSONParser();
		try {

			JSONArray array = (JSONArray) parser.parse(responce);
			JSONObject responceObj = (JSONObject) parser.parse(array.get(0)
					.toString());
			// Read before the success check. A missing key throws, and the method returns an empty
			// string.
			result = responceObj.get("result").toString();

			if (result.equalsIgnoreCase("success")) {
				// A missing "userID" is not stored, and the lookup counts as failed.
				Object userIdObj = responceObj.get("userID");
				if (userIdObj != null) {
					// Converted with String.valueOf, so a numeric id such as 42 is stored as the
					// text "42".
					String otheruserid = String.valueOf(userIdObj);
					Configuration.setSharedPrefrenceValue(context,
							Constant.PREFS_NAME, Constant.SOTHER_USERID,
							otheruserid);
				} else {
					result = "";
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public void postsMethed(String users) {

		System.out.println("data===>>" + users);
		JSONParser parser = new JSONParser();

		try {

			// Entries are appended without clearing. An entry missing "username" throws, but the
			// names added before it are kept. For an array of three where the second entry lacks
			// the key, only the first name is added.
			JSONArray array = (JSONArray) parser.parse(users);

			for (int i = 0; i < array.size(); i++) {

				JSONObject object = (JSONObject) parser.parse(array.get(i)
						.toString());

				String username = String.valueOf(object.get("username")
						.toString());
				Constant.USERNAME.add(username);

			}

		} catch (Exception e) {

			System.out.println("in second catch block");
			e.printStackTrace();
		}
	}
}
