/*
 * Tests the settings screen, reached through the edit button of a profile: saving the name and
 * bio, changing the password, unblocking a user by swipe and opening the terms page. Each test
 * starts a Phone and stores user id 1 first. Calls made straight through the web-service classes
 * set up server state beforehand, or confirm afterwards what the screen sent.
 */
package taldevel.in.instabite;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.phone.Phone;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.Webservice.LoginWE;
import taldevel.in.instabite.Model.Item;
import taldevel.in.instabite.Webservice.WE_block_user;
import taldevel.in.instabite.Webservice.WE_block_user_list;
import taldevel.in.instabite.configuration.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private Phone phone;
    private Context app;

    @Before
    public void start() throws Exception {
        phone = new Phone();
        app = RuntimeEnvironment.getApplication();
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.USER_ID, "1");
    }

    @After
    public void stop() {
        phone.stop();
    }

    private Phone openSettings() {
        // Settings are opened from the user's own profile through its edit button.
        return phone.open(User_Profile.class).tap("edit");
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void editsNameAndBioThenOwnProfileShowsThem() {
        openSettings().type("et_name", "Asha R").type("et_bio", "Dosa every day").tap("bt_save");

        assertEquals(User_Profile.class, phone.current().getClass());
        // The profile shows the saved name in upper case.
        assertEquals("ASHA R", text("naame"));
        assertEquals("Dosa every day", text("bio"));
    }

    @Test
    public void showsAndSavesTheSignedInUsersOwnDataWhenOpenedFromAnotherProfile() {
        // Stores another user's id; settings opened from that profile must still load and save
        // user 1's data.
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.SOTHER_USERID, "2");
        phone.open(OtherProfile.class).tap("edit");
        assertEquals("Asha Rao", text("et_name"));
        assertEquals("asha@example.com", text("et_email"));

        phone.tap("bt_save");
        assertEquals("ASHA RAO", text("naame"));
    }

    @Test
    public void changesPasswordAndSignsInWithTheNewOne() {
        openSettings().type("et_old_password", "asha123").type("et_new_password", "asha456").tap("bt_change_password");

        assertEquals("Your password was changed", phone.toast());
        // A fresh login call with the new password must return success.
        assertEquals("success", new LoginWE().sendDetail(app, "{\"email\":\"asha@example.com\",\"password\":\"asha456\"}"));
    }

    @Test
    public void wrongOldPasswordShowsServersMessage() {
        openSettings().type("et_old_password", "nope").type("et_new_password", "asha456").tap("bt_change_password");

        assertEquals("The old password is wrong", phone.toast());
    }

    @Test
    public void swipeUnblocksABlockedUser() {
        // Blocks user 2 for user 1 on the server before settings open, so the block list shows one
        // row.
        new WE_block_user().sendDetail(app, OtherProfile.block("1", "2"));
        openSettings();
        RecyclerView list = (RecyclerView) phone.find("block_list");
        assertEquals("Ben Cole", text("name"));

        // On a view that is not a pager, swipe drags from 98% to 2% of the row's width in ten
        // moves, then runs the clock on by one second.
        phone.swipe("view_foreground", 0, true);

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("User unblocked", phone.toast());
        // Fetches the block list again; the static Item.items must be empty afterwards, so the
        // unblock reached the server.
        new WE_block_user_list().sendDetail(app, HomeActivity.toJSon("1"));
        assertEquals(0, Item.items.size());
    }

    @Test
    public void termsOpenInTheWebView() {
        openSettings().tap("terms");

        assertEquals(ZoomatoWebView.class, phone.current().getClass());
        String url = shadowOf((WebView) phone.find("webview")).getLastLoadedUrl();
        // Any port is accepted, because the server starts on a free one.
        assertTrue(url, url.matches("http://127.0.0.1:\\d+/ws/page/terms"));
    }
}
