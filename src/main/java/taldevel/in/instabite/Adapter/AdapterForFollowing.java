/*
 * Uses the same row layout and follow-button behaviour as the followers list. Each row shows a
 * name, a round avatar and a label derived from the follow status. When the device is online, a
 * button tap flips Follow and Following locally and passes a JSON body built by this class's
 * toJSon to a new SendingFollow task. Row taps go to an optional OnItemClickListener.
 */
package taldevel.in.instabite.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Model.FollowingListModel;
import taldevel.in.instabite.R;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterForFollowing extends RecyclerView.Adapter<AdapterForFollowing.ViewHolder> {
    Context mContext;
    private List<FollowingListModel> cartList;

    OnItemClickListener mItemClickListener;

    public AdapterForFollowing(Context context, List<FollowingListModel> list) {
        this.mContext = context;
        this.cartList = list;
    }

    /**
     * Returns a JSON object string holding followerID and followingID, such as
     * {"followerID":"7","followingID":"9"} for ("7", "9"), or null on JSONException.
     */
    public static String toJSon(String str, String str2) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("followerID", str);
            jSONObject.put("followingID", str2);
            return jSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero covers a null list, since the NullPointerException from size() is caught.
        int size = 0;
        try {
            size = this.cartList.size();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return size;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_for_following, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FollowingListModel model = cartList.get(position);
        try {
            holder.name.setText(model.getName());


            // Y, N and P each give a label; with any other code the button keeps the text set by
            // an earlier bind of this holder.
            if (model.getFollow_status().equalsIgnoreCase("Y")) {
                holder.btnFollowing.setText("Following");
            } else if (model.getFollow_status().equalsIgnoreCase("N")) {
                holder.btnFollowing.setText("Follow");
            } else if (model.getFollow_status().equalsIgnoreCase("P")) {
                holder.btnFollowing.setText("Requested");
            }
            // Picasso fetches the avatar in the background and fills the round image when it
            // arrives.
            Picasso.with(mContext).load(model.getImage()).into(holder.image);

        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.btnFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    boolean isInternetPresent = Configuration.isInternetConnection(mContext);
                    if (isInternetPresent) {

                        // Captured before the swap so the task gets the label as it was; Follow
                        // becomes Following and back, while Requested or any other text is left as
                        // is but still triggers the request.
                        final String previousLabel = holder.btnFollowing.getText().toString();
                        if (holder.btnFollowing.getText().toString().equalsIgnoreCase("Follow")) {
                            holder.btnFollowing.setText("Following");
                        } else if (holder.btnFollowing.getText().toString().equalsIgnoreCase("Following")) {
                            holder.btnFollowing.setText("Follow");
                        }


                        String json = "";
                        // Built fresh on each tap from the stored user ID and the row's user ID.
                        json = AdapterForFollowing.toJSon(Configuration.getSharedPrefrenceValue(mContext, Constant.USER_ID), model.getUserID());
                        // Each tap starts its own task, so quick repeated taps send repeated
                        // requests.
                        new SendingFollow(mContext, holder.btnFollowing, previousLabel, model).execute(json);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


    }

    @Override
    public long getItemId(int position) {
        // Item ids follow the position, not the user, so they change when rows move.
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView image;
        private TextView name;
        private Button btnFollowing;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            btnFollowing = (Button) view.findViewById(R.id.btn_following);
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getPosition gives the holder's position at click time, which may differ from the
                // position it was bound with.
                mItemClickListener.onItemClick(itemView, getPosition());
            }
        }

    }
}
