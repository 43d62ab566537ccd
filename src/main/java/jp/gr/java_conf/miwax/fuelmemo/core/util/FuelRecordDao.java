/*
 * Reads, counts and deletes FuelRecord rows through the default Realm. Each method that opens its
 * own handle closes it in finally, so results that must outlive the call are returned as detached
 * copies made by copyFromRealm. The two-argument findById instead returns a managed object tied to
 * the caller's handle. One shared instance is created when the class is initialised and published
 * through the static instance field.
 */
package jp.gr.java_conf.miwax.fuelmemo.core.util;

import io.realm.Realm;
import io.realm.Sort;

import java.io.IOException;
import java.util.List;

import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;

import timber.log.Timber;

public final class FuelRecordDao {

    public static FuelRecordDao instance = null;

    static {
        // The constructor stores itself into instance, so loading the class is enough to make
        // instance non-null.
        new FuelRecordDao();
    }

    private FuelRecordDao() {
        instance = this;
    }

    public final FuelRecord findById(int id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            FuelRecord record = realm.where(FuelRecord.class)
                    .equalTo("id", id).findFirst();
            // finally runs after this expression is evaluated, so realm.copyFromRealm produces its value
            // before the handle closes.
            return record == null ? null : realm.copyFromRealm(record);
        } catch (IllegalArgumentException ex) {
            Timber.e("findFuelRecordById failed:%s", ex.toString());
        } finally {
            realm.close();
        }
        // Reached only when the query threw IllegalArgumentException, which has been logged.
        return null;
    }

    /**
     * The passed handle stays open: the returned record belongs to it.
     */
    public final FuelRecord findById(Realm realm, int id) {
        try {
            FuelRecord record = realm.where(FuelRecord.class)
                    .equalTo("id", id).findFirst();
            return record == null ? null : record;
        } catch (IllegalArgumentException ex) {
            Timber.e("findFuelRecordById failed:%s", ex.toString());
        }
        return null;
    }

    /**
     * Deletes all rows in one write transaction and returns false only for
     * IllegalArgumentException; any other exception propagates after the handle is closed.
     */
    public final boolean deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(DeleteAllTransaction.INSTANCE);
        } catch (IllegalArgumentException ex) {
            Timber.e("deleteAllFuelRecords failed:%s", ex.toString());
            return false;
        } finally {
            realm.close();
        }
        return true;
    }

    public final List<FuelRecord> loadAll() throws IOException {
        List<FuelRecord> copy;
        Realm realm = Realm.getDefaultInstance();
        try {
            // Sorted by date, oldest first, and copied before close so the list stays readable
            // after the handle is gone.
            copy = realm.copyFromRealm((Iterable<FuelRecord>) realm.where(FuelRecord.class)
                    .findAllSorted("date", Sort.ASCENDING));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return copy;
    }

    public final long countFullTanks() {
        long count;
        Realm realm = Realm.getDefaultInstance();
        try {
            count = realm.where(FuelRecord.class).equalTo("fullTank", true).count();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return count;
    }
}
