/*
 * Posts a reply-comment request to the web service and returns the reply's "result" string.
 * sendDetail stores the context, callWS joins the base URL with the endpoint and sends the params,
 * and validate expects a JSON array whose first element is an object with a "result" key. On
 * "success", the raw "comments" value is kept in the static events field. When eventsMethed is
 * called with that text, it splits each comment object into twelve fields and appends them to the
 * parallel lists in Constant.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.RestFullWS;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_action_reply_comment {
	
	Context context;
	/**
	 * Static, so every instance shares it, and each successful validate overwrites it. If
	 * "comments" is absent, String.valueOf stores the text "null".
	 */
	public static String events;
	public String sendDetail(Context cntxt,String params)
	{
		context=cntxt;
		String responce=callWS(params);
		String result=validate(responce);
		return result;
	}
	private String callWS(String arg)
	{
		// Stays null if the request throws, because the empty catch below leaves it unchanged.
		// validate then fails to parse it and returns an empty string.
		String response=null;
		try
		{
			String params=arg;
			String finalUrl=Constant.WS_URL+Constant.WE_action_reply_comment;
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

				// The whole reply must be an array. Its first element is serialised back to text
				// and parsed again as an object. An empty array throws here and leaves result
				// empty.
				JSONArray array =  (JSONArray) parser.parse(responce);
				JSONObject responceObj = (JSONObject) parser.parse(array.get(0).toString());
				result=responceObj.get("result").toString();
				
				// Case is ignored, so "SUCCESS" also counts.
				if (result.equalsIgnoreCase("success"))
				{	
					events=String.valueOf(responceObj.get("comments"));
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		return result;
}
	public void eventsMethed(String comments)
	{
		
		System.out.println("data===>>"+comments);
		JSONParser parser = new JSONParser();
		
	    try {

	    	JSONArray array =  (JSONArray) parser.parse(comments);
	    	
		// All twelve values are read before any list is touched. An entry with a missing key
		// therefore throws before adding anything, and the lists stay index-aligned with the
		// entries before it.
		for (int i = 0; i < array.size(); i++) {
			JSONObject object = (JSONObject) parser.parse(array.get(i).toString());
				 String	actionID =  String.valueOf(object.get("actionID").toString());
				 String	userID =  String.valueOf(object.get("userID").toString());
				 String	name =  String.valueOf(object.get("name").toString());
				 String	img =  String.valueOf(object.get("img").toString());
				 String	comment =  String.valueOf(object.get("comment").toString());
				 String	comment_type =  String.valueOf(object.get("comment_type").toString());
				 String	reply_like =  String.valueOf(object.get("reply_like").toString());
				 String	reply_comment =  String.valueOf(object.get("reply_comment").toString());
				 String	reply =  String.valueOf(object.get("reply").toString());
				 String	comment_on =  String.valueOf(object.get("comment_on").toString());
				 String	like_comment_status =  String.valueOf(object.get("like_comment_status").toString());
				 String	count_like =  String.valueOf(object.get("count_like").toString());
					
				 
				 // The lists are appended to, not cleared, so a second call with the same text
				 // adds every comment again.
				 Constant.COMMENTS_actionID.add(actionID);
				 Constant.COMMENTS_userID.add(userID);
				 Constant.COMMENTS_name.add(name);
				 Constant.COMMENTS_img.add(img);
				 Constant.COMMENTS_comment.add(comment);
				 Constant.COMMENTS_comment_type.add(comment_type);
				 Constant.COMMENTS_reply_like.add(reply_like);
				 Constant.COMMENTS_reply_comment.add(reply_comment);
				 Constant.COMMENTS_reply.add(reply);
				 Constant.COMMENTS_comment_on.add(comment_on);
				 Constant.COMMENTS_like_comment_status.add(like_comment_status);
				 Constant.COMMENTS_count_like.add(count_like);
				
				 
		}
		
		} catch (Exception e) {

			System.out.println("in second catch block");
			 e.printStackTrace();
		}
	}
}
