/*
 * Walks the welcome pager from the launcher activity: the skip button reads Skip on the first four
 * pages and Get Started on the fifth, which shows hiw_first and the text Offers & Discounts.
 * Tapping the button there opens LoginWithFacebookActivity.
 */
package taldevel.in.instabite;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = new Phone();
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void pagesThroughTheFiveTextsAndOpensSignIn() {
        // launch() resolves the manifest's MAIN/LAUNCHER activity, so this also checks which
        // screen starts the app.
        phone.launch();
        assertEquals(WelcomeActivity.class, phone.current().getClass());
        ViewPager texts = (ViewPager) phone.find("text_detail_viewPager");
        assertEquals(5, texts.getAdapter().getCount());
        // Four swipes move the pager from page 0 to page 4, and the label is checked before each
        // swipe.
        for (int page = 1; page < 5; page++) {
            assertEquals("Skip", ((Button) phone.find("skipButton")).getText().toString());
            // The logo pager is swiped, but the text pager is the one read, so the swipe must move
            // both.
            phone.swipe("imageLogoviewpage", 0, true);
            assertEquals(page, texts.getCurrentItem());
        }
        assertEquals("Get Started", ((Button) phone.find("skipButton")).getText().toString());
        assertEquals(shadowOf(phone.find("hiw_five_id").getBackground()).getCreatedFromResId(), R.drawable.hiw_first);
        phone.find("Offers & Discounts");

        phone.tap("skipButton");
        assertEquals(LoginWithFacebookActivity.class, phone.current().getClass());
    }
}
