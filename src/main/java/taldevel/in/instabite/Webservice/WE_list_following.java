/*
 * Fetches the list of followed users from the endpoint named by Constant.WE_list_following. On
 * success it decodes the reply's users array with Gson into FollowingListModel objects that
 * replace the contents of followingListModels. sendDetail stores the context and feeds callWS's
 * raw reply to validate. validate returns the result field of the first array element, or an empty
 * string when the reply cannot be read.
 */
package taldevel.in.instabite.Webservice;

import android.content.Context;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.FollowingListModel;
import taldevel.in.instabite.WS.RestFullWS;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WE_list_following {

    Context context;

    public String sendDetail(Context context, String heading) {
        this.context = context;
        return validate(callWS(heading));
    }

    /**
     * Request errors are logged and null is returned, which validate turns into an empty
     * result.
     */
    private String callWS(String details) {
        String responce = null;
        try {
            String REQ_URL = Constant.WS_URL + Constant.WE_list_following;
            System.out.println("final url---->" + REQ_URL + "  and json object--" + details);
            responce = RestFullWS.serverRequest(REQ_URL, details);
            System.out.println("gettin the respnse---->" + responce);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responce;

    }

    public String validate(String details) {
        JSONParser parser = new JSONParser();
        String success = "";

        try {
            Object array = parser.parse(details);
            JSONArray array1 = (JSONArray) array;
            JSONObject a = (JSONObject) parser.parse(array1.get(0).toString());
            // A missing result key throws at toString, so success stays empty and the list is not
            // touched.
            success = a.get("result").toString();
            if (success.equalsIgnoreCase("success")) {
                FollowingListModel followingListModel=new FollowingListModel();
                // String.valueOf turns the json-simple array back into JSON text for Gson.
                String userdata=String.valueOf(a.get("users"));
                Gson gson=new Gson();
                List<FollowingListModel> followingListModels;
                // The anonymous TypeToken subclass carries the List<FollowingListModel> element
                // type, so Gson creates model objects. If decoding throws, the clear and addAll
                // below are skipped and the list keeps its old entries.
                followingListModels=gson.fromJson(userdata,new TypeToken<List<FollowingListModel>>(){}.getType());
                // An absent users key becomes the text "null", which Gson reads as null, and the
                // list is left empty.
                followingListModel.followingListModels.clear();
                if (followingListModels != null) {
                    followingListModel.followingListModels.addAll(followingListModels);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;

    }

}
