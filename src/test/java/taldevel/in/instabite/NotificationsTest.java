/*
 * Tests the notification list for seed user 1, whose posts and events others acted on, and seed
 * user 3, a private account with two follow requests. recyclerview1 holds follow requests and
 * recyclerview2 holds activity rows. row() finds an activity row by its text through
 * Constant.NOTI_notification, which the screen fills, so the list must already be open. Each test
 * calls signIn itself because the user differs, and followers() leaves the notification screen to
 * read a count on a profile.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.phone.Phone;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.configuration.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Notifications, signed in as seed user 1 (Asha Rao: her posts liked, commented and shared, her
 * event joined) or 3 (Chen Li, a private account with requests from Ben Cole and Dev Patel).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private Phone phone;

    private void signIn(String id) throws Exception {
        phone = new Phone();
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.USER_ID, id);
    }

    @After
    public void stop() {
        phone.stop();
    }

    private String text(String id, int n) {
        return ((TextView) phone.find(id, n)).getText().toString();
    }

    private RecyclerView list(String id) {
        return (RecyclerView) phone.find(id);
    }

    /** The activity row of this notification (scrolled into view). */
    private View row(String notification) {
        // Relies on the adapter's row order matching the order of Constant.NOTI_notification.
        int row = Constant.NOTI_notification.indexOf(notification);
        RecyclerView rows = list("recyclerview2");
        // Rows off screen have no view holder, so the list is scrolled and settled before the
        // lookup.
        rows.scrollToPosition(row);
        phone.settle();
        return rows.findViewHolderForAdapterPosition(row).itemView;
    }

    private void tap(View row, int id) {
        // Settles after the click so its work is done before the asserts.
        row.findViewById(id).performClick();
        phone.settle();
    }

    /** The follower count on the user's profile screen. */
    private String followers(String user) {
        // OtherProfile reads the user to show from SOTHER_USERID, so the ID is set before the
        // screen opens.
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.SOTHER_USERID, user);
        phone.open(OtherProfile.class);
        return text("followers", 0);
    }

    @Test
    public void theBellShowsTheServersCountAndOpensBothLists() throws Exception {
        signIn("1");
        phone.open(HomeActivity.class).wait(5000);
        String badge = text("cart_badge", 0);
        phone.tap("frameLayout2");
        assertEquals(NotificationListActivity.class, phone.current().getClass());
        // The badge count must equal the number of activity rows, and user 1 has no follow
        // requests.
        assertEquals(Integer.parseInt(badge), list("recyclerview2").getAdapter().getItemCount());
        assertEquals(0, list("recyclerview1").getAdapter().getItemCount());
        assertTrue(text("name", 0).contains("Ben Cole"));
    }

    @Test
    public void acceptingARequestMakesTheFollow() throws Exception {
        signIn("3");
        phone.open(NotificationListActivity.class);
        assertEquals("Dev Patel", text("name", 0));
        assertEquals("Ben Cole", text("name", 1));
        // Accepting the first request leaves one request in the list and raises user 3's followers
        // from 1 to 2.
        phone.tap("btn_following", 0);
        assertEquals(1, list("recyclerview1").getAdapter().getItemCount());
        assertEquals("Ben Cole", text("name", 0));
        assertEquals("2", followers("3"));
    }

    @Test
    public void decliningARequestDropsIt() throws Exception {
        signIn("3");
        // Declining the first request removes it without a follow: followers stay at 1, and a
        // reload still shows only the other request.
        phone.open(NotificationListActivity.class).tap("canel", 0);
        assertEquals(1, list("recyclerview1").getAdapter().getItemCount());
        assertEquals("1", followers("3"));
        phone.open(NotificationListActivity.class);
        assertEquals(1, list("recyclerview1").getAdapter().getItemCount());
        assertEquals("Ben Cole", text("name", 0));
    }

    @Test
    public void followingBackFromARowRelabelsAndFollows() throws Exception {
        signIn("3");
        phone.open(NotificationListActivity.class);
        View row = row("is interested in your event Biryani festival");
        Button button = (Button) row.findViewById(R.id.btn_following);
        assertEquals("Follow", button.getText().toString());
        // The tap relabels the same button. The adapter refresh and then a full reopen check that
        // the label comes from kept state, not only from the tapped view.
        tap(row, R.id.btn_following);
        assertEquals("Following", button.getText().toString());
        list("recyclerview2").getAdapter().notifyDataSetChanged();
        phone.settle();
        assertEquals("Following", ((Button) row("is interested in your event Biryani festival").findViewById(R.id.btn_following)).getText().toString());
        phone.back().open(NotificationListActivity.class);
        assertEquals("Following", ((Button) row("is interested in your event Biryani festival").findViewById(R.id.btn_following)).getText().toString());
    }

    @Test
    public void aRowOpensTheProfileOfWhoActed() throws Exception {
        signIn("1");
        phone.open(NotificationListActivity.class);
        // In these rows, name1 and name3 open the acting user's profile, while name2 opens the
        // post or the event.
        tap(row("started following you"), R.id.name1);
        assertEquals(OtherProfile.class, phone.current().getClass());
        assertEquals("CHEN LI", text("naame", 0));
        phone.open(NotificationListActivity.class);
        tap(row("is interested in your event Street food walk"), R.id.name3);
        assertEquals(OtherProfile.class, phone.current().getClass());
        assertEquals("BEN COLE", text("naame", 0));
    }

    @Test
    public void aPostNotificationOpensThePostToLikeThere() throws Exception {
        signIn("1");
        phone.open(HomeActivity.class).wait(5000);
        phone.tap("frameLayout2");
        // The post opens in SinglePostActivity with one like. Liking it there gives 2, and opening
        // it again through the bell still shows 2.
        tap(row("liked your post"), R.id.name2);
        assertEquals(SinglePostActivity.class, phone.current().getClass());
        assertEquals("Crispy masala #dosa with @ben and strong filter coffee #breakfast", text("type0_topic", 0));
        assertEquals("Dosa Corner", text("type0_eat_here", 0));
        assertEquals("1 Like", text("type0_like_text", 0));
        phone.tap("type0_like");
        assertEquals("2 Like", text("type0_like_text", 0));
        phone.back().back().tap("frameLayout2");
        tap(row("liked your post"), R.id.name2);
        assertEquals("2 Like", text("type0_like_text", 0));
    }

    @Test
    public void aVoteInAPostOpenedFromANotificationKeepsThePostOnScreen() throws Exception {
        signIn("1");
        // User 1 posts a poll and user 2 likes it from Home, which gives user 1 a liked-your-post
        // row. User 1 then opens the poll from that row and votes.
        phone.open(StatusScreenActivity.class).tap("tab_poll").type("et_question", "Best street food?")
                .type("et_option1", "Vada pav").type("et_option2", "Pani puri").tap("bt_post_poll");
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.USER_ID, "2");
        phone.open(HomeActivity.class).wait(5000);
        phone.tap("type3_like");
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.USER_ID, "1");
        phone.open(NotificationListActivity.class);
        tap(row("liked your post"), R.id.name2);
        // The vote must keep SinglePostActivity on screen with the same poll, whereas a vote in
        // the feed reloads Home.
        phone.tap("polltwo");
        assertEquals(SinglePostActivity.class, phone.current().getClass());
        assertEquals("Best street food?", text("que1", 0));
    }

    @Test
    public void anEventNotificationOpensTheEvent() throws Exception {
        signIn("1");
        phone.open(NotificationListActivity.class);
        // For an event row, name2 opens EventsDetailsHomeActivity on that event.
        tap(row("is interested in your event Street food walk"), R.id.name2);
        assertEquals(EventsDetailsHomeActivity.class, phone.current().getClass());
        assertEquals("Street food walk", text("event_name", 0));
    }
}
