package jp.gr.java_conf.miwax.fuelmemo.core.util;

import io.realm.j;

import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;

/**
 * The class holds no state, so the single INSTANCE serves every deleteAll call.
 */
final class DeleteAllTransaction implements j.a_2 {
    public static final DeleteAllTransaction INSTANCE = new DeleteAllTransaction();

    @Override
    public final void a(j realm) {
        realm.b(FuelRecord.class);
    }
}
