package taldevel.in.instabite.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One user of the list_followers "users" array as WE_list_share reads it with Gson. The static
 * list holds the users of the last request.
 */
public class ShareToListModel {

    public static List<ShareToListModel> shareToListModels = new ArrayList<>();

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
