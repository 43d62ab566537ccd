/*
 * Exercises CsvExporter and CsvImporter directly against a temporary folder, without going through
 * any screen. One test exports two records, clears the store and imports the file back, comparing
 * rows by id offset. The other imports a Recoca-style file and checks that a file with one
 * unreadable row stores none of its rows.
 */
package jp.gr.java_conf.miwax.fuelmemo;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.data.CsvExporter;
import jp.gr.java_conf.miwax.fuelmemo.data.CsvImporter;

/** CSV rules: export/import round trip and the Recoca format. */
@RunWith(RobolectricTestRunner.class)
public class CsvTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Each test starts from an empty store, so the first loaded record is one the test saved.
        FuelRecordDao.instance.deleteAll();
    }

    @Test
    public void exportThenImportRestoresRecords() throws Exception {
        save(new Date(1700000000000L), 500f, 40f, 6000f, true);
        save(new Date(1700100000000L), 300.5f, 20.25f, 2800f, false);
        int old = FuelRecordDao.instance.loadAll().get(0).getId();
        // Rows are rendered with ids relative to the first record, so the comparison after import
        // ignores the new ids.
        String before = ImportTest.rows(old);
        File file = new CsvExporter().export(tmp.getRoot());
        assertEquals(new File(tmp.getRoot(), "FuelMemo"), file.getParentFile());
        FuelRecordDao.instance.deleteAll();
        assertTrue(new CsvImporter().importFuelRecords(Uri.fromFile(file)));
        int first = FuelRecordDao.instance.loadAll().get(0).getId();
        // Imported records get fresh ids above the deleted ones rather than reusing them.
        assertTrue(first > old + 1);
        assertEquals(before, ImportTest.rows(first));
        try {
            // Exporting into a folder that does not exist must throw an IOException.
            new CsvExporter().export(new File(tmp.getRoot(), "missing"));
            fail();
        } catch (java.io.IOException expected) {
        }
    }

    @Test
    public void recocaRowsBecomeFullTanksAndBadFileStoresNothing() throws Exception {
        File good = tmp.newFile("good.csv");
        // A Recoca row holds date, distance, fuel, cost and seven more columns that the import
        // ignores; it is stored as a full tank with 500/40 = 12.5 km/L.
        Files.write(good.toPath(), "2023-01-05 10:00:00,500,40,6000,1,2,3,4,5,6,7\n".getBytes());
        assertTrue(new CsvImporter().importRecords(Uri.fromFile(good)));
        int id = FuelRecordDao.instance.loadAll().get(0).getId();
        assertEquals("0 500.0 40.0 6000.0 true 12.5 " + ImportTest.time("2023-01-05 10:00:00") + "\n",
                ImportTest.rows(id));

        File bad = tmp.newFile("bad.csv");
        Files.write(bad.toPath(), ("2023-02-05 10:00:00,300,20,3000,,,,,,,\n"
                + "2023-02-06 10:00:00,abc,20,3000,,,,,,,\n").getBytes());
        try {
            new CsvImporter().importRecords(Uri.fromFile(bad));
            fail();
        } catch (RuntimeException expected) {
        }
        // The valid first row of the bad file is not kept either: only the earlier good record
        // remains.
        assertEquals(1, FuelRecordDao.instance.loadAll().size());
    }
}
