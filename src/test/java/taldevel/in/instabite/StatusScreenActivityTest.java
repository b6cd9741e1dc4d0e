/*
 * Posts a review and a three-option poll from the status screen, then checks that each comes first
 * on home. start() stores user 1, gives the device a location, opens HomeActivity and selects the
 * navigation_notifications bar item, which leads to the status form. After posting, index 0 of the
 * static POST lists in Constant holds the newest post.
 */
package taldevel.in.instabite;

import android.content.Context;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatusScreenActivityTest {

    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = new Phone();
        Context app = RuntimeEnvironment.getApplication();
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.USER_ID, "1");
        // the phone's own location, Recommended never opened
        phone.location(18.52, 73.85).open(HomeActivity.class).menu("navigation_notifications");
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void postsReviewWithPlaceFirstOnHome() {
        // Taps the view showing @Pizza Piazza to pick the place; rate_4 gives a rating of 4, which
        // is kept as a string and parsed back to 4.0 below.
        phone.type("et_status", "Best #margherita in town")
                .tap("@Pizza Piazza")
                .type("et_cost", "450")
                .tap("rate_4")
                .tap("bt_post_status");

        assertEquals(HomeActivity.class, phone.current().getClass());
        // Post type 0 for the review; the poll below has type 1.
        assertEquals("0", Constant.POST_post_type.get(0));
        assertEquals("Best #margherita in town", Constant.POST_wall_text.get(0));
        assertEquals("Pizza Piazza", Constant.POST_eat_here.get(0));
        assertEquals("450", Constant.POST_cost.get(0));
        assertEquals(4f, Float.parseFloat(Constant.POST_rating.get(0)), 0f);
        // find throws unless the new post's text is shown on home.
        phone.find("Best #margherita in town");
    }

    @Test
    public void postsPollWithThreeOptionsFirstOnHome() {
        phone.tap("tab_poll")
                .type("et_question", "Best street food?")
                .type("et_option1", "Vada pav")
                .type("et_option2", "Pani puri")
                .type("et_option3", "Momos")
                .tap("bt_post_poll");

        assertEquals(HomeActivity.class, phone.current().getClass());
        assertEquals("1", Constant.POST_post_type.get(0));
        // The poll's text is looked up by the newest post's key.
        String poll = Constant.mapPOST_poll.get(Constant.POST_key.get(0));
        assertTrue(poll, poll.contains("Best street food?") && poll.contains("Momos"));
        phone.find("Momos");
    }
}
