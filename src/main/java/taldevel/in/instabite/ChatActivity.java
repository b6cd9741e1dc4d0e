/*
 * Shows one conversation and sends new messages to it. onCreate takes the user id from the shared
 * preferences and the conversation id from the intent, clears the static
 * ChatListModel.chatListModels and starts SendingChatList. AdapterChat draws straight from that
 * static list, so each load becomes visible only through the notifyDataSetChanged in
 * onPostExecute. The send button posts with SendingChat, and a "success" answer empties the input
 * and starts a new list load. Both tasks show the shared DialogLoader before the request and hide
 * it afterwards, whatever the answer.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.ChatListModel;
import taldevel.in.instabite.Webservice.WE_chat;
import taldevel.in.instabite.Webservice.WE_list_chat_users;
import taldevel.in.instabite.configuration.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-to-one chat, opened from a profile with "name" (the other user), "reciverID" and "groupID"
 * (the conversation's id): shows the conversation (list_chat_users) and sends messages (chat).
 */
public class ChatActivity extends AppCompatActivity {
    private RecyclerView chatList;
    private EditText etMessage;
    private Button btSend;
    DialogLoader dialogLoader;
    AdapterChat adapterChat;
    /**
     * userID is the signed-in user from the preferences; groupID comes from the intent extra and
     * is null when that extra is missing.
     */
    String userID, groupID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        groupID = getIntent().getStringExtra("groupID");
        dialogLoader = new DialogLoader(this);
        ((TextView) findViewById(R.id.chat_name)).setText(getIntent().getStringExtra("name"));
        etMessage = (EditText) findViewById(R.id.et_message);
        btSend = (Button) findViewById(R.id.bt_send);
        chatList = (RecyclerView) findViewById(R.id.chat_list);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(manager);
        adapterChat = new AdapterChat(this);
        // The adapter is set before any load, so the list starts empty and fills when the first
        // load finishes.
        chatList.setAdapter(adapterChat);

        if (Configuration.isInternetConnection(getApplicationContext())) {
            // The list is static and outlives this screen, so it is emptied first; otherwise an
            // earlier conversation's messages would show.
            ChatListModel.chatListModels.clear();
            new SendingChatList().execute(toJSon(userID, groupID));
        } else {
            // Offline, nothing is loaded, and this screen stays open behind InternetActivity with
            // an empty list.
            startActivity(new Intent(this, InternetActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sends nothing; text made only of spaces is not empty here and is
                // sent.
                if (!etMessage.getText().toString().equalsIgnoreCase("")) {
                    if (Configuration.isInternetConnection(getApplicationContext())) {
                        new SendingChat().execute(toJSon(userID, groupID, etMessage.getText().toString()));
                    } else {
                        startActivity(new Intent(ChatActivity.this, InternetActivity.class));
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }
            }
        });
    }

    /**
     * Builds the list request body, e.g. ("12", "7") gives {"userID":"12","groupID":"7"}. A null
     * value leaves its key out, because JSONObject.put removes a key whose value is null, and a
     * JSONException makes the method return null.
     */
    public static String toJSon(String userID, String groupID) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userID", userID);
            jsonObj.put("groupID", groupID);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /**
     * Builds the same body with the message text added under "message".
     */
    public static String toJSon(String userID, String groupID, String message) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userID", userID);
            jsonObj.put("groupID", groupID);
            jsonObj.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObj.toString();
    }

    /*
    Loads the conversation's messages into ChatListModel
     */
    private class SendingChatList extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_list_chat_users().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // Refreshes whatever the static list now holds, whatever the answer was.
            adapterChat.notifyDataSetChanged();
            // Scrolls to the last index of the list, taken as the newest message.
            chatList.scrollToPosition(adapterChat.getItemCount() - 1);
        }
    }

    /*
    Sends a message, then loads the conversation again
     */
    private class SendingChat extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_chat().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // Only "success", in any case, counts as sent.
            if (res.equalsIgnoreCase("success")) {
                // The input is cleared only after a message is sent, so a failed one can be sent
                // again as it is.
                etMessage.setText("");
                new SendingChatList().execute(toJSon(userID, groupID));
            } else {
                Toast.makeText(getApplicationContext(), "Message not sent", Toast.LENGTH_LONG).show();
            }
        }
    }

    public class AdapterChat extends RecyclerView.Adapter<AdapterChat.ViewHolder> {
        Context mContext;

        public AdapterChat(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            // Reads the static list directly; the adapter holds no data of its own.
            return ChatListModel.chatListModels.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rec_chat, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ChatListModel model = ChatListModel.chatListModels.get(position);
            holder.name.setText(model.getName());
            holder.message.setText(model.getMessage());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView name, message;

            public ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
                message = (TextView) itemView.findViewById(R.id.message);
            }
        }
    }
}
