/*
 * Tests HomeActivity's feed for seed user 1: the five card types, the events strip, the
 * notification badge, likes, poll votes, the post popup and the screen each tap opens. The @Before
 * signs in and opens Home, so each test starts on a loaded feed. Tests that need fresh server data
 * call open(HomeActivity.class) again. opened() checks the current screen's class and returns one
 * of its intent extras. field() reaches into the test server's private state by reflection, so a
 * test can plant data that no screen creates.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import stubs.phone.Phone;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.SearchFragment.TrandingSearchActivity;
import taldevel.in.instabite.configuration.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HomeActivity's jobs, signed in as seed user 1 (Asha Rao, who follows Ben Cole and Chen Li). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void signInAndOpenHome() throws Exception {
        phone = new Phone();
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.USER_ID, "1");
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.USER_NAME, "Asha Rao");
        // Home's loader hides 5 s (phone clock) after the feed is loaded.
        phone.open(HomeActivity.class).wait(5000);
    }

    @After
    public void stop() {
        phone.stop();
    }

    private String text(String id, int n) {
        return ((TextView) phone.find(id, n)).getText().toString();
    }

    private String pref(String key) {
        return Configuration.getSharedPrefrenceValue(app, key);
    }

    /**
     * A null extra returns null, so a caller can check the screen alone.
     */
    private String opened(Class<?> screen, String extra) {
        assertEquals(screen, phone.current().getClass());
        return extra == null ? null : phone.current().getIntent().getStringExtra(extra);
    }

    @Test
    public void feedShowsEachCardTheEventsStripTheBadgeAndFoodOfTheDay() {
        for (String card : new String[]{"type0_card_view", "type1_card_view", "type2_card_view", "type3_card_view", "type4_card_view"}) {
            phone.find(card);
        }
        assertEquals("@asha you have to try the #pizza here! Thin crust, fresh basil #italian", text("type0_topic", 0));
        assertEquals("Pizza making workshop", text("event_name", 0));
        assertEquals("09", text("date", 0));
        assertEquals(" Jan", text("month", 0));
        // The badge count is stored in NOTIFICATIONCOUNT and must be a positive whole number with
        // no leading zero. The badge must show exactly that text.
        assertTrue(pref(Constant.NOTIFICATIONCOUNT).matches("[1-9]\\d*"));
        assertEquals(pref(Constant.NOTIFICATIONCOUNT), text("cart_badge", 0));
        // FOOD_DAY is stored from the feed load.
        assertEquals("pizza", pref(Constant.FOOD_DAY));
    }

    @Test
    public void likeAndUnlikeChangeTheCountAndItSurvivesAReload() {
        // The first type0 post starts at 2 likes including user 1's own, so the first tap unlikes
        // it to 1, a reload still shows 1, and a second tap likes it back to 2.
        assertEquals("2 Like", text("type0_like_text", 0));
        phone.tap("type0_like");
        assertEquals("1 Like", text("type0_like_text", 0));
        phone.open(HomeActivity.class);
        assertEquals("1 Like", text("type0_like_text", 0));
        phone.tap("type0_like").open(HomeActivity.class);
        assertEquals("2 Like", text("type0_like_text", 0));
    }

    @Test
    public void pollVoteShowsTheResultBarsAfterTheReload() {
        // getRootView searches the whole window for the result bars, which are hidden before any
        // vote.
        assertFalse(phone.find("que1").getRootView().findViewById(R.id.progerss_ans_id).isShown());
        // After the vote, Home reloads with the questions hidden and the bars shown. The two
        // options holding half the votes each read 50%, and the third reads 0%.
        phone.tap("polltwo");
        assertEquals(HomeActivity.class, phone.current().getClass());
        phone.find("progerss_ans_id");
        assertFalse(phone.find("que1").getRootView().findViewById(R.id.questions).isShown());
        assertEquals("Bay Biryani Co", text("TV2", 0));
        assertEquals("50%", text("ot1", 0));
        assertEquals("50%", text("ot2", 0));
        assertEquals("0%", text("ot3", 0));
    }

    @Test
    public void popupSavesThePostOrOpensTheReport() {
        // On this card the comments button opens the popup, not the comments screen. Saving there
        // adds post 101 to POST_save_key.
        phone.tap("type0_comments").tap("post_save");
        assertTrue(Constant.POST_save_key.contains("101"));
        // popup_cross closes the popup with no action, so the next tap can open it again.
        phone.tap("type0_comments").tap("popup_cross");
        phone.tap("type0_comments").tap("post_report");
        opened(ReportReasonActivity.class, null);
    }

    @Test
    public void videoCardPlaysTheVideo() {
        phone.tap("type2_image");
        assertEquals("https://example.com/video/dough.mp4", opened(Video.class, "video"));
        // The Video screen gets the card's URL in the "video" extra and shows that it is playing
        // that URL.
        phone.find("Playing https://example.com/video/dough.mp4");
    }

    @Test
    public void sharedEventCardOpensTheEvent() {
        phone.tap("type4_image");
        // The shared-event card passes its event as one JSON string in the "event" extra, unlike
        // the strip, which passes separate MAIN_ extras.
        assertTrue(opened(EventsDetailsHomeActivity.class, "event").contains("\"eventID\":\"201\""));
    }

    @Test
    public void commentCountAndIconOpenTheComments() {
        // The count text opens the comments of the text post 101, and the events button of the
        // type3 card opens those of post 104.
        phone.tap("type0_view");
        assertEquals("101", opened(CommentsActivity.class, "key"));
        phone.back();
        phone.tap("type3_events");
        assertEquals("104", opened(CommentsActivity.class, "key"));
    }

    @Test
    public void interestedInAStripEventIsKeptByTheServer() {
        // Index 1 is the second strip event. After the reload the shared lists hold Y and 2
        // interested at that index, and its text turns green.
        phone.tap("interested_ll", 1);
        phone.open(HomeActivity.class);
        assertEquals("Y", Constant.HOME_MY_SUGG_interested_status.get(1));
        assertEquals("2", Constant.HOME_MY_SUGG_no_of_interested.get(1));
        assertEquals(ContextCompat.getColor(app, R.color.colorGreen), ((ColorDrawable) phone.find("iterested_text", 1).getBackground()).getColor());
    }

    @Test
    public void stripAndHeaderOpenTheEventAllEventsAndNotifications() {
        phone.tap("thumbnail", 0);
        assertEquals("201", opened(EventsDetailsActivity.class, "MAIN_eventID"));
        // The strip also passes the event's full date in MAIN_et.
        assertEquals("09 Jan 2027", phone.current().getIntent().getStringExtra("MAIN_et"));
        phone.back().tap("see_all");
        opened(EventListActivity.class, null);
        phone.back().tap("add_events_font");
        opened(EventListActivity.class, null);
        phone.back().tap("frameLayout2");
        opened(NotificationListActivity.class, null);
    }

    @Test
    public void avatarAndAtNameOpenTheProfile() {
        // The avatar of the first type1 card belongs to user 3, whose ID is saved in SOTHER_USERID
        // before OtherProfile opens.
        phone.tap("type1_ircle_image", 0);
        opened(OtherProfile.class, null);
        assertEquals("3", pref(Constant.SOTHER_USERID));
        // an @name that is not the text's first word
        phone.open(HomeActivity.class).link("type0_topic", 1, "@ben");
        opened(OtherProfile.class, null);
        assertEquals("2", pref(Constant.SOTHER_USERID));
    }

    @Test
    public void bottomBarOpensItsFiveItems() {
        phone.menu("navigation_home");
        opened(HomeActivity.class, null);
        // The items pair by index with the screens on the next line. navigation_home is checked
        // separately because it stays on Home.
        String[] items = {"navigation_dashboard", "navigation_notifications", "navigation_notifications1", "navigation_notifications2"};
        Class<?>[] screens = {TrandingSearchActivity.class, StatusScreenActivity.class, RecommendationActivity.class, User_Profile.class};
        for (int i = 0; i < items.length; i++) {
            // Home is reopened before each item, so every menu tap starts from Home.
            phone.open(HomeActivity.class).menu(items[i]);
            opened(screens[i], null);
        }
    }

    @Test
    public void aPostTypeWithNoCardLeavesItsRowEmpty() throws Exception {
        // No screen makes such a post: the server's state is given one (the video post 103, row 2).
        Object state = field(phone.server.app, "state").get(phone.server.app);
        for (Object post : (List<?>) field(state, "posts").get(state)) {
            if ("103".equals(field(post, "key").get(post))) {
                field(post, "type").set(post, "5");
            }
        }
        phone.open(HomeActivity.class);
        // Row 2 is found by its position in main_events, and none of its five card views may be
        // visible.
        View row = ((RecyclerView) phone.find("main_events")).getLayoutManager().findViewByPosition(2);
        for (int card : new int[]{R.id.type0_card_view, R.id.type1_card_view, R.id.type2_card_view, R.id.type3_card_view, R.id.type4_card_view}) {
            assertEquals(View.GONE, row.findViewById(card).getVisibility());
        }
    }

    @Test
    public void offlineOpeningShowsInternetActivity() {
        // The active network is removed through Robolectric's shadow rather than phone.network,
        // and opening Home then lands on InternetActivity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        phone.open(HomeActivity.class);
        opened(InternetActivity.class, null);
    }

    /**
     * getDeclaredField finds only fields declared on the owner's own class, not inherited ones,
     * and it throws NoSuchFieldException for a wrong name.
     */
    static Field field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
