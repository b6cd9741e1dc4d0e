/*
 * Tests profile screens for seed user 1: another user's profile with follow, unfollow, request,
 * message and block; the user's own profile and its lists; saved posts; and reporting. profileOf
 * saves the viewed user in SOTHER_USERID before it opens OtherProfile, which reads that key.
 * Several tests tap unsave_ll before reading followers and expect the count to show the change by
 * then.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.phone.Phone;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.configuration.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Profiles, signed in as seed user 1 (Asha Rao, who follows Ben Cole and the private Chen Li; Ben follows her). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void signIn() throws Exception {
        phone = new Phone();
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.USER_ID, "1");
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.USER_NAME, "Asha Rao");
    }

    @After
    public void stop() {
        phone.stop();
    }

    private String text(String id, int n) {
        return ((TextView) phone.find(id, n)).getText().toString();
    }

    private String text(String id) {
        return text(id, 0);
    }

    private Phone profileOf(String userId) {
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.SOTHER_USERID, userId);
        return phone.open(OtherProfile.class);
    }

    @Test
    public void viewsAPostersProfileFromHome() {
        phone.open(HomeActivity.class).wait(5000);
        phone.tap("type0_ircle_image");
        assertEquals(OtherProfile.class, phone.current().getClass());
        // The name shows upper-cased. MESSAGE in place of FOLLOW means user 1 already follows this
        // poster.
        assertEquals("BEN COLE", text("naame"));
        assertEquals("4", text("posts"));
        assertEquals("1", text("followers"));
        assertEquals("1", text("following"));
        assertEquals("MESSAGE", text("follow"));
        assertEquals("@asha you have to try the #pizza here! Thin crust, fresh basil #italian", text("type0_topic"));
    }

    @Test
    public void followTurnsTheButtonToMessageAndTheCountGrows() {
        profileOf("4");
        // User 4 is not followed, so the profile shows FOLLOW and 0 followers. After the tap the
        // button reads MESSAGE, unfollow appears and the count becomes 1.
        assertEquals("FOLLOW", text("follow"));
        assertEquals("0", text("followers"));
        phone.tap("follow");
        assertEquals("MESSAGE", text("follow"));
        assertTrue(phone.find("unfollow").isShown());
        phone.tap("unsave_ll");
        assertEquals("1", text("followers"));
    }

    @Test
    public void unfollowFromTheProfile() {
        // User 2 is followed, so unfollow brings back FOLLOW and followers fall to 0.
        profileOf("2").tap("unfollow");
        assertEquals("FOLLOW", text("follow"));
        phone.tap("unsave_ll");
        assertEquals("0", text("followers"));
    }

    @Test
    public void followingAPrivateAccountOnlyRequests() {
        // User 3 is private and followed at the start. After unfollow, follow only sends a
        // request: FOLLOW_STATUS is P, the button still reads FOLLOW, followers stay at 0 and no
        // posts load into POST_key.
        profileOf("3").tap("unfollow").tap("follow");
        assertEquals("P", Configuration.getSharedPrefrenceValue(app, Constant.FOLLOW_STATUS));
        assertEquals("FOLLOW", text("follow"));
        phone.tap("unsave_ll");
        assertEquals("0", text("followers"));
        assertTrue(Constant.POST_key.isEmpty());
    }

    @Test
    public void followListsOfTheViewedUserAndUnfollowFromARow() {
        phone.open(User_Profile.class).tap("following_click");
        assertEquals(FollowingActivity.class, phone.current().getClass());
        assertEquals("Ben Cole", text("name", 0));
        assertEquals("Chen Li", text("name", 1));
        assertEquals("Following", text("btn_following", 0));
        // Unfollowing from a row relabels it. notifyDataSetChanged then rebinds the row to check
        // that the label comes from the adapter's data.
        phone.tap("btn_following", 0);
        assertEquals("Follow", text("btn_following", 0));
        ((RecyclerView) phone.find("following_list")).getAdapter().notifyDataSetChanged();
        phone.settle();
        assertEquals("Follow", text("btn_following", 0));

        // In the followers list, the first follower, just unfollowed above, shows Follow, and the
        // second shows Following.
        phone.back().tap("follow_click");
        assertEquals(FollowersListActivity.class, phone.current().getClass());
        assertEquals("Ben Cole", text("name", 0));
        assertEquals("Follow", text("btn_following", 0));
        assertEquals("Following", text("btn_following", 1));
    }

    @Test
    public void messageGoesToTheConversationOnTheServer() {
        // For a followed user the button opens ChatActivity, whose groupID extra equals the value
        // stored in GROUP_ID.
        profileOf("2").tap("follow");
        assertEquals(ChatActivity.class, phone.current().getClass());
        String group = Configuration.getSharedPrefrenceValue(app, Constant.GROUP_ID);
        assertEquals(group, phone.current().getIntent().getStringExtra("groupID"));
        assertEquals("BEN COLE", text("chat_name"));
        phone.type("et_message", "Pizza on Friday?").tap("bt_send");
        assertEquals("Pizza on Friday?", text("message"));

        phone.back();
        // Reopening the chat keeps the same group, and the sent message now loads under the
        // sender's name.
        profileOf("2").tap("follow");
        assertEquals(group, Configuration.getSharedPrefrenceValue(app, Constant.GROUP_ID));
        assertEquals("Asha Rao", text("name"));
        assertEquals("Pizza on Friday?", text("message"));
    }

    @Test
    public void blockedUsersPostsLeaveHome() {
        // After user 2 is blocked, Home still loads posts, but none of them is related to user 2.
        profileOf("2").tap("block");
        phone.open(HomeActivity.class).wait(5000);
        assertFalse(Constant.POST_related_userID.isEmpty());
        assertFalse(Constant.POST_related_userID.contains("2"));
    }

    @Test
    public void ownProfileFromTheBottomBarDeletesAPostOnLongPress() {
        phone.open(HomeActivity.class).wait(5000);
        phone.menu("navigation_notifications2");
        assertEquals(User_Profile.class, phone.current().getClass());
        assertEquals("ASHA RAO", text("naame"));
        assertEquals("2", text("posts"));
        // Long press on the first own post, then button1 in the dialog, deletes it: posts fall
        // from 2 to 1 and key 106 leaves POST_key.
        phone.longPress("type0_card_view", 0).tap("button1");
        assertEquals("1", text("posts"));
        assertFalse(Constant.POST_key.contains("106"));
    }

    @Test
    public void savedTabShowsThePostsSavedFromAFeed() {
        phone.open(HomeActivity.class).wait(5000);
        phone.tap("type0_comments").tap("post_save");
        // save_ll shows the saved posts: only 101, with its topic, place and price.
        phone.menu("navigation_notifications2").tap("save_ll");
        assertEquals(1, Constant.POST_key.size());
        assertEquals("101", Constant.POST_key.get(0));
        assertEquals("@asha you have to try the #pizza here! Thin crust, fresh basil #italian", text("type0_topic"));
        assertEquals("Pizza Piazza", text("type0_eat_here"));
        assertEquals("800", text("type0_eat_price"));
    }

    @Test
    public void reportsAPostWithAReason() {
        // The report screen lists reasons with Spam first. Tapping one sends the report, shows a
        // toast and returns to the profile.
        profileOf("2").tap("type0_comments").tap("post_report");
        assertEquals(ReportReasonActivity.class, phone.current().getClass());
        assertEquals("Spam", text("reason"));
        phone.tap("Hate speech");
        assertEquals("Report sent", phone.toast());
        assertEquals(OtherProfile.class, phone.current().getClass());
    }
}
