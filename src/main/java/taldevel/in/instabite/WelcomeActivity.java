/*
 * Shows a five-page welcome carousel in which an image pager and a text pager move together, a row
 * of five dots marks the current page, and a button leads on to the Facebook login screen.
 * onCreate loads the font, binds the views, fills both pagers and starts a Handler loop that
 * advances the pages on its own. Scrolling the image pager drives everything else: its listener
 * sets the dots, the button label and the text pager's page. One index runs through imageIDs,
 * textIDs and the dot views, so their order and their count of five must match. Back sends the
 * user to the home screen instead of closing.
 */
package taldevel.in.instabite;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import taldevel.in.instabite.Model.TextModel;

import java.util.ArrayList;

public class WelcomeActivity extends AppCompatActivity {

    Typeface centuri_gothic;
    /**
     * Index of the next page for the auto-slide runnable. It runs from 0 to 5 and wraps to 0 once
     * it passes the last image index.
     */
    int page = 0;
    ImageAdapter imageAdapter;
    private ImageView hiwFirstId;
    private ImageView hiwSecondId;
    private ImageView hiwThirdId;
    private ImageView hiwFourId;
    private ImageView imageView2;
    private ViewPager imageLogoviewpage;
    private Button skipButton;
    private ImageView hiw_five_id;

    /**
     * One image per page. The order must match the entries added to textIDs and the five dot
     * views.
     */
    Integer[] imageIDs = {
            R.drawable.welcome_1,
            R.drawable.welcome_2,
            R.drawable.welcome_3,
            R.drawable.welcome_4,
            R.drawable.hiw_5
    };

