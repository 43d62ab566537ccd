/*
 * Formats one month's summary figures: average consumption, distance, cost and cost per distance.
 * The range is fixed at construction from CalendarUtils.startOfMonth and endOfMonth of a reference
 * date. Every getter queries FuelStatistics over that range when called, so results follow the
 * current Realm contents. Each Realm emission triggers a() through PeriodSummaryRefresher.
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import android.content.Context;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import jp.gr.java_conf.miwax.fuelmemo.data.FuelStatistics;
import jp.gr.java_conf.miwax.fuelmemo.core.util.CalendarUtils;
import jp.gr.java_conf.miwax.fuelmemo.core.util.UnitSettings;

/**
 * Provides information by period summary.
 */
public class PeriodSummaryPresenter extends BasePresenter {

  private Calendar startDate;
  private Calendar endDate;
  /**
   * Field initializers run after super(context) returns, so realm is already open here.
   */
  private FuelStatistics statistics = new FuelStatistics(realm);


  public PeriodSummaryPresenter(Context context, Calendar refDate) {
    super(context);

    this.startDate = CalendarUtils.startOfMonth(refDate);
    this.endDate = CalendarUtils.endOfMonth(refDate);

    subscriptions.add(realm.asObservable()
        .subscribe(PeriodSummaryRefresher.create(this)));
  }

  /**
   * A null statistic shows as a dash and the unit; otherwise two decimals are kept, e.g. 15.234
   * becomes "15.23 " plus the consumption unit.
   */
  public String getAverageConsumptionText() {
    BigDecimal summary = statistics.averageFuelConsumption(startDate.getTime(), endDate.getTime());
    if (summary != null) {
      return String.format(Locale.getDefault(), "%.2f %s", summary, UnitSettings.getConsumptionUnit());
    } else {
      return "- " + UnitSettings.getConsumptionUnit();
    }
  }

  /**
   * Unlike consumption, a null total shows as 0 plus the distance unit, not a dash.
   */
  public String getDistanceText() {
    BigDecimal totalDistance = statistics.getTotalDistance(startDate.getTime(), endDate.getTime());
    if (totalDistance != null) {
      return String.format(Locale.getDefault(), "%.2f %s", totalDistance, UnitSettings.getDistanceUnit());
    } else {
      return "0 " + UnitSettings.getDistanceUnit();
    }
  }

  /**
   * Both branches use the default locale's currency format, so a month with no data reads as zero
   * in that currency.
   */
  public String getCostText() {
    BigDecimal totalCost = statistics.getTotalCost(startDate.getTime(), endDate.getTime());
    NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
    if (totalCost != null) {
      return currencyFormat.format(totalCost);
    } else {
      return currencyFormat.format(0L);
    }
  }

  /**
   * The currency symbol leads and the distance unit follows a slash, e.g. 12.5 becomes the symbol,
   * "12.50 /" and the unit.
   */
  public String getCostPerDistanceText() {
    BigDecimal summary = statistics.getAverageCostPerDistance(startDate.getTime(), endDate.getTime());
    if (summary != null) {
      return String.format(Locale.getDefault(), "%s%.2f /%s", UnitSettings.getCurrencySymbol(), summary, UnitSettings.getDistanceUnit());
    } else {
      return UnitSettings.getCurrencySymbol() + " - /" + UnitSettings.getDistanceUnit();
    }
  }

}
