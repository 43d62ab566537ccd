/*
 * Runs the Twitter flows against a TwitterApiServer started before each test and stopped after it.
 * The flows are posting a refuel from the refuel dialog, the authorization screen's cancel paths,
 * and connecting and disconnecting from Settings. connect completes authorization: it opens
 * TwitterAuthActivity, takes the authorize URL sent to the browser, approves it on the server and
 * delivers the callback. waitFor awaits work finished on other threads by running the main looper
 * until a condition holds.
 */
package jp.gr.java_conf.miwax.fuelmemo;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.find;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.data.CarNamePrefs;
import jp.gr.java_conf.miwax.fuelmemo.data.TwitterManager;
import jp.gr.java_conf.miwax.fuelmemo.view.MainActivity;
import jp.gr.java_conf.miwax.fuelmemo.view.TwitterAuthActivity;
import jp.gr.java_conf.miwax.fuelmemo.view.setting.SettingActivity;
import jp.gr.java_conf.miwax.fuelmemo.view.setting.TwitterPreference;
import twitterapi.TwitterApiServer;

/** Tweet a new refuel, connect Twitter and disconnect it. */
@RunWith(RobolectricTestRunner.class)
public class TwitterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TwitterApiServer server;

    @Before
    public void setUp() throws Exception {
        // Records are cleared so the refuel dialog starts from an empty store.
        FuelRecordDao.instance.deleteAll();
        server = TwitterApiServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tweetCheckAsksCarNameThenAuthThenPostsStatus() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        idle();
        AlertDialog refuel = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> v = find(refuel.getWindow().getDecorView(), View.class, new ArrayList<>());
        // The tweet checkbox is found by its label among all views of the dialog.
        CheckBox tweet = (CheckBox) v.stream().filter(x -> x instanceof CheckBox
                && app.getString(R.string.tweet_refuel).equals(((CheckBox) x).getText())).findFirst().get();
        tweet.performClick();
        idle();

        // With no car name stored yet, checking the box opens a second dialog asking for one,
        // whose save button stays disabled while the field is empty.
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(refuel, name);
        assertFalse(name.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        ((EditText) name.findViewById(R.id.edit_text)).setText("Civic");
        assertTrue(name.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Civic", new CarNamePrefs().getCarName());

        // After the name is saved, the main screen starts authorization for a result.
        Intent auth = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).getNextStartedActivity();
        assertEquals(TwitterAuthActivity.class.getName(), auth.getComponent().getClassName());
        // connect finishes the authorization with RESULT_OK, which is then handed back to the main
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(connect(auth)).getResultCode());
        shadowOf(main).receiveResult(auth, Activity.RESULT_OK, null);
        idle();
        // The box stays checked once authorization succeeds.
        assertTrue(tweet.isChecked());

        List<EditText> edits = new ArrayList<>();
        v.stream().filter(x -> x instanceof EditText).forEach(x -> edits.add((EditText) x));
        // Fields 0, 2 and 3 are distance, fuel and cost: 350 km on 25 L gives 14.0 km/L.
        edits.get(0).setText("350");
        edits.get(2).setText("25");
        edits.get(3).setText("3500");
        idle();
        refuel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Posting completes off the main thread, so the test waits for the toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.tweet_success), ShadowToast.getTextOfLatestToast());
        // The server received exactly one status, built from the car name, distance and
        // consumption.
        assertEquals(List.of("Civic refuelled after 350.0 km: 14.0 km/L"), server.postedStatuses());
    }

    @Test
    public void tweetFailsWhenServerIsDown() throws Exception {
        // A stored car name and a completed authorization let the box start checked with no
        // prompt.
        new CarNamePrefs().setCarName("Civic");
        connect(new Intent(app, TwitterAuthActivity.class));
        // Stopping the server makes the post fail, which the failure toast reports.
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        idle();
        AlertDialog refuel = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> v = find(refuel.getWindow().getDecorView(), View.class, new ArrayList<>());
        assertTrue(v.stream().anyMatch(x -> x instanceof CheckBox && ((CheckBox) x).isChecked()
                && app.getString(R.string.tweet_refuel).equals(((CheckBox) x).getText())));
        List<View> edits = v.stream().filter(x -> x instanceof EditText).toList();
        ((EditText) edits.get(0)).setText("350");
        ((EditText) edits.get(2)).setText("25");
        ((EditText) edits.get(3)).setText("3500");
        idle();
        refuel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.tweet_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callbackWithoutVerifierOrNoCallbackCancels() throws Exception {
        ActivityController<TwitterAuthActivity> c =
                Robolectric.buildActivity(TwitterAuthActivity.class).setup();
        browser(c.get());
        // A callback carrying denied and no verifier ends the screen as cancelled.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fuelmemo://twitter_callback/?denied=x")));
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c.get()).getResultCode());

        c = Robolectric.buildActivity(TwitterAuthActivity.class).setup();
        browser(c.get());
        // Coming back to the screen without any callback also cancels, and no access token is
        // stored.
        c.pause().resume();
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c.get()).getResultCode());
        assertFalse(new TwitterManager(app).hasAccessToken());

        server.stop(); // no request token: the flow ends instead of waiting
        TwitterAuthActivity failed = Robolectric.buildActivity(TwitterAuthActivity.class).setup().get();
        // The failed request completes on another thread before the screen finishes, so finishing
        // is awaited.
        waitFor(failed::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
    }

    @Test
    public void settingsConnectsAndDisconnects() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView list = settings.findViewById(android.R.id.list);
        int pos = 0;
        // Scans the settings list for the Twitter entry's position.
        while (!(list.getAdapter().getItem(pos) instanceof TwitterPreference)) {
            pos++;
        }
        Preference pref = (Preference) list.getAdapter().getItem(pos);
        // Before any authorization the entry shows the disconnected summary.
        assertEquals(app.getString(R.string.disconnected), pref.getSummary().toString());

        list.performItemClick(null, pos, 0);
        // From Settings the screen is started without expecting a result.
        Intent auth = shadowOf(settings).getNextStartedActivity();
        assertEquals(TwitterAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(connect(auth)).getResultCode());
        assertTrue(new TwitterManager(app).hasAccessToken());
        // Runs posted work before reading the refreshed summary.
        idle();
        assertEquals(app.getString(R.string.connected), pref.getSummary().toString());

        // Tapping the entry while connected asks for confirmation; accepting removes the token.
        list.performItemClick(null, pos, 0);
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new TwitterManager(app).hasAccessToken());
        assertEquals(app.getString(R.string.disconnected), pref.getSummary().toString());
    }

    /** Runs the authorization the user does in the browser; returns the finished activity. */
    private TwitterAuthActivity connect(Intent intent) throws Exception {
        ActivityController<TwitterAuthActivity> c =
                Robolectric.buildActivity(TwitterAuthActivity.class, intent).setup();
        // The screen opens the server's authorize page in the browser, with the request token in
        // its query.
        Uri url = browser(c.get()).getData();
        assertTrue(url.toString().startsWith(server.baseUrl() + "/oauth/authorize"));
        // The server approves that token and returns the callback URI the browser would open,
        // which is delivered as a new intent.
        String callback = server.approve(url.getQueryParameter("oauth_token"));
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(callback)));
        waitFor(() -> c.get().isFinishing());
        return c.get();
    }

    private static Intent browser(Activity a) throws Exception {
        // Waits until the screen has started an activity, then takes it and checks it is a VIEW
        // intent.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i;
    }

    private static void waitFor(BooleanSupplier ok) throws InterruptedException {
        // Polls up to 200 times, 25 ms apart (about five seconds), running the main looper between
        // checks so callbacks posted from other threads execute. The final assert fails the test
        // if the condition never held.
        for (int i = 0; i < 200 && !ok.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(ok.getAsBoolean());
    }
}
