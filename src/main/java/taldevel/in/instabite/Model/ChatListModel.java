package taldevel.in.instabite.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One user of the list_chat_users "users" array, read by Gson. The static list holds the users of
 * the last request.
 */
public class ChatListModel {

    public static List<ChatListModel> chatListModels = new ArrayList<>();
}
