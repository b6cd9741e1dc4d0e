/*
 * Loads nearby restaurants for the saved location and food day and shows them as a horizontal
 * strip of image-and-name cards. init clears the static ZOOM_* lists in Constant, wires the views
 * and reads latitude, longitude and food day from shared preferences. It then starts
 * SendingLocation, which shows a loader, runs WE_Zoomato.sendEmilPass on a background thread,
 * hides the loader and attaches the adapter. The adapter reads the Constant lists directly by
 * position, so those static lists are the only path from the request to the cards. Tapping an
 * image opens ZoomatoDetailActivity with the row's position.
 */
package taldevel.in.instabite.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.DialogLoader;
import taldevel.in.instabite.R;
import taldevel.in.instabite.WE_GET.WE_Zoomato;
import taldevel.in.instabite.ZoomatoDetailActivity;
import taldevel.in.instabite.configuration.Configuration;

import com.bumptech.glide.Glide;

public class ClosedFragment extends Fragment {
    Typeface centuri_gothic, gothicb;
    RecyclerView zommato;
    AdapterForCity adapterForCity;
    String userId;
    private TextView tv1,center,days,recom;
    private RecyclerView zoomatolist;

    DialogLoader dialogLoader;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_closed, container, false);
        initView();
        // The loader must exist before init runs, because init starts SendingLocation, and execute
        // calls onPreExecute, which shows this dialog at once.
        dialogLoader = new DialogLoader(getActivity());
        init(view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    private void initView() {

    }

    public void init(View view) {
        try {
            centuri_gothic = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Century Gothic.ttf");
            gothicb = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gothicb.ttf");
            // All fourteen lists are emptied before the request starts, so entries from an earlier
            // load are dropped before this one begins.
            Constant.ZOOM_NAME.clear();
            Constant.ZOOM_URL.clear();
            Constant.URL_MAIN.clear();
            Constant.ZOOM_LOCATION.clear();
            Constant.ZOOM_EVENT_URL.clear();
            Constant.ZOOM_PHPTO_URL.clear();
            Constant.ZOOM_MENU_URL.clear();
            Constant.ZOOM_AGGREGATE_RATIONG.clear();
            Constant.ZOOM_CONSINE.clear();
            Constant.ZOOM_ONLINE_DELIVERY.clear();
            Constant.ZOOM_TABLE_BOOKING.clear();
            Constant.ZOOM_WEBSITE_URL.clear();
            Constant.ZOOM_BOOK_URL.clear();
            Constant.ZOOM_BIG_IMAGE.clear();

            // zommato and zoomatolist both look up R.id.zoomatolist and so hold the same
            // RecyclerView; only zommato receives the layout manager and adapter.
            zommato = (RecyclerView)view.findViewById(R.id.zoomatolist);
            zommato.setHasFixedSize(true);
            tv1 = (TextView)view.findViewById(R.id.tv1);
            center = (TextView)view.findViewById(R.id.center);
            days = (TextView)view.findViewById(R.id.days);
            recom = (TextView)view.findViewById(R.id.recom);
            zoomatolist = (RecyclerView)view.findViewById(R.id.zoomatolist);

            center.setTypeface(centuri_gothic);
            days.setTypeface(gothicb);
            recom.setTypeface(gothicb);
            tv1.setTypeface(gothicb);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // Horizontal orientation lays the cards side by side in one scrolling row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            zommato.setLayoutManager(layoutManager);

            // sharepre holds the stored latitude and lati the longitude; they become params[3] and
            // params[4] in that order, with 50000 as the radius and real_distance as the sort
            // order.
            String sharepre = Configuration.getSharedPrefrenceValue(getActivity(), Constant.LATITUDE);
            String lati = Configuration.getSharedPrefrenceValue(getActivity(), Constant.LONGITUDE);
            String Days = Configuration.getSharedPrefrenceValue(getActivity(), Constant.FOOD_DAY);

            // api key, search url, food day, latitude, longitude, radius, sort order
            new SendingLocation().execute("YOUR_ZOMATO_API_KEY" , "https://developers.zomato.com/api/v2.1/search?",Days,sharepre,lati,"50000","real_distance" );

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
                // ZOOM_NAME alone sets the row count. The other lists are read at the same
                // positions, so they must be at least this long, or binding throws and the catch
                // leaves that card partly unfilled.
                h = Constant.ZOOM_NAME.size();
                System.out.println("iii==> " +Constant.ZOOM_NAME.toString());
                return h;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return h;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_zoomato, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                // An empty URL skips the Glide load, leaving the image as the layout gives it, but
                // the name is still set.
                if (!Constant.ZOOM_URL.get(position).isEmpty()) {
                    Glide.with(getContext()).load(Constant.ZOOM_URL.get(position)).into(holder.zoom_image);
                }
                holder.zoom_text.setText(Constant.ZOOM_NAME.get(position));
                holder.zoom_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), ZoomatoDetailActivity.class);
                        // Only the row index is passed, under the key possition; no restaurant
                        // data travels in the intent.
                        intent.putExtra("possition",position);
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
            // Each position is its own view type, so holders are not shared between positions.
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView zoom_text;
            ImageView zoom_image;
            public ViewHolder(View itemView) {
                super(itemView);
                zoom_text = (TextView)itemView.findViewById(R.id.zoom_text);
                zoom_image = (ImageView) itemView.findViewById(R.id.zoom_image);
                zoom_text.setTypeface(gothicb);
            }
        }
    }


    private class SendingLocation extends AsyncTask<String, String, String> {

        /**
         * Runs on the UI thread during execute, before doInBackground starts.
         */
        protected void onPreExecute() {
            dialogLoader.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread; the string it returns reaches onPostExecute as file_url.
            return new WE_Zoomato().sendEmilPass(params[0],params[1],params[2],params[3],params[4],params[5],params[6]);
        }


        protected void onPostExecute(String file_url) {
            try {
                // Both branches hide the loader and attach a fresh adapter. With no names the
                // adapter reports zero rows and the strip stays empty. The adapter reads the
                // Constant lists, not file_url.
                if (Constant.ZOOM_NAME.size()>0) {
                    dialogLoader.hideProgressDialog();
                    adapterForCity = new AdapterForCity(getActivity());
                    zommato.setAdapter(adapterForCity);
                }else {
                    dialogLoader.hideProgressDialog();
                    adapterForCity = new AdapterForCity(getActivity());
                    zommato.setAdapter(adapterForCity);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
