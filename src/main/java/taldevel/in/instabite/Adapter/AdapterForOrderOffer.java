/*
 * Lists offers that live in parallel static arrays on Constant, with one row per entry of lmd_id.
 * Each row shows the store, category and offer text at its index, and its button opens
 * OfferDetailsActivity with every field of that index passed as extras. The adapter keeps no data
 * of its own, so the arrays must be filled before it is bound, and row taps go to an optional
 * OnItemClickListener.
 */
package taldevel.in.instabite.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.OfferDetailsActivity;
import taldevel.in.instabite.R;

public class AdapterForOrderOffer extends RecyclerView.Adapter<AdapterForOrderOffer.ViewHolder> {

    Context mContext;

    OnItemClickListener mItemClickListener;

    public AdapterForOrderOffer(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        int length = 0;
        try {
            // The row count comes from lmd_id alone, so every other array read below must be at
            // least this long; a null array gives zero rows.
            length = Constant.lmd_id.length;
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_order_offer, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // An index past the end of a shorter array throws here, is caught, and leaves the row
            // partly filled with no new button listener.
            holder.dineOut.setText(Constant.store[position]);
            holder.foodBrevarege.setText(Constant.categories[position]);
            holder.offerDetail.setText(Constant.offer_text[position]);
            holder.showOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OfferDetailsActivity.class);
                    // Needed for startActivity to work when mContext is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Uses the position captured at bind time; each key repeats the array name,
                    // and the receiving screen has to read the same key strings.
                    intent.putExtra("lmd_id", Constant.lmd_id[position]);
                    intent.putExtra("store", Constant.store[position]);
                    intent.putExtra("offer_text", Constant.offer_text[position]);
                    intent.putExtra("title", Constant.title[position]);
                    intent.putExtra("description", Constant.description[position]);
                    intent.putExtra("code", Constant.code[position]);
                    intent.putExtra("categories", Constant.categories[position]);
                    intent.putExtra("featured", Constant.featured[position]);
                    intent.putExtra("url", Constant.url[position]);
                    intent.putExtra("smartLink", Constant.smartLink[position]);
                    intent.putExtra("type", Constant.type[position]);
                    intent.putExtra("offer", Constant.offer[position]);
                    intent.putExtra("offer_value", Constant.offer_value[position]);
                    intent.putExtra("status", Constant.status[position]);
                    intent.putExtra("start_date", Constant.start_date[position]);
                    intent.putExtra("end_date", Constant.end_date[position]);
                    mContext.startActivity(intent);
                    // Rebinds every row, then this one, after the new screen is started.
                    notifyDataSetChanged();
                    notifyItemChanged(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so they are not tied to any offer.
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private void initView() {

    }

    /**
     * Caches the card, the three text views and the offer button from list_order_offer; as an
     * inner class it can read the adapter's listener in onClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView cardView;
        private TextView dineOut;
        private TextView foodBrevarege;
        private TextView offerDetail;
        private Button showOffer;

        public ViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            dineOut = view.findViewById(R.id.dine_out);
            foodBrevarege = view.findViewById(R.id.food_brevarege);
            offerDetail = view.findViewById(R.id.offer_detail);
            showOffer = view.findViewById(R.id.show_offer);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener, taps on the card outside the button do nothing.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(itemView, getPosition());
            }
        }

    }
}
