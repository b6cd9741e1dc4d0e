/*
 * Shows the city names in Constant.citylist as a vertical list. Tapping a name saves it to shared
 * preferences and opens the Offers_Gaurav screen. init loads two fonts from assets, then attaches
 * an inner adapter that reads the static array directly by position. The view holders use the
 * fragment's gothicb font, so init must load the fonts before it sets the adapter. A toast appears
 * when the array yields no rows.
 */
package taldevel.in.instabite.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Offers_Gaurav;
import taldevel.in.instabite.R;
import taldevel.in.instabite.configuration.Configuration;

public class CityFragment extends Fragment {
    Typeface centuri_gothic, gothicb;
    RecyclerView city;
    AdapterForCity adapterForCity;
    String userId;
    ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city, container, false);
        init(view);
        return view;
    }
    /**
     * Font loading sits before the try block, so a failure there is not caught by it.
     */
    public void init(View view) {
        centuri_gothic = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Century Gothic.ttf");
        gothicb = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gothicb.ttf");
        try {
            city = (RecyclerView)view. findViewById(R.id.cityrec);
            city.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            city.setLayoutManager(layoutManager);
            adapterForCity = new AdapterForCity(getActivity());
            city.setAdapter(adapterForCity);
            // getItemCount returns 0 both for an empty array and for a null citylist, so either
            // case shows the toast.
            if (adapterForCity.getItemCount() == 0){
                Toast.makeText(getActivity(), "No data found in Open Order", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public class AdapterForCity extends RecyclerView.Adapter<AdapterForCity.ViewHolder> {

        Context mContext;

        public AdapterForCity(Context context ) {
            mContext = context;
        }

        @Override
        public int getItemCount() {
            int h = 0;
            try {
                // A null citylist throws here; the catch prints it and the method falls through to
                // return 0.
                return Constant.citylist.length;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return h;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_city, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                holder.cityname.setText(Constant.citylist[position]);
               // Even positions 0, 2, 4 get the light grey fill, which stripes the list; odd rows
               // keep the layout's own background.
               if(position%2==0){
                    holder.ll.setBackgroundColor(Color.parseColor("#f2f2f2"));
                }
                holder.cityname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // The chosen name is saved under CITYNAME before the activity starts, so
                        // it is already stored when Offers_Gaurav opens.
                        Configuration.setSharedPrefrenceValue(getActivity(), Constant.PREFS_NAME, Constant.CITYNAME, Constant.citylist[position]);
                        Intent intent = new Intent(getContext(),Offers_Gaurav.class);
                        startActivity(intent);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so a holder is never
            // reused at another position, and the even-row background cannot carry over onto odd
            // rows.
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView cityname;
            LinearLayout ll;
            public ViewHolder(View itemView) {
                super(itemView);
                cityname = (TextView)itemView.findViewById(R.id.cityname);
                ll = (LinearLayout)itemView.findViewById(R.id.ll);
                // gothicb belongs to the enclosing fragment and is set by init before this adapter
                // exists.
                cityname.setTypeface(gothicb);
            }
        }
    }
}
