package taldevel.in.instabite.GoogleRest;

import taldevel.in.instabite.Constant.Constant;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import java.net.URLEncoder;

public class WELocation {

	String status = "";
	public String result = "";

	/**
	 * Searches places by the typed text and returns Google's status: "OK", "ZERO_RESULTS", ..., or
	 * "" when there is no readable answer. Only on "OK" is Constant.CURRENT_AREA replaced, with the
	 * name of each place found, so the rows shown and CURRENT_AREA always agree.
	 */
	public String sendEmilPass(String key, String input) {

		try {
			status = validate(fetRecord(key, input));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}

	private String fetRecord(String key, String input) throws Exception {
		// A Text Search: the typed text is the query, encoded so that any character is kept
		String url = "textsearch/json?query=" + URLEncoder.encode(input, "UTF-8") + "&key=" + key;
		return RestFullWSGoogle.serverRequestNearby(url, "json");
	}

	public String validate(String message) {

		JSONParser parser = new JSONParser();

		try {
			JSONObject child = (JSONObject) parser.parse(message);
			result = child.get("status").toString();
			if (result.equalsIgnoreCase("OK")) {
				setArea(child.get("results").toString());
			}

		} catch (Exception e) {
			System.out.println("in second catch block");
			e.printStackTrace();
		}

		return result;
	}

	public void setArea(String results) throws Exception {
		JSONParser parser = new JSONParser();
		JSONArray jsonMainArr = (JSONArray) parser.parse(results);

		String[] area = new String[jsonMainArr.size()];
		for (int i = 0; i < jsonMainArr.size(); i++) {
			JSONObject child = (JSONObject) jsonMainArr.get(i);
			area[i] = child.get("name").toString();
		}
		Constant.CURRENT_AREA = area;
	}

}
