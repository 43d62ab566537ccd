/*
 * Checks the statistics computed over stored fuel records: last, overall, best and worst
 * consumption, plus per-month average, distance, cost and cost per distance. The expected figures
 * show that consumption and cost per distance come only from full-tank records, that total
 * distance and cost count every record, and that sums are rounded to one decimal. Empty data,
 * months without full tanks and zero totals give null. The last test checks that the id generator
 * continues after the highest stored id. Every test starts from an emptied record store.
 */
package jp.gr.java_conf.miwax.fuelmemo.data;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static jp.gr.java_conf.miwax.fuelmemo.view.HomeSummaryTest.day;
import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.gr.java_conf.miwax.fuelmemo.core.util.CalendarUtils;
import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;

@RunWith(RobolectricTestRunner.class)
public class FuelStatisticsTest {

    /**
     * JUnit builds a new instance for each test, so start and end are the first and last moment of
     * the month in which that test runs.
     */
    private final FuelStatistics stats = new FuelStatistics(io.realm.Realm.getDefaultInstance());
    private final Date start = CalendarUtils.startOfMonth(Calendar.getInstance()).getTime();
    private final Date end = CalendarUtils.endOfMonth(Calendar.getInstance()).getTime();

    @Before
    public void clear() {
        // Also called in the middle of a test to start again from an empty store.
        FuelRecordDao.instance.deleteAll();
    }

    @Test
    public void averagesBestWorstAndMonthTotals() {
        // Records 1 and 2 fall in this month and record 3 in last month; all three are full tanks.
        save(1, day(0, 1), 300f, 30f, 4500f, true);
        save(2, day(0, 2), 500f, 40f, 6000f, true);
        save(3, day(1, 10), 360f, 40f, 5400f, true);
        // The newest record gives the last consumption: 500 / 40 = 12.5.
        assertEquals(new BigDecimal("12.5"), stats.lastFuelConsumption());
        // sums keep one decimal: 1160.0 / 110.0 = 10.545.. -> 10.5
        assertEquals(new BigDecimal("10.5"), stats.overallAverageFuelConsumption());
        // Best is record 2 at 12.5 and worst is record 3 at 360 / 40 = 9.0; record 1 is 10.0.
        assertEquals(new BigDecimal("12.5"), stats.bestFuelConsumption());
        assertEquals(new BigDecimal("9.0"), stats.worstFuelConsumption());

        // A newer partial fill becomes the latest record, so the last consumption now compares
        // equal to zero.
        save(4, day(0, 3), 100f, 10f, 1500f, false);
        assertEquals(0, BigDecimal.ZERO.compareTo(stats.lastFuelConsumption()));
        // Only this month's full tanks count: (300 + 500) / (30 + 40) = 11.43, rounded to 11.4.
        // With the partial fill included it would be 11.25.
        assertEquals(new BigDecimal("11.4"), stats.averageFuelConsumption(start, end));
        // Distance and cost count every record this month, including the partial one: 300 + 500 +
        // 100 = 900 km and 4500 + 6000 + 1500 = 12000.
        assertEquals(new BigDecimal("900.0"), stats.getTotalDistance(start, end));
        assertEquals(new BigDecimal("12000.0"), stats.getTotalCost(start, end));
        // Uses full tanks only: (4500 + 6000) / (300 + 500) = 13.125, rounded to 13.1. All records
        // would give 13.33.
        assertEquals(new BigDecimal("13.1"), stats.getAverageCostPerDistance(start, end));
    }

    @Test
    public void nullWithoutRecordsOrFullTanksOrWithZeroTotals() {
        assertNull(stats.lastFuelConsumption());
        assertNull(stats.overallAverageFuelConsumption());
        assertNull(stats.bestFuelConsumption());
        assertNull(stats.worstFuelConsumption());
        assertNull(stats.getTotalDistance(start, end));
        assertNull(stats.getTotalCost(start, end));

        // This month holds only a partial fill, so averages for this month are null, while its
        // distance still counts 100.
        save(1, day(0, 1), 100f, 10f, 1500f, false);
        save(2, day(1, 1), 200f, 20f, 3000f, true);
        assertNull(stats.averageFuelConsumption(start, end));
        assertNull(stats.getAverageCostPerDistance(start, end));
        assertEquals(new BigDecimal("100.0"), stats.getTotalDistance(start, end));

        clear();
        save(1, day(0, 1), 100f, 10f, 1500f, false);
        assertNull(stats.overallAverageFuelConsumption());
        assertNull(stats.bestFuelConsumption());
        assertNull(stats.worstFuelConsumption());

        // A full tank with zero distance and fuel still gives null instead of a result from
        // dividing by zero.
        save(2, day(0, 2), 0f, 0f, 0f, true);
        assertNull(stats.averageFuelConsumption(start, end));
        assertNull(stats.getAverageCostPerDistance(start, end));
        assertNull(stats.bestFuelConsumption());
    }

    @Test
    public void idsFollowTheHighestStoredId() throws Exception {
        // On an empty table the first id is 1.
        assertEquals(Integer.valueOf(1), IdGenerator.getInstance().nextId(jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord.class));
        java.lang.reflect.Field instance = IdGenerator.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the private singleton so the next getInstance builds a new generator, which reads
        // the stored records rather than keeping the counter that handed out 1.
        instance.set(null, null);
        save(7, day(0, 1), 100f, 10f, 1500f, true);
        save(3, day(0, 2), 100f, 10f, 1500f, true);
        IdGenerator ids = IdGenerator.getInstance();
        // The highest stored id is 7, so the next id is 8 even though 3 was saved last; the
        // following call gives 9.
        assertEquals(Integer.valueOf(8), ids.nextId(jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord.class));
        assertEquals(Integer.valueOf(9), ids.nextId(jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord.class));
    }
}
