/*
 * Sends a JSON request string to the coupon web service and unpacks the reply into static arrays
 * on Constant. sendDetail stores the context, calls callWS, then validate. validate reads the
 * outer "result"; on "success" it wraps the "coupon" value in brackets and hands it to validate1.
 * validate1 passes "offers" to setOffers when the inner "result" is "true". setOffers fills every
 * Constant offer array index by index, so entry i of each array and of CITIES describes the same
 * offer.
 */
package taldevel.in.instabite.fragment;

import android.content.Context;
import android.util.Log;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_coupon_api {
	
	Context context;
	
	public  String sendDetail(Context context,String inputString){
		this.context=context;
		// A failed request yields null from callWS; parsing null throws inside validate, which
		// then returns "".
		return validate(callWS(inputString));
		
	}

	private String callWS(String inputString) {
		
		String resp = null;
		
		try {
			 String url = Constant.WS_URL+Constant.WE_get_coupon_api;
			 System.out.println("final url---->"+url+"  and json object--"+inputString);
			 resp = RestFullWS.serverRequest(url, inputString);
			 System.out.println("gettin the respnse---->"+resp);
			 
			 
			} catch (Exception e) {
				// Any exception from building the URL or from the request is swallowed here and
				// reported only as a null response.
				resp = null;
			}
			
		return resp;
		
	}
	
	
	// Returns the "result" value of the response, or "" if it could not be parsed
	public String validate(String str) {
		    String result="";
			JSONParser jp = new JSONParser();
			try {
			  Object obj=jp.parse(str);
			  // The reply must be a JSON array whose first element is an object; an empty array or
			  // another shape throws, and the method returns "".
			  JSONArray jArray=(JSONArray)obj;
			  JSONObject jobj= (JSONObject)jp.parse(jArray.get(0).toString());
			 
			  // Result is set before the coupon is read; it is reset to "" if the coupon cannot
			  // be read.
			  result=jobj.get("result").toString();
			 
			  if(result.equals("success"))
			  {
				  String cpn_string=jobj.get("coupon").toString();
				  // validate1 expects the same array-wrapped shape as the outer reply, so
				  // {"result":"true",...} becomes [{"result":"true",...}].
				  cpn_string="["+cpn_string+"]";
				  System.out.println("finalString==>"+cpn_string);
				  // A RuntimeException thrown by validate1 or setOffers is caught below, so a bad
				  // coupon turns "success" into "".
				  validate1(cpn_string);
				   }		
			}
		    
			catch (Exception e) {
				 e.printStackTrace();
				 result="";
				 
			}
			return result;
	}

	public  void validate1(String str) {
		    
		    System.out.println("the value of strValue===  "+str);
		    String result="";
			JSONParser jp = new JSONParser();
			try {
			  Object obj=jp.parse(str);
			  JSONArray jArray=(JSONArray)obj;
			  JSONObject jobj= (JSONObject)jp.parse(jArray.get(0).toString());
			 
			  result=String.valueOf(jobj.get("result").toString());
			  System.out.println("result==>"+result);
			  // For any other inner result, the Constant arrays keep whatever an earlier call
			  // stored.
			  if(result.equals("true")){
				  
				  String offers=jobj.get("offers").toString();
				  setOffers(offers);
				  System.out.println("offers==>"+offers);
			  } }
		    
			catch (Exception e) {
				 System.out.println("in second catch block");
				 e.printStackTrace();
				 // Wrapping lets validate's catch see the failure and reset its result.
				 throw new RuntimeException(e);
				 
			}
	}

	public void setOffers(String value){
		JSONParser jp = new JSONParser();
		try {
		    Object obj1=jp.parse(value);
		    JSONArray jsonArray=(JSONArray)obj1;
           
			
		  // Each array is replaced with one sized to the offer count, so three offers give arrays
		  // of length 3, indexed 0 to 2.
		  Constant.lmd_id=new String[jsonArray.size()];
		  Constant.store=new String[jsonArray.size()];
		  Constant.offer_text= new String[jsonArray.size()];
		  Constant.title= new String[jsonArray.size()];
		  Constant.description= new String[jsonArray.size()];
		  Constant.code= new String[jsonArray.size()];
		  Constant.categories= new String[jsonArray.size()];
		  Constant.featured= new String[jsonArray.size()];
		  Constant.url= new String[jsonArray.size()];
		  Constant.smartLink= new String[jsonArray.size()];
		  Constant.type= new String[jsonArray.size()];
		  Constant.offer= new String[jsonArray.size()];
		  Constant.offer_value= new String[jsonArray.size()];
		  Constant.status= new String[jsonArray.size()];
		  Constant.start_date= new String[jsonArray.size()];
		  Constant.end_date= new String[jsonArray.size()];
		  Constant.CITIES.clear();
		  
		  
			
			
			for(int i=0;i<jsonArray.size();i++){
			 
				 // Every listed key must be present, because toString on a missing key's null
				 // value throws and aborts the whole load.
				 JSONObject objects=(JSONObject)jp.parse(jsonArray.get(i).toString());
				 Constant.lmd_id[i]= String.valueOf(objects.get("lmd_id").toString());
				 Constant.store[i]= String.valueOf(objects.get("store").toString());
				 // The keys "offer text" and "offer value" contain spaces, unlike the other keys,
				 // and must match the reply exactly.
				 Constant.offer_text[i]=String.valueOf(objects.get("offer text").toString());
				 Constant.title[i]= String.valueOf(objects.get("title").toString());
				 Constant.code[i]=  String.valueOf(objects.get("code").toString());
				 Constant.description[i]=  String.valueOf(objects.get("description").toString());
				 Constant.categories[i]=  String.valueOf(objects.get("categories").toString());
				 Constant.featured[i]=  String.valueOf(objects.get("featured").toString());
				 Constant.url[i]=  String.valueOf(objects.get("url").toString());
				 Constant.smartLink[i]=  String.valueOf(objects.get("smartLink").toString());
				 Constant.type[i]= String.valueOf(objects.get("type").toString());
				 Constant.offer[i]=  String.valueOf(objects.get("offer").toString());
				 Constant.offer_value[i]=   String.valueOf(objects.get("offer value").toString());
				 Constant.status[i]=  String.valueOf(objects.get("status").toString());
				 Constant.start_date[i]=  String.valueOf(objects.get("start_date").toString());
				 Constant.end_date[i]=  String.valueOf(objects.get("end_date").toString());
				 // CITIES is cleared above, so it lines up by index with the arrays.
				 Constant.CITIES.add(String.valueOf(objects.get("cities").toString()));
				 
				 // Logs the whole CITIES list after each offer, so n offers produce n growing log
				 // lines.
				 Log.i("WE_coupon_api", String.valueOf(Constant.CITIES));
				 
				 	
		  }
		   } catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
		   }
		
	}
	
	
}
