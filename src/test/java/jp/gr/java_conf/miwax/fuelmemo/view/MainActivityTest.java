/*
 * Checks the main screen's starting state: the toolbar as action bar with Settings and About,
 * three bottom tabs with Home selected, the home fragment with placeholder values, the floating
 * button, the ad view and the analytics events written to the log. It also checks the About flow:
 * the menu item starts the about screen, its second entry starts the licence screen, which loads a
 * bundled HTML asset, and the up button finishes each of the two screens.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java_conf.miwax.fuelmemo.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarMenuBottomBarHomeAndFab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getActionBar());
        // The menu is read only after pending main-looper tasks have run.
        idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Settings", menu.findItem(R.id.setting_menu).getTitle().toString());
        assertEquals("About", menu.findItem(R.id.about_app_menu).getTitle().toString());

        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        assertEquals(3, bar.getChildCount());
        assertEquals("Home", ((TextView) bar.findViewById(R.id.bottom_bar_home)).getText().toString());
        assertEquals("Log", ((TextView) bar.findViewById(R.id.bottom_bar_log)).getText().toString());
        assertEquals("Chart", ((TextView) bar.findViewById(R.id.bottom_bar_chart)).getText().toString());
        assertTrue(bar.findViewById(R.id.bottom_bar_home).isSelected());

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        View card = activity.findViewById(R.id.fuel_card);
        TextView label = card.findViewById(R.id.worst_fuel_text);
        ViewGroup row = (ViewGroup) label.getParent();
        // With no records, the worst consumption value, the second child of its row, shows a dash.
        assertEquals("- km/L", ((TextView) row.getChildAt(1)).getText().toString());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        assertNotNull(activity.findViewById(R.id.ad_banner));
        List<String> events = new ArrayList<>();
        // Analytics calls show up in the log under this tag, so the test checks events through
        // ShadowLog.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        assertTrue(events.toString(), events.contains("logEvent app_open"));
        assertTrue(events.toString(), events.contains("logEvent select_content content_type=Home"));
    }

    @Test
    public void aboutOpensAboutThenLicencesAndUpClosesThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.about_app_menu);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutAppActivity.class.getName(), intent.getComponent().getClassName());

        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, intent).setup().visible().get();
        ListView list = about.findViewById(android.R.id.list);
        assertEquals(2, list.getCount());
        assertEquals("Open source licences", ((android.preference.Preference) list.getItemAtPosition(1)).getTitle().toString());
        // Clicking the second preference row starts the licence screen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent licence = shadowOf(about).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), licence.getComponent().getClassName());

        LicenseActivity license = Robolectric.buildActivity(LicenseActivity.class, licence).setup().get();
        WebView web = license.findViewById(R.id.web_view);
        // The page is loaded from the app's assets folder.
        assertEquals("file:///android_asset/licenses.html", shadowOf(web).getLastLoadedUrl());

        for (Activity a : new Activity[]{license, about}) {
            assertFalse(a.isFinishing());
            // android.R.id.home is the up button's id; clicking it must finish the screen.
            shadowOf(a).clickMenuItem(android.R.id.home);
            assertTrue(a.isFinishing());
        }
    }
}
