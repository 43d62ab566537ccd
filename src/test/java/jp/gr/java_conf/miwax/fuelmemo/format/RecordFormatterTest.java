/*
 * Checks how a single record is turned into display strings, under the test locale and the default
 * km and L units. The values are set with three decimals so the expected strings show the rounding
 * to two. Full tank marks the fuel text, and fields that are not set produce null, except
 * consumption, which shows a dash.
 */
package jp.gr.java_conf.miwax.fuelmemo.format;

import static org.junit.Assert.*;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;

@RunWith(RobolectricTestRunner.class)
public class RecordFormatterTest {

    @Test
    public void formatsFieldsWithUnitsAndFullTankMark() {
        FuelRecord record = new FuelRecord();
        // Rounds to two places: 512.346 becomes 512.35, 40.126 becomes 40.13 and 12.768 becomes
        // 12.77.
        record.setDistance(512.346f);
        record.setFuel(40.126f);
        record.setTotalCost(6000f);
        record.setFuelConsumption(12.768f);
        Calendar date = Calendar.getInstance();
        date.set(2026, Calendar.MARCH, 5, 10, 30);
        record.setDate(date.getTime());
        record.setFullTank(true);
        RecordFormatter f = new RecordFormatter(RuntimeEnvironment.getApplication(), record);
        assertEquals("512.35 km", f.formatDistance());
        assertEquals("40.13 L (Full tank)", f.formatFuel());
        // Cost gets the currency sign, thousands grouping and two decimals.
        assertEquals("$6,000.00", f.formatTotalCost());
        // Short date format of the locale: month, day, then a two-digit year.
        assertEquals("3/5/26", f.formatDate());
        assertEquals("12.77 km/L", f.formatFuelConsumption());
        record.setFullTank(false);
        // A partial fill leaves the mark out but keeps the trailing space.
        assertEquals("40.13 L ", f.formatFuel());
        record.setFullTank(null);
        // A full-tank flag that is not set formats the same as true.
        assertEquals("40.13 L (Full tank)", f.formatFuel());
    }

    @Test
    public void missingValuesGiveNullOrDash() {
        RecordFormatter f = new RecordFormatter(RuntimeEnvironment.getApplication(), new FuelRecord());
        assertNull(f.formatDistance());
        assertNull(f.formatFuel());
        assertNull(f.formatTotalCost());
        assertNull(f.formatDate());
        // Consumption never returns null; a missing value shows as a dash followed by the unit.
        assertEquals("- km/L", f.formatFuelConsumption());
    }
}
