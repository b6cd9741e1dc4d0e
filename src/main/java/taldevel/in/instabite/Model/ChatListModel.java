package taldevel.in.instabite.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the list_chat_users "users" array, read by Gson: asked with a conversation's groupID,
 * one message and its sender's name. The static list holds the rows of the last request.
 */
public class ChatListModel {

    public static List<ChatListModel> chatListModels = new ArrayList<>();

    private String name;
    private String message;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
