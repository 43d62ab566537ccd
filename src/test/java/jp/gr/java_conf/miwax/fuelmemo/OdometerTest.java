/*
 * Checks the refuel dialog opened from the floating action button when its meter type spinner is
 * switched to odometer mode. In that mode a second field holds the previous reading, saving is
 * allowed only when the new reading is above it, and the stored distance is their difference. The
 * dialog opened next reuses the mode and takes the saved reading as its baseline.
 */
package jp.gr.java_conf.miwax.fuelmemo;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.find;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.view.MainActivity;

/** Odometer mode of the refuel dialog's meter type spinner. */
@RunWith(RobolectricTestRunner.class)
public class OdometerTest {

    static AlertDialog tapFab(MainActivity activity) {
        activity.findViewById(R.id.fab).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void type(EditText e, String s) {
        e.setText(s);
        idle();
    }

    @Test
    public void odometerReadingBecomesTripDistance() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog d = tapFab(activity);
        View root = d.getWindow().getDecorView();
        List<EditText> e = find(root, EditText.class, new ArrayList<>());
        Spinner meter = find(root, Spinner.class, new ArrayList<>()).get(0);
        Button save = d.getButton(AlertDialog.BUTTON_POSITIVE);
        // In the default mode the baseline field is hidden.
        assertEquals(View.GONE, e.get(1).getVisibility());

        // Position 1 of the spinner selects odometer mode.
        meter.setSelection(1);
        idle();
        assertEquals(View.VISIBLE, e.get(1).getVisibility());
        type(e.get(1), "12000");
        type(e.get(2), "40");
        type(e.get(3), "6000");
        // Readings at or below the 12000 baseline keep saving disabled.
        type(e.get(0), "11900");
        assertFalse(save.isEnabled());
        type(e.get(0), "12000");
        assertFalse(save.isEnabled());
        type(e.get(0), "12500");
        assertTrue(save.isEnabled());
        save.performClick();
        idle();

        FuelRecord r = FuelRecordDao.instance.loadAll().get(0);
        // 12500 - 12000 = 500 km, and 500/40 = 12.5 km/L.
        assertEquals(500f, r.getDistance(), 0);
        assertEquals(12.5f, r.getFuelConsumption(), 0.001);

        // the next dialog starts in odometer mode with the last reading as baseline
        d = tapFab(activity);
        root = d.getWindow().getDecorView();
        e = find(root, EditText.class, new ArrayList<>());
        assertEquals(1, find(root, Spinner.class, new ArrayList<>()).get(0).getSelectedItemPosition());
        assertEquals(View.VISIBLE, e.get(1).getVisibility());
        assertEquals(12500f, Float.parseFloat(e.get(1).getText().toString()), 0);
    }
}
