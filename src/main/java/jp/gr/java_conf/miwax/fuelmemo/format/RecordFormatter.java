/*
 * Turns one FuelRecord, fixed at construction, into display strings for its distance, fuel, cost,
 * date and fuel-consumption fields. Numbers are formatted with two decimals in the default locale
 * plus the unit from UnitSettings, the cost with the default locale's currency format, and the
 * date with the system date format of the app context. A null field gives null, except for
 * consumption, which still yields a dash and its unit, and the full-tank flag, where null counts
 * as full.
 */
package jp.gr.java_conf.miwax.fuelmemo.format;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import jp.gr.java_conf.miwax.fuelmemo.App;
import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.core.util.UnitSettings;
import jp.gr.java_conf.miwax.fuelmemo.presenter.BasePresenter;

/**
 * 燃費記録書式化クラス
 */
public class RecordFormatter extends BasePresenter {

    private FuelRecord record;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param record 燃費データ
     */
    public RecordFormatter(Context context, FuelRecord record) {
        super(context);
        this.record = record;
    }

    /**
     * 走行距離フィールドを書式化して返す。
     * @return String 走行距離フィールドの文字列
     */
    public String formatDistance() {
        Float distance = record.getDistance();
        if (distance == null) {
            return null;
        }
        // Two decimals in the default locale, so 123.456 with a "km" unit gives "123.46 km", and
        // locales with a comma separator give "123,46 km".
        return String.format(Locale.getDefault(),
                "%.2f %s", distance, UnitSettings.getDistanceUnit());

    }

    /**
     * 給油量フィールドを書式化して返す。
     * @return String 給油量フィールドの文字列
     */
    public String formatFuel() {
        Float fuel = record.getFuel();
        if (fuel == null) {
            return null;
        }
        // The third placeholder is the localized full-tank label in parentheses when isFullTank is
        // true, otherwise an empty string, so the unit is still followed by a space.
        return String.format(Locale.getDefault(), "%.2f %s %s", fuel, UnitSettings.getFuelUnit(),
                isFullTank() ? "(" + App.getAppResources().getString(R.string.full_tank) + ")" : "");
    }

    /**
     * 合計額フィールドを書式化して返す。
     * @return String 合計額フィールドの文字列
     */
    public String formatTotalCost() {
        Float totalCost = record.getTotalCost();
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        if (totalCost == null) {
            return null;
        }
        // The currency symbol and the number of fraction digits both come from the default locale.
        return formatter.format(totalCost);
    }

    /**
     * 日付フィールドを書式化して返す。
     * @return String 日付フィールドの文字列
     */
    public String formatDate() {
        Date date = record.getDate();
        if (date == null) {
            return null;
        }
        return android.text.format.DateFormat
                .getDateFormat(App.getAppContext())
                .format(date);
    }

    /**
     * 満タンの場合trueを返す。
     * @return 満タンのときtrue
     */
    public Boolean isFullTank() {
        Boolean full = record.getFullTank();
        if (full == null) {
            // A record with no stored flag is treated as full, so formatFuel also adds the
            // full-tank label for it.
            return true;
        }
        return full;
    }

    /**
     * 燃費フィールドを書式化して返す。
     * @return String 燃費フィールドの文字列
     */
    public String formatFuelConsumption() {
        Float consumption = record.getFuelConsumption();
        if (consumption == null) {
            // With no consumption value the result is a dash, a space and the unit rather than
            // null.
            return "-" + " " + UnitSettings.getConsumptionUnit();
        }
        return String.format(Locale.getDefault(),
                "%.2f %s", consumption, UnitSettings.getConsumptionUnit());
    }
}
