/*
 * Sends a like request for a reply to the like endpoint and returns the server's "result" string.
 * validate reads the first object of the returned JSON array. On "success", it saves that object's
 * "status" value into shared preferences under FOLLOW_STATUS, using the context that sendDetail
 * stored first.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;
import taldevel.in.instabite.configuration.Configuration;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_action_reply_like {
	
	/**
	 * Set by sendDetail before validate runs. Calling validate directly on a fresh instance passes
	 * a null context to the preference write.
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
			String finalUrl=Constant.WS_URL + Constant.WE_action_like;
			System.out.println("final url---->"+finalUrl+"  and json object--"+arg);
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
				JSONArray array =  (JSONArray) parser.parse(responce);
				JSONObject responceObj = (JSONObject) parser.parse(array.get(0).toString());
				result=responceObj.get("result").toString();
				
				if (result.equalsIgnoreCase("success"))
				{	
					// A missing "status" key throws on toString after result is already set.
					// "success" is still returned, but nothing is saved.
					Configuration.setSharedPrefrenceValue(context, Constant.PREFS_NAME, Constant.FOLLOW_STATUS,
							String.valueOf(responceObj.get("status").toString()));
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		return result;
	}
}
