package jp.gr.java_conf.miwax.fuelmemo.core.util;

import io.realm.Realm;

import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;

/**
 * A stateless Realm write transaction that deletes every FuelRecord row; the single shared
 * INSTANCE is passed to executeTransaction, which opens and commits the transaction around
 * execute.
 */
final class DeleteAllTransaction implements Realm.Transaction {
    public static final DeleteAllTransaction INSTANCE = new DeleteAllTransaction();

    @Override
    public final void execute(Realm realm) {
        realm.delete(FuelRecord.class);
    }
}
