/*
 * Sends a password change to the change-password endpoint and returns the reply's "result" string.
 * validate also stores the server's "message" in shared preferences under MESSAGE, whatever the
 * result. That text is therefore kept after failures as well as successes. The write uses the
 * context set by sendDetail.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_change_password_profile {
	
	Context context;
	
	public String sendDetail(Context cntxt,String params)
	{
		context=cntxt;
		String responce=callWS(params);
		String result=validate(responce);
		return result;
	}
	private String callWS(String arg)
	{
		String response=null;
		try
		{
			String params=arg;
			String finalUrl=Constant.WS_URL + Constant.WE_change_password_profile;
			// the request body carries passwords, so only the url is logged
			System.out.println("final url---->"+finalUrl);
			response= RestFullWS.serverRequest(finalUrl, params);
			System.out.println("gettin the respnse---->"+response);
		}
		catch (Exception e)
		{
			// On failure, null is returned. validate then yields an empty string and stores no
			// message.
			e.printStackTrace();
		}
		
		return response;
	}
	
	public String validate(String responce)
	{
		String result="";
		JSONParser parser = new JSONParser();
			try {
				JSONArray array =  (JSONArray) parser.parse(responce);
				JSONObject responceObj = (JSONObject) parser.parse(array.get(0).toString());
				result=responceObj.get("result").toString();
				
				// Runs after result is read. A reply missing "message" still returns its result,
				// while the stored message keeps its old value.
				Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.MESSAGE,
						String.valueOf(responceObj.get("message").toString()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		return result;
	}
	
	
}
