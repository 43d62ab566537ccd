/*
 * Builds a short text summary for one refuel record, loaded by id when the object is built, using
 * the inherited context and realm. The first line counts all records dated within the current
 * month. A second line is added only when the record has a fuel consumption value. That line shows
 * the value, the consumption unit and a label comparing it to the overall average, and the label
 * stays blank until more than one full-tank record exists.
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Calendar;

import kotlin.text.StringsKt;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.data.FuelStatistics;
import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.core.util.CalendarUtils;
import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.core.util.UnitSettings;

public final class RefuelSummaryViewModel extends BasePresenter {

    private final FuelRecord refuel;

    public RefuelSummaryViewModel(Context context, int recordId) {
        super(context);

        refuel = FuelRecordDao.instance.findById(recordId);
    }

    /**
     * True only when an overall average exists and is strictly below the record's consumption. For
     * example, an average of 15.0 and a record at 16.2 gives true, while equal values give false.
     * The record's consumption is unboxed, so it must be non-null.
     */
    private boolean isAboveAverage(FuelRecord record) {
        boolean aboveAverage = false;

        FuelStatistics statistics = new FuelStatistics(realm);
        BigDecimal average = statistics.overallAverageFuelConsumption();
        if (average != null
                && average.compareTo(new BigDecimal(record.getFuelConsumption())) < 0) {
            aboveAverage = true;
        }

        return aboveAverage;
    }

    private String getEfficiencyLabel(FuelRecord record) {
        String ret;
        // With zero or one full-tank records there is nothing meaningful to compare against, so an
        // empty label is returned and the efficiency line is still formatted, just without the
        // label.
        if (FuelRecordDao.instance.countFullTanks() > 1) {
            if (isAboveAverage(record)) {
                ret = context.getString(R.string.above_average_mileage);
            } else {
                ret = context.getString(R.string.below_average_mileage);
            }
        } else {
            ret = "";
        }

        return ret;
    }

    private int getMonthlyRefuelCount() {
        // The month comes from the current time in the default time zone, and its bounds are taken
        // from CalendarUtils.
        Calendar calendar = Calendar.getInstance();

        return realm
                .where(FuelRecord.class)
                .between(
                        "date",
                        CalendarUtils.startOfMonth(calendar).getTime(),
                        CalendarUtils.endOfMonth(calendar).getTime())
                .findAll()
                .size();
    }


    public String getSummary() {
        String ret = "";
        // A record that was not found yields an empty summary rather than a partial one.
        if (refuel != null) {
            StringBuilder builder = new StringBuilder();
            // Each piece ends with a line separator added by Kotlin's appendln.
            StringsKt.appendln(builder.append(context.getString(R.string.refuel_result_count, getMonthlyRefuelCount())));

            Float fuelConsumption = refuel.getFuelConsumption();
            if (fuelConsumption != null) {
                StringsKt.appendln(builder.append(
                        context.getString(
                                R.string.refuel_result_efficiency,
                                fuelConsumption,
                                UnitSettings.getConsumptionUnit(),
                                getEfficiencyLabel(refuel)
                        )));
            }
            ret = builder.toString();
        }

        return ret;
    }

}