    ArrayList<TextModel> textIDs = new ArrayList<TextModel>();
    ViewPager viewPager, textDetailViewPager;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Loaded before setImageAdapter, which hands this font to the text adapter.
        centuri_gothic = Typeface.createFromAsset(getAssets(), "fonts/Century Gothic.ttf");
        // Must run before setImageAdapter, because the page listener set there uses skipButton.
        initView();
        viewPager = findViewById(R.id.imageLogoviewpage);
        textDetailViewPager = findViewById(R.id.text_detail_viewPager);
        setImageAdapter();
        // The handler must exist before setAutoSlide posts to it.
        handler = new Handler();
        setAutoSlide();

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the login screen without finishing this one, so this activity stays below
                // it in the back stack.
                Intent welcomeIntent = new Intent(getApplicationContext(), LoginWithFacebookActivity.class);
                startActivity(welcomeIntent);

            }
        });

    }

    private void setImageAdapter() {
        imageAdapter = new ImageAdapter(this, imageIDs);

        viewPager.setAdapter(imageAdapter);
        viewPager.setEnabled(true);
        imageAdapter.notifyDataSetChanged();


        // Each call appends five entries. onCreate calls this method once, so page n shows entry
        // n, matching imageIDs[n].
        textIDs.add(new TextModel("Recommended", "Our Food Calendar will enhance your eating Experience,choose from the nearest options and </br> order online."));
        textIDs.add(new TextModel("Run a Poll", "Start Delicious conversations and give your honest Feedbacks."));
        textIDs.add(new TextModel("Events", "Follow The Events in your City,Invite and Create your Own Events."));
        textIDs.add(new TextModel("Posts", "Show the World what you are eating via images and videos with your Genuine Reviews."));
        textIDs.add(new TextModel("Offers & Discounts", "Avail exciting offers & discounts around you and make the most of it just one click away!"));

        TextAdapter textadapter = new TextAdapter(this, textIDs, centuri_gothic);
        textDetailViewPager.setAdapter(textadapter);
        textDetailViewPager.setEnabled(true);
        textadapter.notifyDataSetChanged();
        // The dot fields are bound here rather than in initView, and they must be set before the
        // listener below can fire.
        ivDotOneFirst = (ImageView) findViewById(R.id.hiw_first_id);
        ivDotTwoSecond = (ImageView) findViewById(R.id.hiw_second_id);
        ivDotThreeThird = (ImageView) findViewById(R.id.hiw_third_id);
        ivDotFoueForth = (ImageView) findViewById(R.id.hiw_four_id);
        ivDotfiveForth = (ImageView) findViewById(R.id.hiw_five_id);


        // onPageScrolled fires repeatedly while the pager moves. position is the page at the left
        // edge, so dragging from page 1 toward page 2 keeps reporting 1, and the second dot stays
        // lit, until page 2 fills the view.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // hiw_first marks the current page's dot and hiw_second marks the others. Each
                // branch lights exactly one of the five dots.
                if (position == 0) {
                    ivDotOneFirst.setBackgroundResource(R.drawable.hiw_first);
                    ivDotTwoSecond.setBackgroundResource(R.drawable.hiw_second);
                    ivDotThreeThird.setBackgroundResource(R.drawable.hiw_second);
                    ivDotFoueForth.setBackgroundResource(R.drawable.hiw_second);
                    ivDotfiveForth.setBackgroundResource(R.drawable.hiw_second);
                    skipButton.setVisibility(View.VISIBLE);
                    skipButton.setText("Skip");
                    textDetailViewPager.setCurrentItem(position);
                } else if (position == 1) {
                    ivDotOneFirst.setBackgroundResource(R.drawable.hiw_second);
                    ivDotTwoSecond.setBackgroundResource(R.drawable.hiw_first);
                    ivDotThreeThird.setBackgroundResource(R.drawable.hiw_second);
                    ivDotFoueForth.setBackgroundResource(R.drawable.hiw_second);
                    ivDotfiveForth.setBackgroundResource(R.drawable.hiw_second);
                    skipButton.setVisibility(View.VISIBLE);
                    skipButton.setText("Skip");
                    textDetailViewPager.setCurrentItem(position);
                } else if (position == 2) {
                    ivDotOneFirst.setBackgroundResource(R.drawable.hiw_second);
                    ivDotTwoSecond.setBackgroundResource(R.drawable.hiw_second);
                    ivDotThreeThird.setBackgroundResource(R.drawable.hiw_first);
                    ivDotFoueForth.setBackgroundResource(R.drawable.hiw_second);
                    ivDotfiveForth.setBackgroundResource(R.drawable.hiw_second);
                    skipButton.setVisibility(View.VISIBLE);
                    skipButton.setText("Skip");
                    textDetailViewPager.setCurrentItem(position);
                } else if (position == 3) {
                    ivDotOneFirst.setBackgroundResource(R.drawable.hiw_second);
                    ivDotTwoSecond.setBackgroundResource(R.drawable.hiw_second);
                    ivDotThreeThird.setBackgroundResource(R.drawable.hiw_second);
                    ivDotFoueForth.setBackgroundResource(R.drawable.hiw_first);
                    ivDotfiveForth.setBackgroundResource(R.drawable.hiw_second);
                    skipButton.setVisibility(View.VISIBLE);
                    skipButton.setText("Skip");
                    textDetailViewPager.setCurrentItem(position);
                } else if (position == 4) {
                    ivDotOneFirst.setBackgroundResource(R.drawable.hiw_second);
                    ivDotTwoSecond.setBackgroundResource(R.drawable.hiw_second);
                    ivDotThreeThird.setBackgroundResource(R.drawable.hiw_second);
                    ivDotFoueForth.setBackgroundResource(R.drawable.hiw_second);
                    ivDotfiveForth.setBackgroundResource(R.drawable.hiw_first);
                    skipButton.setVisibility(View.VISIBLE);
                    skipButton.setText("Get Started");
                    textDetailViewPager.setCurrentItem(position);
                }
            }

            // Left empty because all syncing happens in onPageScrolled above.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    private void setAutoSlide() {
        // The first step waits 2000 ms after onCreate.
        handler.postDelayed(runnable, 2000);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // page starts at 0, so the first run shows page 0 and leaves page at 1. Later runs
            // show pages 1, 2, 3 and 4, leaving page at 5. The next run finds 5 > 4, resets to 0
            // and shows page 0 again. Apart from that reset, both branches do the same thing.
            if (page == 0 || page > imageIDs.length - 1) {
                page = 0;
                viewPager.setCurrentItem(page);
                textDetailViewPager.setCurrentItem(page);
                ++page;
            } else {
                viewPager.setCurrentItem(page);
                textDetailViewPager.setCurrentItem(page);
                ++page;
            }
            // Reposts itself, so one chain runs until onDestroy removes it. Later steps wait
            // 2,000,000 ms (about 33 minutes), not the 2,000 ms of the first post.
            handler.postDelayed(runnable, 2000000);
        }
    };
    /**
     * The five dot views, bound in setImageAdapter. The first four point at the same views as
     * hiwFirstId through hiwFourId.
     */
    ImageView ivDotOneFirst, ivDotTwoSecond, ivDotThreeThird, ivDotFoueForth, ivDotfiveForth;

    @Override
    protected void onDestroy() {
        // Removes any pending step so the runnable does not fire against the pagers of a destroyed
        // activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    LinearLayout loginBtn, signupBtn;

    /**
     * Binds the first four dot views, the logo image, the image pager and skipButton. The fifth
     * dot and the dot fields the listener uses are bound in setImageAdapter instead.
     */
    private void initView() {

        hiwFirstId = (ImageView) findViewById(R.id.hiw_first_id);
        hiwSecondId = (ImageView) findViewById(R.id.hiw_second_id);
        hiwThirdId = (ImageView) findViewById(R.id.hiw_third_id);
        hiwFourId = (ImageView) findViewById(R.id.hiw_four_id);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageLogoviewpage = (ViewPager) findViewById(R.id.imageLogoviewpage);
        skipButton = (Button) findViewById(R.id.skipButton);


    }
}
