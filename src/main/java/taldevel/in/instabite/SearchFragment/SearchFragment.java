/*
 * Runs a three-tab search screen for people, hashtags and places: the selected tab sets status,
 * and each edit of the search box sends the text to the matching web call on a background task.
 * The tasks return only a status string; the adapters read shared static lists and arrays in
 * Constant, which tab clicks and edits clear, and onPostExecute answers a status by installing a
 * fresh adapter. Tapping a row opens OtherProfile, HashtagPostActivity or LocationPostActivity.
 * init must run before the listeners are wired in onCreateView, since it finds every view they
 * touch.
 */
package taldevel.in.instabite.SearchFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.DialogLoader;
import taldevel.in.instabite.GoogleRest.AdapterForLocationCurrent;
import taldevel.in.instabite.GoogleRest.WELocation;
import taldevel.in.instabite.HashtagPostActivity;
import taldevel.in.instabite.LocationPostActivity;
import taldevel.in.instabite.OtherProfile;
import taldevel.in.instabite.R;
import taldevel.in.instabite.RecyclerItemClickListener;
import taldevel.in.instabite.Webservice.WE_PeopleSearch;
import taldevel.in.instabite.Webservice.WE_TagSearch;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.simple.JSONObject;

public class SearchFragment extends Fragment {

    RecyclerView searchtag, searchrec;
    LinearLayout people, tags, location;
    EditText search;
    /**
     * One of "people", "tags" or "location"; afterTextChanged compares it case-insensitively to
     * pick which search to run. The default matches the people list being shown first.
     */
    String status = "people";
    TextView txpeople, txtags, txlocation;
    AdapterForSearch adapterForSearch;
    AdapterForTags adapterForTags;
    Typeface centuri_gothic;
    Typeface gothicb;
    DialogLoader dialogLoader;
    AdapterForLocationCurrent adapterForSubcriptionPlanList;
    RecyclerView locationRecycle;
    /**
     * Trimmed text of the latest location query, passed as the second argument to SendingLocation.
     */
    String searchbox="";

