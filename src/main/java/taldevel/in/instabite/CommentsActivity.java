/*
 * Shows the comments of one post and lets the user add a comment, like or unlike one, and open its
 * replies. All comment data lives in the static parallel lists of Constant, one entry per comment
 * at the same index in each list. COMMENTS_actionID gives the row count, and the other lists are
 * read at that row's index. initView empties those lists and starts SendingComments;
 * AdapterComments is created and attached only when that load ends. A sent comment is appended by
 * WE_CommentSend and shown by a notify, and a like changes the lists at once, before its request
 * goes out.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.Comments_Reply;
import taldevel.in.instabite.Webservice.WE_CommentSend;
import taldevel.in.instabite.Webservice.WE_action_reply_like;
import taldevel.in.instabite.Webservice.WE_list_comment;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comments of one post (extra "key"): lists them, adds one, likes a comment and opens its
 * replies in Comments_Reply.
 */
public class CommentsActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private EditText etComment;
    private Button btSend;
    DialogLoader dialogLoader;
    AdapterComments adapterComments;
    /**
     * The post's key, from the intent extra "key"; it goes into both the list request and every
     * new comment.
     */
    String key;
    String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // initView must run first, because it finds btSend and sets the key and userID that the
        // listener uses.
        initView();

        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is ignored; text made only of spaces is sent as a comment.
                if (!etComment.getText().toString().equalsIgnoreCase("")) {
                    if (Configuration.isInternetConnection(getApplicationContext())) {
                        // The body is built by toJSon below from the user, the post key and the
                        // text read at click time.
                        new SendingComment().execute(toJSon(userID, key, etComment.getText().toString()));
                    } else {
                        startActivity(new Intent(CommentsActivity.this, InternetActivity.class));
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }
            }
        });
    }

    private void initView() {
        key = getIntent().getStringExtra("key");
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);
        dialogLoader = new DialogLoader(this);
        etComment = (EditText) findViewById(R.id.et_comment);
        btSend = (Button) findViewById(R.id.bt_send_comment);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_comments);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        if (Configuration.isInternetConnection(getApplicationContext())) {
            // WE_list_comment only appends, so the lists of an earlier post go first.
            Constant.COMMENTS_actionID.clear();
            Constant.COMMENTS_userID.clear();
            Constant.COMMENTS_name.clear();
            Constant.COMMENTS_img.clear();
            Constant.COMMENTS_comment.clear();
            Constant.COMMENTS_comment_type.clear();
            Constant.COMMENTS_reply_like.clear();
            Constant.COMMENTS_reply_comment.clear();
            Constant.COMMENTS_reply.clear();
            Constant.COMMENTS_comment_on.clear();
            Constant.COMMENTS_like_comment_status.clear();
            Constant.COMMENTS_count_like.clear();
            // REPLYYY is cleared too, so Comments_Reply cannot find replies stored for an earlier
            // post's comments.
            Constant.REPLYYY.clear();
            // The list request carries the user id and the post key, built by
            // HomeActivity.toJSonLike.
            new SendingComments().execute(HomeActivity.toJSonLike(userID, key));
        } else {
            // Offline, nothing loads and no adapter is ever set, so the list stays blank behind
            // InternetActivity.
            startActivity(new Intent(this, InternetActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /*
    Loads the post's comments
     */
    private class SendingComments extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // The loader stays up until onPostExecute, whatever the answer.
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_list_comment().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            // A new adapter is set on every load, after the lists are filled; until then the
            // RecyclerView has none.
            adapterComments = new AdapterComments(CommentsActivity.this);
            recyclerView.setAdapter(adapterComments);
            // The adapter is set even when the answer is not "success", so it shows whatever the
            // lists hold, possibly nothing.
            if (!res.equalsIgnoreCase("success")) {
                Toast.makeText(getApplicationContext(), "Data Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    Sends a comment; WE_CommentSend appends the server's copy to the lists
     */
    private class SendingComment extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_CommentSend().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            dialogLoader.hideProgressDialog();
            if (res.equalsIgnoreCase("success")) {
                // adapterComments is still null when the first load has not finished or never ran;
                // in that case the list is not refreshed, although the comment was sent.
                if (adapterComments != null) {
                    adapterComments.notifyDataSetChanged();
                    // The new comment is the last entry, so the list scrolls to it.
                    recyclerView.scrollToPosition(adapterComments.getItemCount() - 1);
                }
                // The input empties only on success, so a failed comment stays in place for a
                // retry.
                etComment.setText("");
            } else {
                Toast.makeText(getApplicationContext(), "Comment not sent", Toast.LENGTH_LONG).show();
            }
        }
    }

    /*
    Likes or unlikes a comment
     */
    private class SendingCommentLike extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_action_reply_like().sendDetail(getApplicationContext(), params[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            // The answer is not checked, so the like toggled at click time stays on screen even
            // when the request fails.
            dialogLoader.hideProgressDialog();
        }
    }

    /**
     * Binds rows from the parallel lists by index. Each list must be at least as long as
     * COMMENTS_actionID, because a shorter one makes get(position) throw during binding.
     */
    public class AdapterComments extends RecyclerView.Adapter<AdapterComments.ViewHolder> {
        Context mContext;

        public AdapterComments(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            // The row count comes from COMMENTS_actionID alone.
            return Constant.COMMENTS_actionID.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rec_comments, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Picasso fills the round picture asynchronously from the stored image address.
            Picasso.with(mContext)
                    .load(Constant.COMMENTS_img.get(position))
                    .into(holder.image);
            holder.name.setText(Constant.COMMENTS_name.get(position));
            holder.comment.setText(Constant.COMMENTS_comment.get(position));
            holder.time.setText(Constant.COMMENTS_comment_on.get(position));
            holder.likeCount.setText(Constant.COMMENTS_count_like.get(position));
            // A stored reply count of "3" shows as "Reply (3)".
            holder.reply.setText("Reply (" + Constant.COMMENTS_reply_comment.get(position) + ")");
            // "Y", in any case, shows the liked icon; any other value shows the plain one.
            if (Constant.COMMENTS_like_comment_status.get(position).equalsIgnoreCase("Y")) {
                holder.like.setImageResource(R.drawable.comment_liked);
            } else {
                holder.like.setImageResource(R.drawable.comment_like);
            }

            // The listener is set anew on each bind and keeps that bind's position, which is the
            // index it changes.
            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offline, the like state does not change and InternetActivity opens.
                    if (Configuration.isInternetConnection(mContext)) {
                        // Same optimistic toggle as a post like; the body is the same for both.
                        int count = Integer.parseInt(Constant.COMMENTS_count_like.get(position));
                        // Flips the state and moves the count by one: status "Y" with count "5"
                        // becomes "N" and "4", and "N" with "5" becomes "Y" and "6". The count
                        // must be a decimal integer, or parseInt above throws.
                        if (Constant.COMMENTS_like_comment_status.get(position).equalsIgnoreCase("Y")) {
                            Constant.COMMENTS_like_comment_status.set(position, "N");
                            Constant.COMMENTS_count_like.set(position, String.valueOf(count - 1));
                        } else {
                            Constant.COMMENTS_like_comment_status.set(position, "Y");
                            Constant.COMMENTS_count_like.set(position, String.valueOf(count + 1));
                        }
                        // The row is redrawn with the new state before the server has answered.
                        notifyItemChanged(position);
                        // The request names the comment by the actionID at this row.
                        new SendingCommentLike().execute(toJSonLike(userID, Constant.COMMENTS_actionID.get(position)));
                    } else {
                        startActivity(new Intent(CommentsActivity.this, InternetActivity.class));
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                }
            });

            holder.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comments_Reply shows the replies list_comment stored in REPLYYY under this id.
                    Intent in = new Intent(CommentsActivity.this, Comments_Reply.class);
                    // The reply screen receives the comment's id as "ActionId".
                    in.putExtra("ActionId", Constant.COMMENTS_actionID.get(position));
                    startActivity(in);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView image;
            private TextView name, comment, time, likeCount, reply;
            private ImageView like;

            public ViewHolder(View itemView) {
                super(itemView);
                image = (CircleImageView) itemView.findViewById(R.id.comment_user_image);
                name = (TextView) itemView.findViewById(R.id.comment_user_name);
                comment = (TextView) itemView.findViewById(R.id.comment_text);
                time = (TextView) itemView.findViewById(R.id.comment_time);
                like = (ImageView) itemView.findViewById(R.id.comment_like);
                likeCount = (TextView) itemView.findViewById(R.id.comment_like_count);
                reply = (TextView) itemView.findViewById(R.id.comment_reply);
            }
        }
    }

    /**
     * Builds the comment body, e.g. ("12", "k9", "Nice") gives
     * {"userID":"12","key":"k9","comment":"Nice"}; on a JSONException it returns null.
     */
    public static String toJSon(String user, String key, String comment) {
        String json = null;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("userID", user);
            jsonObj.put("key", key);
            jsonObj.put("comment", comment);
            json = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the like body from the user and the comment's actionID, or returns null on a
     * JSONException.
     */
    public static String toJSonLike(String user, String actionID) {
        String json = null;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("userID", user);
            jsonObj.put("actionID", actionID);
            json = jsonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
