/*
 * Shows each Item of a list handed in by the caller as one row, with the item's name and a round
 * picture that Picasso loads from the item's image address. The adapter keeps the caller's own
 * list, so changes the caller makes show after a notify call. The holder exposes the row's
 * foreground layout to code outside the adapter.
 */
package taldevel.in.instabite.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldevel.in.instabite.Model.Item;
import taldevel.in.instabite.R;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds the blocked users (Item) to list_blocked_user. RecyclerItemTouchHelper slides each row's
 * viewForeground away and uncovers the UNBLOCK text behind it.
 */
public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Not copied: this is the same list object the constructor received.
     */
    private List<Item> cartList;

    public CartListAdapter(Context context, List<Item> list) {
        this.mContext = context;
        this.cartList = list;
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_blocked_user, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // RecyclerView binds only indexes below getItemCount, so position is in 0..size-1 of that
        // list.
        final Item item = cartList.get(position);
        holder.name.setText(item.getName());
        // An exception while starting the picture load is only printed, so the row still shows its
        // name.
        try {
            Picasso.with(mContext).load(item.getImage()).into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout viewForeground;
        private CircleImageView image;
        private TextView name;

        public MyViewHolder(View view) {
            super(view);
            viewForeground = (RelativeLayout) view.findViewById(R.id.view_foreground);
            image = (CircleImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
