/*
 * Tests the trending feed, the search tabs for people, places and tags, and the tag and place
 * feeds, signed in as user 1 on a Phone. The 400 by 4000 dp screen lets a RecyclerView lay out
 * every card, so rows() equals the number of results and find reaches any card by index. Each tap
 * and type settles the main looper and AsyncTasks, so results have loaded before the next step.
 * Assertions read views by id name or text, the static lists in Constant, the preferences and, for
 * a report, the server's private state through HomeActivityTest.field.
 */
package taldevel.in.instabite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.phone.Phone;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.SearchFragment.TrandingSearchActivity;
import taldevel.in.instabite.Webservice.WE_delete_post;
import taldevel.in.instabite.configuration.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Signed in as Asha (1). A tall screen, so that every card of a feed is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SearchTest {

    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = new Phone();
        Configuration.setSharedPrefrenceValue(RuntimeEnvironment.getApplication(), Constant.PREFS_NAME, Constant.USER_ID, "1");
    }

    @After
    public void stop() {
        phone.stop();
    }

    private String text(String id, int n) {
        return ((TextView) phone.find(id, n)).getText().toString();
    }

    /**
     * Counts the laid-out children rather than adapter items; on this tall screen the two match,
     * and a list with no results gives 0.
     */
    private int rows(String list) {
        return ((RecyclerView) phone.find(list)).getChildCount();
    }

    private Phone search() {
        // Opens the trending activity and switches to its search tab, where tests then type into
        // the search field.
        return phone.open(TrandingSearchActivity.class).tap("search_tab");
    }

    @Test
    public void trendingRanksByLikesAndCommentsAndLikeReachesServer() {
        phone.open(TrandingSearchActivity.class);
        assertTrue(text("type0_topic", 0).startsWith("@asha you have to try"));
        // Likes card 1; the count it shows rises to 2.
        phone.tap("type0_like", 1);
        assertEquals("2 Like", text("type0_like_text", 1));

        // Switching back to the trending tab reloads the ranking, and the card just liked now
        // comes first with its 2 likes.
        phone.tap("trending_tab");
        assertTrue(text("type0_topic", 0).startsWith("Crispy masala"));
        assertEquals("2 Like", text("type0_like_text", 0));
    }

    @Test
    public void trendingShare() {
        phone.open(TrandingSearchActivity.class).tap("type0_share");
        // toast() is the text of the latest toast, so this checks the message shown after sharing.
        assertEquals("Successfully Share", phone.toast());
    }

    @Test
    public void trendingPollVoteShowsResults() {
        phone.open(TrandingSearchActivity.class).tap("polltwo");
        assertEquals("50%", text("ot2", 0));
    }

    @Test
    public void trendingOpensCommentsVideoAndReport() throws Exception {
        phone.open(TrandingSearchActivity.class).tap("type0_view");
        assertEquals(CommentsActivity.class, phone.current().getClass());
        // back() closes the top dialog if one shows, otherwise the activity; settle() then resumes
        // the feed underneath.
        phone.back().tap("type2_image");
        assertEquals(Video.class, phone.current().getClass());
        // type0_comments opens the card's menu, and saving must add post key 101 to the static
        // saved list.
        phone.back().tap("type0_comments").tap("post_save");
        assertTrue(Constant.POST_save_key.contains("101"));
        phone.tap("type0_comments").tap("post_report");
        assertEquals(ReportReasonActivity.class, phone.current().getClass());
        phone.tap("Spam");
        // Reads the server's private report list by reflection; its last entry must name post 101.
        Object state = HomeActivityTest.field(phone.server.app, "state").get(phone.server.app);
        List<?> reports = (List<?>) HomeActivityTest.field(state, "reports").get(state);
        Object report = reports.get(reports.size() - 1);
        assertEquals("101", HomeActivityTest.field(report, "key").get(report));
    }

    @Test
    public void peopleSearchOpensProfile() {
        // The first person matching ch is opened, and their user id, 3, must be stored in the
        // preferences for the other profile.
        search().type("search", "ch");
        assertEquals("Chen Li", text("name", 0));
        phone.tap("tab");
        assertEquals(OtherProfile.class, phone.current().getClass());
        assertEquals("3", Configuration.getSharedPrefrenceValue(phone.current(), Constant.SOTHER_USERID));
    }

    @Test
    public void eachSearchListsOnlyItsOwnResultsAndNoMatchShowsNoRows() {
        // Typing a second query must replace the first one's results: zzz matches nothing, so no
        // rows may remain from ole.
        search().type("search", "ole").type("search", "zzz");
        assertEquals(0, rows("searchresult"));
        phone.tap("location").type("search", "biryani").type("search", "zzz");
        assertEquals(0, rows("locationRecycler"));
        // bir and then dosa leave exactly one row, so nothing is left over from bir.
        phone.tap("tags").type("search", "bir").type("search", "dosa");
        assertEquals(1, rows("tagresult"));
        assertEquals("#dosa", text("name", 0));
        phone.type("search", "zzz");
        assertEquals(0, rows("tagresult"));
    }

    @Test
    public void tagSearchOpensTagFeed() {
        search().tap("tags").type("search", "biry");
        assertEquals("#biryani", text("name", 0));
        phone.tap("tads_ll");
        assertEquals(HashtagPostActivity.class, phone.current().getClass());
        // The tag feed lists both posts tagged #biryani.
        assertEquals(2, rows("main_events"));
        assertEquals("Late night #biryani run", text("type1_topic", 0));

        phone.tap("polltwo");
        assertEquals("50%", text("ot2", 0));
    }

    @Test
    public void tagFeedVoteOnAPollDeletedMeanwhileLoadsTheFeedAgain() {
        search().tap("tags").type("search", "biry").tap("tads_ll");
        // Deletes post 104 of user 3 on the server while its feed is still open, so the screen
        // still shows it.
        new WE_delete_post().sendDetail(RuntimeEnvironment.getApplication(), OtherProfile.toJSonDelete("3", "104"));
        phone.tap("polltwo");
        // Voting on the deleted poll reloads the feed, which now holds only the one remaining
        // post.
        assertEquals(1, rows("main_events"));
        assertEquals("Late night #biryani run", text("type1_topic", 0));
    }

    @Test
    public void placeSearchOpensPlaceFeed() {
        search().tap("location").type("search", "Biryani");
        assertEquals("Biryani House", text("area", 0));
        phone.tap("area");
        assertEquals(LocationPostActivity.class, phone.current().getClass());
        assertEquals(1, rows("main_events"));
        assertEquals("Best biryani in Pune?", text("que1", 0));

        phone.tap("polltwo");
        assertEquals("50%", text("ot2", 0));
    }

    @Test
    public void placeFeedAfterHomeShowsItsOwnPostsPlace() {
        // Home is opened first so that its posts are already loaded before the place feed opens.
        phone.open(HomeActivity.class);
        search().tap("location").type("search", "Sunrise Cafe").tap("area");
        assertEquals("Sunrise Cafe", text("type1_eat_here", 0));
    }

    @Test
    public void homeTagOpensHashTagFeed() {
        phone.open(HomeActivity.class);
        // Finds the word in card 2's topic and calls onClick on the first ClickableSpan that
        // covers its first character.
        phone.link("type1_topic", 2, "#biryani");
        assertEquals(HashTagActivity.class, phone.current().getClass());
        assertEquals(2, rows("main_events"));

        phone.tap("polltwo");
        assertEquals("50%", text("ot2", 0));
    }

    @Test
    public void homeEatHereOpensPlaceFeed() {
        phone.open(HomeActivity.class).tap("type0_eat_here");
        assertEquals(LocationHashtag.class, phone.current().getClass());
        assertEquals("Pizza Piazza", text("type0_eat_here", 0));
        assertEquals("How they toss the dough #pizza", text("type2_topic", 0));
    }
}
