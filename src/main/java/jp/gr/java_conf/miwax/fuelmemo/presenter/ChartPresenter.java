/*
 * Feeds three charts from the stored fuel records: a recent-records line chart, a monthly line
 * chart and a monthly bar chart. A Realm query sorted newest first is observed. Each emission, and
 * each unit preference change, rebuilds all three data sets through ChartDataFactory and pushes
 * them into BehaviorSubjects. Views subscribe through the Observable getters and receive the
 * latest data set on subscribing.
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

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

public final class ChartPresenter extends BasePresenter {

  private final ChartDataFactory calculator;
  private final SimpleDateFormat monthFormat;
  private final RealmResults<FuelRecord> records;
  /**
   * A BehaviorSubject replays its latest value to each new subscriber, so a chart attached late
   * still gets current data; the empty initial data covers the time before the first rebuild.
   */
  private final BehaviorSubject<LineData> consumptionsAndPricesSubject =
      BehaviorSubject.create(new LineData());
  private final BehaviorSubject<LineData> monthlyConsumptionAndCostSubject =
      BehaviorSubject.create(new LineData());
  private final BehaviorSubject<BarData> monthlyDistanceAndCostSubject =
      BehaviorSubject.create(new BarData());

  public ChartPresenter(Context context) {
    super(context);
    calculator = new ChartDataFactory(realm);
    // Sorted by date, newest first; this is the order createRecentChartData receives.
    records = realm.where(FuelRecord.class).findAllSorted("date", Sort.DESCENDING);
    Locale locale = Locale.getDefault();
    monthFormat = new SimpleDateFormat("MMM", locale);
    // Adding this to subscriptions lets release stop the Realm listener along with everything
    // else.
    subscriptions.add(records.asObservable().subscribe(new Action1<RealmResults<FuelRecord>>() {
      @Override
      public final void call(RealmResults<FuelRecord> it) {
        updateCharts(it);
      }
    }));

  }


  /**
   * Only the recent chart uses the passed records, while the monthly data sets come from the
   * factory's own Realm queries; all three are recomputed on every call.
   */
  private final void updateCharts(List<? extends FuelRecord> records) {
    consumptionsAndPricesSubject.onNext(calculator.createRecentChartData(records));
    monthlyConsumptionAndCostSubject.onNext(calculator.createMonthlyChartData());
    monthlyDistanceAndCostSubject.onNext(calculator.createMonthlyBarData());
  }

  /**
   * Callers receive the subject only as Observable.
   */
  public final Observable<LineData> getConsumptionsAndPricesSubject() {
    return consumptionsAndPricesSubject;
  }

  public final Observable<LineData> getMonthlyConsumptionAndCostSubject() {
    return monthlyConsumptionAndCostSubject;
  }

  public final Observable<BarData> getMonthlyDistanceAndCostSubject() {
    return monthlyDistanceAndCostSubject;
  }

  /**
   * Each chart x value goes through TimeUnits.converter.fromDays, and the resulting date is shown
   * as an abbreviated month name for the default locale (pattern MMM); every formatter returned
   * shares the one SimpleDateFormat.
   */
  public final IAxisValueFormatter getMonthAxisFormatter() {
    return new IAxisValueFormatter() {
      @Override
      public final String getFormattedValue(float value, AxisBase axis) {
        return monthFormat.format(TimeUnits.converter.fromDays(value));
      }
    };
  }

  /**
   * Replaces the base handling: a unit change rebuilds the charts from the held query results
   * instead of calling a().
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (isUnitPreference(key)) {
      updateCharts(records);
    }
  }
}
