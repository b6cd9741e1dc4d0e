package taldevel.in.instabite.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One user of the list_followers / list_following "users" array, read by Gson. The static list
 * holds the users of the last request; Gson skips it.
 */
public class FollowingListModel {

    public static List<FollowingListModel> followingListModels = new ArrayList<>();

    private String userID;
    private String name;
    private String image;
    private String follow_status;

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }
}
