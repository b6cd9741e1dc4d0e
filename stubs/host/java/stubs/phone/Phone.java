/*
 * STAND-IN: the phone. Robolectric is the app's host here: this class starts the replacement
 * servers, points the app's own settings at them, launches the manifest's MAIN/LAUNCHER activity
 * and drives the screens as a person would (tap, long-press, type, swipe, back), following every
 * activity the app starts and running the main looper and the app's AsyncTasks to rest after each
 * step. The start (main) reads those commands from standard input and prints each screen; the tests
 * drive the same methods.
 */
package stubs.phone;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.facebook.stand_in.FacebookLogin;

import stubs.server.ReplacementServer;
import taldevel.in.instabite.Constant.Constant;
import taldevel.in.instabite.GoogleRest.RestFullWSGoogle;
import taldevel.in.instabite.WE_GET.CommonMethods;

import static org.robolectric.Shadows.shadowOf;

public class Phone {

    public final ReplacementServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private ActivityController<? extends Activity> resumed;
    private final List<String> outside = new ArrayList<>();
    private final AtomicInteger pending = new AtomicInteger();
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private int toastsSeen;

    /** Starts the replacement servers and points the app's settings at them. Call inside Robolectric. */
    public Phone() throws IOException {
        server = ReplacementServer.start(0);
        String host = "127.0.0.1:" + server.port();
        Constant.WS_URL = server.wsUrl();
        CommonMethods.WS_HTTPnew = "http";
        CommonMethods.WS_DOMAIN_NAMEnew = host + "/restaurants/search?";
        RestFullWSGoogle.BASE_URL = "http://" + host + "/places/";
        // AsyncTasks run one at a time, as AsyncTask's default executor does, and are counted so
        // that settle() knows when the app is at rest.
        ShadowPausedAsyncTask.overrideExecutor(command -> {
            pending.incrementAndGet();
            background.execute(() -> {
                try {
                    command.run();
                } finally {
                    pending.decrementAndGet();
                }
            });
        });
    }

    /** Launches the manifest's MAIN/LAUNCHER activity. */
    public Phone launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return open(main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
    }

    /** Opens an activity of the app the way a started intent would. */
    public Phone open(Intent intent) {
        push(intent);
        settle();
        return this;
    }

    public Phone open(Class<? extends Activity> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Intents the app sent outside itself (browser, settings, home), oldest first. */
    public List<String> outside() {
        return outside;
    }

    /** Runs the main looper and the AsyncTasks until both rest, following started and finished activities. */
    public void settle() {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = follow();
            if (pending.get() == 0 && !moved && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private boolean follow() {
        boolean moved = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                drop(i);
                moved = true;
            }
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            moved = true;
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                push(next);
            } else {
                outside.add(next.getAction() + (next.getData() != null ? " " + next.getData() : ""));
            }
        }
        if (resumed == null && !stack.isEmpty()) {
            // the screen underneath comes back to the front
            resumed = stack.get(stack.size() - 1);
            resumed.restart().resume();
        }
        return moved;
    }

