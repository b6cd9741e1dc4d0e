/*
 * Shows a vertical feed of posts whose data lives in the parallel static lists of Constant, all
 * read by row position, with the row count taken from POST_related_userID. Each row holds five
 * cards; the bind shows one, chosen by the post's type string, and wires its like, share, comment,
 * save and report taps, while postsMethed fills poll options. Likes and shares are posted through
 * AsyncTasks that share one ProgressDialog. A poll vote clears the shared lists, posts the answer,
 * and then asks the hosting TrandingSearchActivity to reload. init must run before any tap, since
 * the handlers read the fields it sets.
 */
package taldevel.in.instabite.SearchFragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import taldevel.in.instabite.CommentsActivity;
import taldevel.in.instabite.Constant.AppHelper;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Constant.UtilsString;
import taldevel.in.instabite.Constant.editTextHelper.HashTagSpan;
import taldevel.in.instabite.Constant.editTextHelper.MentionSpan;
import taldevel.in.instabite.DialogLoader;
import taldevel.in.instabite.EventsDetailsHomeActivity;
import taldevel.in.instabite.InternetActivity;
import taldevel.in.instabite.R;
import taldevel.in.instabite.ReportReasonActivity;
import taldevel.in.instabite.Video;
import taldevel.in.instabite.Webservice.WE_action_like;
import taldevel.in.instabite.Webservice.WE_hastags_posts;
import taldevel.in.instabite.Webservice.WE_post_share;
import taldevel.in.instabite.Webservice.WE_user_poll_answer;
import taldevel.in.instabite.configuration.Configuration;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.simple.JSONArray;
import org.json.simple.parser.JSONParser;

/**
 * Holds the feed list, the shared progress dialog, the bold font and the user id. init sets these,
 * and the adapter, the popup and every AsyncTask below then read them, so they must be in place
 * before the first row is bound or tapped.
 */
public class TrandingFragment extends Fragment {
    /**
     * Placeholder for an empty feed. init and SendingMain hide it only when the adapter reports at
     * least one row, and no code here makes it visible again, so its starting visibility comes
     * from the fragment layout.
     */
    LinearLayout epty;
    /**
     * The feed list. init builds an adapter for it, and a successful SendingMain builds another;
     * each call to setAdapter replaces the previous adapter, which then no longer receives notify
     * calls.
     */
    private RecyclerView mainEvents;
    /**
     * Read once in init from shared preferences and put into every like, share and vote body.
     * Because handlers read the field when a tap happens, a value set before the tap is always the
     * one sent.
     */
    private String userID;
    /**
     * One dialog shared by all four AsyncTask classes. Each shows it in onPreExecute and dismisses
     * it in finally, so when requests overlap the first one to finish hides the dialog while the
     * others still run.
     */
    ProgressDialog progressDialog;
    /**
     * The adapter currently attached to mainEvents. SendingPollSubmit calls notifyDataSetChanged
     * on this field, so a vote can only be sent after init or SendingMain has assigned it.
     */
    AdapterMainEventsList adapterMainEventsList;
    /**
     * gothicb is created at the start of init, before any adapter exists, and ViewHolder reads it
     * when rows are created, so the bold names depend on that order.
     */
    Typeface gothicb, centuri_gothic;
    Dialog dialog;
    DialogLoader dialogLoader;

    /**
     * Inflates the layout with attachToRoot false, because the fragment framework adds the
     * returned view to container itself. init then wires the list, the font, the user id and the
     * dialog onto that view before it is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tranding, container, false);

        init(rootView);
        return rootView;
    }

    /**
     * Sets up the list with a vertical LinearLayoutManager and, only when the device is online,
     * attaches an adapter that reads the shared lists. Offline, InternetActivity is started and
     * the list keeps no adapter. The dialog loader, user id and progress dialog are assigned after
     * the adapter, which works because nothing reads them until a row is tapped.
     */
    public void init(View v) {
        // This call sits outside the outer try, so an exception while loading the font asset
        // leaves init and onCreateView instead of being printed. getActivity() must be non-null,
        // so init needs the fragment attached.
        gothicb = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gothicb.ttf");
        try {
            epty=(LinearLayout)v.findViewById(R.id.empty_ll);
            mainEvents = (RecyclerView) v.findViewById(R.id.main_events);
            // A vertical LinearLayoutManager stacks one row per post, each row taking its height
            // from the card it shows.
            LinearLayoutManager mainEventslayoutManager = new LinearLayoutManager(getActivity());
            mainEventslayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mainEvents.setLayoutManager(mainEventslayoutManager);
            // With nested scrolling off, the list does not pass its scroll deltas to a
            // nested-scrolling parent, so scrolling is handled by the list alone.
            mainEvents.setNestedScrollingEnabled(false);
            try {
                // The adapter only reads the static lists, so building it here fetches nothing;
                // the connectivity check decides whether the feed is shown at all.
                if(Configuration.isInternetConnection(getActivity())){

                    adapterMainEventsList = new AdapterMainEventsList(getActivity());
                    mainEvents.setAdapter(adapterMainEventsList);
                    // getItemCount is the size of POST_related_userID, so the placeholder hides
                    // only when that list was already filled before this view was created.
                    if(adapterMainEventsList.getItemCount()> 0){
                        epty.setVisibility(View.GONE);
                    }
                }else {
                    // Offline path: another screen opens on top and mainEvents stays without an
                    // adapter until init runs again or SendingMain succeeds.
                    Intent i =new Intent(getActivity(),InternetActivity.class);
                    startActivity(i);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            dialogLoader =new DialogLoader(getActivity());
            // Constant.USER_ID names the preference key; its value becomes the userID field of
            // every request body built by the adapter's handlers.
            userID = Configuration.getSharedPrefrenceValue(getActivity(), Constant.USER_ID);
            // Created once and reused by every request; it must exist before any tap, because each
            // AsyncTask's onPreExecute calls show on it.
            progressDialog = new ProgressDialog(getActivity());


        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sends a tag request through WE_hastags_posts with the JSON string in args[0] and, when the
     * reply is "success", builds a new adapter so the feed rereads the shared lists. The progress
     * dialog covers the whole request.
     */
    private class SendingMain extends AsyncTask<String, String, String> {
        /**
         * Runs on the thread that calls execute, before the background work starts.
         * setCancelable(false) keeps back presses from closing the dialog while the request is in
         * flight.
         */
        protected void onPreExecute() {
            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        ;

        /**
         * Runs off the main thread. args[0] is the request body, and the returned string is
         * compared case-insensitively with "success" in onPostExecute.
         */
        @Override
        protected String doInBackground(String... args) {
            return new WE_hastags_posts().sendDetail(getActivity(), args[0]);
        }


        /**
         * A null result throws at equalsIgnoreCase and the outer catch prints it. Any string other
         * than "success" leaves the current adapter and lists as they are, and finally still
         * closes the dialog.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                if (result.equalsIgnoreCase("success")) {
                    try {
                        // Connectivity is checked again after the reply, since the device may have
                        // gone offline during the request; offline, InternetActivity opens instead
                        // of the feed being rebuilt.
                        if (Configuration.isInternetConnection(getActivity())) {
                            adapterMainEventsList = new AdapterMainEventsList(getActivity());
                            // A fresh adapter is attached rather than calling notifyDataSetChanged
                            // on the old one, so mainEvents and adapterMainEventsList point at the
                            // same new object.
                            mainEvents.setAdapter(adapterMainEventsList);
                            if(adapterMainEventsList.getItemCount()> 0){
                                epty.setVisibility(View.GONE);
                            }
                        }else {
                            Intent i =new Intent(getActivity(),InternetActivity.class);
                            startActivity(i);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // finally runs after success, after a non-success reply and after a caught
                // exception, so this task's dialog is never left showing.
                progressDialog.dismiss();
            }

        }
    }
    /**
     * Shows the save/report popup for the post at position. Save adds that post's key to
     * Constant.POST_save_key and shows a snackbar. Report opens ReportReasonActivity with that post's
     * key. The dialog is kept in a field so both listeners can dismiss it, and opening
     * another popup replaces that reference.
     */
    private void imageSave(final int position) {
        // The translucent no-title theme draws only the popup layout's own views over the
        // fragment, without a title bar or opaque window background.
        dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);



            dialog.setContentView(R.layout.popup_save_post);
            // post_save and report come from popup_save_post; if either id is absent from that
            // layout, setOnClickListener below throws, and imageSave has no catch around it.
            TextView post_save = (TextView) dialog.findViewById(R.id.post_save);

            TextView report=(TextView)dialog.findViewById(R.id.post_report) ;

            // position is captured when the popup opens, so the report targets the tapped row as
            // long as POST_key has not been cleared or reordered before the tap.
            report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report screen is told which post was chosen.
                    Intent intent = new Intent(getActivity(), ReportReasonActivity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("key", Constant.POST_key.get(position));
                    startActivity(intent);
                    // Dismissing after startActivity closes the popup whether or not the new
                    // screen is already on top.
                    dialog.dismiss();
                }
            });

            post_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The save only appends this post's key to the in-memory list; nothing in this
                    // method sends it to a server.
                    Constant.POST_save_key.add(Constant.POST_key.get(position));

                    Snackbar snackbar = Snackbar
                            .make(getActivity().findViewById(android.R.id.content), "Post successfully save.", Snackbar.LENGTH_LONG);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    // The cast assumes the snackbar's view is laid out with FrameLayout
                    // parameters; gravity BOTTOM then pins it to the bottom edge of that parent.
                    FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)sbView.getLayoutParams();
                    params.gravity = Gravity.BOTTOM;

                    sbView.setLayoutParams(params);
                    // The snackbar is shown before the popup is dismissed; because it is attached
                    // to the activity's content view, closing the dialog does not remove it.
                    snackbar.show();
                    dialog.dismiss();
                }
            });

