/*
 * Drives the Log tab of a started main activity over two stored records. Tapping the newest row
 * opens an edit dialog: its positive button saves, its negative button cancels and its neutral
 * button asks to delete. The checks read the store through FuelRecordDao and, after deletion, the
 * list adapter and the texts on the Home tab. setUp must run first because it stores the records,
 * builds the activity and switches to the Log tab.
 */
package jp.gr.java_conf.miwax.fuelmemo;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.find;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.view.MainActivity;

/** Edit a record from the Log tab, and delete it. */
@RunWith(RobolectricTestRunner.class)
public class EditRecordTest {
    MainActivity activity;
    int older, newer;

    @Before
    public void setUp() {
        FuelRecordDao.instance.deleteAll();
        // The older record is 400 km on 40 L (10 km/L), the newer 250 km on 20 L (12.5 km/L);
        // their ids are kept to look them up later.
        older = save(new Date(System.currentTimeMillis() - 2 * 86400000L), 400, 40, 5000, true).getId();
        newer = save(new Date(System.currentTimeMillis() - 86400000L), 250, 20, 2000, true).getId();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bottom_bar_log).performClick();
        idle();
    }

    ListView list() {
        // Takes the first ListView found depth first inside the fragment container, which the Log
        // tab fills.
        return find(activity.findViewById(R.id.fragment_container), ListView.class, new ArrayList<>()).get(0);
    }

    /** Taps the newest row (the first) and returns the dialog it opens. */
    AlertDialog tapNewestRow() {
        list().getChildAt(0).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static List<EditText> edits(AlertDialog d) {
        return find(d.getWindow().getDecorView(), EditText.class, new ArrayList<>());
    }

    @Test
    public void editSavesUnderSameIdAndCancelKeepsRecord() throws Exception {
        AlertDialog d = tapNewestRow();
        List<EditText> e = edits(d);
        // Field 0 holds the distance, 2 the fuel and 3 the cost; field 1 is not used by these
        // checks.
        assertEquals(250f, Float.parseFloat(e.get(0).getText().toString()), 0);
        assertEquals(20f, Float.parseFloat(e.get(2).getText().toString()), 0);
        assertEquals(2000f, Float.parseFloat(e.get(3).getText().toString()), 0);
        e.get(0).setText("300");
        e.get(3).setText("2100");
        idle();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Saving keeps the record count at two and writes under the same id, with consumption
        // recomputed as 300/20 = 15.
        assertEquals(2, FuelRecordDao.instance.loadAll().size());
        FuelRecord r = FuelRecordDao.instance.findById(newer);
        assertEquals(300f, r.getDistance(), 0);
        assertEquals(2100f, r.getTotalCost(), 0);
        assertEquals(15f, r.getFuelConsumption(), 0.001);

        d = tapNewestRow();
        edits(d).get(2).setText("99");
        idle();
        // Cancelling after typing 99 into the fuel field must leave the stored fuel at 20.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(20f, FuelRecordDao.instance.findById(newer).getFuel(), 0);
        assertEquals(2, FuelRecordDao.instance.loadAll().size());
    }

    @Test
    public void deleteAfterConfirmRemovesRecord() throws Exception {
        AlertDialog d = tapNewestRow();
        // Declines first, then accepts, using the same edit dialog's neutral button for both
        // passes.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertNotNull(FuelRecordDao.instance.findById(newer)); // a declined confirmation keeps it
            d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            idle();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.confirm_delete), shadowOf(confirm).getMessage().toString());
            confirm.getButton(button).performClick();
            idle();
        }

        assertNull(FuelRecordDao.instance.findById(newer));
        assertNotNull(FuelRecordDao.instance.findById(older));
        assertEquals(1, list().getAdapter().getCount());
        assertEquals(older, (int) ((FuelRecord) list().getAdapter().getItem(0)).getId());

        activity.findViewById(R.id.bottom_bar_home).performClick();
        idle();
        StringBuilder texts = new StringBuilder();
        // Texts are joined with '|' so a label and the value after it can be matched together.
        for (TextView t : find(activity.findViewById(R.id.fragment_container), TextView.class, new ArrayList<>()))
            texts.append(t.getText()).append('|');
        // With the newer record gone, Home shows the older record's 10.00 as the last value and no
        // longer the deleted 12.50.
        assertTrue(texts.toString(), texts.indexOf("Last|10.00 ") >= 0);
        assertEquals(texts.toString(), -1, texts.indexOf("12.50 km"));
    }
}
