/*
 * Checks the home screen's summary cards against stored records, then saves one more record and
 * expects the same views to update without reopening the activity. The helpers find a value as the
 * sibling right after its label, and a card as the view right after its title, so the lookups
 * depend on that layout order. The day helper is shared with other tests to place records in the
 * current or an earlier month.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.gr.java_conf.miwax.fuelmemo.R;

@RunWith(RobolectricTestRunner.class)
public class HomeSummaryTest {

    /** Noon of the given day of the month monthsAgo months back. */
    public static Date day(int monthsAgo, int day) {
        Calendar c = Calendar.getInstance();
        // The month is moved before the day is set; noon keeps the time clear of the midnight
        // bounds used for month ranges.
        c.add(Calendar.MONTH, -monthsAgo);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTime();
    }

    private static String value(View scope, int labelId) {
        View label = scope.findViewById(labelId);
        ViewGroup parent = (ViewGroup) label.getParent();
        // The value is the next child after the label in the same parent.
        return ((TextView) parent.getChildAt(parent.indexOfChild(label) + 1)).getText().toString();
    }

    private static View card(View title) {
        ViewGroup parent = (ViewGroup) title.getParent();
        // The title and its card are siblings, with the card directly after the title.
        return parent.getChildAt(parent.indexOfChild(title) + 1);
    }

    @Test
    public void homeShowsSummaryAndRefreshesAfterWrite() {
        // This month holds a partial fill plus full tanks of 300/30 and 500/40; last month holds a
        // full tank of 360/40.
        save(day(0, 1), 100f, 10f, 1500f, false);
        save(day(0, 2), 300f, 30f, 4500f, true);
        save(day(0, 3), 500f, 40f, 6000f, true);
        save(day(1, 10), 360f, 40f, 5400f, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View fuel = activity.findViewById(R.id.fuel_card);
        View thisMonth = card(activity.findViewById(R.id.this_month_title_text));
        View lastMonth = card(activity.findViewById(R.id.last_month_title_text));

        assertEquals("12.50 km/L", value(fuel, R.id.last_fuel_text));
        // Full tanks only: (300 + 500 + 360) / (30 + 40 + 40) = 10.55, rounded to one decimal as
        // 10.5 and shown as 10.50.
        assertEquals("10.50 km/L", value(fuel, R.id.average_fuel_text));
        assertEquals("12.50 km/L", value(fuel, R.id.best_fuel_consumption_text));
        assertEquals("9.00 km/L", value(fuel, R.id.worst_fuel_text));
        // This month: 800 / 70 = 11.43, shown as 11.40. Distance and cost include the partial
        // fill: 900 km and 12000.
        assertEquals("11.40 km/L", value(thisMonth, R.id.average_fuel_text));
        assertEquals("900.00 km", value(thisMonth, R.id.distance_text));
        assertEquals("$12,000.00", value(thisMonth, R.id.fuel_costs_text));
        // Full-tank cost over full-tank distance: 10500 / 800 = 13.125, shown as 13.10.
        assertEquals("$13.10 /km", value(thisMonth, R.id.cost_per_distance_text));
        assertEquals("9.00 km/L", value(lastMonth, R.id.average_fuel_text));
        assertEquals("360.00 km", value(lastMonth, R.id.distance_text));
        assertEquals("$5,400.00", value(lastMonth, R.id.fuel_costs_text));
        assertEquals("$15.00 /km", value(lastMonth, R.id.cost_per_distance_text));

        // Idling lets the home views pick up the new record.
        save(day(0, 4), 600f, 40f, 6000f, true);
        idle();
        assertEquals("15.00 km/L", value(fuel, R.id.last_fuel_text));
        // (1160 + 600) / (110 + 40) = 11.73, shown as 11.70. Best and last both become 600 / 40 =
        // 15.
        assertEquals("11.70 km/L", value(fuel, R.id.average_fuel_text));
        assertEquals("15.00 km/L", value(fuel, R.id.best_fuel_consumption_text));
        // This month: 1400 / 110 = 12.73, shown as 12.70. Distance is 1500 and cost 18000 over all
        // records. Cost per distance is 16500 / 1400 = 11.79, shown as 11.80.
        assertEquals("12.70 km/L", value(thisMonth, R.id.average_fuel_text));
        assertEquals("1500.00 km", value(thisMonth, R.id.distance_text));
        assertEquals("$18,000.00", value(thisMonth, R.id.fuel_costs_text));
        assertEquals("$11.80 /km", value(thisMonth, R.id.cost_per_distance_text));
        // Last month's card keeps its figures.
        assertEquals("360.00 km", value(lastMonth, R.id.distance_text));
    }
}
