/*
 * Drives CommentsActivity for post 101 through a Phone, with user 1 stored as signed in, and
 * checks the listed comment, adding a comment, liking it and replying to it. Each test starts on
 * the comments screen that start() opens. To check that a change was kept, a test goes back and
 * calls openComments() again, so the values it then asserts come from a new load of the screen
 * rather than from the views it just tapped.
 */
package taldevel.in.instabite;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.phone.Phone;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.WS.Comments_Reply;
import taldevel.in.instabite.configuration.Configuration;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommentsActivityTest {

    private Phone phone;

    /** Signed in as Asha, on the comments of Ben's pizza post (as its card opens them): her one comment has one like and one reply. */
    @Before
    public void start() throws Exception {
        phone = new Phone();
        // The user ID is stored before the screen opens, so the comments load for user 1.
        Configuration.setSharedPrefrenceValue(RuntimeEnvironment.getApplication(), Constant.PREFS_NAME, Constant.USER_ID, "1");
        openComments();
    }

    private void openComments() {
        // The "key" extra carries the post key 101, the same extra Home passes when its comment
        // count is tapped.
        phone.open(new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class).putExtra("key", "101"));
    }

    @After
    public void stop() {
        phone.stop();
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void listsThePostsComments() {
        assertEquals(CommentsActivity.class, phone.current().getClass());
        assertEquals("Agreed, the basil is so fresh", text("comment_text"));
        assertEquals("Asha Rao", text("comment_user_name"));
        assertEquals("1", text("comment_like_count"));
    }

    @Test
    public void addsCommentAtTheEndAndHomeCountsItOnReturn() {
        // Home opens on top of the comments screen, so back from the second comments screen
        // returns to this Home, which must then count 2: the one seeded comment plus the one
        // added.
        phone.open(HomeActivity.class);
        assertEquals("View all 1 Comments", text("type0_view"));
        phone.tap("type0_view");
        phone.type("et_comment", "Wood-fired too").tap("bt_send_comment");
        assertEquals("Wood-fired too", ((TextView) phone.find("comment_text", 1)).getText().toString());
        assertEquals("", text("et_comment"));

        phone.back();
        assertEquals(HomeActivity.class, phone.current().getClass());
        assertEquals("View all 2 Comments", text("type0_view"));
    }

    @Test
    public void commentSentAfterOpeningOfflineReachesTheServer() {
        // Leaves the screen start() opened, so the offline opening below is the one the test works
        // on.
        phone.back();
        phone.network(false);
        openComments();
        // Offline, the opening lands on the no-internet screen, and its No button returns to the
        // comments screen rather than leaving it.
        phone.tap("internet_no");
        assertEquals(CommentsActivity.class, phone.current().getClass());

        // Back online, a send from that same screen must reach the server: after a reload the new
        // comment sits in row 1, after the seeded one in row 0.
        phone.network(true).type("et_comment", "Wood-fired too").tap("bt_send_comment");
        assertEquals("", text("et_comment"));
        phone.back();
        openComments();
        assertEquals("Wood-fired too", ((TextView) phone.find("comment_text", 1)).getText().toString());
    }

    @Test
    public void likeCountsOnScreenAndOnServer() {
        phone.tap("comment_like");
        assertEquals("2", text("comment_like_count"));

        phone.back();
        openComments();
        assertEquals("2", text("comment_like_count"));
        // After the reload, the shared like-status list marks comment 0 as liked by user 1.
        assertEquals("Y", Constant.COMMENTS_like_comment_status.get(0));
    }

    @Test
    public void opensRepliesAndAddsOne() {
        phone.tap("comment_reply");
        assertEquals(Comments_Reply.class, phone.current().getClass());
        assertEquals("Told you!", text("reply"));

        phone.type("et_message", "Going again on Friday").tap("bt_send");
        assertEquals("Going again on Friday", ((TextView) phone.find("reply", 1)).getText().toString());
    }

    @Test
    public void emptyReplySendsNothing() {
        // Send with an empty field must not grow the reply action list beyond its one seeded
        // reply. After two backs and a reload, the button still counts one reply.
        phone.tap("comment_reply").tap("bt_send");
        assertEquals(1, Constant.REPLY_COMMENTS_actionID.size());

        phone.back().back();
        openComments();
        assertEquals("Reply (1)", text("comment_reply"));
    }
}
