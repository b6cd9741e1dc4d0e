/*
 * Asks the web service to add a follower and returns the reply's "result" string. sendDetail keeps
 * the context, and callWS posts the params to the add-follower endpoint. validate takes the first
 * object of the JSON array reply, and on "success" writes its "status" value to shared preferences
 * under FOLLOW_STATUS.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_add_follower {
	
	/**
	 * validate needs this for the preference write, so sendDetail assigns it before any parsing.
	 */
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
			String finalUrl=Constant.WS_URL + Constant.WE_add_follower;
			System.out.println("final url---->"+finalUrl+"  and json object--"+arg);
			// Any exception here is logged and null is returned, which validate reports as an
			// empty result.
			response= RestFullWS.serverRequest(finalUrl, params);
			System.out.println("gettin the respnse---->"+response);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return response;
	}
	public String validate(String responce)
	{
		String result="";
		JSONParser parser = new JSONParser();
			try {
				// The reply must be a JSON array. A bare object fails the cast, and the method
				// returns an empty string.
				JSONArray array =  (JSONArray) parser.parse(responce);
				JSONObject responceObj = (JSONObject) parser.parse(array.get(0).toString());
				result=responceObj.get("result").toString();
				
				if (result.equalsIgnoreCase("success"))
				{	
					// If "status" is missing, toString throws after result was set. The caller
					// still gets "success", while the stored status keeps its previous value.
					Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.FOLLOW_STATUS,
							String.valueOf(responceObj.get("status").toString()));
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		return result;
	}
}
