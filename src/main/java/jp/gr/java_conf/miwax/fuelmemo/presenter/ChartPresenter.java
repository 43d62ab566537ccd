package jp.gr.java_conf.miwax.fuelmemo.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import jp.gr.java_conf.miwax.fuelmemo.data.ChartDataFactory;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.core.util.TimeUnits;

/**
 * Feeds three chart streams from the fuel records, newest first.
 */
public final class ChartPresenter extends BasePresenter {

  private final ChartDataFactory calculator;
  private final SimpleDateFormat monthFormat;
  private final RealmResults<FuelRecord> records;
  /**
   * Each subject starts out holding an empty chart object rather than no value.
   */
  private final BehaviorSubject<com.github.mikephil.charting.data.LineData> consumptionsAndPricesSubject =
      BehaviorSubject.create(new com.github.mikephil.charting.data.LineData());
  private final BehaviorSubject<com.github.mikephil.charting.data.LineData> monthlyConsumptionAndCostSubject =
      BehaviorSubject.create(new com.github.mikephil.charting.data.LineData());
  private final BehaviorSubject<com.github.mikephil.charting.data.BarData> monthlyDistanceAndCostSubject =
      BehaviorSubject.create(new com.github.mikephil.charting.data.BarData());

  public ChartPresenter(Context context) {
    super(context);
    io.realm.Realm realm = this.realm;
    calculator = new ChartDataFactory(realm);
    RealmResults<FuelRecord> results = realm.where(FuelRecord.class).findAllSorted("date", Sort.DESCENDING);
    records = results;
    Locale locale = Locale.getDefault();
    // The locale is read only once, here. "MMM" gives the abbreviated month name in that locale,
    // and a later locale change does not reach this formatter.
    monthFormat = new SimpleDateFormat("MMM", locale);
    // Every change to the query results rebuilds all three charts from the new list.
    subscriptions.add(records.asObservable().subscribe(new Action1<RealmResults<FuelRecord>>() {
      @Override
      public final void call(RealmResults<FuelRecord> it) {
        ChartPresenter chartPresenter = ChartPresenter.this;
        chartPresenter.updateCharts((List) it);
      }
    }));

  }


  /**
   * Only the recent chart is built from the given list. The calculator builds the two monthly
   * charts on its own.
   */
  private final void updateCharts(List<? extends FuelRecord> records) {
    consumptionsAndPricesSubject.onNext(calculator.createRecentChartData(records));
    monthlyConsumptionAndCostSubject.onNext(calculator.createMonthlyChartData());
    monthlyDistanceAndCostSubject.onNext(calculator.createMonthlyBarData());
  }

  /**
   * Callers receive the subject only as Observable.
   */
  public final Observable<com.github.mikephil.charting.data.LineData> getConsumptionsAndPricesSubject() {
    BehaviorSubject<com.github.mikephil.charting.data.LineData> subject = consumptionsAndPricesSubject;
    return subject;
  }

  public final Observable<com.github.mikephil.charting.data.LineData> getMonthlyConsumptionAndCostSubject() {
    BehaviorSubject<com.github.mikephil.charting.data.LineData> subject = monthlyConsumptionAndCostSubject;
    return subject;
  }

  public final Observable<com.github.mikephil.charting.data.BarData> getMonthlyDistanceAndCostSubject() {
    BehaviorSubject<com.github.mikephil.charting.data.BarData> subject = monthlyDistanceAndCostSubject;
    return subject;
  }

  public final com.github.mikephil.charting.formatter.IAxisValueFormatter getMonthAxisFormatter() {
    return new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
      @Override
      public final String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // Axis values go back to dates through TimeUnits, so they must be in the unit TimeUnits
        // works in.
        return monthFormat.format(TimeUnits.converter.fromDays(value));
      }
    };
  }

  /**
   * Replaces the base behavior. A unit change leaves the records untouched, so the charts are
   * rebuilt directly from the held results.
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (isUnitPreference(key)) {
      updateCharts((List) records);
    }
  }
}
