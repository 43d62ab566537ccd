/*
 * Imports CSV files by walking the same screens a user does: main menu, Settings, the Import
 * entry, a format entry with its description dialog, and the file picker. The picker's result is
 * handed back to the import screen. Each test writes a file, runs that path and checks both the
 * toast and the stored records, printed oldest first by rows. rows and time are also used by
 * CsvTest. setUp's single record gives each comparison a known first line and the base id.
 */
package jp.gr.java_conf.miwax.fuelmemo;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.view.MainActivity;
import jp.gr.java_conf.miwax.fuelmemo.view.setting.ImportActivity;
import jp.gr.java_conf.miwax.fuelmemo.view.setting.SettingActivity;

/** CSV import: Settings -> Import -> description -> file picker -> records. */
@RunWith(RobolectricTestRunner.class)
public class ImportTest {

    /**
     * Id of the record stored in setUp; rows prints other ids relative to it.
     */
    int base;

    @Before
    public void setUp() throws Exception {
        FuelRecordDao.instance.deleteAll();
        // 100 km on 10 L as a full tank, so its consumption is 10.0.
        save(new java.util.Date(1600000000000L), 100f, 10f, 1000f, true);
        base = FuelRecordDao.instance.loadAll().get(0).getId();
    }

    /** Walks the user's path with a file of the given content; returns the toast text. */
    static String importFile(int keyRes, String csv) throws Exception {
        // The picker lists external storage, so the file is written there under a fixed name.
        File file = new File(Environment.getExternalStorageDirectory(), "records.csv");
        Files.write(file.toPath(), csv.getBytes());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.setting_menu);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        UnitSettingsTest.tapPref(settings.findViewById(android.R.id.list), R.string.pref_key_import);
        ImportActivity imp = Robolectric.buildActivity(ImportActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        UnitSettingsTest.tapPref(imp.findViewById(android.R.id.list), keyRes);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The import screen starts the picker for a result; its intent is reused to build the
        // picker and to deliver the answer.
        Intent request = shadowOf(imp).getNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request).setup().get();
        // The picker's file list is the first child of the first child of its content view.
        ListView files = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        assertEquals("records.csv", files.getAdapter().getItem(0));
        files.performItemClick(null, 0, 0);
        // Hands the picker's result code and intent back to the import screen, which then reads
        // the file.
        shadowOf(imp).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stored records, oldest first, ids counted from base. */
    static String rows(int base) throws Exception {
        StringBuilder b = new StringBuilder();
        for (FuelRecord r : FuelRecordDao.instance.loadAll()) {
            // Each line is id offset, distance, fuel, cost, full-tank flag, consumption and date
            // in milliseconds; a missing consumption prints as null.
            b.append(r.getId() - base).append(' ').append(r.getDistance()).append(' ').append(r.getFuel()).append(' ')
                    .append(r.getTotalCost()).append(' ').append(r.getFullTank()).append(' ')
                    .append(r.getFuelConsumption()).append(' ').append(r.getDate().getTime()).append('\n');
        }
        return b.toString();
    }

    static long time(String s) throws Exception {
        // Parses in the default time zone; the expected dates in these tests are built with it.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
    }

    @Test
    public void recocaFileBecomesFullTankRecords() throws Exception {
        String toast = importFile(R.string.pref_key_import_from_recoca,
                "2023-01-05 10:00:00,500,40,6000,x,,,,,,\n2023-02-07 08:30:00,330,30,4500,,,,,,,\n");
        assertEquals("Records were imported.", toast);
        assertEquals("0 100.0 10.0 1000.0 true 10.0 1600000000000\n"
                + "1 500.0 40.0 6000.0 true 12.5 " + time("2023-01-05 10:00:00") + "\n"
                + "2 330.0 30.0 4500.0 true 11.0 " + time("2023-02-07 08:30:00") + "\n", rows(base));
    }

    @Test
    public void badRecocaFileFails() throws Exception {
        // A header line instead of data must fail the import and add nothing beside setUp's
        // record.
        String toast = importFile(R.string.pref_key_import_from_recoca, "date,distance,fuel,cost\n");
        assertEquals("Could not import the file.", toast);
        assertEquals(1, FuelRecordDao.instance.loadAll().size());
    }

    @Test
    public void fuelmemoExportComesBack() throws Exception {
        // The app's own format keeps the full-tank flag; the second row is not full and its empty
        // consumption stays null.
        String toast = importFile(R.string.pref_key_import_from_fuelmemo,
                "date,distance,fuel,fullTank,fuelConsumption,totalCost\n"
                        + "2023-01-05 10:00:00,500.0,40.0,true,12.5,6000.0\n"
                        + "2023-01-09 10:00:00,300.0,20.0,false,,2800.0\n");
        assertEquals("Records were imported.", toast);
        assertEquals("0 100.0 10.0 1000.0 true 10.0 1600000000000\n"
                + "1 500.0 40.0 6000.0 true 12.5 " + time("2023-01-05 10:00:00") + "\n"
                + "2 300.0 20.0 2800.0 false null " + time("2023-01-09 10:00:00") + "\n", rows(base));
    }
}
