/*
 * Checks the fuel log tab: rows appear newest first with formatted date, distance, fuel, cost and
 * consumption. Tapping the tab again scrolls back to the top. A record saved while the log is
 * shown appears without reopening the tab. Rows are read through the list's laid-out children, so
 * the activity is made visible and the main looper is advanced after each action.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static jp.gr.java_conf.miwax.fuelmemo.view.HomeSummaryTest.day;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.gr.java_conf.miwax.fuelmemo.R;

@RunWith(RobolectricTestRunner.class)
public class FuelLogTest {

    /**
     * Joins the five row texts in display order with '|', matching the expected strings below.
     */
    private static String row(View row) {
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.item_date_text, R.id.item_distance_text, R.id.item_fuel_text,
                R.id.item_total_cost_text, R.id.item_consumption_text}) {
            b.append(((TextView) row.findViewById(id)).getText()).append('|');
        }
        return b.toString();
    }

    /**
     * Uses the current month and the locale's short date format, matching how day(0, d) dates are
     * shown in the list.
     */
    private static String date(int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return android.text.format.DateFormat.getDateFormat(RuntimeEnvironment.getApplication()).format(day.getTime());
    }

    private static void idle() {
        // Advances the paused main looper clock by 100 ms and runs the tasks that become due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void logListsNewestFirstScrollsToTopAndFollowsWrites() {
        for (int i = 0; i < 12; i++) {
            // For i from 0 to 5 the record falls in this month on days 1 to 6, and for 6 to 11 in
            // last month. Distance is 100 + 10i, cost is 1000 + i, and the tank is full only for
            // even i.
            save(day(i < 6 ? 0 : 1, 1 + i % 6), 100f + 10 * i, 10f, 1000f + i, i % 2 == 0);
        }
        // visible() lays out the list so that getChildAt returns row views.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.bottom_bar_log).performClick();
        idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof FuelLogFragment);
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
        assertEquals(12, list.getCount());
        // The newest record is i = 5 on day 6: 150 km, cost 1005, odd so partial, and therefore no
        // consumption.
        assertEquals(date(6) + "|150.00 km|10.00 L |$1,005.00|- km/L|", row(list.getChildAt(0)));
        // Next comes i = 4 on day 5, a full tank: 140 / 10 = 14.00 km/L.
        assertEquals(date(5) + "|140.00 km|10.00 L (Full tank)|$1,004.00|14.00 km/L|", row(list.getChildAt(1)));

        list.setSelection(8);
        idle();
        assertEquals(8, list.getFirstVisiblePosition());
        // Tapping the tab that is already selected resets the scroll position to 0.
        activity.findViewById(R.id.bottom_bar_log).performClick();
        idle();
        assertEquals(0, list.getFirstVisiblePosition());

        save(day(0, 7), 200f, 20f, 3000f, true);
        idle();
        // Day 7 becomes the newest row: 13 rows, with 200 / 20 = 10.00 km/L on top.
        assertEquals(13, list.getCount());
        assertEquals(date(7) + "|200.00 km|20.00 L (Full tank)|$3,000.00|10.00 km/L|", row(list.getChildAt(0)));
    }
}
