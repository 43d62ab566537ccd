/*
 * Builds, once at construction, an adapter over every stored fuel record sorted newest first,
 * using this presenter's own Realm; getRecordAdapter hands out that same adapter on each call.
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import android.content.Context;

import io.realm.RealmResults;
import io.realm.Sort;

import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.view.adapter.FuelLogAdapter;

public class RecordListPresenter extends BasePresenter {
  private FuelLogAdapter recordAdapter;


  public RecordListPresenter(Context context) {
    super(context);

    RealmResults<FuelRecord> records = realm.where(FuelRecord.class)
        .findAllSorted("date", Sort.DESCENDING);

    recordAdapter = new FuelLogAdapter(context, records);
  }

  public FuelLogAdapter getRecordAdapter() {
    return recordAdapter;
  }
}
