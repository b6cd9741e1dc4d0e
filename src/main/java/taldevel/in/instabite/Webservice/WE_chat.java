/*
 * Posts a chat request to the chat endpoint and returns the "result" string read from the first
 * object of the JSON array reply. No other reply fields are kept. A request or parse failure
 * prints its stack trace and then comes back as an empty string.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_chat {
	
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
		// Null is passed on to validate when the request throws.
		String response=null;
		try
		{
			String params=arg;
			String finalUrl=Constant.WS_URL + Constant.WE_chat;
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
					// toString throws if "result" is missing, so such a reply also returns an
					// empty string.
					result=responceObj.get("result").toString();
					
					// The success branch is empty; the caller decides what to do from the returned
					// text.
					if (result.equalsIgnoreCase("success"))
					{	
							
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			return result;
	}
}