    /** Starts an activity in front, stopping the one it covers; CLEAR_TOP first closes an open one of its class and all above it. */
    private void push(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == type) {
                    while (stack.size() > i) {
                        drop(stack.size() - 1);
                    }
                    break;
                }
            }
        }
        if (resumed != null) {
            resumed.pause().stop();
        }
        resumed = Robolectric.buildActivity(type, intent).setup();
        stack.add(resumed);
    }

    /** Closes the i-th activity of the stack. */
    private void drop(int i) {
        ActivityController<? extends Activity> closing = stack.remove(i);
        if (closing == resumed) {
            closing.pause().stop();
            resumed = null;
        }
        closing.destroy();
    }

    /** Lets the phone's clock run on, for what the app posts with a delay. */
    public void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** The dialogs showing over the current activity, oldest first. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && !shown.contains(dialog) && (!(owner instanceof Activity) || owner == current())) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            if (dialog.getWindow() != null) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The n-th (from 0) shown view with this id name, or with this text, topmost window first. */
    public View find(String idOrText, int n) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, idOrText, found);
        }
        if (found.size() <= n) {
            throw new IllegalArgumentException("no view " + idOrText + (n > 0 ? " #" + n : "") + " on " + current().getClass().getSimpleName());
        }
        return found.get(n);
    }

    public View find(String idOrText) {
        return find(idOrText, 0);
    }

    private void collect(View view, String key, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (key.equals(idName(view)) || (view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), key, found);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    public Phone tap(String idOrText, int n) {
        View view = find(idOrText, n);
        if (!view.performClick()) {
            // a tap lands on the nearest clickable parent, as on a screen
            View parent = view;
            while (parent.getParent() instanceof View && !parent.isClickable()) {
                parent = (View) parent.getParent();
            }
            if (parent.isClickable()) {
                parent.performClick();
            } else {
                // a list row that only its list's touch listener answers
                touch(view, 0.5f, 0.5f);
            }
        }
        settle();
        return this;
    }

    /** A finger on the view's list (or the view): down at from, up at to, in fractions of the view's width. */
    private void touch(View view, float from, float to) {
        View target = view;
        while (!(target instanceof RecyclerView) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!(target instanceof RecyclerView)) {
            target = view;
        }
        int[] at = new int[2], base = new int[2];
        view.getLocationInWindow(at);
        target.getLocationInWindow(base);
        float x = at[0] - base[0], y = at[1] - base[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x + from * view.getWidth(), y, 0));
        for (int i = 1; from != to && i <= 10; i++) {
            target.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x + (from + (to - from) * i / 10f) * view.getWidth(), y, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + (from != to ? 220 : 50), MotionEvent.ACTION_UP, x + to * view.getWidth(), y, 0));
    }

    public Phone tap(String idOrText) {
        return tap(idOrText, 0);
    }

    /** Picks a bottom-bar item by its menu id name. */
    public Phone menu(String itemId) {
        int id = current().getResources().getIdentifier(itemId, "id", current().getPackageName());
        ((BottomNavigationView) find("navigation")).setSelectedItemId(id);
        settle();
        return this;
    }

    public Phone longPress(String idOrText, int n) {
        find(idOrText, n).performLongClick();
        settle();
        return this;
    }

    public Phone type(String id, int n, String text) {
        ((EditText) find(id, n)).setText(text);
        settle();
        return this;
    }

    public Phone type(String id, String text) {
        return type(id, 0, text);
    }

    /** Taps the link (a #tag or @name span) on the given word in a text. */
    public Phone link(String id, int n, String word) {
        TextView view = (TextView) find(id, n);
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        if (at < 0 || spans.length == 0) {
            throw new IllegalArgumentException("no link on " + word);
        }
        spans[0].onClick(view);
        settle();
        return this;
    }

    /** Scrolls a list or scroll view by most of its height. */
    public Phone scroll(String id, int n, boolean down) {
        View view = find(id, n);
        view.scrollBy(0, (down ? 4 : -4) * view.getHeight() / 5);
        settle();
        return this;
    }

    /** Swipes a pager to its next (left) or previous page, or drags a list row left or right. */
    public Phone swipe(String id, int n, boolean left) {
        View view = find(id, n);
        if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + (left ? 1 : -1), false);
        } else {
            touch(view, left ? 0.98f : 0.02f, left ? 0.02f : 0.98f);
            wait(1000);
        }
        settle();
        return this;
    }

    public Phone back() {
        Dialog top = null;
        for (Dialog dialog : dialogs()) {
            top = dialog;
        }
        if (top != null) {
            top.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
        return this;
    }

    /** Gives the phone a last known location (null: none). */
    public Phone location(Double latitude, Double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = null;
            if (latitude != null) {
                location = new Location(provider);
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                location.setTime(System.currentTimeMillis());
            }
            shadowOf(manager).setProviderEnabled(provider, latitude != null);
            shadowOf(manager).setLastKnownLocation(provider, location);
        }
        return this;
    }

    /** Takes the phone's active network away (false) or gives a connected Wi-Fi network back (true). */
    public Phone network(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        return this;
    }

    /** Signs the phone in to Facebook with this account, for the app's "Sign in with Facebook". */
    public Phone facebook(String name, String email) {
        FacebookLogin.account = new FacebookLogin.Account("fb-" + email, name, email, "");
        return this;
    }

    /** The latest toast's text, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen as text: the activity, each shown view with an id or text, dialogs and new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + current().getClass().getName() + "\n");
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) {
                out.append("-- dialog\n");
            }
            dump(roots.get(i), 0, out);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("-- toast: ").append(toast()).append('\n');
        }
        for (String intent : outside) {
            out.append("-- opened outside the app: ").append(intent).append('\n');
        }
        outside.clear();
        return out.toString();
    }

    private void dump(View view, int depth, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(id == null ? "-" : id).append(" (").append(view.getClass().getSimpleName()).append(')');
            if (view instanceof WebView) {
                out.append(" showing ").append(shadowOf((WebView) view).getLastLoadedUrl());
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            out.append('\n');
            depth++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), depth, out);
            }
        }
    }

    /** Saves the current screen as a PNG. */
    public void shot(String file) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Closes the app's screens (so that nothing late, such as a picture, lays them out again) and stops the servers. */
    public void stop() {
        while (!stack.isEmpty()) {
            drop(stack.size() - 1);
        }
        ShadowPausedAsyncTask.reset();
        background.shutdownNow();
        server.stop();
    }

    /** The start: runs PhoneSession, which reads the commands, under Robolectric. */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PhoneSession.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
