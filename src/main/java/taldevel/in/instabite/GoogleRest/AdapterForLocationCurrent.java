/*
 * Adapter that reads the static Constant.CURRENT_AREA on every call instead of keeping a copy, so
 * a search that replaces the array shows once the adapter is notified of the change.
 */
package taldevel.in.instabite.GoogleRest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.R;

/**
 * Rows over Constant.CURRENT_AREA, one place name each. Taps are handled by the RecyclerView's
 * RecyclerItemClickListener, which reads the same array by position.
 */
public class AdapterForLocationCurrent extends RecyclerView.Adapter<AdapterForLocationCurrent.ViewHolder> {
    Context mContext;

    public AdapterForLocationCurrent(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so onBindViewHolder never indexes it.
        return Constant.CURRENT_AREA == null ? 0 : Constant.CURRENT_AREA.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_location_current, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is below the count taken from the same array; three names, for example, give
        // positions 0 to 2.
        holder.area.setText(Constant.CURRENT_AREA[position]);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView area;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per row view and reused as rows scroll.
            area = (TextView) itemView.findViewById(R.id.area);
        }
    }
}
