package taldevel.in.instabite.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One blocked user of the block_user_list "users" array, read by Gson. The static list holds the
 * users of the last request; Gson skips it.
 */
public class Item {

    public static List<Item> items = new ArrayList<>();

    private String userID;
    private String name;
    private String image;

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