            // Shown last, after both listeners are attached, so no tap can reach the popup before
            // its handlers exist.
            dialog.show();
        }










    /**
     * Binds rows straight from the Constant lists by index and keeps no copy. Any change to those
     * lists must be followed by a notify call before the next layout pass, or positions may point
     * past the end of the shorter lists.
     */
    public class AdapterMainEventsList extends RecyclerView.Adapter<AdapterMainEventsList.ViewHolder> {
        Context mContext;
        /**
         * These counters are shared by every row. Each poll bind overwrites them and reads them
         * right after writing, so they only ever hold values from the most recent bind.
         */
        int progressStatus1 = 0,progressStatus2 = 0, progressStatus3 = 0, progressStatus4 = 0, progressStatus5 = 0;
        int total1,total2,total3,total4,total5;

        /**
         * mContext is used for Picasso, fonts and starting activities; init passes the fragment's
         * activity here.
         */
        public AdapterMainEventsList(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Every row inflates the same layout holding all five cards and the poll block; the
         * viewType argument is not used, and onBindViewHolder later shows one card and hides the
         * others.
         */
        @Override
        public AdapterMainEventsList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_for_home_events, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Picks a card by POST_post_type at position: "0" fills type0, "2" fills type1, "3" fills
         * type2, "1" fills type3 with a poll, "7" fills type4, and any other value hides all five.
         * Each branch reads many parallel lists at this same index, so every list must hold at
         * least getItemCount entries.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder,  final int position) {

            // Each branch sets the visibility of all five cards itself, because a holder reused at
            // this position may still show the card from its previous bind after the lists were
            // reloaded.
            if (Constant.POST_post_type.get(position).equalsIgnoreCase("0")) {


                holder.type0CardView.setVisibility(View.VISIBLE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // The like flag is "Y" when liked; any other value, "N" included, shows the
                // unliked icon.
                String sss = Constant.POST_like_status.get(position);
                final String PollID = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // POST_rating must hold a number string at every index, since parseFloat has no
                // catch around it here; for example "4" sets the bar to four.
                holder.type0RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type0Topic.setText(Constant.POST_wall_text.get(position));
                holder.type0EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type0EatPrice.setText(Constant.POST_cost.get(position));
                // Counts are stored as strings, so this label shows the raw value, for example
                // "12" becomes "12 Like". The like handler rewrites the string and rebinds the row
                // to refresh it.
                holder.type0LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                // POST_like_comment supplies the comment count for this label, for example "3"
                // gives "View all 3 Comments".
                holder.type0View.setText("View all "+Constant.POST_like_comment.get(position)+" Comments");
                holder.type0Date.setText(Constant.POST_added_on.get(position));
                // Opens CommentsActivity for this post's key with FLAG_ACTIVITY_NEW_TASK set. The
                // notify calls afterwards ask the list to rebind this row and then every row, so
                // they reread the shared lists.
                holder.type0View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();


                    }
                });

                // Only the icon depends on the flag; the count label was already set from
                // POST_like_count above.
                if (sss.equalsIgnoreCase("Y")) {
                    holder.type0Like.setImageResource(R.drawable.like);

                } else {
                    holder.type0Like.setImageResource(R.drawable.i5);
                }
                // An empty location shows the plain user name; otherwise HTML font tags add " is
                // at" and the location in two different colours after the name.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String status = Constant.POST_related_username.get(position).toString();
                    holder.type0CreaterName.setText(status);
                } else {
                    // For example name N and location L give N <font color=#9298a4> is at</font>
                    // <font color=#3624ef>L</font>, which Html.fromHtml turns into coloured spans.
                    String status = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    // BufferType.SPANNABLE stores the text as a Spannable, so the colour spans
                    // produced by fromHtml stay attached to it.
                    holder.type0CreaterName.setText(Html.fromHtml(status), TextView.BufferType.SPANNABLE);
                }
                // POST_added_on fills both type0Date above and this label, so the same time text
                // appears twice on the card.
                holder.type0CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                // Picasso loads the avatar asynchronously and cancels any earlier request for the
                // same ImageView, so a rebound row does not end up with another post's image.
                Picasso.with(mContext)
                        .load(Constant.POST_related_userimage.get(position))
                        .into(holder.type0IrcleImage);
                // The events icon does the same as the comment label: it opens CommentsActivity
                // for this post and asks for a rebind.
                holder.type0Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();


                    }
                });

                // A null type0Comments would throw a NullPointerException here, which this catch
                // prints, leaving the row without the popup; otherwise a tap opens imageSave for
                // this position.
                try{
                    holder.type0Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);

                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    // Share posts userID and this post's key through SendingPostShare, using the
                    // same two-field body that toJSonLike builds for likes.
                    holder.type0Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Connectivity is checked at tap time, not at bind time, so a row
                                // bound while online still sends the user to InternetActivity if
                                // the device has since gone offline.
                                if(Configuration.isInternetConnection(getActivity()))
                                {
                                    // userID is read from the fragment field when the tap happens,
                                    // so it reflects whatever init stored.
                                    String json =toJSonLike(userID,Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(json);

                                } else {
                                    Intent i =new Intent(getActivity(),InternetActivity.class);
                                    startActivity(i);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }



                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }







                // Updates the shared lists first and then sends the toggle, so the icon and count
                // change at once without waiting for the server. SendingEventsLike's reply does
                // not change the lists.
                holder.type0Like.setOnClickListener((new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if(Configuration.isInternetConnection(getActivity()))
                            {
                                // Example: status "Y" with count "12" becomes "N" and "11"; status
                                // "N" with "12" becomes "Y" and "13". If the count does not parse
                                // as an integer, the catch below prints the error and no request
                                // is sent.
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))-1));
                                    // The icon is also set directly, and notifyItemChanged rebinds
                                    // the row so both the icon and the "Like" label are read again
                                    // from the updated lists.
                                    holder.type0Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+1));
                                    holder.type0Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }
                                // The same body is sent for like and unlike; it carries only the
                                // user and the key, with no flag for the direction of the toggle.
                                String json =toJSonLike(userID,Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(json);

                            } else {
                                // Offline, the lists are not touched and no request is sent;
                                // InternetActivity opens instead.
                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                startActivity(i);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }



                    }
                }));


            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("2")) {



                    // Type "2" fills the type1 card, which adds a screen-wide image and hashtag
                    // and mention styling on the post text.
                    holder.type1CardView.setVisibility(View.VISIBLE);
                    holder.type0CardView.setVisibility(View.GONE);
                    holder.type2CardView.setVisibility(View.GONE);
                    holder.type3CardView.setVisibility(View.GONE);
                    holder.type4CardView.setVisibility(View.GONE);
                     // Same count and comment labels as on type0, read from the same lists at this
                     // position.
                     holder.type1LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                    holder.type1View.setText("View all "+Constant.POST_like_comment.get(position)+" Comments");
                    holder.type1Date.setText(Constant.POST_added_on.get(position));
                // The comment label opens CommentsActivity for this post, the same as on the other
                // cards.
                holder.type1View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();


                    }
                });
                    String sss = Constant.POST_like_status.get(position);
                    String PollID = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                    // A null or empty image path hides the image view, so text-only posts of this
                    // type take no image space.
                    if (Constant.POST_image.get(position) == null || Constant.POST_image.get(position).isEmpty()) {
                        holder.type1Image.setVisibility(View.GONE);
                    } else {
                        // Measures the screen width in pixels from the default display;
                        // getActivity() must be non-null here, so binding needs the fragment
                        // attached.
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int width = displayMetrics.widthPixels;
                        // Scale the image height to the screen width, keeping the aspect ratio
                        double imheight= ((double) width / Integer.parseInt(Constant.post_width_trending.get(position)))*Double.parseDouble(Constant.post_height_trending.get(position));

                        // Truncates toward zero. Example: screen width 1080, stored width "540"
                        // and height "405" give 1080 / 540 = 2.0 and 2.0 × 405 = 810. The division
                        // is done in double, so width 720 and height 500 give 1.5 × 500 = 750
                        // rather than an integer ratio of 1.
                        int hi=(int)imheight;

                         // These prints go to standard output only; nothing reads them.
                         System.out.println("sceen hight origenal "+Double.parseDouble(Constant.post_height_trending.get(position)));
                        System.out.println("sceen hight origenal2 "+hi);

                        // resize makes Picasso decode the image at exactly the screen width by the
                        // computed height, so the row height follows the stored aspect ratio of
                        // the post image.
                        Picasso.with(mContext)
                                .load(Constant.POST_image.get(position))
                                .resize(width,hi)
                                .into(holder.type1Image);
                    }

                    holder.type1RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));


                    // A SpannableString over the wall text lets spans be layered on it; getSpans
                    // scans the same text for '#' and '@' words.
                    SpannableString content = new SpannableString(Constant.POST_wall_text.get(position));
                    ArrayList<int[]> hashtags = UtilsString.getSpans(Constant.POST_wall_text.get(position), '#');
                    ArrayList<int[]> mentions = UtilsString.getSpans(Constant.POST_wall_text.get(position), '@');

                    // Each entry is read as start then end and passed unchanged to setSpan with
                    // flags 0; every hashtag span gets its own HashTagSpan object.
                    for (int i = 0; i < hashtags.size(); i++) {
                        int[] span = hashtags.get(i);
                        int hashTagStart = span[0];
                        int hashtTagEnd = span[1];
                        content.setSpan(new HashTagSpan(mContext), hashTagStart, hashtTagEnd, 0);
                    }

                    // Mentions are added after hashtags on the same text, so a range covered by
                    // both gets both spans.
                    for (int i = 0; i < mentions.size(); i++) {
                        int[] span = mentions.get(i);
                        int mentionsStart = span[0];
                        int mentionsEnd = span[1];
                        content.setSpan(new MentionSpan(mContext), mentionsStart, mentionsEnd, 0);
                    }

                    // The spanned text is set before the typeface and movement method; both calls
                    // below apply to the text already set.
                    holder.type1Topic.setText(content);
                    // AppHelper.setTypeFace supplies the font by name on each bind of this card.
                    holder.type1Topic.setTypeface(AppHelper.setTypeFace(mContext, "Futura"));
                    // LinkMovementMethod routes touches on the text to any clickable spans it
                    // contains.
                    holder.type1Topic.setMovementMethod(LinkMovementMethod.getInstance());

                    holder.type1EatHere.setText(Constant.POST_eat_here.get(position));
                    holder.type1EatPrice.setText(Constant.POST_cost.get(position));

                    try{
                        // The comment icon on this card opens the save and report popup instead of
                        // the comments screen, as on the other cards.
                        holder.type1Comments.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imageSave(position);

                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    if (sss.equalsIgnoreCase("Y")) {
                        holder.type1Like.setImageResource(R.drawable.like);

                    } else {
                        holder.type1Like.setImageResource(R.drawable.i5);
                    }

                    // With a location, the name stays in this label and the place goes to
                    // location1; with none, only the name shows.
                    if (Constant.POST_location.get(position).isEmpty()) {
                        String status = Constant.POST_related_username.get(position).toString();
                        holder.type1CreaterName.setText(status);
                    } else {
                        // The font tags here wrap empty text, so only the user name is visible in
                        // this label; the location text is shown in location1 instead.
                        String status = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> </font> <font color=#3624ef></font>";
                        holder.type1CreaterName.setText(Html.fromHtml(status), TextView.BufferType.SPANNABLE);
                        holder.location1.setText(Constant.POST_location.get(position).toString());
                    }
                    // Created time comes from the same POST_added_on value as type1Date above.
                    holder.type1CreatedTime.setText(Constant.POST_added_on.get(position).toString());

                    // The avatar URL comes from POST_related_userimage at this position; Picasso
                    // handles the download off the main thread.
                    Picasso.with(mContext)
                            .load(Constant.POST_related_userimage.get(position))
                            .into(holder.type1IrcleImage);

                    // The events icon opens CommentsActivity for this post, like the "View all"
                    // label.
                    holder.type1Events.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent =new Intent(mContext,CommentsActivity.class);
                            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("key",Constant.POST_key.get(position).toString());
                            mContext.startActivity(intent);
                            notifyItemChanged(position);
                            notifyDataSetChanged();


                        }
                    });

                    try{
                        // Share on this card behaves as on type0: checks connectivity, then posts
                        // userID and key through SendingPostShare.
                        holder.type1Share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if(Configuration.isInternetConnection(getActivity()))
                                    {
                                        String json =toJSonLike(userID,Constant.POST_key.get(position).toString());
                                        new SendingPostShare().execute(json);

                                    } else {
                                        Intent i =new Intent(getActivity(),InternetActivity.class);
                                        startActivity(i);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }



                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Same toggle as on type0, using this card's like icon; the state lives in the
                    // shared lists rather than the holder, so it survives the row being scrolled
                    // away and bound again.
                    holder.type1Like.setOnClickListener((new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if(Configuration.isInternetConnection(getActivity()))
                                {
                                    // A flag other than "Y" counts as unliked, so the first tap on
                                    // such a post sets "Y" and adds one.
                                    if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                        Constant.POST_like_status.set(position, "N");
                                        Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))-1));
                                        holder.type1Like.setImageResource(R.drawable.i5);
                                        notifyItemChanged(position);
                                    } else {
                                        Constant.POST_like_status.set(position, "Y");
                                        Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+1));
                                        holder.type1Like.setImageResource(R.drawable.like);
                                        notifyItemChanged(position);
                                    }
                                    // The request is sent after the local change; if the network
                                    // call fails, the lists keep the new state.
                                    String json =toJSonLike(userID,Constant.POST_key.get(position).toString());
                                    new SendingEventsLike().execute(json);

                                } else {
                                    Intent i =new Intent(getActivity(),InternetActivity.class);
                                    startActivity(i);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }



                        }
                    }));

            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("3")) {


                // Type "3" fills the type2 card, whose image opens the Video screen with the
                // post's video URL.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.VISIBLE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

                // The like flag is read once for the icon below; the tap handler reads the list
                // again, so it sees changes made by other taps.
                String sss = Constant.POST_like_status.get(position);
                final String PollID = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                // Empty paths are skipped because Picasso rejects an empty path string with
                // IllegalArgumentException; in that case the view keeps whatever image it already
                // had.
                if (!(Constant.POST_image.get(position).isEmpty())) {
                    Picasso.with(mContext)
                            .load(Constant.POST_image.get(position))
                            .into(holder.type2Image);

                }
                // Count labels read the same lists as the other cards at this position.
                holder.type2LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                holder.type2View.setText("View all "+Constant.POST_like_comment.get(position)+" Comments");
                holder.type2Date.setText(Constant.POST_added_on.get(position));
                // Tapping the picture opens Video with POST_video_url for this position under
                // "video", then asks for a rebind.
                holder.type2Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                            Intent intent =new Intent(mContext,Video.class);
                            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("video",Constant.POST_video_url.get(position).toString());
                            mContext.startActivity(intent);
                            notifyItemChanged(position);
                            notifyDataSetChanged();

                    }
                });

                // The comment label opens CommentsActivity for this post's key.
                holder.type2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();


                    }
                });
                // The rating text must parse as a float, as on the other cards.
                holder.type2RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));
                holder.type2Topic.setText(Constant.POST_wall_text.get(position));
                holder.type2EatHere.setText(Constant.POST_eat_here.get(position));
                holder.type2EatPrice.setText(Constant.POST_cost.get(position));


                try{
                    // The comment icon opens the save and report popup for this row.
                    holder.type2Comments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSave(position);

                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Only the icon depends on the flag; the label was set above.
                if (sss.equalsIgnoreCase("Y")) {
                    holder.type2Like.setImageResource(R.drawable.like);

                } else {
                    holder.type2Like.setImageResource(R.drawable.i5);
                }
                // An empty location shows just the name; otherwise " is at" and the location are
                // added in colour as on type0.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String status = Constant.POST_related_username.get(position).toString();
                    holder.type2CreaterName.setText(status);
                } else {
                    String status = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> <font color=#3624ef>" + Constant.POST_location.get(position).toString() + "</font>";
                    holder.type2CreaterName.setText(Html.fromHtml(status), TextView.BufferType.SPANNABLE);
                }
                holder.type2CreatedTime.setText(Constant.POST_added_on.get(position).toString());
                // Avatar load for this card; Picasso replaces any earlier request on the same
                // view.
                Picasso.with(mContext)
                        .load(Constant.POST_related_userimage.get(position))
                        .into(holder.type2IrcleImage);
                // The events icon opens CommentsActivity with this post's key.
                holder.type2Events.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();


                    }
                });

                try{
                    // Share from the video card posts the same userID and key body as the other
                    // cards.
                    holder.type2Share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if(Configuration.isInternetConnection(getActivity()))
                                {
                                    String json =toJSonLike(userID,Constant.POST_key.get(position).toString());
                                    new SendingPostShare().execute(json);

                                } else {
                                    Intent i =new Intent(getActivity(),InternetActivity.class);
                                    startActivity(i);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }



                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }
                // Same toggle as on type0, applied to this card's icon; it writes to the shared
                // lists and then sends the key.
                holder.type2Like.setOnClickListener((new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if(Configuration.isInternetConnection(getActivity()))
                            {
                                // Example: "N" with count "0" becomes "Y" and "1"; a second tap
                                // returns it to "N" and "0".
                                if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                    Constant.POST_like_status.set(position, "N");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))-1));
                                    holder.type2Like.setImageResource(R.drawable.i5);
                                    notifyItemChanged(position);
                                } else {
                                    Constant.POST_like_status.set(position, "Y");
                                    Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+1));
                                    holder.type2Like.setImageResource(R.drawable.like);
                                    notifyItemChanged(position);
                                }
                                // The body is built after the lists are updated, but it contains
                                // only the user and key, so the order does not change what is
                                // sent.
                                String json =toJSonLike(userID,Constant.POST_key.get(position).toString());
                                new SendingEventsLike().execute(json);


                            } else {
                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                startActivity(i);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }



                    }
                }));



            } else if (Constant.POST_post_type.get(position).equalsIgnoreCase("1")) {



                    // Type "1" uses the type3 card for a poll: header and counts as on the other
                    // cards, then the poll JSON from mapPOST_poll decides whether the options or
                    // the results show.
                    holder.type3CardView.setVisibility(View.VISIBLE);

                    holder.type1CardView.setVisibility(View.GONE);
                    holder.type2CardView.setVisibility(View.GONE);
                    holder.type0CardView.setVisibility(View.GONE);
                    holder.type4CardView.setVisibility(View.GONE);

                    String sss = Constant.POST_like_status.get(position);
                    String PollID = Constant.mapPOST_poll.get(Constant.POST_related_userID.get(position));

                    // The rating must parse as a float here too; parsing happens before the poll
                    // setup, so a bad rating stops the bind before the poll is filled.
                    holder.type3RatingBar.setRating(Float.parseFloat(Constant.POST_rating.get(position)));


                    holder.type3EatHere.setText(Constant.POST_eat_here.get(position));
                    holder.type3EatPrice.setText(Constant.POST_cost.get(position));
                    // The poll card shows the same like and comment counts as the other cards.
                    holder.type3LikeText.setText(Constant.POST_like_count.get(position)+" Like");
                    holder.type3View.setText("View all "+Constant.POST_like_comment.get(position)+" Comments");
                    holder.type3Date.setText(Constant.POST_added_on.get(position));
                // The comment label opens CommentsActivity for this post's key.
                holder.type3View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(mContext,CommentsActivity.class);
                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("key",Constant.POST_key.get(position).toString());
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();


                    }
                });

                    // The comment icon on the poll card opens the save and report popup.
                    try{
                        holder.type3Comments.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imageSave(position);

                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Icon state follows the like flag as on the other cards.
                    if (sss.equalsIgnoreCase("Y")) {
                        holder.type3Like.setImageResource(R.drawable.like);

                    } else {
                        holder.type3Like.setImageResource(R.drawable.i5);
                    }

                    // With no location the label reads the name plus " Created Poll"; with a
                    // location, only the name shows here and the place goes to location3.
                    if (Constant.POST_location.get(position).isEmpty()) {
                        String status = Constant.POST_related_username.get(position).toString();
                        holder.type3CreaterName.setText(status + " Created Poll");
                    } else {
                        String status = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> </font> <font color=#3624ef></font>";
                        holder.type3CreaterName.setText(Html.fromHtml(status), TextView.BufferType.SPANNABLE);
                        // location3 is filled only when this post has a location.
                        holder.location3.setText(Constant.POST_location.get(position).toString());
                    }


                    // Avatar for the poll card, loaded asynchronously by Picasso.
                    Picasso.with(mContext)
                            .load(Constant.POST_related_userimage.get(position))
                            .into(holder.type3IrcleImage);

                    // The events icon opens CommentsActivity with this post's key.
                    holder.type3Events.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent =new Intent(mContext,CommentsActivity.class);
                            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("key",Constant.POST_key.get(position).toString());
                            mContext.startActivity(intent);
                            notifyItemChanged(position);
                            notifyDataSetChanged();


                        }
                    });
                    try{
                        // Share on the poll card posts the same userID and key body as the other
                        // cards.
                        holder.type3Share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if(Configuration.isInternetConnection(getActivity()))
                                    {
                                        String json =toJSonLike(userID,Constant.POST_key.get(position).toString());
                                        new SendingPostShare().execute(json);

                                    } else {
                                        Intent i =new Intent(getActivity(),InternetActivity.class);
                                        startActivity(i);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }



                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Same like toggle as the other cards, applied to this card's icon.
                    holder.type3Like.setOnClickListener((new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if(Configuration.isInternetConnection(getActivity()))
                                {
                                    // Example: "Y" with "5" becomes "N" with "4"; the rebind below
                                    // refreshes the "Like" label from the list.
                                    if (Constant.POST_like_status.get(position).equalsIgnoreCase("Y")) {
                                        Constant.POST_like_status.set(position, "N");
                                        Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))-1));
                                        holder.type3Like.setImageResource(R.drawable.i5);
                                        notifyItemChanged(position);
                                    } else {
                                        Constant.POST_like_status.set(position, "Y");
                                        Constant.POST_like_count.set(position, String.valueOf(Integer.parseInt(Constant.POST_like_count.get(position))+1));
                                        holder.type3Like.setImageResource(R.drawable.like);
                                        notifyItemChanged(position);
                                    }
                                    // Only the user and key are sent; the like direction is not in
                                    // the body.
                                    String json =toJSonLike(userID,Constant.POST_key.get(position).toString());
                                    new SendingEventsLike().execute(json);

                                } else {
                                    Intent i =new Intent(getActivity(),InternetActivity.class);
                                    startActivity(i);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }



                        }
                    }));


                    // The poll map is read by post key here; if there is no entry, poll is null,
                    // parse throws, and the catch below leaves the poll views as they were.
                    final String pollKey = Constant.POST_key.get(position).toString();
                    final String poll = Constant.mapPOST_poll.get(pollKey);
                    // A new json-simple parser is created on each bind and used for both parse
                    // calls below.
                    JSONParser parser = new JSONParser();

                    try {

                        // The map value is a JSON array string; its first element is parsed again
                        // from its own string form into an object.
                        JSONArray array1 = (JSONArray) parser.parse(poll);
                        // Only the first poll of the post is shown
                        org.json.simple.JSONObject obj = (org.json.simple.JSONObject) parser.parse(array1.get(0).toString());

                        // The object must carry question, answer, pollID and options; if one is
                        // absent, get returns null, toString throws, and the rest of the poll
                        // setup is skipped.
                        holder.que1.setText(obj.get("question").toString());


                        String answer = (obj.get("answer")).toString();

                        // An empty answer string shows the questions block and hides answerLL; any
                        // other value shows answerLL and hides the questions.
                        if (answer.isEmpty()) {
                            holder.answerLL.setVisibility(View.GONE);
                            holder.questions.setVisibility(View.VISIBLE);
                        } else {
                            holder.answerLL.setVisibility(View.VISIBLE);
                            holder.questions.setVisibility(View.GONE);
                        }

                        // String.valueOf turns an absent pollID into the text "null", and that
                        // text would then be sent as the poll id in a vote.
                        final String POLL_ID = String.valueOf(obj.get("pollID"));
                        // The options array is passed in its JSON string form, so postsMethed
                        // parses it again with its own parser.
                        postsMethed(String.valueOf(obj.get("options")), holder, position, POLL_ID, answer);
                    } catch (Exception e) {
                        // Any parse, cast or lookup failure in the poll block is printed here,
                        // leaving the card header filled but the poll views as they were.
                        e.printStackTrace();
                    }


                }
            else if (Constant.POST_post_type.get(position).equalsIgnoreCase("7")) {

                // Type "7" uses the type4 card for an event: text, image, avatar and name, with no
                // like, share or comment controls bound.
                holder.type1CardView.setVisibility(View.GONE);
                holder.type0CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.VISIBLE);
                // The wall text is shown as plain text here, without the hashtag and mention spans
                // used on the type1 card.
                holder.type4Topic.setText(Constant.POST_wall_text.get(position).toString());
                // The event details come from mapPOST_event by post key and are passed on as a
                // string extra; a key with no entry sends null under "event".
                holder.type4Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String post = Constant.POST_key.get(position).toString();
                        String events= Constant.mapPOST_event.get(post);
                        Intent intent =new Intent(mContext,EventsDetailsHomeActivity.class);
                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("event",events);
                        mContext.startActivity(intent);
                        notifyItemChanged(position);
                        notifyDataSetChanged();



                    }
                });
                // Picasso rejects an empty path with IllegalArgumentException; this catch then
                // shows the default event drawable instead.
                try {
                    Picasso.with(mContext)
                            .load(Constant.POST_image.get(position))
                            .into(holder.type4Image);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                    holder.type4Image.setImageResource(R.drawable.event_defoults_image);
                }

                // The avatar load is outside the try, so it runs whether or not the event image
                // loaded.
                Picasso.with(mContext)
                        .load(Constant.POST_related_userimage.get(position))
                        .into(holder.type4IrcleImage);


                // With a location, the coloured part reads the location followed by " Share
                // Event"; with none, just the name shows.
                if (Constant.POST_location.get(position).isEmpty()) {
                    String status = Constant.POST_related_username.get(position).toString();
                    holder.type4CreaterName.setText(status);
                } else {
                    String status = Constant.POST_related_username.get(position).toString() + " <font color=#9298a4> is at</font> <font color=#3624ef>" + Constant.POST_location.get(position).toString() + " Share Event</font>";
                    holder.type4CreaterName.setText(Html.fromHtml(status), TextView.BufferType.SPANNABLE);
                }

                // Only the created time is set after the name; the event card has no date, count
                // or rating labels.
                holder.type4CreatedTime.setText(Constant.POST_added_on.get(position).toString());

            }


            else {
                // Unknown type codes hide all five cards, so the row shows no card.
                holder.type0CardView.setVisibility(View.GONE);
                holder.type1CardView.setVisibility(View.GONE);
                holder.type2CardView.setVisibility(View.GONE);
                holder.type3CardView.setVisibility(View.GONE);
                holder.type4CardView.setVisibility(View.GONE);

            }

        }

        /**
         * Ids equal positions, so an id names a slot in the lists rather than a particular post.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so the recycled view pool only hands a holder back
         * to the position it was made for; onCreateViewHolder ignores the type and builds the same
         * layout anyway.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * The row count comes only from POST_related_userID; the other lists must be at least as
         * long. A null list throws here and is reported as zero rows.
         */
        @Override
        public int getItemCount() {
            int size=0;
            try{
                size=Constant.POST_related_userID.size();
            }catch (Exception e){
                e.printStackTrace();
            }
            return size;
        }

        /**
         * Looks up every view of all five cards and the poll block once, so binding only sets
         * content. Fonts are read from the fragment's fields when the holder is built.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * location1 and location3 receive the place name on the type1 and type3 cards;
             * location2 only gets a font here.
             */
            private TextView location1;
            private TextView location2;
            private TextView location3;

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

            private TextView que1;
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

            private CardView type3CardView;
            private CircleImageView type3IrcleImage;
            private TextView type3CreaterName;
            private TextView type3EatHere;
            private TextView type3EatPrice;
            private RatingBar type3RatingBar;
            private ImageView type3Like;
            private ImageView type3Events;
            private ImageView type3Share;
            private ImageView type3Comments;

            /**
             * answerLL holds the result rows and questions holds the tappable options; postsMethed
             * fills both sets for up to five options.
             */
            private LinearLayout answerLL,poll;
            private RelativeLayout questions;
            /**
             * For option n, TVn labels its result row, pbn shows the percentage and opn its text,
             * prn is the result row itself, and pollone to pollfive with their left labels are the
             * tappable choices.
             */
            TextView  TV1, TV2, TV3, TV4, TV5;
            ProgressBar pb1, pb2, pb3, pb4, pb5;
            private LinearLayout pr1, pr2, pr3, pr4, pr5;
            private RelativeLayout pollone, polltwo, pollthree, pollfour, pollfive;
            private TextView polloneleft, polltwoleft, pollthreeleft, pollfourleft, pollfiveleft;
            TextView op1, op2, op3, op4, op5;
            private TextView type0LikeText;
            private TextView type0View;
            private  TextView type0Date;
            private TextView type1LikeText;
            private TextView type1View;
            private  TextView type1Date;
            private TextView type2LikeText;
            private TextView type2View;
            private  TextView type2Date;
            private TextView type3LikeText;
            private TextView type3View;
            private  TextView type3Date;

            private CardView type4CardView;
            private CircleImageView type4IrcleImage;
            private TextView type4CreaterName;
            private TextView type4CreatedTime;
            private TextView type4Topic;
            private ImageView type4Image;






            /**
             * Runs once per created holder; with one view type per position, that is about once
             * for each row position shown.
             */
            public ViewHolder(View v) {
                super(v);
                // All lookups run against the single row layout, so each id must exist there for
                // the typeface calls at the end of the constructor to succeed.
                location1 = (TextView) v.findViewById(R.id.location1);
                location2 = (TextView) v.findViewById(R.id.location2);
                location3= (TextView) v.findViewById(R.id.location3);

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

                // que1 shows the poll question on the type3 card.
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



                // answerLL and questions are toggled by the poll bind according to whether the
                // answer string is empty.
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


                 // Count, comments and date labels for the first four cards; type4 has none.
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

                // Event card views; type4Image carries the tap that opens the event details.
                type4CardView = (CardView) v.findViewById(R.id.type4_card_view);
                type4IrcleImage = (CircleImageView) v.findViewById(R.id.type4_ircle_image);
                type4CreaterName = (TextView) v.findViewById(R.id.type4_creater_name);
                type4CreatedTime = (TextView) v.findViewById(R.id.type4_created_time);
                type4Topic = (TextView) v.findViewById(R.id.type4_topic);
                type4Image = (ImageView) v.findViewById(R.id.type4_image);




                // Result labels for options one to five, filled from each option's "options" text.
                TV1 = (TextView) v.findViewById(R.id.TV1);
                TV2 = (TextView) v.findViewById(R.id.TV2);
                TV3 = (TextView) v.findViewById(R.id.TV3);
                TV4 = (TextView) v.findViewById(R.id.TV4);
                TV5 = (TextView) v.findViewById(R.id.TV5);

                // One bar per option; setProgress uses the truncated integer total.
                pb1 = (ProgressBar) v.findViewById(R.id.pb1);
                pb2 = (ProgressBar) v.findViewById(R.id.pb2);
                pb3 = (ProgressBar) v.findViewById(R.id.pb3);
                pb4 = (ProgressBar) v.findViewById(R.id.pb4);
                pb5 = (ProgressBar) v.findViewById(R.id.pb5);


                // Result rows; postsMethed makes the first n visible for n options.
                pr1 = (LinearLayout) v.findViewById(R.id.pr1);
                pr2 = (LinearLayout) v.findViewById(R.id.pr2);
                pr3 = (LinearLayout) v.findViewById(R.id.pr3);
                pr4 = (LinearLayout) v.findViewById(R.id.pr4);
                pr5 = (LinearLayout) v.findViewById(R.id.pr5);

                // Stretching the bars threefold on the vertical axis makes them thicker without
                // changing their layout height.
                pb1.setScaleY(3f);
                pb2.setScaleY(3f);
                pb3.setScaleY(3f);
                pb4.setScaleY(3f);
                pb5.setScaleY(3f);

                // Percentage texts, for example "40%".
                op1 = (TextView) v.findViewById(R.id.ot1);
                op2 = (TextView) v.findViewById(R.id.ot2);
                op3 = (TextView) v.findViewById(R.id.ot3);
                op4 = (TextView) v.findViewById(R.id.ot4);
                op5 = (TextView) v.findViewById(R.id.ot5);
                // Later calls win: type0CreaterName gets centuri_gothic here and gothicb a few
                // lines further down.
                type0CreaterName.setTypeface(centuri_gothic);
                type0CreatedTime.setTypeface(centuri_gothic);
                type0Topic.setTypeface(centuri_gothic);
                type0EatHere.setTypeface(centuri_gothic);
                type0EatPrice.setTypeface(centuri_gothic);

                type1CreaterName.setTypeface(gothicb);
                type1CreatedTime.setTypeface(centuri_gothic);
                type1Topic.setTypeface(centuri_gothic);
                type1EatHere.setTypeface(centuri_gothic);
                type1EatPrice.setTypeface(centuri_gothic);

                type0CreaterName.setTypeface(gothicb);
                type2CreaterName.setTypeface(gothicb);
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

                // Poll and event creator names use the bold font, matching the type1 and type2
                // names.
                type3CreaterName.setTypeface(gothicb);
                type4CreaterName.setTypeface(gothicb);

                location2.setTypeface(centuri_gothic);
                location3.setTypeface(centuri_gothic);
                location1.setTypeface(centuri_gothic);





            }
        }
        /**
         * Parses the options JSON array and, for each entry, fills the slot matching its index;
         * the branch taken depends on the count, one to five. Each entry supplies "options"
         * (label), "total" (percentage) and "optionID". An empty array, or one with more than five
         * entries, fills nothing.
         */
        public  void postsMethed(String poll, ViewHolder holder, int position, final String PollID, String answer) {

            JSONParser parser = new JSONParser();


            try {

                // Any parse or cast failure jumps to the outer catch, so options after a bad entry
                // stay unfilled.
                JSONArray array = (JSONArray) parser.parse(poll);

                // Index i selects the slot, so option order in the array decides which row shows
                // which option.
                for (int i = 0; i < array.size(); i++) {

                    org.json.simple.JSONObject obj = null;
                    // Each element is turned back into a string and parsed again, giving a
                    // json-simple object for the get calls below.
                    obj = (org.json.simple.JSONObject) parser.parse(array.get(i).toString());


                    // A single option: label, result bar and percentage are filled, and this
                    // branch sets no vote listener on pollone.
                    if (array.size() == 1) {
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.pr1.setVisibility(View.VISIBLE);
                        // The left label on the tappable option and TV1 on the result row show the
                        // same option text.
                        holder.polloneleft.setText(obj.get("options").toString());

                        if (i == 0) {
                            // Only the integer part of the total is kept, for example "66.67"
                            // becomes 66.
                            total1 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);

                            holder.TV1.setText(obj.get("options").toString());

                            // progressStatus1 copies the total and drives the bar; setProgress
                            // clamps a value above the bar's maximum.
                            progressStatus1 = total1;
                            holder.pb1.setProgress(progressStatus1);
                            // For example a total "40.0" sets the bar to 40 and the text to "40%".
                            holder.op1.setText(progressStatus1 + "%");

                        }


                    }
                    // Two options: both rows and both tappable options are made visible on every
                    // pass of the loop, and then only the slot matching i is filled.
                    if (array.size() == 2) {
                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                        holder.pollone.setVisibility(View.VISIBLE);
                        holder.polltwo.setVisibility(View.VISIBLE);

                        if (i == 0) {
                            // TV1 is set before the total is parsed, so the label is filled even
                            // if the parse throws.
                            holder.TV1.setText(obj.get("options").toString());
                            total1 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);

                            holder.TV1.setText(obj.get("options").toString());

                            holder.polloneleft.setText(obj.get("options").toString());
                            // optionID is final so the listener sends the option this entry
                            // described, after the loop has moved on.
                            final String optionID = obj.get("optionID").toString();

                            try {
                                // A vote builds the userID, pollID and optionID body with toJSon,
                                // clears every shared home and post list, then starts
                                // SendingPollSubmit. Clearing comes first because execute runs
                                // onPreExecute on this thread, and its notifyDataSetChanged then
                                // shows an empty feed instead of binding rows whose lists are half
                                // cleared.
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){
                                            String json = toJSon(userID, PollID, optionID);

                                            // These clears reach every screen that reads Constant,
                                            // including the HOME_MY_SUGG event lists, not just
                                            // this feed.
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
                                            // Clearing POST_related_userID makes getItemCount
                                            // return zero, which the notifyDataSetChanged in
                                            // SendingPollSubmit then shows.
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



                                            // The JSON string is the single argument
                                            // doInBackground reads as args[0].
                                            new SendingPollSubmit().execute(json);
                                            } else {
                                                // Offline, nothing is cleared and InternetActivity
                                                // opens instead of sending the vote.
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Bars jump straight to the stored total here, as in the single-option
                            // case.
                            holder.pb1.setProgress(total1);
                            holder.op1.setText(total1 + "%");

                        }
                        if (i == 1) {

                            // The total keeps only the part before the first dot, for example
                            // "100" stays 100 and "0.5" becomes 0.
                            total2 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);

                            holder.TV2.setText(obj.get("options").toString());

                            holder.polltwoleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                // Same vote flow as the first option, sending the second entry's
                                // optionID.
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){

                                            String json = toJSon(userID, PollID, optionID);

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

                                            new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Percentages come straight from the server totals; this code does not
                            // check that they sum to 100.
                            holder.pb2.setProgress(total2);
                            holder.op2.setText(total2 + "%");
                        }

                    }

                    // Three options: rows and options one to three are shown on each pass, and i
                    // picks which slot the current entry fills.
                    if (array.size() == 3) {

                        holder.pr1.setVisibility(View.VISIBLE);
                        holder.pr2.setVisibility(View.VISIBLE);
                       holder.pr3.setVisibility(View.VISIBLE);
                       holder.pollone.setVisibility(View.VISIBLE);
                       holder.polltwo.setVisibility(View.VISIBLE);
                       holder.pollthree.setVisibility(View.VISIBLE);
                        if (i == 0) {

                            total1 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);
                            holder.TV1.setText(obj.get("options").toString());


                            holder.polloneleft.setText(obj.get("options").toString());
                            // Each option's listener closes over its own optionID plus the PollID
                            // passed in; userID is read from the field at tap time.
                            final String optionID = obj.get("optionID").toString();
                            try {
                                // setOnClickListener replaces any earlier listener on pollone, so
                                // each bind leaves one vote handler per option.
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if(Configuration.isInternetConnection(getActivity())) {
                                                // For example user "u1", poll "p9" and option "o2"
                                                // give
                                                // {"userID":"u1","pollID":"p9","optionID":"o2"}.
                                                String json = toJSon(userID, PollID, optionID);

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

                                                // execute must be called on the main thread;
                                                // onPreExecute then runs right away on it, before
                                                // the background call starts.
                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }


                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb1.setProgress(total1);
                            holder.op1.setText(total1 + "%");

                        }
                        // Second of three: total2, TV2, polltwo and pb2 with op2 are all driven by
                        // this entry.
                        if (i == 1) {

                            total2 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);
                            holder.TV2.setText(obj.get("options").toString());


                            holder.polltwoleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if(Configuration.isInternetConnection(getActivity())) {

                                                String json = toJSon(userID, PollID, optionID);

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

                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb2.setProgress(total2);
                            holder.op2.setText(total2 + "%");
                        }
                        // Third slot: total3, TV3, pollthree and pb3 with op3 come from this
                        // entry.
                        if (i == 2) {


                            // A total with no dot splits into one piece, so "75" gives 75 just as
                            // "75.9" does.
                            total3 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);

                            holder.TV3.setText(obj.get("options").toString());

                            holder.pollthreeleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                // Tapping pollthree votes for the third option through the same
                                // clear-then-submit sequence.
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){
                                            String json = toJSon(userID, PollID, optionID);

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

                                            new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // Bars use the truncated values, so an even three-way split of 33.33
                            // each shows 33 + 33 + 33 = 99.
                            holder.pb3.setProgress(total3);
                            holder.op3.setText(total3 + "%");
                        }

                    }

                    // Four options: rows and tappable options one to four show; pr5 and pollfive
                    // keep whatever visibility they had.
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


                            // Every size branch repeats the same per-slot code, so a change to how
                            // one slot is filled must be made in each size branch that has that
                            // slot.
                            total1 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);


                            holder.TV1.setText(obj.get("options").toString());

                            holder.polloneleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                // Vote listener for the first of four options.
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){
                                            String json = toJSon(userID, PollID, optionID);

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

                                            new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }


                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb1.setProgress(total1);
                            holder.op1.setText(total1 + "%");
                        }
                        if (i == 1) {
                            // Integer.valueOf needs digits before the dot; a total such as "" or
                            // "abc" throws NumberFormatException, and the outer catch stops
                            // filling the remaining options.
                            total2 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);

                            holder.TV2.setText(obj.get("options").toString());

                            holder.polltwoleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                // A new listener object is created each time the row is bound.
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){
                                            String json = toJSon(userID, PollID, optionID);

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

                                            new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb2.setProgress(total2);
                            holder.op2.setText(total2 + "%");
                        }
                        if (i == 2) {
                            // Third of four: label, bar and vote listener for the third entry.
                            total3 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);

                            holder.TV3.setText(obj.get("options").toString());

                            holder.pollthreeleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                // The clears in this listener match those in every other vote
                                // listener.
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){
                                            String json = toJSon(userID, PollID, optionID);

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

                                            new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb3.setProgress(total3);
                            holder.op3.setText(total3 + "%");

                        }
                        // The fourth slot appears only in the four- and five-option branches.
                        if (i == 3) {
                            total4 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);
                            holder.TV4.setText(obj.get("options").toString());


                            holder.pollfourleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                // Tapping the fourth option sends its optionID with the poll id
                                // passed into postsMethed.
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){
                                            String json = toJSon(userID, PollID, optionID);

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

                                            new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb4.setProgress(total4);
                            holder.op4.setText(total4 + "%");
                        }
                    }
                    // Five options is the largest count handled; every row and option view is made
                    // visible.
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

                        // With five options the loop fills slots 0 to 4, and each index matches
                        // exactly one of the blocks below.
                        if (i == 0) {
                            // TV1 is set before and after the total is parsed, so the label is
                            // filled even if the parse throws.
                            holder.TV1.setText(obj.get("options").toString());
                            total1 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);

                            holder.TV1.setText(obj.get("options").toString());
                            holder.polloneleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                holder.pollone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){
                                            String json = toJSon(userID, PollID, optionID);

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

                                            new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb1.setProgress(total1);
                            holder.op1.setText(total1 + "%");
                        }
                        if (i == 1) {
                            // Same double assignment as TV1: the label is set whether or not the
                            // total parses.
                            holder.TV2.setText(obj.get("options").toString());
                            total2 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);

                            holder.TV2.setText(obj.get("options").toString());
                            holder.polltwoleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                // Second of five options; same clear-then-submit sequence as the
                                // others.
                                holder.polltwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){
                                            String json = toJSon(userID, PollID, optionID);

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

                                            new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb2.setProgress(total2);
                            holder.op2.setText(total2 + "%");
                        }
                        if (i == 2) {
                            // The total fields are overwritten, not added to, so nothing carries
                            // over from one option to the next.
                            total3 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);

                            holder.TV3.setText(obj.get("options").toString());
                            holder.pollthreeleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                holder.pollthree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if(Configuration.isInternetConnection(getActivity())) {
                                                String json = toJSon(userID, PollID, optionID);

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

                                                new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }


                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb3.setProgress(total3);
                            holder.op3.setText(total3 + "%");

                        }
                        if (i == 3) {
                            // total4 is written here and read only on the next lines; the next
                            // poll bind overwrites it.
                            total4 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);

                            holder.TV4.setText(obj.get("options").toString());

                            holder.pollfourleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                // Vote for the fourth of five, same as the other option handlers.
                                holder.pollfour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){
                                            String json = toJSon(userID, PollID, optionID);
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
                                            new SendingPollSubmit().execute(json);

                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            holder.pb4.setProgress(total4);
                            holder.op4.setText(total4 + "%");

                        }
                        // The fifth slot is reached only when the options array has exactly five
                        // entries.
                        if (i == 4) {
                            total5 = Integer.valueOf(obj.get("total").toString().split("\\.")[0]);
                            holder.TV5.setText(obj.get("options").toString());

                            holder.pollfiveleft.setText(obj.get("options").toString());
                            final String optionID = obj.get("optionID").toString();
                            try {
                                // After this vote, SendingPollSubmit reloads the feed through the
                                // host activity.
                                holder.pollfive.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            if(Configuration.isInternetConnection(getActivity())){
                                            String json = toJSon(userID, PollID, optionID);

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

                                            new SendingPollSubmit().execute(json);
                                            } else {
                                                Intent i =new Intent(getActivity(),InternetActivity.class);
                                                startActivity(i);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // For example totals 40, 25, 20, 10 and 5 fill the five bars to those
                            // values and show 40% through 5%.
                            holder.pb5.setProgress(total5);
                            holder.op5.setText(total5 + "%");
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    /**
     * Builds the userID and key body used by likes and shares. With org.json, putting a null value
     * removes the key, so a null userID yields an object holding only key. The null return is
     * reached only on a JSONException, which these literal keys and string values do not raise.
     */
    public static String toJSonLike(String userID, String key) {

        try {
            JSONObject obj = new JSONObject();
            obj.put("userID", userID);
            obj.put("key", key);
            return obj.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }
    /**
     * Sends a like toggle through WE_action_like. The reply is only compared with "success", and
     * neither outcome changes the lists, since the tap handler already updated them.
     */
    private class SendingEventsLike extends AsyncTask<String, String, String> {
        /**
         * Shows the shared dialog before the request; with cancel off, it stays until this task's
         * finally.
         */
        protected void onPreExecute() {
            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        ;

        /**
         * args[0] is the body from toJSonLike.
         */
        @Override
        protected String doInBackground(String... args) {
            return new WE_action_like().sendDetail(getActivity(), args[0]);
        }


        /**
         * The success branch is empty, so the reply only closes the dialog; a null reply throws at
         * equalsIgnoreCase and is printed.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                if (result.equalsIgnoreCase("success")) {
                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                progressDialog.dismiss();
            }


        }

    }
    /**
     * Sends a share through WE_post_share and shows a long toast on "success"; other replies close
     * the dialog without a message.
     */
    private class SendingPostShare extends AsyncTask<String, String, String> {
        /**
         * Uses the same shared dialog as the other tasks.
         */
        protected void onPreExecute() {
            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        ;

        @Override
        protected String doInBackground(String... args) {
            // args[0] is the same userID and key body that likes send.
            return new WE_post_share().sendDetail(getActivity(), args[0]);
        }


        @Override
        protected void onPostExecute(String result) {
            try {
                if (result.equalsIgnoreCase("success")) {
                    // getActivity() must still be attached when the reply arrives for the toast to
                    // show; otherwise the exception is printed.
                    Toast.makeText(getActivity(),"Successfully Share",Toast.LENGTH_LONG).show();



                }


            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                progressDialog.dismiss();
            }


        }


    }
    /**
     * Wraps one value under "userID"; with org.json a null value leaves the object empty, giving
     * {}.
     */
    public static String toJSon(String name) {

        try {
            JSONObject obj = new JSONObject();
            obj.put("userID", name);
            return obj.toString();


        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }


    }
    /**
     * Submits a poll vote through WE_user_poll_answer, then reloads the feed through the host
     * activity.
     */
    private class SendingPollSubmit extends AsyncTask<String, String, String> {
        protected void onPreExecute() {
            // Runs right after the tap handler has cleared the lists, so the list redraws with
            // zero rows while the vote is sent.
            adapterMainEventsList.notifyDataSetChanged();
            progressDialog.show();
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }

        ;

        @Override
        protected String doInBackground(String... args) {
            // args[0] is the body from toJSon(userID, pollId, optionId).
            return new WE_user_poll_answer().sendDetail(getActivity(), args[0]);
        }


        @Override
        protected void onPostExecute(String result) {
            try {
                // The tap handler has already cleared the shared lists, so on any result the host
                // loads the trending posts again, or InternetActivity opens if the device is
                // offline.
                try {
                    // The host must be a TrandingSearchActivity; any other host makes the cast
                    // throw, the inner catch prints it, and the feed stays empty.
                    if(!Configuration.isInternetConnection(getActivity())) {
                        Intent i =new Intent(getActivity(),InternetActivity.class);
                        startActivity(i);
                    } else {
                        ((TrandingSearchActivity) getActivity()).trending();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                // The dialog closes on every path.
                progressDialog.dismiss();
            }


        }

    }
    /**
     * Vote body with userID, pollID and optionID as strings; org.json leaves any null value out of
     * the object.
     */
    public static String toJSon(String userID, String pollId, String optionId) {

        try {
            JSONObject obj = new JSONObject();
            obj.put("userID", userID);
            obj.put("pollID", pollId);
            obj.put("optionID", optionId);

            return obj.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }
    /**
     * Search body: the tag text goes under "tag" and the third argument under "full_search". For
     * example ("u1", "pizza", "1") gives {"userID":"u1","tag":"pizza","full_search":"1"}.
     */
    public static String toJSonTags(String userID, String search, String fullSerach) {

        try {
            JSONObject obj = new JSONObject();
            obj.put("userID", userID);
            obj.put("tag", search);
            obj.put("full_search", fullSerach);


            return obj.toString();


        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }


    }
}
