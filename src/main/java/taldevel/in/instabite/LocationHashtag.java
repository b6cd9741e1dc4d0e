/*
 * Shows a feed of posts for one place, taken from the Location intent extra. onCreate empties the
 * shared static lists in Constant and starts SendingMain, which posts the user ID and place to
 * We_LocationHash. On a "success" reply it attaches a new AdapterMainEventsList that reads those
 * lists by position. Each row shows one of five cards chosen by post type, with like, share,
 * comments, save/report and poll voting. Likes and shares post the user ID and post key through
 * their own AsyncTasks. A poll vote empties the lists, submits the vote through SendingPollSubmit
 * and then runs SendingMain again to reload.
 */
package taldevel.in.instabite;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import taldevel.in.instabite.Constant.AppHelper;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Constant.UtilsString;
import taldevel.in.instabite.Constant.editTextHelper.HashTagSpanD;
import taldevel.in.instabite.Constant.editTextHelper.MentionSpan;
import taldevel.in.instabite.SearchFragment.TrandingSearchActivity;
import taldevel.in.instabite.Webservice.WE_action_like;
import taldevel.in.instabite.Webservice.WE_post_share;
import taldevel.in.instabite.Webservice.WE_user_poll_answer;
import taldevel.in.instabite.Webservice.We_LocationHash;
import taldevel.in.instabite.configuration.Configuration;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

/**
 * The activity owns all the state the rows touch: the list view, the current adapter, the
 * save/report dialog, one shared progress dialog, the font used by ViewHolder, and the user ID
 * sent with every request. Inner classes read these fields directly. For that reason onCreate sets
 * centuri_gothic, userID and progressDialog before it creates any adapter or task.
 */
public class LocationHashtag extends AppCompatActivity {
    /**
     * Vertical list that gets a new AdapterMainEventsList each time SendingMain succeeds. Nested
     * scrolling is turned off on it in onCreate.
     */
    private RecyclerView mainEvents;
    /**
     * Replaced by a new instance on each successful SendingMain. SendingPollSubmit calls
     * notifyDataSetChanged on it. That works because a vote can only come from a poll row this
     * adapter has already bound, so the field is set by then.
     */
    AdapterMainEventsList adapterMainEventsList;
    /**
     * Reassigned on every imageSave call. Its click listeners dismiss whatever instance the field
     * holds when the tap happens, which is the most recently created popup.
     */
    Dialog dialog;
    DialogLoader dialogLoader;
    /**
     * Loaded once in onCreate and applied in every ViewHolder constructor, so it must be set
     * before the first holder is created.
     */
    Typeface centuri_gothic;
    /**
     * Read from shared preferences under Constant.USER_ID in onCreate. It is sent as userID in
     * every JSON body this class builds: load, like, share and vote.
     */
    private String userID;

    /**
     * One dialog shared by all four AsyncTasks. Each task shows it in onPreExecute and dismisses
     * it in a finally block, so when two tasks overlap, the first to finish hides it while the
     * other is still running.
     */
    ProgressDialog progressDialog;
    /**
     * Bottom navigation handler. Each known item starts its screen on top of this one without
     * finishing it. Returning true tells BottomNavigationView to show the tapped item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:

                    startActivity(new Intent(getApplicationContext(), HomeActivity.class));

                    return true;
                case R.id.navigation_dashboard:


                    // Only this Intent carries FLAG_ACTIVITY_NEW_TASK; the other navigation
                    // targets start with default flags from this activity.
                    Intent ii = new Intent(getApplicationContext(), TrandingSearchActivity.class);
                    ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(ii);
                    return true;


                case R.id.navigation_notifications:

                    startActivity(new Intent(getApplicationContext(), StatusScreenActivity.class));
                    return true;
                case R.id.navigation_notifications1:

                    startActivity(new Intent(getApplicationContext(), RecommendationActivity.class));
                    return true;
                case R.id.navigation_notifications2:

                    startActivity(new Intent(getApplicationContext(), User_Profile.class));
                    return true;
            }
            // An item ID that matches no case returns false, so the bottom bar keeps its current
            // selection.
            return false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the views looked up by ID in this class, including main_events,
        // navigation, toolbar and empty_ll. SendingMain reads empty_ll later.
        setContentView(R.layout.activity_location_hashtag);
        // Typeface.createFromAsset throws a runtime exception when the asset cannot be read, which
        // would end onCreate before the list is set up.
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");
        mainEvents = (RecyclerView) findViewById(R.id.main_events);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran first. The up arrow
        // enabled here reaches onOptionsItemSelected as android.R.id.home, which is handled like
        // the back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.loginback_button);

        // A vertical LinearLayoutManager stacks rows one under another. RecyclerView draws nothing
        // until it has both a layout manager and an adapter, and the adapter only arrives after
        // the network reply.
        LinearLayoutManager mainEventsManager = new LinearLayoutManager(getApplicationContext());
        mainEventsManager.setOrientation(LinearLayoutManager.VERTICAL);
        mainEvents.setLayoutManager(mainEventsManager);
        // Turns off nested scrolling for this RecyclerView, so it does not dispatch nested scroll
        // events to a scrolling parent.
        mainEvents.setNestedScrollingEnabled(false);
        dialogLoader = new DialogLoader(this);
        // userID holds whatever the preference returns, including null. JSONObject.put removes a
        // key whose value is null, so in that case every request body would lack userID.
        userID = Configuration.getSharedPrefrenceValue(getApplicationContext(), Constant.USER_ID);

        // Created before any task starts, so every onPreExecute can show it.
        progressDialog = new ProgressDialog(LocationHashtag.this);
        try {
            // When offline, no list is cleared and no request starts. InternetActivity opens over
            // this screen, and the shared lists keep whatever they held before.
            if (Configuration.isInternetConnection(getApplicationContext())) {

                // These static lists back the adapter that SendingMain creates on success.
                // Clearing them before the request means only entries added after this point can
                // appear in this list. POST_rating, POST_eat_here and POST_cost are cleared when
                // SendingMain starts; the poll and event maps are not cleared, so those still have
                // to line up with the cleared lists by key.
                Constant.HOME_MY_SUGG_eventID.clear();
                Constant.HOME_MY_SUGG_event.clear();
                Constant.HOME_MY_SUGG_event_image.clear();
                Constant.HOME_MY_SUGG_description.clear();
                Constant.HOME_MY_SUGG_start_on.clear();
                Constant.HOME_MY_SUGG_et.clear();
                Constant.HOME_MY_SUGG_day.clear();
                Constant.HOME_MY_SUGG_end_on.clear();
                Constant.HOME_MY_SUGG_location.clear();
                Constant.HOME_MY_SUGG_no_of_interested.clear();
                Constant.HOME_MY_SUGG_no_of_going.clear();
                Constant.HOME_MY_SUGG_interested_status.clear();
                Constant.HOME_MY_SUGG_going_status.clear();

                // All POST_ lists are cleared together so they stay the same length. The adapter
                // reads each of them at one position, and takes its size from POST_related_userID
                // alone.
                Constant.POST_related_userID.clear();
                Constant.POST_related_username.clear();
                Constant.POST_related_userimage.clear();
                Constant.POST_key.clear();
                Constant.POST_post_type.clear();
                Constant.POST_wall_text.clear();
                Constant.POST_location.clear();
                Constant.POST_latitude.clear();
                Constant.POST_longitude.clear();
                Constant.POST_image.clear();
                Constant.POST_video_url.clear();
                Constant.POST_added_on.clear();
                Constant.POST_like_count.clear();
                Constant.POST_like_comment.clear();
                Constant.POST_like_status.clear();
                Constant.POST_sharedID.clear();
                Constant.POST_shared_name.clear();
                Constant.POST_eventID.clear();
                // The place name comes from the Location extra. If the extra is absent, value is
                // null, and toJSonTags then sends a body with userID only.
                String value = getIntent().getStringExtra("Location");
                String senDetailsJson = toJSonTags(userID,value);
                // The request runs off the main thread. The adapter is attached only in
                // SendingMain.onPostExecute, so the list stays empty until the reply arrives.
                new SendingMain().execute(senDetailsJson);
            } else {
                // InternetActivity opens with the enter and exit animations given to
                // overridePendingTransition.
                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        } catch (Exception e) {
            // An exception before execute leaves the list empty with no request running. It is
            // only printed, and onCreate still completes normally.
            e.printStackTrace();
        }

    }

    /**
     * Binds each position to one card, chosen by POST_post_type, and wires the row actions. The
     * adapter keeps no copy of the data: every call reads the static Constant lists at the given
     * position. Clearing those lists, as a poll vote does, therefore changes what the adapter
     * reports immediately.
     */
    public class AdapterMainEventsList extends RecyclerView.Adapter<AdapterMainEventsList.ViewHolder> {
        /**
         * Always the application context here, because SendingMain is the only place that creates
         * the adapter. Activities started through it therefore need FLAG_ACTIVITY_NEW_TASK, which
         * each row listener sets.
         */
        Context mContext;
        int progressStatus1 = 0;
        int progressStatus2 = 0;
        int progressStatus3 = 0;
        int progressStatus4 = 0;
        int progressStatus5 = 0;
        /**
         * d1 to d5 hold the totals parsed in postsMethed. They are adapter fields, overwritten on
         * every bind and read within the same call. progressStatus1 is used only by the
         * single-option bar.
         */
        int d1, d2, d3, d4, d5;

