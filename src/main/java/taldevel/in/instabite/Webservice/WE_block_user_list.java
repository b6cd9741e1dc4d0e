/*
 * Fetches the blocked-user list and loads it into the shared static list Item.items. callWS posts
 * the params to the endpoint, and validate reads "result" from the first object of the JSON array
 * reply. On "success", Gson converts the "users" value into Item objects that replace the list's
 * contents. On any other result the list is left untouched.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.Item;
import taldevel.in.instabite.WS.RestFullWS;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_block_user_list {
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
				String finalUrl=Constant.WS_URL+Constant.WE_block_user_list;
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
						new Item();
						// String.valueOf calls the array's toString, which in json-simple yields
						// JSON text that Gson can parse.
						String	users =  String.valueOf(responceObj.get("users"));
						// The anonymous TypeToken subclass keeps the generic List<Item> type at
						// runtime. Gson needs it to build Item objects rather than plain maps.
						Type dataSetTypeHb = new TypeToken<List<Item>>() {
						}.getType();
						// Parsing happens before the clear, so malformed "users" JSON throws here
						// and leaves the old list. A missing key yields "null", Gson returns null,
						// and the list is left empty.
						List<Item> data = new Gson().fromJson(users,dataSetTypeHb);
						// Cleared only after a successful parse. A reply with two users leaves
						// exactly two items, whatever the list held before.
						Item.items.clear();
						if (data != null) {
							Item.items.addAll(data);
						}
					}
				} catch (Exception e) {				
					e.printStackTrace();
				}
			return result;
	}	
}
