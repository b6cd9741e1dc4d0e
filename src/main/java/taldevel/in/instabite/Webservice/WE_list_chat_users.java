/*
 * Fetches the chat user list from the endpoint named by Constant.WE_list_chat_users. On success it
 * decodes the reply's users array with Gson into ChatListModel objects that replace the contents
 * of chatListModels. sendDetail drives callWS and then validate. The returned string is the
 * reply's result field, or empty if the request or the parse fails. Request errors are swallowed
 * in callWS without a log, leaving a null reply.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.ChatListModel;
import taldevel.in.instabite.WS.RestFullWS;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_list_chat_users
{

    Context context;

    public String sendDetail(Context context,String heading) {
        this.context = context;
        return validate(callWS(heading));
    }

    private  String callWS(String details) {
        String responce = null;
        try
        {
            String REQ_URL = Constant.WS_URL + Constant.WE_list_chat_users;
            System.out.println("final url---->" + REQ_URL + "  and json object--" + details);
            responce = RestFullWS.serverRequest(REQ_URL, details);
            System.out.println("gettin the respnse---->" + responce);
        } catch (Exception e)
        {

        }
        return responce;

    }

    public  String validate(String details)
    {
        JSONParser parser = new JSONParser();
        String success = "";

        try
        {
            Object array = parser.parse(details);
            JSONArray array1 = (JSONArray) array;
            JSONObject a = (JSONObject) parser.parse(array1.get(0).toString());
            success = a.get("result").toString();
            if (success.equalsIgnoreCase("success"))
            {
                ChatListModel chatListModel=new ChatListModel();
                // The json-simple array is turned back into JSON text so Gson can map each element
                // onto ChatListModel fields by name.
                String userdata=String.valueOf(a.get("users"));
                Gson gson=new Gson();
                List<ChatListModel> chatListModels;
                // The anonymous TypeToken keeps the generic List<ChatListModel> type at run time,
                // so Gson builds model objects rather than maps. Malformed users data throws here,
                // before clear runs, so the list keeps its old contents.
                chatListModels=gson.fromJson(userdata,new TypeToken<List<ChatListModel>>(){}.getType());
                // An absent users key becomes the text "null", which Gson reads as null, and the
                // list is left empty.
                chatListModel.chatListModels.clear();
                if (chatListModels != null) {
                    chatListModel.chatListModels.addAll(chatListModels);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;

    }

}
