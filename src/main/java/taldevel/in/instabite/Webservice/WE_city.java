/*
 * Requests the city list and stores the city names in Constant.citylist. validate reads "result"
 * from the first object of the JSON array reply. On "success", it hands the "city" value to
 * eventsMethed. eventsMethed parses that value as an array of objects and fills a new string array
 * with each object's "city" field, in reply order.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_city {
	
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
			String finalUrl=Constant.WS_URL+Constant.WE_city;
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
				JSONArray array =  (JSONArray) parser.parse(responce);
				JSONObject responceObj = (JSONObject) parser.parse(array.get(0).toString());
				result=responceObj.get("result").toString();
				
				if (result.equalsIgnoreCase("success"))
					{
					// Passed as text so eventsMethed can parse it itself. A missing key becomes
					// "null", which parses to null. The size lookup then throws, and citylist is
					// left unchanged.
					String city = String.valueOf(responceObj.get("city"));
					eventsMethed(city);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		return result;
	}
		
	

	public void eventsMethed(String data) {
		
			System.out.println("data===>>" + data);
			JSONParser parser = new JSONParser();

			try {
				JSONArray array = (JSONArray) parser.parse(data);
				// A fresh array, sized to the reply, replaces the old one before filling, so a
				// reply with three cities gives a length-three array. If an entry lacks "city",
				// the loop stops there and the remaining slots stay null.
				Constant.citylist= new String[array.size()];
				
				for (int i = 0; i < array.size(); i++) {

					JSONObject object = (JSONObject) parser.parse(array.get(i)
							.toString());

					String city = String.valueOf(object.get("city").toString());
					Constant.citylist[i] = city;
				}

			} catch (Exception e) {

				System.out.println("in second catch block");
				e.printStackTrace();
			}
		}	
}