    /**
     * Inflates the layout, looks up the views, shows the people list first, and wires the three
     * tab buttons and the text watcher.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        init(view);


        // Starts with only searchrec visible, which matches the default status of "people".
        searchtag.setVisibility(View.GONE);
        locationRecycle.setVisibility(View.GONE);
        searchrec.setVisibility(View.VISIBLE);

        // Each tab click sets status, shows its own RecyclerView, hides the other two and swaps
        // the highlight colours so only the chosen tab has the blue background and white text.
        people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = "people";
                searchtag.setVisibility(View.GONE);
                searchrec.setVisibility(View.VISIBLE);
                locationRecycle.setVisibility(View.GONE);

                people.setBackgroundColor(Color.parseColor("#2e63c9"));
                txpeople.setTextColor(Color.parseColor("#ffffff"));

                tags.setBackgroundColor(Color.parseColor("#f1f1f1"));
                txtags.setTextColor(Color.parseColor("#2e63c9"));

                location.setBackgroundColor(Color.parseColor("#f1f1f1"));
                txlocation.setTextColor(Color.parseColor("#2e63c9"));
                // setText fires afterTextChanged at once; with an empty box that clears the people
                // and tag lists and starts no request.
                search.setText("");

                // All seven shared lists are emptied, so no tab keeps reading rows that belong to
                // the previous search.
                Constant.OTHER_USERID.clear();
                Constant.OTHER_USERNAME.clear();
                Constant.OTHER_USERIMAGE.clear();
                Constant.OTHER_USERPOSTCOUNT.clear();
                Constant.OTHER_LOCATION.clear();
                Constant.OTHER_TAGCOUNT.clear();
                Constant.OTHER_TAGS.clear();


            }
        });

        // Same steps as the people tab, with searchtag as the visible list.
        tags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = "tags";
                searchrec.setVisibility(View.GONE);
                searchtag.setVisibility(View.VISIBLE);
                locationRecycle.setVisibility(View.GONE);


                people.setBackgroundColor(Color.parseColor("#f1f1f1"));
                txpeople.setTextColor(Color.parseColor("#2e63c9"));

                tags.setBackgroundColor(Color.parseColor("#2e63c9"));
                txtags.setTextColor(Color.parseColor("#ffffff"));

                location.setBackgroundColor(Color.parseColor("#f1f1f1"));
                txlocation.setTextColor(Color.parseColor("#2e63c9"));
                search.setText("");

                Constant.OTHER_USERID.clear();
                Constant.OTHER_USERNAME.clear();
                Constant.OTHER_USERIMAGE.clear();
                Constant.OTHER_USERPOSTCOUNT.clear();
                Constant.OTHER_LOCATION.clear();
                Constant.OTHER_TAGCOUNT.clear();
                Constant.OTHER_TAGS.clear();
            }
        });

        // Unlike the other two tabs this one leaves the typed text in the box, so a location
        // request starts only at the next edit.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                status = "location";
                searchrec.setVisibility(View.GONE);
                searchtag.setVisibility(View.GONE);

                locationRecycle.setVisibility(View.VISIBLE);

                people.setBackgroundColor(Color.parseColor("#f1f1f1"));
                txpeople.setTextColor(Color.parseColor("#2e63c9"));

                tags.setBackgroundColor(Color.parseColor("#f1f1f1"));
                txtags.setTextColor(Color.parseColor("#2e63c9"));

                location.setBackgroundColor(Color.parseColor("#2e63c9"));
                txlocation.setTextColor(Color.parseColor("#ffffff"));

                Constant.OTHER_USERID.clear();
                Constant.OTHER_USERNAME.clear();
                Constant.OTHER_USERIMAGE.clear();
                Constant.OTHER_USERPOSTCOUNT.clear();
                Constant.OTHER_LOCATION.clear();
                Constant.OTHER_TAGCOUNT.clear();
                Constant.OTHER_TAGS.clear();
            }
        });

        // Only afterTextChanged acts; the other two callbacks are required by the interface.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The people and tag lists are cleared on each edit, so a search lists only its
                // own results. The location list is cleared only by the tab clicks.
                Constant.OTHER_USERID.clear();
                Constant.OTHER_USERNAME.clear();
                Constant.OTHER_USERIMAGE.clear();
                Constant.OTHER_USERPOSTCOUNT.clear();
                Constant.OTHER_TAGCOUNT.clear();
                Constant.OTHER_TAGS.clear();

                // Each non-empty edit starts its own task, one per keystroke; an empty box only
                // clears the lists and leaves the current adapter in place.
                if (status.equalsIgnoreCase("people") && !search.getText().toString().equalsIgnoreCase("")) {
                    String setJson = toJSon4(search.getText().toString());
                    // An AsyncTask instance can run only once, so every edit creates a new task.
                    new MobileExsist().execute(setJson);
                } else if (status.equalsIgnoreCase("tags") && !search.getText().toString().equalsIgnoreCase("")) {
                    String setJson = toTags(search.getText().toString());
                    new TAGS().execute(setJson);
                }else if (status.equalsIgnoreCase("location") && !search.getText().toString().equalsIgnoreCase("")) {
                      // Only location queries are trimmed; people and tag searches send the text
                      // exactly as typed.
                      searchbox=search.getText().toString().trim();
                    // With no connection no request starts, and the location list keeps whatever
                    // adapter it had.
                    if(Configuration.isInternetConnection(getActivity())) {
                        new SendingLocation().execute("YOUR_GOOGLE_API_KEY",searchbox);
                    }
                }

            }
        };
        search.addTextChangedListener(textWatcher);
        return view;
    }

    /**
     * Finds and sets up the views. The three RecyclerViews must be found before notification, tags
     * and locationMethed run, since those methods set layout managers on them.
     */
    public void init(View view) {
        centuri_gothic = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Century Gothic.ttf");
        gothicb = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gothicb.ttf");

        // Created here but not shown or dismissed by the tasks in this class.
        dialogLoader = new DialogLoader(getActivity());

        searchtag = (RecyclerView) view.findViewById(R.id.tagresult);

        searchrec = (RecyclerView) view.findViewById(R.id.searchresult);

        locationRecycle = (RecyclerView) view.findViewById(R.id.locationRecycler);

        search = (EditText) view.findViewById(R.id.search);
        searchrec = (RecyclerView) view.findViewById(R.id.searchresult);
        searchrec.setHasFixedSize(true);

        notification();
        tags();
        locationMethed();


        people = (LinearLayout) view.findViewById(R.id.people);
        tags = (LinearLayout) view.findViewById(R.id.tags);
        location = (LinearLayout) view.findViewById(R.id.location);

        txpeople = (TextView) view.findViewById(R.id.txpeople);
        txtags = (TextView) view.findViewById(R.id.txtags);
        txlocation = (TextView) view.findViewById(R.id.txlocation);

        txpeople.setTypeface(centuri_gothic);
        txtags.setTypeface(centuri_gothic);
        txlocation.setTypeface(centuri_gothic);


        try
        {
            // Rows map to Constant.CURRENT_AREA by adapter position, so the click handler and
            // AdapterForLocationCurrent have to agree on that array's order.
            locationRecycle.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // Assumes CURRENT_AREA has an entry for every row locationRecycle shows. The
                    // value at that index goes out as the "Location" extra.
                    String strid=Constant.CURRENT_AREA[position].toString();
                    Intent intent = new Intent(getActivity(), LocationPostActivity.class);
                    intent.putExtra("Location", strid);
                    startActivity(intent);
                }
            }));
        } catch (Exception e) {
            // A failure while attaching the listener is only logged, so location rows would then
            // do nothing when tapped.
            e.printStackTrace();
        }

    }

    /**
     * Gives searchrec a vertical layout manager whose smooth scrolls run slower than the default.
     */
    public void notification()
    {

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity().getBaseContext()) {
                    // calculateSpeedPerPixel returns milliseconds per pixel, so dividing by screen
                    // density keeps the speed in physical units: at 480 dpi, 300 / 480 = 0.625 ms
                    // per pixel, and a 1000-pixel scroll takes about 625 ms.
                    private static final float SPEED = 300f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }
                };
                // The scroller is built per call because a LinearSmoothScroller holds one target
                // position.
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.VERTICAL);
        searchrec.setLayoutManager(horizontalLayoutManagaer);

    }

    /**
     * Same layout setup as notification, applied to locationRecycle.
     */
    public void locationMethed()
    {

        locationRecycle.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity().getBaseContext()) {
                    private static final float SPEED = 300f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.VERTICAL);
        locationRecycle.setLayoutManager(horizontalLayoutManagaer);

    }

    /**
     * Same layout setup as notification, applied to searchtag.
     */
    public void tags()
    {

        searchtag.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity().getBaseContext()) {
                    private static final float SPEED = 300f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.VERTICAL);
        searchtag.setLayoutManager(horizontalLayoutManagaer);

    }


    /**
     * Runs the people search off the main thread; params[0] is the JSON string built by toJSon4.
     */
    private class MobileExsist extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_PeopleSearch().loginDetail(getActivity(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // A null result throws here and is caught below, which leaves the current list
                // unchanged. On "success" a fresh adapter is set, and it reads the lists already
                // filled in Constant; on "failure" (no match) it reads the lists the edit emptied.
                if (result.equalsIgnoreCase("success")) {

                    adapterForSearch = new AdapterForSearch(getActivity());
                    searchrec.setAdapter(adapterForSearch);

                } else if (result.equalsIgnoreCase("failure")) {
                    searchrec.setAdapter(new AdapterForSearch(getActivity()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each row reads index position from the parallel Constant lists OTHER_USERID, OTHER_USERNAME,
     * OTHER_USERPOSTCOUNT and OTHER_USERIMAGE, so those lists must have matching lengths and
     * order.
     */
    public class AdapterForSearch extends RecyclerView.Adapter<AdapterForSearch.ViewHolder> {
        Context mContext;

        public AdapterForSearch(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            // The row count comes from OTHER_USERID alone; if reading it throws, the list shows
            // zero rows.
            int size = 0;
            try {
                size = Constant.OTHER_USERID.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_search, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                // If any parallel list is shorter than OTHER_USERID, get throws here, the
                // exception is logged and the row stays partly bound.
                holder.name.setText(Constant.OTHER_USERNAME.get(position));
                holder.post.setText(Constant.OTHER_USERPOSTCOUNT.get(position));

                holder.tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured at bind time, and a later edit may have cleared the
                        // lists before the tap, so an out-of-range position is ignored rather than
                        // throwing.
                        if (position >= Constant.OTHER_USERID.size()) {
                            return;
                        }
                        // The chosen user id is handed over through shared preferences, not an
                        // intent extra, so OtherProfile reads it from Constant.PREFS_NAME under
                        // the key Constant.SOTHER_USERID.
                        Configuration.setSharedPrefrenceValue(getActivity(), Constant.PREFS_NAME, Constant.SOTHER_USERID, Constant.OTHER_USERID.get(position));
                        Intent intent = new Intent(getActivity(), OtherProfile.class);
                        startActivity(intent);
                    }
                });


                // Picasso loads the image URL asynchronously into the round image view after the
                // row is already showing.
                Picasso.with(mContext).load(Constant.OTHER_USERIMAGE.get(position)).into(holder.otheruserprofilepic);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * Returning the position as the view type gives every row its own type, so a recycled view
         * is reused only for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Ids equal positions, so an id changes whenever rows shift.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the row views from rec_search; tab is the whole clickable area of the row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name, post;
            CircleImageView otheruserprofilepic;
            LinearLayout tab;

            public ViewHolder(View itemView) {
                super(itemView);

                otheruserprofilepic = (CircleImageView) itemView.findViewById(R.id.otheruserprofilepic);
                name = (TextView) itemView.findViewById(R.id.name);
                post = (TextView) itemView.findViewById(R.id.post);

                tab = (LinearLayout) itemView.findViewById(R.id.tab);
            }
        }
    }

    /**
     * Runs the tag search off the main thread with the JSON from toTags.
     */
    private class TAGS extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            return new WE_TagSearch().loginDetail(getActivity(), params[0]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {


                // Same as the people result: "success" or "failure" installs a fresh adapter over
                // the Constant tag lists, and any other string or a null result keeps the current
                // one.
                if (result.equalsIgnoreCase("success")) {

                    adapterForTags = new AdapterForTags(getActivity());
                    searchtag.setAdapter(adapterForTags);

                } else if (result.equalsIgnoreCase("failure")) {
                    searchtag.setAdapter(new AdapterForTags(getActivity()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Rows come from the parallel lists OTHER_TAGS and OTHER_TAGCOUNT; the count follows
     * OTHER_TAGS.
     */
    public class AdapterForTags extends RecyclerView.Adapter<AdapterForTags.ViewHolder> {
        Context mContext;

        public AdapterForTags(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getItemCount() {
            int size = 0;
            try {
                size = Constant.OTHER_TAGS.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_tags, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                // A tag entry with no matching count makes get throw, which is caught below and
                // leaves the row partly bound.
                holder.name.setText(Constant.OTHER_TAGS.get(position));
                holder.post.setText(Constant.OTHER_TAGCOUNT.get(position));
                holder.tads_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same bounds guard as the people rows, because the tag lists may be
                        // cleared after this row was bound.
                        if (position >= Constant.OTHER_TAGS.size()) {
                            return;
                        }
                        // Removes every "#", so "#food" becomes "food" and "#a#b" becomes "ab".
                        String setTag= Constant.OTHER_TAGS.get(position).replace("#","");
                        Intent i = new Intent(mContext, HashtagPostActivity.class);
                        // The intent is started from the adapter's Context rather than from the
                        // fragment, and FLAG_ACTIVITY_NEW_TASK lets that call work even when the
                        // Context is not an Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("tag", setTag);
                        mContext.startActivity(i);

                        // Rebinds the tapped row and then every row; the full refresh also covers
                        // the single-row change.
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the row views from rec_tags; tads_ll is the clickable area.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView name, post;
            CircleImageView otheruserprofilepic;
            LinearLayout tads_ll;

            public ViewHolder(View itemView) {
                super(itemView);
                otheruserprofilepic = (CircleImageView) itemView.findViewById(R.id.otheruserprofilepic);
                name = (TextView) itemView.findViewById(R.id.name);
                post = (TextView) itemView.findViewById(R.id.post);
                tads_ll = (LinearLayout) itemView.findViewById(R.id.tads_ll);
            }
        }
    }


    /**
     * Wraps the query as a one-key JSON object: "ann" becomes {"word":"ann"}. If building it
     * throws, the result is null.
     */
    public static String toJSon4(String word) {
        String jsonStr = "";
        JSONObject obj = null;

        try {
            obj = new JSONObject();
            obj.put("word", word);

            jsonStr = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            jsonStr = null;
        }
        return jsonStr;
    }

    /**
     * Wraps a tag query the same way: "#food" becomes {"tag":"#food"}, or null if building it
     * throws.
     */
    public static String toTags(String tag) {
        String jsonStr = "";
        JSONObject obj = null;

        try {
            obj = new JSONObject();
            obj.put("tag", tag);


            jsonStr = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            jsonStr = null;
        }
        return jsonStr;
    }



    /**
     * Runs the place search off the main thread; params[0] goes to WELocation as the first
     * argument and the trimmed query as the second.
     */
    private class SendingLocation extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            return new WELocation().sendEmilPass(params[0],params[1]);
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // "OK" (any case) replaces the location adapter and "ZERO_RESULTS" empties it. Any
                // other result keeps the previous one.
                if (result.equalsIgnoreCase("OK")) {

                    adapterForSubcriptionPlanList = new AdapterForLocationCurrent(getActivity());
                    locationRecycle.setAdapter(adapterForSubcriptionPlanList);
                } else if (result.equalsIgnoreCase("ZERO_RESULTS")) {
                    // An empty array leaves no rows in the new adapter, so the position-based
                    // click handler has nothing to index.
                    Constant.CURRENT_AREA = new String[0];
                    locationRecycle.setAdapter(new AdapterForLocationCurrent(getActivity()));
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
