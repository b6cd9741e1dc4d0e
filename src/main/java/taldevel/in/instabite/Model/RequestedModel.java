package taldevel.in.instabite.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One follow request of the Notification "requests" array, read by Gson. fID and followerID go
 * back to follow_requests. The static list holds the requests of the last request; Gson skips it.
 */
public class RequestedModel {

    public static List<RequestedModel> requestedModels = new ArrayList<>();

    private String fID;
    private String followerID;
    private String name;
    private String image;

    public String getfID() {
        return fID;
    }

    public String getFollowerID() {
        return followerID;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
