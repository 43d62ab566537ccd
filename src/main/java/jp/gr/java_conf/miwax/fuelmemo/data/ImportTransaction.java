package jp.gr.java_conf.miwax.fuelmemo.data;

import io.realm.j;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 給油記録インポートのトランザクション処理
 */
final class ImportTransaction implements j.a_2 {
    final ArrayList mFuelRecords;

    ImportTransaction(ArrayList fuelRecords) {
        // Keeps the caller's list itself, not a copy.
        mFuelRecords = fuelRecords;
    }

    @Override
    public void a(j realm) {
        realm.a((Collection) mFuelRecords);
    }
}
