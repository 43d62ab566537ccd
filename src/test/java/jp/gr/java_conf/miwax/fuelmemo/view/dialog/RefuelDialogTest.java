/*
 * Drives the refuel dialog that the FAB opens on MainActivity; its fields are found by their order
 * in the view tree and filled through type(), which idles after each setText. The first test
 * follows the save button's state as the required fields fill and empty, then checks the stored
 * record and the result dialog. The second picks a date and checks that the time of day survives
 * into the saved record.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.dialog;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.find;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel;
import jp.gr.java_conf.miwax.fuelmemo.view.MainActivity;

/** Add a refuel from the FAB and pick its date. */
@RunWith(RobolectricTestRunner.class)
public class RefuelDialogTest {
    /**
     * Set by openDialog; the tests use it to look up fragments by tag.
     */
    MainActivity activity;

    @Before
    public void setUp() {
        FuelRecordDao.instance.deleteAll();
    }

    /** Starts the app and taps the FAB; returns the refuel dialog. */
    AlertDialog openDialog() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.fab).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The dialog's fields in layout order: reading, last odometer, fuel, total cost, date. */
    static List<EditText> edits(AlertDialog d) {
        return find(d.getWindow().getDecorView(), EditText.class, new ArrayList<>());
    }

    static void type(EditText e, String s) {
        e.setText(s);
        idle();
    }

    @Test
    public void addRefuelFromFab() {
        // Saved first so that the record the dialog adds is expected at the next id, old id + 1.
        FuelRecord old = save(new Date(0), 0f, 0f, 0f, false);

        AlertDialog d = openDialog();
        Button save = d.getButton(AlertDialog.BUTTON_POSITIVE);
        List<EditText> e = edits(d);
        CheckBox full = find(d.getWindow().getDecorView(), CheckBox.class, new ArrayList<>()).get(0);
        // Save stays disabled until reading (0), fuel (2) and total cost (3) all hold text; field
        // 1, the last odometer, is never typed, and emptying fuel disables save again.
        assertFalse(save.isEnabled());
        assertTrue(full.isChecked()); // full tank is ticked by default
        type(e.get(0), "500");
        type(e.get(2), "40");
        assertFalse(save.isEnabled());
        type(e.get(3), "6000");
        assertTrue(save.isEnabled());
        type(e.get(2), "");
        assertFalse(save.isEnabled());
        type(e.get(2), "40");
        assertTrue(save.isEnabled());

        save.performClick();
        idle();
        FuelRecord r = FuelRecordDao.instance.findById(old.getId() + 1);
        assertNotNull(r);
        assertEquals(500f, r.getDistance(), 0);
        assertEquals(40f, r.getFuel(), 0);
        assertEquals(6000f, r.getTotalCost(), 0);
        assertTrue(r.getFullTank());
        // 500 km over 40 L gives 12.5 km/L.
        assertEquals(12.5f, r.getFuelConsumption(), 0.001);
        RefuelResultDialogFragment result =
                (RefuelResultDialogFragment) activity.getFragmentManager().findFragmentByTag("result");
        // The result dialog is the fragment tagged "result", and it gets the new record's id as
        // its fuelId argument.
        assertEquals(old.getId() + 1, result.getArguments().getInt("fuelId"));
        assertTrue(result.getDialog().isShowing());
    }

    @Test
    public void pickDateKeepsTimeOfDay() throws Exception {
        AlertDialog d = openDialog();
        // The refuel dialog fragment is registered under tag "100"; its view model's record gives
        // the date before picking, time of day included.
        RefuelDialogFragment f = (RefuelDialogFragment) activity.getFragmentManager().findFragmentByTag("100");
        Date before = RefuelViewModel.getFuelRecord(f.viewModel).getDate();
        List<EditText> e = edits(d);
        // Tapping the date field (index 4) opens a DatePickerDialog.
        e.get(4).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2019, Calendar.FEBRUARY, 3);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();

        // Calendar.set(year, month, day) keeps hour, minute and second, so a record made at 10:15
        // is expected at 10:15 on 3 February 2019; the field shows it in the locale's short date
        // format.
        Calendar expected = Calendar.getInstance();
        expected.setTime(before);
        expected.set(2019, Calendar.FEBRUARY, 3);
        assertEquals(DateFormat.getDateFormat(activity).format(expected.getTime()), e.get(4).getText().toString());
        type(e.get(0), "300");
        type(e.get(2), "20");
        type(e.get(3), "2500");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // get(0) is the only stored record, since setUp emptied the DAO and this test saved
        // nothing before.
        assertEquals(expected.getTime(), FuelRecordDao.instance.loadAll().get(0).getDate());
    }
}
