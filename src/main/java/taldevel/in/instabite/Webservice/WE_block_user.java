/*
 * Sends a block-user request and returns the server's "result" text. sendDetail runs callWS and
 * then validate in order, so it returns only after serverRequest has returned. Failures of either
 * step come back as an empty string.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_block_user {
	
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
		// Null until serverRequest returns. An exception leaves it null, with nothing logged.
		String response=null;
		try
		{
			String params=arg;
			String finalUrl=Constant.WS_URL+Constant.WE_block_user;
			System.out.println("final url---->"+finalUrl+"  and json object--"+arg);
			response= RestFullWS.serverRequest(finalUrl, params);
			System.out.println("gettin the respnse---->"+response);
		}
		catch (Exception e)
		{
				
		}
		
		return response;
	}
	public String validate(String responce)
		{
			String result="";
			JSONParser parser = new JSONParser();
			try {
				
				// The first element is turned back into text and parsed again, because the array
				// entry is read as a generic Object.
				JSONArray array =  (JSONArray) parser.parse(responce);
				JSONObject responceObj = (JSONObject) parser.parse(array.get(0).toString());
				result=responceObj.get("result").toString();
				
				// Success and failure take the same path apart from this empty check, so only the
				// returned string differs.
				if (result.equalsIgnoreCase("success"))
					{
			
					}
				} catch (Exception e) {
				e.printStackTrace();
				}
			return result;
	}
}
