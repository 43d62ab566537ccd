/*
 * Seeds three refuel records over two months, opens the Chart tab of a started main activity and
 * checks the y values of its three charts. It then saves a fourth record and checks that the same
 * chart objects were refreshed. Records go straight to the store through TestSupport.save. ys
 * flattens each data set into its label followed by its y values, so a whole series compares as
 * one string.
 */
package jp.gr.java_conf.miwax.fuelmemo;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.DataSet;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.gr.java_conf.miwax.fuelmemo.core.util.CalendarUtils;
import jp.gr.java_conf.miwax.fuelmemo.view.MainActivity;

/** The Chart tab shows three charts computed from the records and follows writes. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

    /**
     * Returns the start of the month monthsAgo months back, plus hour hours; month(1, 30) lands on
     * the second day of last month at 06:00, still inside that month.
     */
    static Date month(int monthsAgo, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsAgo);
        c = CalendarUtils.startOfMonth(c);
        c.add(Calendar.HOUR_OF_DAY, hour);
        return c.getTime();
    }

    static String ys(DataSet set) {
        StringBuilder b = new StringBuilder(set.getLabel());
        for (Entry e : set.getEntries()) b.append(' ').append(e.getY());
        return b.toString();
    }

    @Test
    public void chartTabShowsRecordsAndFollowsWrites() {
        // Pins the default zone before any date is built, so the month starts computed here do not
        // depend on the machine's zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        save(month(1, 30), 400f, 40f, 6000f, true);
        save(month(0, 1), 300f, 20f, 2800f, false);
        save(month(0, 2), 500f, 40f, 5600f, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bottom_bar_chart).performClick();
        idle();

        LineChart recent = activity.findViewById(R.id.consumption_and_price_chart);
        List<DataSet> sets = recent.getData().getSets();
        // Consumption is 400/40 = 10.0 and 500/40 = 12.5, and the record without a full tank has
        // none. The price series has a point for each record: 6000/40, 2800/20 and 5600/40.
        assertEquals("km/L 10.0 12.5", ys(sets.get(0)));
        assertEquals("$/L 150.0 140.0 140.0", ys(sets.get(1)));
        // The second consumption point has x 3, so points keep their record's place and the
        // skipped record leaves a gap.
        assertEquals(3f, sets.get(0).getEntries().get(1).getX(), 0f);

        LineChart monthly = activity.findViewById(R.id.monthly_consumption_and_cost_chart);
        sets = monthly.getData().getSets();
        assertEquals("km/L 10.0 12.5", ys(sets.get(0)));
        // Cost per km is 6000/400 = 15.0 last month; this month's 11.2 equals 5600/500, the
        // full-tank record's figures alone.
        assertEquals("$/km 15.0 11.2", ys(sets.get(1)));

        BarChart bars = activity.findViewById(R.id.monthly_distance_and_cost_chart);
        sets = bars.getData().getSets();
        // Twelve monthly bars end with the current month: 400 km last month and 300 + 500 = 800 km
        // this month.
        assertEquals("km 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 400.0 800.0", ys(sets.get(0)));
        assertEquals("$ 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 6000.0 8400.0", ys(sets.get(1)));
        String month = new java.text.SimpleDateFormat("MMM").format(new Date());
        List<Entry> last = sets.get(0).getEntries();
        assertEquals(month, bars.getXAxis().format(last.get(11).getX()));

        save(month(0, 3), 600f, 40f, 5600f, true);
        idle();
        // A 600 km, 40 L full tank adds 15.0 to the recent series; this month's consumption
        // becomes 13.75, shown as 13.8, and its distance 800 + 600 = 1400.
        assertEquals("km/L 10.0 12.5 15.0", ys(recent.getData().getSets().get(0)));
        assertEquals("km/L 10.0 13.8", ys(monthly.getData().getSets().get(0)));
        assertEquals(1400f, bars.getData().getSets().get(0).getEntries().get(11).getY(), 0f);
    }
}
