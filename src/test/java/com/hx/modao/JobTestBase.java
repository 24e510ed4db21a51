/*
 * Gives Robolectric screen tests a shared harness. Each test gets a BackendServer started before
 * it on the port read from the modao.port system property, and stopped after it. Helpers open
 * activities, type into views and click them, then pump the main looper so that posted work runs.
 * waitFor and settle keep idling and polling the looper, because server replies are only handled
 * when the looper runs. Readers for toasts, dialogs and started intents work through Robolectric
 * shadows, while loggedIn and pref write and read the app's PreferencesUtils store so a test can
 * skip or check a login.
 */
package com.hx.modao;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hx.modao.util.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in on the port that modao.host names, and drives screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected BackendServer server;

    /** The device's pictures: one small real PNG, as MediaStore's "_data" column names it. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself; onePicture sets it before
         * creating the provider, and every query then returns a one-row cursor holding this path,
         * whatever the Uri or selection.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Puts one picture on the device, for the photo picker to find. */
    protected File onePicture() throws IOException {
        // A real 8×8 PNG is written so that code decoding the picked path finds a valid image;
        // deleteOnExit removes it when the JVM ends, not after each test.
        File f = File.createTempFile("pick", ".png");
        f.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        Media.path = f.getPath();
        // Registers the provider under the authority "media", the one MediaStore content Uris use,
        // so picker queries resolve to Media.
        Robolectric.buildContentProvider(Media.class).create("media");
        return f;
    }

    @Before
    public void startServer() throws Exception {
        // Runs before every test, and stopServer stops this same instance afterwards.
        server = BackendServer.start(Integer.getInteger("modao.port"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run until cond holds (the server's answer has arrived), at most 10 s. */
    protected void waitFor(BooleanSupplier cond) {
        // The deadline is checked only after cond fails, so a cond that already holds returns at
        // once; idle runs queued main-looper work, and the 20 ms sleep gives other threads time to
        // post their replies.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // Fails the test with "timed out" once 10 000 ms pass without cond holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so that callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending requests finish: the main looper runs for a while. */
    protected void settle() {
        // Reuses waitFor with a time-only condition, so the looper is idled about every 20 ms for
        // roughly 600 ms; nothing checks which requests actually finished.
        long end = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected <A extends Activity> A open(Class<A> c) {
        // The default intent names only the activity class and carries no extras.
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    protected <A extends Activity> A open(Class<A> c, Intent intent) {
        // setup() drives create, start, post-create, resume and visible, so the returned
        // activity's views are in its window and findViewById works.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** What LoginPresenter keeps after a login of a seeded account ("1" customer, "2" shop owner). */
    protected void loggedIn(String userId) {
        // Only "2" counts as the shop owner; any other id gets the customer account, user_type "1"
        // and shop_id "0".
        boolean shop = userId.equals("2");
        PreferencesUtils.setPreferences(RuntimeEnvironment.getApplication(), "id", userId);
        PreferencesUtils.setPreferences(RuntimeEnvironment.getApplication(), "account_id", shop ? "13800000002" : "13800000001");
        PreferencesUtils.setPreferences(RuntimeEnvironment.getApplication(), "user_type", shop ? "2" : "1");
        PreferencesUtils.setPreferences(RuntimeEnvironment.getApplication(), "shop_id", shop ? "4" : "0");
        // The same string that AccountJobsTest expects CommonFunction.MD5("123456") to return, and
        // "123456" is the password these accounts log in with.
        PreferencesUtils.setPreferences(RuntimeEnvironment.getApplication(), "password", "E1DB6F0379E148A24BE84916D1457BD0");
    }

    protected String pref(String key) {
        return PreferencesUtils.getPreferences(RuntimeEnvironment.getApplication(), key);
    }

    protected void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted to the main looper before the test
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(Activity a, int id) {
        // Searches the whole decor view, so views in the title bar are found as well as those in
        // the content.
        return text(a.getWindow().getDecorView(), id);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected boolean toastIs(String s) {
        // s.equals is called on the expected text, so when no toast has been shown yet this gives
        // false instead of throwing.
        return s.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The text of the latest dialog (error, success or progress), found in its views. */
    protected String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // With no dialog shown yet the result is "", so contains checks fail and waitFor keeps
        // polling.
        return d == null ? "" : allText(d.getWindow().getDecorView());
    }

    protected String allText(View v) {
        StringBuilder sb = new StringBuilder();
        // Depth-first, one line per TextView (buttons included, since they extend TextView), with
        // a parent's text before its children's.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(allText(g.getChildAt(i)));
        }
        return sb.toString();
    }

    protected Intent started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each started intent can be read
        // once.
        return shadowOf(a).getNextStartedActivity();
    }
}
