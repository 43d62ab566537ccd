/*
 * Exercises the refuel dialog's view model by feeding it typed strings, as the dialog's fields
 * would. validityInTripMode and odometerReadingAgainstLastOdometer read the validity flag after
 * each change. save triggers the model's result handling with RESULT_OK and reads the stored
 * record back by the id the model writes into the intent. The tests cover the two meter modes,
 * computing distance from an odometer baseline, and how consumption is set on insert and on edit.
 * The mode and the last odometer reading carry over to the next dialog.
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;

/** Rules of the refuel dialog's view model: validity, odometer arithmetic, consumption on save. */
@RunWith(RobolectricTestRunner.class)
public class RefuelViewModelTest {
    /**
     * Set again before each test from the Robolectric application.
     */
    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // An empty store makes ids and counts predictable within each test.
        FuelRecordDao.instance.deleteAll();
    }

    RefuelViewModel model(String distance, String fuel, String cost) {
        // A null id means the model is for a new record rather than an edit.
        RefuelViewModel m = new RefuelViewModel(context, null);
        m.onDistanceChanged(distance);
        m.onFuelChanged(fuel);
        m.onTotalCostChanged(cost);
        return m;
    }

    boolean valid(RefuelViewModel m) {
        return m.getValidObservable().b();
    }

    /** Saves as the Save button does; returns the stored record. */
    FuelRecord save(RefuelViewModel m) {
        Intent data = new Intent();
        m.onActivityResult(Activity.RESULT_OK, data);
        // The record is read back from the store, so assertions check what was saved, not the
        // model's fields.
        return FuelRecordDao.instance.findById(data.getIntExtra("fuelId", -1));
    }

    @Test
    public void validityInTripMode() {
        RefuelViewModel m = model("500", "40", "0");
        // All three numbers are valid, yet the model stays invalid until full tank has been chosen
        // explicitly.
        assertFalse(valid(m)); // full tank never set
        m.onFullTankChanged(false);
        assertTrue(valid(m)); // a zero cost passes
        // Distance is refused when zero, negative, a lone dot, non-numeric or empty.
        for (String bad : new String[]{"0", "-5", ".", "abc", ""}) {
            m.onDistanceChanged(bad);
            assertFalse(bad, valid(m));
        }
        m.onDistanceChanged("500");
        m.onFuelChanged("0");
        assertFalse(valid(m));
        m.onFuelChanged("40");
        // An empty cost is invalid, while "0" was accepted above.
        m.onTotalCostChanged("");
        assertFalse(valid(m));
        m.onTotalCostChanged("6000");
        assertTrue(valid(m));
        // Position 2 is past the last of the two meter types, so the selection leaves trip mode in
        // place.
        m.onMeterTypeSelected(2); // past the last entry: ignored
        assertFalse(m.isOdometerMeterType());
        assertTrue(valid(m));
    }

    @Test
    public void odometerReadingAgainstLastOdometer() {
        // In odometer mode the distance field holds the meter reading.
        RefuelViewModel m = model("12000", "40", "6000");
        m.onFullTankChanged(true);
        m.onMeterTypeSelected(1);
        assertTrue(m.isOdometerMeterType());
        m.onLastOdoChanged("12000");
        // The reading must be strictly greater than the baseline, so a reading equal to the
        // baseline is refused, as is one below it.
        assertFalse(valid(m)); // equal reading refused
        m.onDistanceChanged("11000");
        assertFalse(valid(m));
        m.onDistanceChanged("12480");
        assertTrue(valid(m));
        m.onLastOdoChanged("x");
        assertFalse(valid(m)); // no baseline
        m.onLastOdoChanged("12000");
        FuelRecord r = save(m);
        assertEquals(480f, r.getDistance(), 0);
        // Stored distance is reading minus baseline, 12480 − 12000 = 480, and consumption is 480 /
        // 40 = 12.
        assertEquals(12f, r.getFuelConsumption(), 0.001);

        // the next dialog remembers the mode and takes the reading as the baseline
        RefuelViewModel next = new RefuelViewModel(context, null);
        assertTrue(next.isOdometerMeterType());
        assertEquals(1, next.getMeterTypePosition());
        // The saved reading becomes the new baseline, shown as the float's text "12480.0".
        assertEquals("12480.0", next.getLastOdometerText());
        // an edited record is always shown in trip mode
        assertFalse(new RefuelViewModel(context, r.getId()).isOdometerMeterType());

        // a trip save switches the mode back and leaves the baseline alone
        next.onMeterTypeSelected(0);
        next.onDistanceChanged("300");
        next.onFuelChanged("20");
        next.onTotalCostChanged("3000");
        next.onFullTankChanged(true);
        assertEquals(300f, save(next).getDistance(), 0);
        RefuelViewModel third = new RefuelViewModel(context, null);
        assertFalse(third.isOdometerMeterType());
        // Saving in trip mode stores the mode, but the odometer baseline stays at 12480.
        assertEquals("12480.0", third.getLastOdometerText());
    }

    @Test
    public void consumptionComputedOnSave() throws Exception {
        RefuelViewModel m = model("500", "40", "6000");
        m.onFullTankChanged(true);
        Intent cancelled = new Intent();
        // A cancelled result writes no id and stores nothing.
        m.onActivityResult(Activity.RESULT_CANCELED, cancelled);
        assertFalse(cancelled.hasExtra("fuelId"));
        assertEquals(0, FuelRecordDao.instance.countFullTanks());

        FuelRecord full = save(m);
        // A full tank's consumption is filled in on save: 500 / 40 = 12.5.
        assertEquals(12.5f, full.getFuelConsumption(), 0.001);

        RefuelViewModel partial = model("300", "20", "2000");
        partial.onFullTankChanged(false);
        FuelRecord r = save(partial);
        // Ids run on from the previous record.
        assertEquals(full.getId() + 1, (int) r.getId());
        assertNull(r.getFuelConsumption()); // not a full tank

        // editing the full record recomputes its consumption under the same id
        RefuelViewModel edit = new RefuelViewModel(context, full.getId());
        // The edit model starts from the stored fuel of 40 L, so only distance changes, and
        // consumption becomes 600 / 40 = 15.
        edit.onDistanceChanged("600");
        assertEquals(15f, save(edit).getFuelConsumption(), 0.001);
        // Two rows remain, so saving an edit updates the record in place instead of inserting a
        // new one.
        assertEquals(2, FuelRecordDao.instance.loadAll().size());
    }
}
