/*
 * Inserts the whole imported list in execute, which runs inside the caller's executeTransaction
 * call.
 */
package jp.gr.java_conf.miwax.fuelmemo.data;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 給油記録インポートのトランザクション処理
 */
final class ImportTransaction implements Realm.Transaction {
    final ArrayList mFuelRecords;

    ImportTransaction(ArrayList fuelRecords) {
        mFuelRecords = fuelRecords;
    }

    @Override
    public void execute(Realm realm) {
        realm.insert((Collection) mFuelRecords);
    }
}