        /**
         * Stores the context used for Glide loads and for starting activities from row taps.
         */
        public AdapterMainEventsList(Context context) {
            this.mContext = context;
        }

        @Override
        public int getItemCount() {
            // The item count is the size of POST_related_userID, so that list decides how many
            // positions every other list must cover.
            int returnSize = 0;
            try {
                returnSize = Constant.POST_related_userID.size();
                System.out.print("cheklfduido" + Constant.POST_related_userID.size());

                // On an empty list this get(0) throws. returnSize is already 0 at that point, so
                // the catch returns 0 and SendingMain leaves empty_ll visible.
                System.out.println("cheklfduido" + Constant.POST_related_userID.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnSize;


        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item ID. It is not tied to a post, and the same ID
            // refers to a different post after the lists are reloaded.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so RecyclerView reuses a holder only for the
            // same position and never hands a holder built for one row to another position.
            return position;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
            // Inflates the layout that holds all five cards. The second parameter is the view
            // type, which equals the position here, and the same layout is used for every type.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_for_home_events, parent, false);
            ViewHolder listHolder = new ViewHolder(view);
            return listHolder;
        }

        /**
         * Shows exactly one card per row based on post type: "0" the type0 card, "2" or "4" the
         * type1 card, "3" the type2 card, "1" the type3 poll card, "7" the type4 card; any other
         * value hides all five. Every list read here must have an entry at position, or get throws
         * IndexOutOfBoundsException from the bind.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Post types are compared as text with equalsIgnoreCase, so a null entry in
            // POST_post_type throws a NullPointerException here.
            if (Constant.POST_post_type.get(position).equalsIgnoreCase("0")) {
                holder.type0CardView.setVisibility(View.VISIBLE);
                holder. type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // Like status is read as text. Only a case-insensitive "Y" counts as liked; any
                // other value shows the i5 drawable.
                String postLikeStatus = Constant.POST_like_status.get(position);
                String poll = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));
                // POST_rating must hold parseable float text at every position. For example, "4.5"
                // sets the bar to 4.5, while non-numeric text throws NumberFormatException out of
                // this bind.
                float rating = Float.parseFloat(Constant.POST_rating.get(position));
                holder. type0RatingBar.setRating(rating);
                holder.type0Topic.setText(Constant.POST_wall_text.get(position));
                holder.type0EatHere.setText(Constant.POST_eat_here.get(position));
                System.out.println("eidushjiuds" + Constant.POST_eat_here);
                holder. type0EatPrice.setText(Constant.POST_cost.get(position));
                // Counts are shown as the stored text. A like count of "5" displays as "5 Like",
                // and a comment count of "3" as "View all 3 Comments".
                holder. type0LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type0View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");

                holder.  type0Date.setText(Constant.POST_added_on.get(position));


                // Opens the comments screen for this post, passing POST_key under the extra name
                // key. The events icon below starts the same screen with the same extra.
                holder.type0View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentReplace = new Intent(mContext, CommentsActivity.class);
                        // mContext is the application context, and Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
                        // an Activity.
                        intentReplace.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentReplace.putExtra("key",
                                Constant.POST_key.get(position).toString());
                        mContext.startActivity(intentReplace);
                        // Both calls make RecyclerView bind rows again. notifyDataSetChanged by
                        // itself already covers every row, including this one.
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                // The icon is set from the like status at bind time. A later tap changes the
                // status in the list and calls notifyItemChanged, which runs this check again.
                if (postLikeStatus.equalsIgnoreCase("Y")) {
                    holder.type0Like.setImageResource(R.drawable.like);
                } else {
                    holder.type0Like.setImageResource(R.drawable.i5);
                }
                // isEmpty is called on the location entry, so it must be non-null. An empty string
                // shows the plain user name with no HTML.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String createrName = Constant.POST_related_username.get(position).toString();
                    holder. type0CreaterName.setText(createrName);

                } else {
                    // With a location, the name is built as HTML. For user U at place P,
                    // Html.fromHtml shows U, then " is at" in grey, then P in blue, rendered as
                    // spans.
                    String createrName = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";

                    holder.type0CreaterName.setText(Html.fromHtml(createrName), TextView.BufferType.SPANNABLE);
                }
                holder. type0CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                // Glide loads the avatar URL from POST_related_userimage into the circular image
                // view.
                Glide.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder. type0IrcleImage);
                holder.  type0Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentReplace = new Intent(mContext, CommentsActivity.class);
                        intentReplace.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentReplace.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intentReplace);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // The try catches the NullPointerException that setOnClickListener would raise if
                // type0Comments was not found. In that case the popup is simply not wired.
                try {
                    holder. type0Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The comments icon opens the save/report popup for this position. The
                            // comments screen is reached from the events icon and the View all
                            // text instead.
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    holder. type0Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Connectivity is checked at tap time. When offline,
                                // InternetActivity opens instead of a share request.
                                if (Configuration.isInternetConnection(getApplicationContext())) {

                                    // A share sends the same body as a like, userID and key, but
                                    // SendingPostShare posts it to WE_post_share.
                                    String detailsJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(detailsJson);
                                } else {
                                    startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder. type0Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The like state changes only when online. When offline, nothing is
                            // toggled and InternetActivity opens.
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                // The shared lists are changed before the request is sent, so the
                                // row shows the new state as soon as notifyItemChanged binds it
                                // again.
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    // Example: status "Y" with count "5" becomes "N" and "4". The
                                    // count must be integer text. Otherwise parseInt throws after
                                    // the status is already "N", the catch prints the error, and
                                    // no request is sent.
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type0Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    // Liking adds one. For example, status "N" with count "0"
                                    // becomes "Y" and "1"; any status other than a
                                    // case-insensitive "Y" takes this path.
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder. type0Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }

                                // Like and unlike send the same body. Only userID and the post key
                                // go to WE_action_like, not which way the state changed.
                                String detailsJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(detailsJson);

                            } else {
                                // When offline, InternetActivity opens with the same animations as
                                // elsewhere in this class.
                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                });
            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("2") || Constant.POST_post_type.get(position).equalsIgnoreCase("4")) {
                holder. type1CardView.setVisibility(View.VISIBLE);
                holder.type0CardView.setVisibility(View.GONE);
                holder. type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);
                // Like and comment counts use the same text format as the type0 card.
                holder.type1LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type1View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");

                holder.type1Date.setText(Constant.POST_added_on.get(position));

                holder.type1View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentReplace = new Intent(mContext, CommentsActivity.class);
                        intentReplace.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentReplace.putExtra("key",
                                Constant.POST_key.get(position).toString());
                        mContext.startActivity(intentReplace);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                String postLikeStatus = Constant.POST_like_status.get(position);
                // The post image loads only when its URL is non-null and non-empty. Otherwise
                // type1Image keeps whatever it showed before.
                if (Constant.POST_image.get(position) != null && !Constant.POST_image.get(position).isEmpty()) {
                    Glide.with(mContext).load(Constant.POST_image.get(position)).into(holder.type1Image);
                }
                // Same rating rule as the type0 card: POST_rating must be float text at this
                // position.
                float rating = Float.parseFloat(Constant.POST_rating.get(position));
                holder. type1RatingBar.setRating(rating);
                holder.type1Topic.setText(Constant.POST_wall_text.get(position));
                holder.type1EatHere.setText(Constant.POST_eat_here.get(position));
                holder. type1EatPrice.setText(Constant.POST_cost.get(position));
                // The wall text is wrapped so spans can be attached. Calling setText with this
                // spannable replaces the plain text set a few lines above.
                SpannableString spannable = new SpannableString(Constant.POST_wall_text.get(position));

                // getSpans returns one int pair per match of the given marker character. Each pair
                // is used as the start and end offset of a span in the same text.
                ArrayList<int[]> hashTagSpans = UtilsString.getSpans(Constant.POST_wall_text.get(position), '#');
                ArrayList<int[]> mentionSpans = UtilsString.getSpans(Constant.POST_wall_text.get(position), '@');

                for (int i = 0; i < hashTagSpans.size(); i++) {
                    int arr[] = hashTagSpans.get(i);
                    int firstIndex = arr[0];
                    int lastIndex = arr[1];

                    // Span flags are 0. Each pair must satisfy 0 ≤ start ≤ end ≤ text length, or
                    // SpannableString.setSpan throws IndexOutOfBoundsException.
                    spannable.setSpan(new HashTagSpanD(mContext), firstIndex, lastIndex,
                            0);
                }

                for (int i = 0; i < mentionSpans.size(); i++) {
                    int arr[] = mentionSpans.get(i);
                    int firstIndex = arr[0];
                    int lastIndex = arr[1];

                    // Mention spans follow the same offset rule. Hashtag spans are attached first,
                    // then mention spans, on the same spannable.
                    spannable.setSpan(new MentionSpan(mContext), firstIndex, lastIndex,
                            0);
                }

                holder.type1Topic.setText(spannable);
                // Overrides the centuri_gothic typeface that the ViewHolder constructor set on
                // type1Topic, using what AppHelper returns for "Futura".
                holder.type1Topic.setTypeface(AppHelper.setTypeFace(mContext, "Futura"));
                // LinkMovementMethod lets the TextView pass taps on its text to any clickable
                // spans in it. Without it, those spans receive no clicks.
                holder.type1Topic.setMovementMethod(LinkMovementMethod.getInstance());
                holder.type1Topic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                try {
                    holder. type1Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // As on the type0 card, the comments icon opens the save/report popup.
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (postLikeStatus.equalsIgnoreCase("Y")) {
                    holder.type1Like.setImageResource(R.drawable.like);
                } else {
                    holder.type1Like.setImageResource(R.drawable.i5);
                }
                if (Constant.POST_location.get(position).isEmpty()) {
                    String createrName = Constant.POST_related_username.get(position).toString();
                    holder. type1CreaterName.setText(createrName);

                } else {
                    // Here the font tags wrap no text, so only the user name appears on the name
                    // line. The location goes into location1 instead.
                    String createrName = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> </font> <font color=#3624ef></font>";
                    holder.type1CreaterName.setText(Html.fromHtml(createrName), TextView.BufferType.SPANNABLE);
                    // location1 is set only in this branch. For an empty location it keeps the
                    // text from an earlier bind of this holder.
                    holder.location1.setText(Constant.POST_location.get(position).toString());
                }
                holder.type1CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                Glide.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder. type1IrcleImage);
                // The events icon opens CommentsActivity with the post key, the same as the View
                // all text.
                holder.type1Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentReplace = new Intent(mContext, CommentsActivity.class);
                        intentReplace.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentReplace.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intentReplace);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });

                try {
                    holder. type1Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {

                                    String detailsJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(detailsJson);
                                } else {
                                    startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same like toggle as the type0 card, drawing the icon on type1Like. The count
                // must be integer text here too.
                holder.type1Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type1Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder.type1Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }

                                String detailsJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(detailsJson);

                            } else {
                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                });

            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("3")) {
                // Post type "3" uses the type2 card. Its image is a preview loaded from
                // POST_image, and tapping it opens the Video screen.
                holder. type0CardView.setVisibility(View.GONE);
                holder. type1CardView.setVisibility(View.GONE);
                holder. type2CardView.setVisibility(View.VISIBLE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);
                String postLikeStatus = Constant.POST_like_status.get(position);
                String poll = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                Glide.with(mContext).load(Constant.POST_image.get(position)).into(holder.type2Image);
                holder.type2LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type2View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");

                holder.type2Date.setText(Constant.POST_added_on.get(position));

                holder.type2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The video URL comes from POST_video_url at this position and is passed
                        // under the extra name video.
                        Intent intentReplace = new Intent(mContext, Video.class);
                        intentReplace.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentReplace.putExtra("video",
                                Constant.POST_video_url.get(position).toString());
                        mContext.startActivity(intentReplace);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });


                holder.type2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentReplace = new Intent(mContext, CommentsActivity.class);
                        intentReplace.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentReplace.putExtra("key",
                                Constant.POST_key.get(position).toString());
                        mContext.startActivity(intentReplace);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // Same float rating rule as the other cards.
                float rating = Float.parseFloat(Constant.POST_rating.get(position));
                holder.type2RatingBar.setRating(rating);
                holder.type2Topic.setText(Constant.POST_wall_text.get(position));
                holder.type2EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type2EatPrice.setText(Constant.POST_cost.get(position));
                try {
                    holder.type2Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (postLikeStatus.equalsIgnoreCase("Y")) {
                    holder.type2Like.setImageResource(R.drawable.like);
                } else {
                    holder.type2Like.setImageResource(R.drawable.i5);
                }
                if (Constant.POST_location.get(position).isEmpty()) {
                    String createrName = Constant.POST_related_username.get(position).toString();
                    holder.type2CreaterName.setText(createrName);
                } else {
                    String createrName = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type2CreaterName.setText(Html.fromHtml(createrName), TextView.BufferType.SPANNABLE);
                }
                holder.type2CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                Glide.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder.type2IrcleImage);
                // The events icon again opens the comments screen for this post's key.
                holder.type2Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentReplace = new Intent(mContext, CommentsActivity.class);
                        intentReplace.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentReplace.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intentReplace);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try {
                    holder.type2Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {

                                    String detailsJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(detailsJson);
                                } else {
                                    startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same like toggle, drawing the icon on type2Like. The request body is userID plus
                // the post key.
                holder.type2Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {

                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type2Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder.type2Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }

                                String detailsJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(detailsJson);

                            } else {
                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }


                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                });
            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("1")) {
                // Post type "1" is the poll card. After the common header and actions, the first
                // poll stored in mapPOST_poll under this post's key fills the question, and
                // postsMethed fills the option rows.
                holder.type3CardView.setVisibility(View.VISIBLE);
                holder. type1CardView.setVisibility(View.GONE);
                holder. type2CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                String postLikeStatus = Constant.POST_like_status.get(position);
                String poll = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));
                float rating = Float.parseFloat(Constant.POST_rating.get(position));
                holder. type3RatingBar.setRating(rating);
                holder.type3EatHere.setText(Constant.POST_eat_here.get(position));
                holder. type3EatPrice.setText(Constant.POST_cost.get(position));
                holder.type3LikeText.setText(Constant.POST_like_count.get(position) + " Like");
                holder.type3View.setText("View all " + Constant.POST_like_comment.get(position) + " Comments");

                holder.type3Date.setText(Constant.POST_added_on.get(position));

                holder.type3View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentReplace = new Intent(mContext, CommentsActivity.class);
                        intentReplace.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentReplace.putExtra("key",
                                Constant.POST_key.get(position).toString());
                        mContext.startActivity(intentReplace);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try {
                    holder. type3Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (postLikeStatus.equalsIgnoreCase("Y")) {
                    holder. type3Like.setImageResource(R.drawable.like);
                } else {
                    holder.type3Like.setImageResource(R.drawable.i5);
                }
                if (Constant.POST_location.get(position).isEmpty()) {
                    String createrName = Constant.POST_related_username.get(position).toString();
                    // Without a location the name reads as the user name followed by " Created
                    // Poll". With a location, the HTML " is at" form is used instead.
                    holder. type3CreaterName.setText(createrName + " Created Poll");
                } else {
                    String createrName = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";

                    holder.type3CreaterName.setText(Html.fromHtml(createrName), TextView.BufferType.SPANNABLE);
                }


                Glide.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder. type3IrcleImage);
                holder.type3Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentReplace = new Intent(mContext, CommentsActivity.class);
                        intentReplace.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentReplace.putExtra("key", Constant.POST_key.get(position).toString());
                        mContext.startActivity(intentReplace);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                try {
                    holder. type3Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (Configuration.isInternetConnection(getApplicationContext())) {

                                    String detailsJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(detailsJson);
                                } else {
                                    startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same like toggle as the other cards, drawing the icon on type3Like.
                holder.type3Like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) - 1));
                                    holder.type3Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position)) + 1));
                                    holder. type3Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }

                                String detailsJson = toJSonLike(userID, Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(detailsJson);

                            } else {
                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                });
                // The poll text is looked up by post key. If the map has no entry, data is null,
                // parse throws inside this try, and the poll rows are left unfilled.
                String key = Constant.POST_key.get(position).toString();
                String data = Constant.mapPOST_poll.get(key);
                JSONParser parser1 = new JSONParser();
                try {

                    // The stored value must be a JSON array whose first element is the poll
                    // object. Only element 0 is read, even when the array holds more.
                    Object obj1 = parser1.parse(data);
                    JSONArray array1 = (JSONArray) obj1;
                    // That element is turned back into text and parsed again, giving a JSON-simple
                    // object whose values are read with get.
                    org.json.simple.JSONObject json1 = (org.json.simple.JSONObject) parser1.parse(array1.get(0).toString());


                    // question and answer must both be present. A missing key makes get return
                    // null, toString then throws, and the catch skips the rest of the poll
                    // binding.
                    holder.que1.setText(json1.get("question").toString());
                    String ans = json1.get("answer").toString();
                    // An empty answer shows the selectable options in questions and hides the
                    // results in answerLL. Any non-empty answer does the opposite and shows the
                    // percentages.
                    if (ans.isEmpty()) {

                        holder.answerLL.setVisibility(View.GONE);
                        holder.questions.setVisibility(View.VISIBLE);
                    } else {
                        holder.answerLL.setVisibility(View.VISIBLE);
                        holder.questions.setVisibility(View.GONE);
                    }
                    // String.valueOf turns a missing pollID into the text "null" instead of
                    // throwing, and that text would then be sent with a vote.
                    String pollID = String.valueOf(json1.get("pollID"));
                    // options is written back to JSON text here and parsed again inside
                    // postsMethed.
                    String k = String.valueOf(json1.get("options"));

                    // pollID is passed in the parameter named postID, and a vote sends it as
                    // pollID.
                    postsMethed(k, holder, position, pollID, ans);


                } catch (Exception e) {
                    // Any parse or lookup failure ends up here and is printed. The card keeps
                    // whatever visibility and text were already set, because nothing above is
                    // undone.
                    e.printStackTrace();
                }
            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("7")) {
                // Post type "7" uses the type4 card. It has no like, share or comment actions,
                // only an image that opens event details.
                holder.type1CardView.setVisibility(View.GONE);
                holder. type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder. type3CardView.setVisibility(View.GONE);
                holder. type4CardView.setVisibility(View.VISIBLE);



                holder.type4Topic.setText(Constant.POST_wall_text.get(position).toString());

                holder.type4Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String finalKey = Constant.POST_key.get(position).toString();
                        // The event is looked up from mapPOST_event by post key at tap time and
                        // passed as the event extra. A key missing from the map passes null.
                        String event = Constant.mapPOST_event.get(finalKey);
                        Intent intentReplace = new Intent(mContext, EventsDetailsHomeActivity.class);
                        intentReplace.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentReplace.putExtra("event", event);
                        mContext.startActivity(intentReplace);
                        notifyItemChanged(position);
                        notifyDataSetChanged();
                    }
                });
                // If Glide rejects the request with IllegalArgumentException, the default event
                // drawable is shown instead.
                try {
                    Glide.with(mContext).load(Constant.POST_image.get(position)).into(holder.type4Image);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                    holder.type4Image.setImageResource(R.drawable.event_defoults_image);
                }


                Glide.with(mContext).load(Constant.POST_related_userimage.get(position)).into(holder. type4IrcleImage);
                if (Constant.POST_location.get(position).isEmpty()) {
                    String createrName = Constant.POST_related_username.get(position).toString();
                    holder.type4CreaterName.setText(createrName);
                } else {
                    // Both font spans are grey here, and the location is followed by " Share
                    // Event". With no location, only the user name appears.
                    String createrName = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> <font color=#9298a4>" + Constant.POST_location.get(position).toString() + " Share Event</font>";
                    holder.type4CreaterName.setText(Html.fromHtml(createrName), TextView.BufferType.SPANNABLE);
                }
                holder.type4CreatedTime.setText(Constant.POST_added_on.get(position).toString());



            } else {
                // Unknown post types keep the row but hide every card, so nothing from any card is
                // drawn for it.
                holder.type0CardView.setVisibility(View.GONE);
                holder.  type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);
            }

        }

        /**
         * Fills the poll rows from k, the options array as JSON text. On every pass it checks
         * array.size() and runs the block for that count, so one to five options each fill a
         * label, a percentage and a vote listener. Zero options, or six and more, leave the rows
         * as they were.
         */
        public void postsMethed(String k, ViewHolder holder, final int position,final String postID,final String ans) {

            // One JSONParser parses both the array text and each element's text, one after
            // another.
            JSONParser parser = new JSONParser();
            try {
                Object obj = parser.parse(k);
                JSONArray array = (JSONArray) obj;
                // The loop index i picks the row to fill, so rows are matched to options by their
                // order in the array, not by optionID.
                for (int i = 0; i < array.size(); i++) {

                    // Each option object must carry options (its label), total (shown as the
                    // percentage) and optionID (sent with a vote).
                    org.json.simple.JSONObject json = (org.json.simple.JSONObject) parser.parse(array.get(i).toString());


                    // A single-option poll shows row one and its picker, and its percentage is set
                    // to the total.
                    if (array.size() == 1) {
                        // Only the first result row and the first picker are shown. Rows two to
                        // five keep their previous visibility.
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.polloneleft.setText(json.get("options").toString());
                        if (i == 0) {
                            // total must be whole-number text. For example, "40" gives a bar at 40
                            // and the label "40%", while "40.5" makes Integer.valueOf throw and
                            // the outer catch stops all remaining rows.
                            d1 = Integer.valueOf(json.get("total").toString());
                            holder.TV1.setText(json.get("options").toString());
                            progressStatus1 = d1;
                            holder.pb1.setProgress(progressStatus1);
                            holder.op1.setText(progressStatus1 + "%");


                        }
                    }
                    // Two options show rows one and two. The visibility calls repeat on both
                    // passes, and the second pass changes nothing.
                    if (array.size() == 2) {
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            holder.TV1.setText(json.get("options").toString());
                            d1 = Integer.valueOf(json.get("total").toString());
                            holder.TV1.setText(json.get("options").toString());

                            holder.polloneleft.setText(json.get("options").toString());
                            // Each branch declares a new final local, and each listener captures
                            // its own copy. Every row's click therefore sends its own optionID,
                            // even though all of them are named op1.
                            final String op1 = json.get("optionID").toString();

                            try {
                                // setOnClickListener replaces any earlier listener on the row, so
                                // binding again never leaves more than one vote handler per row.
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // The body is built before the lists are cleared. It
                                                // holds userID, the pollID passed in as postID, and
                                                // this option's optionID.
                                                String detailsJson = toJSon(userID, postID, op1);

                                                // The event suggestion lists are emptied along with
                                                // the post lists, the same set onCreate clears
                                                // before a load.
                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                // Once these lists are empty, getItemCount returns
                                                // 0, and SendingPollSubmit.onPreExecute pushes that
                                                // to the list. POST_eat_here, POST_cost and
                                                // POST_rating stay filled until SendingMain starts.
                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                // SendingPollSubmit sends the vote and then reloads
                                                // the feed through SendingMain, which builds a new
                                                // adapter.
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // In the two-option layout, the first bar and label take d1 directly
                            // as a percentage.
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");


                        }
                        if (i == 1) {
                            // d2 holds the second option's total; the second bar and label use it
                            // on this pass.
                            d2 = Integer.valueOf(json.get("total").toString());

                            holder.TV2.setText(json.get("options").toString());

                            holder.polltwoleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");


                        }
                    }
                    // Three options show rows and pickers one to three. Each pass fills only the
                    // row that matches i.
                    if (array.size() == 3) {
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            // Same whole-number rule for total as in the smaller polls; a bad
                            // value stops the loop at this option.
                            d1 = Integer.valueOf(json.get("total").toString());
                            holder.TV1.setText(json.get("options").toString());
                            holder.polloneleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                // Same vote body and list clearing as in the
                                                // two-option case. Only the captured optionID
                                                // differs from row to row.
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");


                        }
                        if (i == 1) {
                            d2 = Integer.valueOf(json.get("total").toString());
                            holder.TV2.setText(json.get("options").toString());

                            holder.polltwoleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");


                        }
                        // The third option fills TV3, pollthreeleft, pb3 and op3, and pollthree
                        // becomes its picker.
                        if (i == 2) {
                            d3 = Integer.valueOf(json.get("total").toString());
                            holder.TV3.setText(json.get("options").toString());

                            holder.pollthreeleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3 + "%");

                        }
                    }
                    // Four options show rows one to four and leave the fifth row's visibility as
                    // it was.
                    if (array.size() == 4) {
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pr4.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        holder.pollfour.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            d1 = Integer.valueOf(json.get("total").toString());
                            holder.TV1.setText(json.get("options").toString());
                            holder.polloneleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");


                        }
                        if (i == 1) {
                            d2 = Integer.valueOf(json.get("total").toString());
                            holder.TV2.setText(json.get("options").toString());

                            holder.polltwoleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");


                        }
                        if (i == 2) {
                            d3 = Integer.valueOf(json.get("total").toString());
                            holder.TV3.setText(json.get("options").toString());

                            holder.pollthreeleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3 + "%");

                        }
                        // The fourth option's total goes into d4, pb4 and op4, and pollfour is its
                        // picker.
                        if (i == 3) {
                            d4 = Integer.valueOf(json.get("total").toString());
                            holder.TV4.setText(json.get("options").toString());

                            holder.pollfourleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb4.setProgress(d4);
                            holder.op4.setText(d4 + "%");


                        }
                    }
                    // Five options, the largest count handled, show every row. A poll with six or
                    // more options matches no branch, so no row is filled at all.
                    if (array.size() == 5) {
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pr3.setVisibility(View.VISIBLE);
                        holder.pr4.setVisibility(View.VISIBLE);
                        holder.pr5.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);
                        holder.pollthree.setVisibility(View.VISIBLE);
                        holder.pollfour.setVisibility(View.VISIBLE);
                        holder.pollfive.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            holder.TV1.setText(json.get("options").toString());
                            d1 = Integer.valueOf(json.get("total").toString());
                            holder.TV1.setText(json.get("options").toString());
                            holder.polloneleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb1.setProgress(d1);
                            holder.op1.setText(d1 + "%");


                        }
                        if (i == 1) {
                            holder.TV2.setText(json.get("options").toString());
                            d2 = Integer.valueOf(json.get("total").toString());
                            holder.TV2.setText(json.get("options").toString());

                            holder.polltwoleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb2.setProgress(d2);
                            holder.op2.setText(d2 + "%");


                        }
                        if (i == 2) {
                            d3 = Integer.valueOf(json.get("total").toString());
                            holder.TV3.setText(json.get("options").toString());

                            holder.pollthreeleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb3.setProgress(d3);
                            holder.op3.setText(d3 + "%");


                        }
                        if (i == 3) {
                            d4 = Integer.valueOf(json.get("total").toString());
                            holder.TV4.setText(json.get("options").toString());

                            holder.pollfourleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();

                            try {
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb4.setProgress(d4);
                            holder.op4.setText(d4 + "%");


                        }
                        // Reached only with five options. The fifth option fills TV5,
                        // pollfiveleft, pb5 and op5.
                        if (i == 4) {
                            d5 = Integer.valueOf(json.get("total").toString());
                            holder.TV5.setText(json.get("options").toString());

                            holder.pollfiveleft.setText(json.get("options").toString());
                            final String op1 = json.get("optionID").toString();
                            try {
                                holder.pollfive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            if (Configuration.isInternetConnection(getApplicationContext())) {
                                                String detailsJson = toJSon(userID, postID, op1);

                                                Constant.HOME_MY_SUGG_eventID.clear();
                                                Constant.HOME_MY_SUGG_event.clear();
                                                Constant.HOME_MY_SUGG_event_image.clear();
                                                Constant.HOME_MY_SUGG_description.clear();
                                                Constant.HOME_MY_SUGG_start_on.clear();
                                                Constant.HOME_MY_SUGG_et.clear();
                                                Constant.HOME_MY_SUGG_day.clear();
                                                Constant.HOME_MY_SUGG_end_on.clear();
                                                Constant.HOME_MY_SUGG_location.clear();
                                                Constant.HOME_MY_SUGG_no_of_interested.clear();
                                                Constant.HOME_MY_SUGG_no_of_going.clear();
                                                Constant.HOME_MY_SUGG_interested_status.clear();
                                                Constant.HOME_MY_SUGG_going_status.clear();

                                                Constant.POST_related_userID.clear();
                                                Constant.POST_related_username.clear();
                                                Constant.POST_related_userimage.clear();
                                                Constant.POST_key.clear();
                                                Constant.POST_post_type.clear();
                                                Constant.POST_wall_text.clear();
                                                Constant.POST_location.clear();
                                                Constant.POST_latitude.clear();
                                                Constant.POST_longitude.clear();
                                                Constant.POST_image.clear();
                                                Constant.POST_video_url.clear();
                                                Constant.POST_added_on.clear();
                                                Constant.POST_like_count.clear();
                                                Constant.POST_like_comment.clear();
                                                Constant.POST_like_status.clear();
                                                Constant.POST_sharedID.clear();
                                                Constant.POST_shared_name.clear();
                                                Constant.POST_eventID.clear();
                                                new SendingPollSubmit().execute(detailsJson);
                                            } else {
                                                startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                            }

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.pb5.setProgress(d5);
                            holder.op5.setText(d5 + "%");


                        }
                    }

                }


            } catch (
                    Exception e)

