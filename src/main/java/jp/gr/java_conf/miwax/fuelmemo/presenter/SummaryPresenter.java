/*
 * Formats all-time consumption figures (last, average, best and worst) and holds presenters for
 * the current and the previous month. Each getter queries FuelStatistics when called and shows a
 * dash with the unit if the result is null. The two month presenters open their own Realm
 * instances and subscriptions. Each Realm emission on this presenter's Realm triggers a() through
 * SummaryRefresher.
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import android.content.Context;

import io.realm.RealmChangeListener;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

import jp.gr.java_conf.miwax.fuelmemo.data.FuelStatistics;
import jp.gr.java_conf.miwax.fuelmemo.core.util.UnitSettings;

/**
 * Provides summary information.
 */
public class SummaryPresenter extends BasePresenter implements RealmChangeListener {

  private PeriodSummaryPresenter currentMonth;
  private PeriodSummaryPresenter previousMonth;

  /**
   * Initialized after super(context) returns, so realm is already open.
   */
  private FuelStatistics statistics = new FuelStatistics(realm);

  public SummaryPresenter(Context context) {
    super(context);

    currentMonth = new PeriodSummaryPresenter(context, Calendar.getInstance());

    // Calendar.add rolls back the year as needed, so January gives December of the year before,
    // and it clamps the day, e.g. March 31 becomes February 28 or 29, still inside the prior
    // month.
    Calendar lastMonthCal = Calendar.getInstance();
    lastMonthCal.add(Calendar.MONTH, -1);
    previousMonth = new PeriodSummaryPresenter(context, lastMonthCal);

    subscriptions.add(realm.asObservable()
        .subscribe(SummaryRefresher.create(this)));
  }

  @Override
  public void onChange(Object element) {

  }

  /**
   * A null statistic gives a dash and the unit; otherwise, e.g. 14.567 becomes "14.57 " plus the
   * consumption unit.
   */
  public String getLastConsumptionText() {
    BigDecimal summary = statistics.lastFuelConsumption();
    if (summary != null) {
      return String.format(Locale.getDefault(), "%.2f %s", summary, UnitSettings.getConsumptionUnit());
    } else {
      return "- " + UnitSettings.getConsumptionUnit();
    }
  }

  public String getAverageConsumptionText() {
    BigDecimal summary = statistics.overallAverageFuelConsumption();
    if (summary != null) {
      return String.format(Locale.getDefault(), "%.2f %s", summary, UnitSettings.getConsumptionUnit());
    } else {
      return "- " + UnitSettings.getConsumptionUnit();
    }
  }

  public String getBestConsumptionText() {
    BigDecimal summary = statistics.bestFuelConsumption();
    if (summary != null) {
      return String.format(Locale.getDefault(), "%.2f %s", summary, UnitSettings.getConsumptionUnit());
    } else {
      return "- " + UnitSettings.getConsumptionUnit();
    }
  }

  public String getWorstConsumptionText() {
    BigDecimal summary = statistics.worstFuelConsumption();
    if (summary != null) {
      return String.format(Locale.getDefault(), "%.2f %s", summary, UnitSettings.getConsumptionUnit());
    } else {
      return "- " + UnitSettings.getConsumptionUnit();
    }
  }

  /**
   * The inherited release closes only this presenter's Realm, subscriptions and listener, not
   * those of the two month presenters.
   */
  public PeriodSummaryPresenter getCurrentMonth() {
    return currentMonth;
  }

  public PeriodSummaryPresenter getPreviousMonth() {
    return previousMonth;
  }
}
