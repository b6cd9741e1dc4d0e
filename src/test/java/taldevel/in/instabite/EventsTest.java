/*
 * Covers the event screens for seed user 1: the list and detail screens, going and interested
 * marks, creating an event, and sharing posts and events to followers. signIn stores the user ID
 * and name before any screen opens, and each test then opens its own screen through the Phone.
 * Several tests reopen the list or Home after an action, so that their asserts read a fresh load
 * rather than the state of the view that was tapped.
 */
package taldevel.in.instabite;

import android.content.Context;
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
import static org.junit.Assert.assertTrue;

/** The events jobs, signed in as seed user 1 (Asha Rao; Ben Cole and Chen Li follow her). */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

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

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void listsTheEventsAndOpensOne() {
        phone.open(EventListActivity.class);
        assertEquals("Pizza making workshop", text("event_name"));
        assertEquals("Biryani festival", ((TextView) phone.find("event_name", 1)).getText().toString());
        phone.tap("thumbnail");
        assertEquals(EventsDetailsActivity.class, phone.current().getClass());
        // The list passes the event to the detail screen as 13 separate extras, among them the
        // MAIN_ keys that later tests read.
        assertEquals(13, phone.current().getIntent().getExtras().size());
        assertEquals("Pizza making workshop", text("event_name"));
        // The detail screen shows the month without the leading space that the Home strip shows ("
        // Jan" there).
        assertEquals("Jan", text("month"));
        assertEquals("1", text("count_interested"));
    }

    @Test
    public void marksFromTheListAndTheDetailStayAfterAReload() {
        // Going is marked from the list row, and the list is then opened again so that the detail
        // screen reads the mark from a fresh load: MAIN_going_status is Y and the going count is
        // 1.
        phone.open(EventListActivity.class).tap("going_ll");
        phone.open(EventListActivity.class).tap("thumbnail");
        assertEquals("Y", phone.current().getIntent().getStringExtra("MAIN_going_status"));
        assertEquals("1", text("count_going"));
        // Interested starts at 1, as the first test shows, so this tap unmarks it: the count goes
        // from 1 to 0 and the INTERESTED_STATUS preference turns N.
        phone.tap("interested_ll");
        assertEquals("0", text("count_interested"));
        assertEquals("N", Configuration.getSharedPrefrenceValue(app, Constant.INTERESTED_STATUS));
        // A third load checks that both marks were kept: interested 0 and going 1.
        phone.open(EventListActivity.class).tap("thumbnail");
        assertEquals("0", text("count_interested"));
        assertEquals("1", text("count_going"));
    }

    @Test
    public void sharedEventFromTheFeedIsMarkedAndSharedToOnesFeed() {
        // Home's feed holds a shared-event card (type4) for the pizza workshop, and its image
        // opens the event.
        phone.open(HomeActivity.class).wait(5000);
        phone.tap("type4_image");
        assertEquals(EventsDetailsHomeActivity.class, phone.current().getClass());
        assertEquals("Pizza making workshop", text("event_name"));
        phone.tap("going_ll");
        assertEquals("1", text("count_going"));
        // Sharing adds a shared-event card to the user's own feed, so after Home reloads, the
        // first type4 card is created by the signed-in user.
        phone.tap("share_ll");
        phone.open(HomeActivity.class).wait(5000);
        assertTrue(text("type4_creater_name").startsWith("Asha Rao"));
    }

    @Test
    public void createsAnEventThatThenShowsInTheList() {
        phone.open(EventListActivity.class).tap("add_events_image");
        assertEquals(CreateEventsActivity.class, phone.current().getClass());
        // The start is first given in words while every other field is valid, so the toast below
        // can only come from the start field. The image URL points at the test server.
        phone.type("et_event_name", "Mango tasting").type("et_event_image", phone.server.wsUrl() + "img/mango.png")
                .type("et_description", "Ten kinds of mango").type("et_start_on", "next week")
                .type("et_end_on", "05 Jun 2026 09:00 PM").type("et_location", "Crawford Market, Mumbai");
        phone.tap("bt_create_event");
        assertTrue(phone.toast().startsWith("Give the start as a date"));
        // With a valid start the create succeeds and returns to the list, where the new event is
        // the first row and shows day 05.
        phone.type("et_start_on", "05 Jun 2026 07:00 PM").tap("bt_create_event");
        assertEquals("Event created", phone.toast());
        assertEquals(EventListActivity.class, phone.current().getClass());
        assertEquals("Mango tasting", text("event_name"));
        assertEquals("05", text("date"));
    }

    @Test
    public void sharesAPostFromHomeToTheFollowers() {
        phone.open(HomeActivity.class).wait(5000);
        phone.tap("type1_share");
        assertEquals(ShareToFollowers.class, phone.current().getClass());
        // Both followers of user 1 must be listed on the share screen before the share is sent.
        phone.find("Ben Cole");
        phone.find("Chen Li");
        phone.tap("bt_share");
        assertEquals("Successfully Share", phone.toast());
        assertEquals(HomeActivity.class, phone.current().getClass());
    }

    @Test
    public void sharesAnEventToTheFollowersFromTheEventScreen() {
        phone.open(EventListActivity.class).tap("thumbnail").tap("share_ll");
        // The detail screen hands the event ID 201 to the share screen as MAIN_eventID.
        assertEquals("201", phone.current().getIntent().getStringExtra("MAIN_eventID"));
        phone.find("Ben Cole");
        phone.tap("bt_share");
        assertEquals("Successfully Share", phone.toast());
        phone.open(HomeActivity.class).wait(5000);
        assertTrue(text("type4_creater_name").startsWith("Asha Rao"));
    }

    @Test
    public void offlineRequestOpensInternetScreenWhoseNoGoesBackAndOnlineLoads() {
        // Offline, opening the list goes to InternetActivity with the not-found title. No returns
        // to the list, and once back online the list loads its events.
        phone.network(false).open(EventListActivity.class);
        assertEquals(InternetActivity.class, phone.current().getClass());
        assertEquals(Constant.ERR_INTERNET_CONNECTION_NOT_FOUND, text("internet_title"));

        phone.tap("internet_no");
        assertEquals(EventListActivity.class, phone.current().getClass());
        phone.network(true).open(EventListActivity.class).find("Pizza making workshop");
    }
}