            {

                // An exception in any option, such as a non-integer total or a missing key, stops
                // the loop here. Earlier rows stay filled, and later rows keep their previous
                // content.
                e.printStackTrace();
            }

        }

        /**
         * Looks up the views of all five cards and the poll rows once per holder and applies
         * centuri_gothic. The inflated layout contains every card, so each holder carries all of
         * them, and onBindViewHolder only switches which card is visible.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {


            // fields for post type 0
            private CardView type0CardView;
            private CircleImageView type0IrcleImage;
            private TextView type0CreaterName;
            private TextView type0CreatedTime;
            private TextView type0Topic;
            private TextView type0EatHere;
            private TextView type0EatPrice;
            private RatingBar type0RatingBar;
            private ImageView type0Like;
            private ImageView type0Events;
            private ImageView type0Share;
            private ImageView type0Comments;
            /**
             * Question text of the poll card, filled from the question field of the poll JSON.
             */
            private TextView que1;
            private TextView type0LikeText;
            private TextView type0View;
            private TextView type0Date;


            // fields for the type1 card, shown for post types 2 and 4
            private CardView type1CardView;
            private CircleImageView type1IrcleImage;
            private TextView type1CreaterName;
            private TextView type1CreatedTime;
            private TextView type1Topic;
            private ImageView type1Image;
            private TextView type1EatHere;
            private TextView type1EatPrice;
            private RatingBar type1RatingBar;
            private ImageView type1Like;
            private ImageView type1Events;
            private ImageView type1Share;

            private ImageView type1Comments;
            private TextView type1LikeText;
            private TextView type1View;
            private TextView type1Date;
            /**
             * Location line of the type1 card. It is used instead of the HTML location on the name
             * line.
             */
            private TextView location1;


            // fields for the type2 card, shown for video posts (post type 3)
            private CardView type2CardView;
            private CircleImageView type2IrcleImage;
            private TextView type2CreaterName;
            private TextView type2CreatedTime;
            private TextView type2Topic;
            private ImageView type2Image;
            private TextView type2EatHere;
            private TextView type2EatPrice;
            private RatingBar type2RatingBar;
            private ImageView type2Like;
            private ImageView type2Events;
            private ImageView type2Share;
            private ImageView type2Comments;
            private TextView type2LikeText;
            private TextView type2View;
            private TextView type2Date;


            // fields for the type3 card, shown for polls (post type 1)
            private CardView type3CardView;
            private CircleImageView type3IrcleImage;
            private TextView type3CreaterName;
            private TextView type3reatedTime;
            private TextView type3Topic;
            private ImageView type3Image;
            private TextView type3EatHere;
            private TextView type3EatPrice;
            private RatingBar type3RatingBar;
            private ImageView type3Like;
            private ImageView type3Events;
            private ImageView type3Share;

            private ImageView type3Comments;
            private TextView type3LikeText;
            private TextView type3View;
            private TextView type3Date;



            /**
             * Results container. postsMethed's caller shows it once the answer field is non-empty.
             */
            private LinearLayout answerLL;
            /**
             * Container of the selectable options, shown while the answer field is empty.
             */
            private RelativeLayout questions;
            private LinearLayout poll;
            /**
             * pollone to pollfive are the tappable option rows, each paired with a TextView for
             * its label.
             */
            private RelativeLayout pollone;
            private TextView polloneleft;
            private RelativeLayout polltwo;
            private TextView polltwoleft;
            private RelativeLayout pollthree;
            private TextView pollthreeleft;
            private RelativeLayout pollfour;
            private TextView pollfourleft;
            private RelativeLayout pollfive;
            private TextView pollfiveleft;

            private CardView type4CardView;
            private CircleImageView type4IrcleImage;
            private TextView type4CreaterName;
            private TextView type4CreatedTime;
            private TextView type4Topic;
            private ImageView type4Image;
            /**
             * TV1 to TV5 show the option labels beside the result bars.
             */
            TextView TV1, TV2, TV3, TV4, TV5;
            /**
             * pb1 to pb5 show each option's total as progress. The constructor stretches them
             * vertically.
             */
            ProgressBar pb1, pb2, pb3, pb4, pb5;
            /**
             * pr1 to pr5 wrap the result rows. postsMethed makes them visible according to the
             * option count.
             */
            private LinearLayout pr1, pr2, pr3, pr4, pr5;
            /**
             * op1 to op5 show each total followed by a percent sign. Their layout IDs are ot1 to
             * ot5.
             */
            TextView op1, op2, op3, op4, op5;

            /**
             * Every findViewById here must find its view. Many of the results are used straight
             * away for setTypeface, and a missing ID throws NullPointerException while the holder
             * is being built.
             */
            public ViewHolder(View v) {
                super(v);


                type0CardView = (CardView) v.findViewById(R.id.type0_card_view);
                type0IrcleImage = (CircleImageView) v.findViewById(R.id.type0_ircle_image);
                type0CreaterName = (TextView) v.findViewById(R.id.type0_creater_name);
                type0CreatedTime = (TextView) v.findViewById(R.id.type0_created_time);
                type0Topic = (TextView) v.findViewById(R.id.type0_topic);
                type0EatHere = (TextView) v.findViewById(R.id.type0_eat_here);
                type0EatPrice = (TextView) v.findViewById(R.id.type0_eat_price);
                type0RatingBar = (RatingBar) v.findViewById(R.id.type0_ratingBar);
                type0Like = (ImageView) v.findViewById(R.id.type0_like);
                type0Events = (ImageView) v.findViewById(R.id.type0_events);
                type0Share = (ImageView) v.findViewById(R.id.type0_share);
                type0Comments = (ImageView) v.findViewById(R.id.type0_comments);
                que1 = (TextView) v.findViewById(R.id.que1);

                type1CardView = (CardView) v.findViewById(R.id.type1_card_view);
                type1IrcleImage = (CircleImageView) v.findViewById(R.id.type1_ircle_image);
                type1CreaterName = (TextView) v.findViewById(R.id.type1_creater_name);
                type1CreatedTime = (TextView) v.findViewById(R.id.type1_created_time);
                type1Topic = (TextView) v.findViewById(R.id.type1_topic);
                type1Image = (ImageView) v.findViewById(R.id.type1_image);
                type1EatHere = (TextView) v.findViewById(R.id.type1_eat_here);
                type1EatPrice = (TextView) v.findViewById(R.id.type1_eat_price);
                type1RatingBar = (RatingBar) v.findViewById(R.id.type1_ratingBar);
                type1Like = (ImageView) v.findViewById(R.id.type1_like);
                type1Events = (ImageView) v.findViewById(R.id.type1_events);
                type1Share = (ImageView) v.findViewById(R.id.type1_share);
                type1Comments = (ImageView) v.findViewById(R.id.type1_comments);
                location1 = (TextView) v.findViewById(R.id.location1);

                type2CardView = (CardView) v.findViewById(R.id.type2_card_view);
                type2IrcleImage = (CircleImageView) v.findViewById(R.id.type2_ircle_image);
                type2CreaterName = (TextView) v.findViewById(R.id.type2_creater_name);
                type2CreatedTime = (TextView) v.findViewById(R.id.type2_created_time);
                type2Topic = (TextView) v.findViewById(R.id.type2_topic);
                type2Image = (ImageView) v.findViewById(R.id.type2_image);
                type2EatHere = (TextView) v.findViewById(R.id.type2_eat_here);
                type2EatPrice = (TextView) v.findViewById(R.id.type2_eat_price);
                type2RatingBar = (RatingBar) v.findViewById(R.id.type2_ratingBar);
                type2Like = (ImageView) v.findViewById(R.id.type2_like);
                type2Events = (ImageView) v.findViewById(R.id.type2_events);
                type2Share = (ImageView) v.findViewById(R.id.type2_share);
                type2Comments = (ImageView) v.findViewById(R.id.type2_comments);


                type3CardView = (CardView) v.findViewById(R.id.type3_card_view);
                type3IrcleImage = (CircleImageView) v.findViewById(R.id.type3_ircle_image);
                type3CreaterName = (TextView) v.findViewById(R.id.type3_creater_name);
                type3EatHere = (TextView) v.findViewById(R.id.type3_eat_here);
                type3EatPrice = (TextView) v.findViewById(R.id.type3_eat_price);
                type3RatingBar = (RatingBar) v.findViewById(R.id.type3_ratingBar);
                type3Like = (ImageView) v.findViewById(R.id.type3_like);
                type3Events = (ImageView) v.findViewById(R.id.type3_events);
                type3Share = (ImageView) v.findViewById(R.id.type3_share);
                type3Comments = (ImageView) v.findViewById(R.id.type3_comments);
                // answerLL maps to the progerss_ans_id layout ID.
                answerLL = (LinearLayout) v.findViewById(R.id.progerss_ans_id);
                questions = (RelativeLayout) v.findViewById(R.id.questions);
                poll = (LinearLayout) v.findViewById(R.id.poll);
                pollone = (RelativeLayout) v.findViewById(R.id.pollone);
                polloneleft = (TextView) v.findViewById(R.id.polloneleft);
                polltwo = (RelativeLayout) v.findViewById(R.id.polltwo);
                polltwoleft = (TextView) v.findViewById(R.id.polltwoleft);
                pollthree = (RelativeLayout) v.findViewById(R.id.pollthree);
                pollthreeleft = (TextView) v.findViewById(R.id.pollthreeleft);
                pollfour = (RelativeLayout) v.findViewById(R.id.pollfour);
                pollfourleft = (TextView) v.findViewById(R.id.pollfourleft);
                pollfive = (RelativeLayout) v.findViewById(R.id.pollfive);
                pollfiveleft = (TextView) v.findViewById(R.id.pollfiveleft);

                // centuri_gothic is the activity's field, so this inner class depends on onCreate
                // having loaded it before the adapter was attached.
                que1.setTypeface(centuri_gothic);
                polloneleft.setTypeface(centuri_gothic);
                polltwoleft.setTypeface(centuri_gothic);
                pollthreeleft.setTypeface(centuri_gothic);
                pollfourleft.setTypeface(centuri_gothic);
                pollfiveleft.setTypeface(centuri_gothic);


                type0LikeText = (TextView) v.findViewById(R.id.type0_like_text);
                type0View = (TextView) v.findViewById(R.id.type0_view);
                type0Date = (TextView) v.findViewById(R.id.type0_date);
                type1LikeText = (TextView) v.findViewById(R.id.type1_like_text);
                type1View = (TextView) v.findViewById(R.id.type1_view);
                type1Date = (TextView) v.findViewById(R.id.type1_date);
                type2LikeText = (TextView) v.findViewById(R.id.type2_like_text);
                type2View = (TextView) v.findViewById(R.id.type2_view);
                type2Date = (TextView) v.findViewById(R.id.type2_date);
                type3LikeText = (TextView) v.findViewById(R.id.type3_like_text);
                type3View = (TextView) v.findViewById(R.id.type3_view);
                type3Date = (TextView) v.findViewById(R.id.type3_date);
                type0LikeText.setTypeface(centuri_gothic);
                type0View.setTypeface(centuri_gothic);
                type0Date.setTypeface(centuri_gothic);
                type1LikeText.setTypeface(centuri_gothic);
                type1View.setTypeface(centuri_gothic);
                type1Date.setTypeface(centuri_gothic);
                type2LikeText.setTypeface(centuri_gothic);
                type2View.setTypeface(centuri_gothic);
                type2Date.setTypeface(centuri_gothic);
                type3LikeText.setTypeface(centuri_gothic);
                type3View.setTypeface(centuri_gothic);
                type3Date.setTypeface(centuri_gothic);

                type4CardView = (CardView) v.findViewById(R.id.type4_card_view);
                type4IrcleImage = (CircleImageView) v.findViewById(R.id.type4_ircle_image);
                type4CreaterName = (TextView) v.findViewById(R.id.type4_creater_name);
                type4CreatedTime = (TextView) v.findViewById(R.id.type4_created_time);
                type4Topic = (TextView) v.findViewById(R.id.type4_topic);
                type4Image = (ImageView) v.findViewById(R.id.type4_image);

                TV1 = (TextView) v.findViewById(R.id.TV1);
                TV2 = (TextView) v.findViewById(R.id.TV2);
                TV3 = (TextView) v.findViewById(R.id.TV3);
                TV4 = (TextView) v.findViewById(R.id.TV4);
                TV5 = (TextView) v.findViewById(R.id.TV5);
                TV1.setTypeface(centuri_gothic);
                TV2.setTypeface(centuri_gothic);
                TV3.setTypeface(centuri_gothic);
                TV4.setTypeface(centuri_gothic);
                TV5.setTypeface(centuri_gothic);

                pb1 = (ProgressBar) v.findViewById(R.id.pb1);
                pb2 = (ProgressBar) v.findViewById(R.id.pb2);
                pb3 = (ProgressBar) v.findViewById(R.id.pb3);
                pb4 = (ProgressBar) v.findViewById(R.id.pb4);
                pb5 = (ProgressBar) v.findViewById(R.id.pb5);
                pr1 = (LinearLayout) v.findViewById(R.id.pr1);
                pr2 = (LinearLayout) v.findViewById(R.id.pr2);
                pr3 = (LinearLayout) v.findViewById(R.id.pr3);
                pr4 = (LinearLayout) v.findViewById(R.id.pr4);
                pr5 = (LinearLayout) v.findViewById(R.id.pr5);

                // setScaleY(3f) draws each bar at three times its laid-out height without changing
                // the space it takes in the layout.
                pb1.setScaleY(3f);
                pb2.setScaleY(3f);
                pb3.setScaleY(3f);
                pb4.setScaleY(3f);
                pb5.setScaleY(3f);

                op1 = (TextView) v.findViewById(R.id.ot1);
                op2 = (TextView) v.findViewById(R.id.ot2);
                op3 = (TextView) v.findViewById(R.id.ot3);
                op4 = (TextView) v.findViewById(R.id.ot4);
                op5 = (TextView) v.findViewById(R.id.ot5);
                op1.setTypeface(centuri_gothic);
                op2.setTypeface(centuri_gothic);
                op3.setTypeface(centuri_gothic);
                op4.setTypeface(centuri_gothic);
                op5.setTypeface(centuri_gothic);

                type0CreaterName.setTypeface(centuri_gothic);
                type0CreatedTime.setTypeface(centuri_gothic);
                type0Topic.setTypeface(centuri_gothic);
                type0EatHere.setTypeface(centuri_gothic);
                type0EatPrice.setTypeface(centuri_gothic);

                type1CreaterName.setTypeface(centuri_gothic);
                type1CreatedTime.setTypeface(centuri_gothic);
                type1Topic.setTypeface(centuri_gothic);
                type1EatHere.setTypeface(centuri_gothic);
                type1EatPrice.setTypeface(centuri_gothic);
                location1.setTypeface(centuri_gothic);

                type2CreaterName.setTypeface(centuri_gothic);
                type2CreatedTime.setTypeface(centuri_gothic);
                type2Topic.setTypeface(centuri_gothic);
                type2EatHere.setTypeface(centuri_gothic);
                type2EatPrice.setTypeface(centuri_gothic);

                type0LikeText.setTypeface(centuri_gothic);
                type0View.setTypeface(centuri_gothic);
                type0Date.setTypeface(centuri_gothic);
                type1LikeText.setTypeface(centuri_gothic);
                type1View.setTypeface(centuri_gothic);
                type1Date.setTypeface(centuri_gothic);
                type2LikeText.setTypeface(centuri_gothic);
                type2View.setTypeface(centuri_gothic);
                type2Date.setTypeface(centuri_gothic);
                type3LikeText.setTypeface(centuri_gothic);
                type3View.setTypeface(centuri_gothic);
                type3Date.setTypeface(centuri_gothic);

                type3CreaterName.setTypeface(centuri_gothic);


            }

        }


    }

    /**
     * Builds the body shared by like and share requests. For example, userID "7" and key "abc"
     * give an object with "userID":"7" and "key":"abc". A null argument drops that key.
     */
    public static String toJSonLike(String id, String key) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userID", id);
            jsonObject.put("key", key);

        } catch (JSONException e) {
            e.printStackTrace();
            // Returns null on JSONException. Callers pass the result to execute unchanged.
            return null;

        }
        return jsonObject.toString();
    }

    /**
     * Builds a body holding userID alone.
     */
    public static String toJSon(String id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", id);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }

    /**
     * Builds a vote body with userID, pollID and optionID, all as strings. A null value drops its
     * key.
     */
    public static String toJSon(String id, String pollID, String optionID) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userID", id);
            jsonObject.put("pollID", pollID);
            jsonObject.put("optionID", optionID);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }

    /**
     * Builds the place request body with userID and location. onCreate and SendingPollSubmit both
     * call it with the Location extra.
     */
    public static String toJSonTags(String id, String location) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userID", id);
            jsonObject.put("location", location);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }


    /**
     * Fetches posts for the place and, on a "success" reply, attaches a new adapter over the
     * shared lists. onCreate starts it, and so does every completed poll vote.
     */
    private class SendingMain extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // These three lists are cleared here rather than with the others, so they empty
            // whenever a load starts, including a reload after a vote.
            Constant.POST_eat_here.clear();
            Constant.POST_cost.clear();
            Constant.POST_rating.clear();


            // The dialog is not cancelable, so back or an outside touch cannot dismiss it while
            // the request runs.
            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(final String... details) {

            // Runs on a worker thread. Only details[0], the JSON body, is sent, and the returned
            // string decides what onPostExecute does.
            return new We_LocationHash().sendDetail(getApplicationContext(), details[0]);
        }

        @Override
        protected void onPostExecute(final String result) {
            try {
                // Only a case-insensitive "success" attaches the adapter. A null result throws
                // here, the outer catch prints it, and the dialog is still dismissed.
                if (result.equalsIgnoreCase("success")) {
                    try {

                        // Connectivity is checked again after the reply. If it dropped,
                        // InternetActivity opens and no adapter is attached.
                        if (Configuration.isInternetConnection(getApplicationContext())) {

                            // A new adapter is built on the application context each time, and it
                            // counts rows straight from POST_related_userID.
                            adapterMainEventsList = new AdapterMainEventsList(getApplicationContext());

                            mainEvents.setAdapter(adapterMainEventsList);

                            // empty_ll is hidden when there is at least one post. This code never
                            // makes it visible again.
                            LinearLayout empty_ll = (LinearLayout) findViewById(R.id.empty_ll);
                            int adapterCount = adapterMainEventsList.getItemCount();
                            if (adapterCount > 0) {
                                empty_ll.setVisibility(View.GONE);
                            }
                        } else {
                            startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

            } catch (
                    Exception e)

            {
                e.printStackTrace();
            } finally

            {
                // Dismissed on every path: success, any other reply, or an exception.
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows a popup with save and report actions for the post at position. The post key is read
     * when an action is tapped, so it must still be in POST_key at that moment.
     */
    private void imageSave(final int position) {
        // Theme_Translucent_NoTitleBar gives a dialog with no title bar and a see-through
        // background.
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.popup_save_post);
        TextView post_save = (TextView) dialog.findViewById(R.id.post_save);
        TextView post_report = (TextView) dialog.findViewById(R.id.post_report);
        post_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), ReportReasonActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Report opens ReportReasonActivity with the post key under the extra name key.
                i.putExtra("key", Constant.POST_key.get(position));
                startActivity(i);
                dialog.dismiss();
            }
        });


        post_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving only adds the key to the static Constant.POST_save_key; no request is
                // sent from here.
                Constant.POST_save_key.add(Constant.POST_key.get(position));
                final Snackbar mySnackbar = Snackbar.make(
                        findViewById(android.R.id.content), "Post successfully save.",
                        Snackbar.LENGTH_LONG);

                final View snackbarView = mySnackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

                // The Snackbar view's layout params are read as FrameLayout.LayoutParams and set
                // to bottom gravity before the Snackbar is shown.
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView
                        .getLayoutParams();

                params.gravity = Gravity.BOTTOM;

                snackbarView.setLayoutParams(params);

                mySnackbar.show();
                dialog.dismiss();
            }
        });

        // Both listeners are set before show, and each action dismisses the popup after it runs.
        dialog.show();
    }


    /**
     * Sends a like or unlike body to WE_action_like. The list entries were already changed before
     * the task started, so nothing here updates the row.
     */
    private class SendingEventsLike extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {


            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(final String... details) {

            // Runs on a worker thread with the body built by toJSonLike.
            return new WE_action_like().sendDetail(getApplicationContext(), details[0]);
        }

        @Override
        protected void onPostExecute(final String result) {
            try {
                result.equalsIgnoreCase("success");

            } catch (
                    Exception e)

            {
                e.printStackTrace();
            } finally

            {
                // Dismissed whatever the reply.
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Sends a share for one post to WE_post_share. A "success" reply shows a toast; any other
     * reply changes nothing on screen.
     */
    private class SendingPostShare extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {


            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(final String... details) {

            return new WE_post_share().sendDetail(getApplicationContext(), details[0]);
        }

        @Override
        protected void onPostExecute(final String result) {
            try {
                if (result.equalsIgnoreCase("success")) {
                    // The toast uses the application context and a long duration.
                    Toast.makeText(getApplicationContext(), "Successfully Share", Toast.LENGTH_LONG).show();

                }

            } catch (
                    Exception e)

            {
                e.printStackTrace();
            } finally

            {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, and finish then closes this activity.
        super.onBackPressed();

        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the toolbar up arrow enabled in onCreate, so it behaves like the
        // back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Sends a vote built by toJSon(userID, pollID, optionID). On "success" it loads the place's
     * posts again, or opens InternetActivity when offline; on any other reply it loads them again.
     */
    private class SendingPollSubmit extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // The vote tap has already emptied the lists, so this call makes the list draw zero
            // rows while the vote is sent.
            adapterMainEventsList.notifyDataSetChanged();


            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(final String... details) {

            // Sends the vote body on a worker thread. The returned string picks the branch in
            // onPostExecute.
            return new WE_user_poll_answer().sendDetail(getApplicationContext(),details[0]);
        }

        @Override
        protected void onPostExecute(final String result) {
            try {
                if (result.equalsIgnoreCase("success")) {
                    try {

                        // On success the reload waits for a connectivity check. When offline, the
                        // lists stay empty behind InternetActivity.
                        if (!Configuration.isInternetConnection(getApplicationContext())) {
                            startActivity(new Intent(LocationHashtag.this, InternetActivity.class));
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        } else {
                            // The reload uses the same body as onCreate, reading the Location
                            // extra again from the intent that started this activity.
                            new SendingMain().execute(toJSonTags(userID, getIntent().getStringExtra("Location")));
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } else {
                    // The lists emptied when the vote was tapped are loaded again.
                    new SendingMain().execute(toJSonTags(userID, getIntent().getStringExtra("Location")));
                }

            } catch (
                    Exception e)

            {
                e.printStackTrace();
            } finally

            {
                // Dismissed on every path once the reply is handled.
                progressDialog.dismiss();
            }
        }
    }

}
