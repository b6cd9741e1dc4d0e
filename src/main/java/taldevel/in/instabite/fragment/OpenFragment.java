/*
 * Shows a vertical list backed by AdapterForOrderOffer, which is built with the activity as its
 * context. A long toast warns when that adapter reports no items. Any exception while finding or
 * setting up the list is printed and swallowed.
 */
package taldevel.in.instabite.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import taldevel.in.instabite.Adapter.AdapterForOrderOffer;
import taldevel.in.instabite.R;

public class OpenFragment extends Fragment {


    RecyclerView myStoreList;
    AdapterForOrderOffer adapterForOrderOffer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open, container, false);
        init(view);
        return view;

    }

    public void init(View view) {
        try {
            myStoreList = (RecyclerView)view. findViewById(R.id.otdlist);
            myStoreList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            myStoreList.setLayoutManager(layoutManager);
            adapterForOrderOffer = new AdapterForOrderOffer(getActivity());
            myStoreList.setAdapter(adapterForOrderOffer);
            // The count is checked right after the adapter is created, so the toast reflects only
            // the data the adapter holds at that moment.
            if (adapterForOrderOffer.getItemCount() == 0){
                Toast.makeText(getActivity(), "No data found in Open Order", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
