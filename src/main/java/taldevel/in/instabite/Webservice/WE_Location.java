/*
 * Queries a nearby-places service through RestFullWSGoogle and stores each place's name and
 * vicinity in the shared Constant.RESNAME and Constant.RESADDRESS arrays. sendEmilPass builds and
 * sends the query through fetRecord. validate then parses the reply and hands its results array to
 * setPlaces.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import java.net.URLEncoder;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.GoogleRest.RestFullWSGoogle;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_Location {

	Context context;
	boolean flag = false;
	String status = "";
	String msg = "";
	public static String message = "";
	public String result = "";

	public String sendEmilPass(String key, String data, String location,
			String r, String s) {

		context = context;

		try {
			String msg = fetRecord(key, data, location, r, s);
			status = validate(msg);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}

	/**
	 * Parameters map to query fields as follows: data to radius, location to types, r to location
	 * and s to input. Each of these values is URL-encoded, but key is appended as it is.
	 */
	private String fetRecord(String key, String data, String location,
			String r, String s) {
		String strValue = null;

		try {
			String query = "&radius=" + URLEncoder.encode(data, "UTF-8")
					+ "&types=" + URLEncoder.encode(location, "UTF-8")
					+ "&location=" + URLEncoder.encode(r, "UTF-8")
					+ "&input=" + URLEncoder.encode(s, "UTF-8");
			String url = "key=" + key + query;
			strValue = RestFullWSGoogle.serverRequestNearby(url, "json");

			// the API key is left out of the log
			System.out.println("final url---->key=***" + query + "  and json object--"
					+ "json");

			System.out.println("the value of strValue===  " + strValue);
			// Wrapping turns a single reply object {...} into [{...}], which is the array-first
			// shape that validate parses.
			strValue = "[" + strValue + "]";

		} catch (Exception e) {
			System.out.println("in web services catch block");
			e.printStackTrace();
			// On failure the exception message, not JSON, is returned. validate's parse then
			// fails, setPlaces is skipped, and the arrays keep their previous contents.
			strValue = e.getLocalizedMessage();
		}

		return strValue;
	}

	public String validate(String message) {

		this.msg = message;
		System.out.println("the value of strValue===  " + message);

		JSONParser parser = new JSONParser();

		try {
			JSONArray jsonMainArr = (JSONArray) parser.parse(message);
			JSONObject child = (JSONObject) parser.parse(jsonMainArr.get(0)
					.toString()); 

			setPlaces(child.get("results").toString());

		} catch (Exception e) {
			System.out.println("in second catch block");
			e.printStackTrace();
		}

		return result;

	}

	public void setPlaces(String places) {
		JSONParser parser = new JSONParser();

		try {
			JSONArray jsonMainArr = (JSONArray) parser.parse(places);

			// Both arrays are replaced with new ones sized to the result count before filling. A
			// reply with zero places leaves them empty, and a failure partway through leaves the
			// later slots null.
			Constant.RESNAME = new String[jsonMainArr.size()];
			Constant.RESADDRESS = new String[jsonMainArr.size()];

			for (int i = 0; i < jsonMainArr.size(); i++) {

				JSONObject child = (JSONObject) parser.parse(jsonMainArr.get(i)
						.toString());

				// Names get an "@" prefix, so a place named Cafe is stored as "@Cafe".
				Constant.RESNAME[i] = "@" + child.get("name").toString();
				Constant.RESADDRESS[i] = String.valueOf(child.get("vicinity")
						.toString());
				System.out.println("Constant===>" + Constant.RESNAME[i] + "");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
