/*
 * Asks the web service to delete a post and returns the "result" text from the first object of the
 * JSON array reply. callWS sends the params unchanged to the delete-post endpoint. validate keeps
 * nothing from the reply, so any follow-up after "success" is left to the caller.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

	public class WE_delete_post {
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
			// Remains null when the request throws; the catch below does not log.
			String response=null;
			try
			{
				String params=arg;
				String finalUrl=Constant.WS_URL + Constant.WE_delete_post;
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
						
						// A reply that is not a JSON array, or is an empty one, throws and leaves
						// result as an empty string.
						JSONArray array =  (JSONArray) parser.parse(responce);
						JSONObject responceObj = (JSONObject) parser.parse(array.get(0).toString());
						result=responceObj.get("result").toString();
						
						if (result.equalsIgnoreCase("success"))
						{	
								
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				return result;
		}
}
