/*
 * Shows a list of users as rows with a name, a round avatar and a follow button whose label comes
 * from each row's follow status. When the device is online, a tap on the button swaps the label at
 * once and starts a SendingFollow task with a JSON body that names the signed-in user as follower
 * and the row's user as followed. Taps elsewhere on a row go to an optional OnItemClickListener.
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
import taldevel.in.instabite.Webservice.WE_add_follower;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterForFollowers extends RecyclerView.Adapter<AdapterForFollowers.ViewHolder> {
    Context mContext;
    /**
     * Rows in display order; if it is null, getItemCount reports zero and no row is bound.
     */
    private List<FollowingListModel> cartList;

    /**
     * Optional; it stays null until setOnItemClickListener is called, and until then row taps are
     * ignored.
     */
    OnItemClickListener mItemClickListener;

    public AdapterForFollowers(Context context, List<FollowingListModel> list) {
        this.mContext = context;
        this.cartList = list;
    }

    /**
     * Builds the request body for a follow call, e.g. toJSon("12", "40") gives
     * {"followerID":"12","followingID":"40"}; returns null if JSONObject rejects a put.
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
        // Starts at zero so that a null list, whose NullPointerException is caught below, shows an
        // empty screen instead of crashing.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_for_following, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Outside the try, so a bad position or a null list throws here.
        final FollowingListModel model = cartList.get(position);
        try {
            holder.name.setText(model.getName());


            // Y, N and P map to the three labels, ignoring case; any other status leaves whatever
            // text the reused button last had, and a null status throws, is caught, and skips the
            // avatar load too.
            if (model.getFollow_status().equalsIgnoreCase("Y")) {
                holder.btnFollowing.setText("Following");
            } else if (model.getFollow_status().equalsIgnoreCase("N")) {
                holder.btnFollowing.setText("Follow");
            } else if (model.getFollow_status().equalsIgnoreCase("P")) {
                holder.btnFollowing.setText("Requested");
            }
            Picasso.with(mContext).load(model.getImage()).into(holder.image);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every bind so the listener holds this bind's holder and model, not those of a row
        // the holder showed before.
        holder.btnFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    boolean isInternetPresent = Configuration.isInternetConnection(mContext);
                    // With no connection the tap does nothing and shows no message.
                    if (isInternetPresent) {

                        // The label flips before the server answers, and onPostExecute puts the
                        // earlier one back unless the reply is success. "Requested" keeps its
                        // text, but the request is still sent.
                        final String previousLabel = holder.btnFollowing.getText().toString();
                        if (holder.btnFollowing.getText().toString().equalsIgnoreCase("Follow")) {
                            holder.btnFollowing.setText("Following");
                        } else if (holder.btnFollowing.getText().toString().equalsIgnoreCase("Following")) {
                            holder.btnFollowing.setText("Follow");
                        }


                        String json = "";
                        // The follower ID comes from the user ID saved in shared preferences, the
                        // following ID from this row's model.
                        json = AdapterForFollowers.toJSon(Configuration.getSharedPrefrenceValue(mContext, Constant.USER_ID), model.getUserID());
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
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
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
            // The button gets its own listener in onBindViewHolder, so taps on it do not reach
            // this row handler.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(itemView, getPosition());
            }
        }

    }
}
