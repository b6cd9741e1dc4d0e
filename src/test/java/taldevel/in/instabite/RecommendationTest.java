/*
 * Tests the recommendation screens end to end on a Phone placed at fixed coordinates, with user id
 * 1 stored in the shared preferences before any screen opens. Each test opens screens, taps views
 * found by id name or by text, and asserts on texts, on the current activity and on preference
 * values. The food of the day is read from the preferences, so it is written before
 * RecommendationActivity opens. One test skips the screens: it feeds JSON straight into WE_Zoomato
 * and reads the static lists in Constant. stop() after each test closes every screen and the
 * Phone's server.
 */
package taldevel.in.instabite;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import taldevel.in.instabite.WE_GET.WE_Zoomato;
import taldevel.in.instabite.configuration.Configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recommendations, restaurants and offers, signed in as seed user 1, the phone at Pune's centre. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationTest {

    /**
     * Robolectric application context, used to read and write the shared preferences that the
     * screens and assertions share.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void signIn() throws Exception {
        // Sets and enables this last known location on both the GPS and network providers; the
        // bar-item test expects the same values back as strings in the preferences.
        phone = new Phone().location(18.5204, 73.8567);
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.USER_ID, "1");
    }

    @After
    public void stop() {
        // Destroys every open activity, resets the AsyncTask executor and stops the server, so
        // each test starts with a fresh server on a new port.
        phone.stop();
    }

    /**
     * Text of the n-th shown view (from 0) with this id name or text, dialogs counted before the
     * activity; throws IllegalArgumentException when fewer are shown.
     */
    private String text(String id, int n) {
        return ((TextView) phone.find(id, n)).getText().toString();
    }

    /**
     * The food of the day is written before open() so that the list built on opening uses it;
     * zoom_image resolves to the first row's picture.
     */
    private void openRestaurant(String foodDay) {
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.FOOD_DAY, foodDay);
        phone.open(RecommendationActivity.class).tap("zoom_image");
        // Confirms the tap started the details screen; otherwise current() would still be
        // RecommendationActivity and the text checks would read the list.
        assertEquals(ZoomatoDetailActivity.class, phone.current().getClass());
    }

    @Test
    public void barItemShowsRestaurantsNearTheDeviceForTheFoodOfTheDayAndTheCities() {
        // menu() selects the bottom-bar item through BottomNavigationView.setSelectedItemId, and
        // settle() then follows the activity it starts.
        phone.open(HomeActivity.class).menu("navigation_notifications1");
        assertEquals(RecommendationActivity.class, phone.current().getClass());
        assertEquals("18.5204", Configuration.getSharedPrefrenceValue(app, Constant.LATITUDE));
        assertEquals("73.8567", Configuration.getSharedPrefrenceValue(app, Constant.LONGITUDE));
        // Exactly two restaurants are listed, and the row texts below are matched by their index
        // in layout order.
        assertEquals(2, ((RecyclerView) phone.find("zoomatolist")).getAdapter().getItemCount());
        assertEquals("Pizza Piazza", text("zoom_text", 0));
        assertEquals("Pasta Street", text("zoom_text", 1));
        assertEquals("Pune", text("cityname", 0));
        // Index 2 of cityname: Pune at 0, Mumbai at 1 (as the no-location test shows), then Delhi.
        assertEquals("Delhi", text("cityname", 2));
    }

    @Test
    public void aFoodOfTheDayOfTwoWordsFindsItsRestaurants() {
        // A food of the day made of two words with a space between them must still return its
        // restaurant.
        Configuration.setSharedPrefrenceValue(app, Constant.PREFS_NAME, Constant.FOOD_DAY, "South Indian");
        phone.open(RecommendationActivity.class);
        assertEquals("Dosa Corner", text("zoom_text", 0));
    }

    @Test
    public void aRestaurantLackingAFieldIsLeftOutOfEveryList() {
        // The fields after a restaurant's name, closing both the restaurant object and its wrapper
        // with }}; each entry is built as the name pair followed by this string.
        String complete = "\"url\":\"u\",\"thumb\":\"t\",\"events_url\":\"e\",\"photos_url\":\"p\",\"menu_url\":\"m\","
                + "\"cuisines\":\"c\",\"has_online_delivery\":\"1\",\"has_table_booking\":\"0\",\"featured_image\":\"f\","
                + "\"location\":{\"address\":\"a\"},\"user_rating\":{\"aggregate_rating\":\"4.1\"}}}";
        // These lists are static and can still hold entries from an earlier test, so they are
        // emptied before parsing.
        Constant.ZOOM_URL.clear();
        Constant.ZOOM_AGGREGATE_RATIONG.clear();
        // The first entry loses only its thumb pair through replace, so just the second entry
        // should survive: name Whole, thumb t, rating 4.1.
        new WE_Zoomato().setRestaurants("[{\"restaurant\":{\"name\":\"No thumb\"," + complete.replace("\"thumb\":\"t\",", "")
                + ",{\"restaurant\":{\"name\":\"Whole\"," + complete + "]");
        assertEquals("[Whole]", Constant.ZOOM_NAME.toString());
        assertEquals("[t]", Constant.ZOOM_URL.toString());
        assertEquals("[4.1]", Constant.ZOOM_AGGREGATE_RATIONG.toString());
    }

    @Test
    public void restaurantPictureOpensItsDetailsWhoseMenuOpensInTheWebView() {
        openRestaurant("pizza");
        assertEquals("Pizza Piazza", text("zooato_name", 0));
        assertEquals("12 North Main Road, Koregaon Park, Pune", text("zooato_address", 0));
        assertEquals("Online Delivery Available", text("zooato_delivery", 0));

        phone.tap("zoom_menu");
        assertEquals(ZoomatoWebView.class, phone.current().getClass());
        // getLastLoadedUrl returns the last URL the WebView was asked to load.
        String url = shadowOf((WebView) phone.find("webview")).getLastLoadedUrl();
        // The port changes on each run, because the Phone starts its server on a free one, so the
        // pattern accepts any digits.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/restaurants/101/menu"));
    }

    @Test
    public void buttonsOpenTheDirectoryAppWhereItIsInstalled() {
        // Registers a MAIN/LAUNCHER activity under the directory app's package in Robolectric's
        // package manager, so the app finds that app installed.
        ComponentName directory = new ComponentName("com.application.zomato", "com.application.zomato.Home");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(directory);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(directory, launcher);

        openRestaurant("pizza");
        phone.tap("zoom_website");
        assertEquals(ZoomatoDetailActivity.class, phone.current().getClass());
        // outside() keeps intents aimed outside the app's package as their action plus any data;
        // one MAIN entry with no data means the directory app was launched while the app stayed on
        // its details screen.
        assertEquals("[" + Intent.ACTION_MAIN + "]", phone.outside().toString());
    }

    @Test
    public void tableBookingSaysSoWhereTheRestaurantHasNone() {
        openRestaurant("dosa");
        assertEquals("Dosa Corner", text("zooato_name", 0));
        phone.tap("zooato_table_booking");
        // find throws unless a shown view, in a dialog or the activity, has exactly this text, so
        // this line is the assertion.
        phone.find("Table Booking Not Available On this Outlet");
        assertEquals(ZoomatoDetailActivity.class, phone.current().getClass());
    }

    @Test
    public void withoutALocationTheScreenSaysSoAndStillListsTheCities() {
        // Null coordinates disable both providers and clear their last known locations.
        phone.location(null, null).open(RecommendationActivity.class);
        assertEquals(Constant.ERR_LOCATION_OFF_MSG, text("location_off", 0));
        // No latitude is stored when the device gives no location.
        assertNull(Configuration.getSharedPrefrenceValue(app, Constant.LATITUDE));
        assertEquals("Mumbai", text("cityname", 1));
    }

    @Test
    public void cityOpensItsOffersAndAnOfferShowsItsCodeAndStoreLink() {
        // The view showing Pune is tapped; if it is not clickable, the tap goes to its nearest
        // clickable parent.
        phone.open(RecommendationActivity.class).tap("Pune");
        assertEquals(Offers_Gaurav.class, phone.current().getClass());
        assertEquals("Pune", Configuration.getSharedPrefrenceValue(app, Constant.CITYNAME));
        assertEquals(2, ((RecyclerView) phone.find("otdlist")).getAdapter().getItemCount());
        // The second offer row, at index 1.
        assertEquals("Dosa Corner", text("dine_out", 1));

        phone.tap("show_offer", 0);
        assertEquals(OfferDetailsActivity.class, phone.current().getClass());
        assertEquals("Code: PIZZA20", text("code", 0));
        assertEquals("Store link: https://example.com/stores/pizza-piazza", text("url", 0));
        assertEquals("Offer: Large pizza deal", text("title", 0));
    }
}
