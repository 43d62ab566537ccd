/*
 * Opens the Settings screen from the main menu over two stored records and answers the dialogs
 * behind the delete-all and export entries. Delete-all is checked for both answers. Export is
 * checked with storage permission granted, without it, and with every file name it could pick
 * pointing at a device that refuses writes. Results are read from the store, the FuelMemo folder
 * in external storage and the latest toast.
 */
package jp.gr.java_conf.miwax.fuelmemo;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.view.MainActivity;
import jp.gr.java_conf.miwax.fuelmemo.view.setting.SettingActivity;

/** Settings: delete all records and export them to CSV. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    ListView prefs;

    @Before
    public void setUp() {
        FuelRecordDao.instance.deleteAll();
        // The first record is a full tank at 500/40 = 12.5 km/L; the second is not full and has no
        // consumption.
        save(new Date(1700000000000L), 500f, 40f, 6000f, true);
        save(new Date(1700100000000L), 300f, 20f, 2800f, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.setting_menu);
        prefs = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get().findViewById(android.R.id.list);
    }

    /**
     * Taps the preference with the given key and presses one button of the dialog it opens.
     */
    void tapAndAnswer(int keyRes, int button) {
        UnitSettingsTest.tapPref(prefs, keyRes);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void deleteAllAfterConfirm() throws Exception {
        // Declining keeps both records.
        tapAndAnswer(R.string.pref_key_all_delete, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, FuelRecordDao.instance.loadAll().size());
        tapAndAnswer(R.string.pref_key_all_delete, DialogInterface.BUTTON_POSITIVE);
        assertTrue(FuelRecordDao.instance.loadAll().isEmpty());
        assertEquals("All records were deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportWritesCsvWhenPermitted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapAndAnswer(R.string.pref_key_export, DialogInterface.BUTTON_POSITIVE);
        File[] files = new File(Environment.getExternalStorageDirectory(), "FuelMemo").listFiles();
        assertEquals(1, files.length);
        // The file name carries a date and a six-digit time, as in FuelMemo_yyyy-MM-dd-HHmmss.csv.
        assertTrue(files[0].getName(), files[0].getName().matches("FuelMemo_\\d{4}-\\d\\d-\\d\\d-\\d{6}\\.csv"));
        List<String> lines = Files.readAllLines(files[0].toPath());
        // The expected dates use the default zone and the same pattern as the file's date column.
        String d1 = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L));
        String d2 = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700100000000L));
        // A header comes first, then one line per record, oldest first; the non-full record's
        // consumption column is empty.
        assertArrayEquals(new String[]{"date,distance,fuel,fullTank,fuelConsumption,totalCost",
                d1 + ",500.0,40.0,true,12.5,6000.0", d2 + ",300.0,20.0,false,,2800.0"}, lines.toArray());
        assertEquals("Exported to:\n" + files[0].getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportRefusedWithoutPermissionOrSpace() throws Exception {
        // Without the storage permission the export stops with a toast before creating its folder.
        tapAndAnswer(R.string.pref_key_export, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Permission to write to the storage is needed to export.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "FuelMemo").exists());

        // A full storage: the rows fail when close flushes them, so the export must fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "FuelMemo");
        assertTrue(dir.mkdirs());
        long now = System.currentTimeMillis();
        // Makes the file name for each of the next 30 seconds a link to /dev/full, where writes
        // fail for lack of space. Whichever second the export names its file after, writing it
        // fails.
        for (int s = 0; s < 30; s++) {
            String name = new java.text.SimpleDateFormat("'FuelMemo_'yyyy-MM-dd-HHmmss'.csv'").format(new Date(now + s * 1000L));
            Files.createSymbolicLink(new File(dir, name).toPath(), Paths.get("/dev/full"));
        }
        tapAndAnswer(R.string.pref_key_export, DialogInterface.BUTTON_POSITIVE);
        // The export then reports failure instead of the path.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.failed_export), ShadowToast.getTextOfLatestToast());
    }
}
