/*
 * Exercises ChartDataFactory against real records. One test checks the recent chart: how many
 * records it keeps, their order, and how it treats a partial fill and a missing cost. The other
 * saves three monthly records, then checks the twelve-slot monthly bar and line series and the
 * month-name axis labels. The helpers build records and print a series as "x:y" pairs, so
 * expectations read as plain strings.
 */
package jp.gr.java_conf.miwax.fuelmemo;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.gr.java_conf.miwax.fuelmemo.data.ChartDataFactory;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.presenter.ChartPresenter;

/** Rules of the three chart series and the month labels. */
@RunWith(RobolectricTestRunner.class)
public class ChartDataFactoryTest {

    /**
     * Joins each entry as "x:y" separated by spaces, trimmed, so a series compares as one string.
     */
    static String xy(DataSet set) {
        StringBuilder b = new StringBuilder();
        for (Entry e : set.getEntries()) b.append(e.getX()).append(':').append(e.getY()).append(' ');
        return b.toString().trim();
    }

    /**
     * Fuel is fixed at 10, so a full record of 119 km gives the 11.9 that the first line point
     * asserts.
     */
    static FuelRecord record(float distance, Float cost, boolean full) {
        FuelRecord r = new FuelRecord();
        r.setDistance(distance);
        r.setFuel(10f);
        r.setTotalCost(cost);
        r.setFullTank(full);
        r.updateFuelConsumption();
        return r;
    }

    @Test
    public void recentChartKeepsTwentyRecords() {
        List<FuelRecord> newestFirst = new ArrayList<>();
        newestFirst.add(record(50f, null, false));
        // Records are listed newest first: a partial fill with no cost, then 25 full fills of 101
        // to 125 km.
        for (int k = 1; k <= 25; k++) newestFirst.add(record(100f + k, 1000f, true));
        List<DataSet> sets = new ChartDataFactory(io.realm.Realm.getDefaultInstance()).createRecentChartData(newestFirst).getSets();
        List<Entry> line = sets.get(0).getEntries();
        List<Entry> bars = sets.get(1).getEntries();
        // Only the newest 20 records are kept. The partial fill adds a bar but no consumption
        // point, leaving 19. x runs oldest to newest: x=1 is the 119 km record (11.9) and x=19 is
        // the 101 km one (10.1).
        assertEquals(19, line.size());
        assertEquals("1.0:11.9", xy(sets.get(0)).split(" ")[0]);
        assertEquals("19.0:10.1", xy(sets.get(0)).split(" ")[18]);
        assertEquals(20, bars.size());
        // A bar is cost over fuel, 1000/10=100. The newest record's null cost becomes 0 at x=20.
        assertEquals("1.0:100.0", xy(sets.get(1)).split(" ")[0]);
        assertEquals("19.0:100.0 20.0:0.0", xy(sets.get(1)).substring(xy(sets.get(1)).indexOf("19.0:")));
    }

    @Test
    public void monthlyChartsSkipOrZeroEmptyMonthsWithMonthLabels() {
        // Fixes the zone so the month slots and labels do not depend on the machine running the
        // test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        save(ChartTest.month(2, 5), 400f, 40f, 6000f, true);
        save(ChartTest.month(1, 5), 300f, 20f, 2800f, false);
        save(ChartTest.month(0, 5), 500f, 40f, 5600f, true);
        ChartDataFactory factory = new ChartDataFactory(io.realm.Realm.getDefaultInstance());

        List<DataSet> bars = factory.createMonthlyBarData().getSets();
        String zeros = "";
        List<Entry> days = bars.get(0).getEntries();
        for (int i = 0; i < 9; i++) zeros += days.get(i).getX() + ":0.0 ";
        String x9 = days.get(9).getX() + ":", x10 = days.get(10).getX() + ":", x11 = days.get(11).getX() + ":";
        // Twelve month slots, with empty months at 0. The three records land in slots 9 to 11,
        // giving distances 400, 300 and 500 and costs 6000, 2800 and 5600.
        assertEquals(zeros + x9 + "400.0 " + x10 + "300.0 " + x11 + "500.0", xy(bars.get(0)));
        assertEquals(zeros + x9 + "6000.0 " + x10 + "2800.0 " + x11 + "5600.0", xy(bars.get(1)));

        List<DataSet> lines = factory.createMonthlyChartData().getSets();
        // The line series skip the month whose fill was partial. Consumption is 400/40=10 and
        // 500/40=12.5, and cost per distance is 6000/400=15 and 5600/500=11.2.
        assertEquals(x9 + "10.0 " + x11 + "12.5", xy(lines.get(0)));
        assertEquals(x9 + "15.0 " + x11 + "11.2", xy(lines.get(1)));

        IAxisValueFormatter labels = new ChartPresenter(RuntimeEnvironment.getApplication()).getMonthAxisFormatter();
        Calendar c = Calendar.getInstance();
        // Slot 11 must carry the current month's name, and each earlier slot the month before it.
        for (int i = 11; i >= 0; i--) {
            assertEquals(new SimpleDateFormat("MMM").format(c.getTime()), labels.getFormattedValue(days.get(i).getX(), null));
            c.add(Calendar.MONTH, -1);
        }
    }
}
