/*
 * Builds MPAndroidChart data for the fuel charts: one line chart from a given list of fuel
 * records, and a line chart and a bar chart from month-by-month statistics queried through a
 * FuelStatistics built from the Realm passed to the constructor. Each method fills two entry lists
 * in a loop, reverses them so x rises, and wraps them in data sets labelled with units from
 * UnitSettings, one set on the left axis and one on the right. Apart from the repository and the
 * static record limit, the methods share no state.
 */
package jp.gr.java_conf.miwax.fuelmemo.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import io.realm.Realm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.gr.java_conf.miwax.fuelmemo.model.entity.FuelRecord;
import jp.gr.java_conf.miwax.fuelmemo.core.util.CalendarUtils;
import jp.gr.java_conf.miwax.fuelmemo.core.util.TimeUnits;
import jp.gr.java_conf.miwax.fuelmemo.core.util.UnitSettings;

/**
 * チャートデータを生成するファクトリクラス
 */
public final class ChartDataFactory {

    /** 最大表示件数 */
    private static int maxRecords = 20;

    /**
     * Holds the record-limit accessor; getMaxRecords() is private but still callable from the
     * enclosing class.
     */
    public static final Companion Companion = new Companion();

    /**
     * 最大表示件数を参照するコンパニオン
     */
    public static final class Companion {
        /**
         * 最大表示件数を取得します。
         *
         */
        private final int getMaxRecords() {
            return maxRecords;
        }

        private Companion() {
        }
    }

    static {
        maxRecords = 20;
    }

    /**
     * Every monthly query goes through this one FuelStatistics, built from the Realm given at
     * construction.
     */
    private final FuelStatistics repository;

    public ChartDataFactory(Realm realm) {
        this.repository = new FuelStatistics(realm);
    }

    /**
     * 直近の給油記録からチャートデータを生成します。
     *
     * @param fuelRecords 給油記録
     * @return {@link FuelRecord}から抽出したチャートデータ
     */
    public final LineData createRecentChartData(List<? extends FuelRecord> fuelRecords) {

        ArrayList<Entry> lineEntries = new ArrayList<>();
        ArrayList<Entry> barEntries = new ArrayList<>();

        // The record count capped at the limit: 35 records give 20, and 7 records give 7. It
        // becomes the x of the first record in the list.
        int index = (fuelRecords.size() >= Companion.getMaxRecords()) ? Companion.getMaxRecords() : fuelRecords.size();

        // iterator<FuelRecord>
        Iterator iterator;
        for (iterator = fuelRecords.iterator(); iterator.hasNext(); ) {
            FuelRecord fuelRecord = (FuelRecord) iterator.next();
            // 満タン給油の場合のみ燃費データを追加
            Boolean fullTank = fuelRecord.getFullTank();
            // Only full-tank records add a consumption point. That point takes the same x as the
            // price point added right after it, so the two lines align per record, and a missing
            // consumption is plotted at 0.
            if (fullTank) {
                Float fuelConsumption = fuelRecord.getFuelConsumption();
                lineEntries.add(new Entry(index - barEntries.size(), fuelConsumption != null ? fuelConsumption.floatValue() : 0.0F));
            }
            // 燃料単価をプロットする。単価がない場合は0としてプロット
            Float unitPrice = fuelRecord.calculateUnitPrice();
            // Every record adds one price point, so barEntries.size() counts the records read so
            // far; with index 7 the x values run 7, 6, …, 1.
            barEntries.add(new Entry(index - barEntries.size(), unitPrice != null ? unitPrice.floatValue() : 0.0F));
            // The limit counts records, so x stays between 1 and index.
            if (barEntries.size() >= Companion.getMaxRecords()) {
                break;
            }

        }
        // The loop produced falling x values; reversing both lists puts the smallest x first and
        // leaves the first input record at the right end.
        Collections.reverse((List) lineEntries);
        Collections.reverse((List) barEntries);
        LineDataSet lineDataSet = new LineDataSet(lineEntries, UnitSettings.getConsumptionUnit());
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(Color.GREEN);
        lineDataSet.setCircleColor(Color.GREEN);
        lineDataSet.setDrawCircleHole(false);
        // Only the consumption line gets the one-decimal formatter; the price line keeps the
        // library's default value formatting.
        lineDataSet.setValueFormatter(OneDecimalFormatterB.INSTANCE);
        LineDataSet barEntriesDataSet = new LineDataSet(barEntries, UnitSettings.getCostPerFuelUnit());
        barEntriesDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        barEntriesDataSet.setColor(Color.BLUE);
        barEntriesDataSet.setCircleColor(Color.BLUE);
        barEntriesDataSet.setDrawCircleHole(false);

        LineData data = new LineData(lineDataSet, barEntriesDataSet);
        data.setValueTextSize(7.5F);
        return data;
    }

    /**
     * 過去から本日までの月毎の統計を返します。
     *
     * @return 過去から本日までの月毎の統計
     */
    public final LineData createMonthlyChartData() {
        // 今月から遡って月毎の燃費の推移データを作成
        Calendar calendar = Calendar.getInstance();

        ArrayList<Entry> lineEntries = new ArrayList<>();
        ArrayList<Entry> barEntries = new ArrayList<>();

        // Field 2 is Calendar.MONTH; for a Gregorian calendar its maximum is 11, so monthCount is
        // 12: the current month and the 11 before it.
        int monthCount = calendar.getMaximum(2) + 1;

        int month = 0;
        // month starts at 0, so this check always passes and the do-while body runs exactly
        // monthCount times.
        if (month < monthCount) {
            do {
                month = month + 1;
                FuelStatistics statistics = this.repository;
                Date monthStart = CalendarUtils.startOfMonth(calendar).getTime();
                Date monthEnd = CalendarUtils.endOfMonth(calendar).getTime();
                // A null or zero average adds no point, so a month without data leaves a gap in
                // the line rather than a point at 0.
                BigDecimal average = statistics.averageFuelConsumption(monthStart, monthEnd);
                // 燃費データが有効で、記録がある場合
                if (average != null && average.floatValue() != 0.0F) {
                    // X軸の値はその月の日付を変換した値
                    float x = TimeUnits.converter.toDays(calendar.getTime());
                    float y = average.floatValue();
                    lineEntries.add(new Entry(x, y));
                }

                statistics = this.repository;
                monthStart = CalendarUtils.startOfMonth(calendar).getTime();
                monthEnd = CalendarUtils.endOfMonth(calendar).getTime();
                // Cost per distance is queried and filtered the same way, so the two lines may
                // have points for different months.
                BigDecimal avg = statistics.getAverageCostPerDistance(monthStart, monthEnd);
                if (avg != null && avg.floatValue() != 0.0F) {
                    float x = TimeUnits.converter.toDays(calendar.getTime());
                    float y = avg.floatValue();
                    barEntries.add(new Entry(x, y));
                }

                // Steps back one month, so both lists fill from the newest month to the oldest;
                // they are reversed after the loop.
                calendar.add(2, -1);
            } while (month < monthCount);
        }

        Collections.reverse((List) lineEntries);
        Collections.reverse((List) barEntries);
        LineDataSet lineDataSet = new LineDataSet(lineEntries, UnitSettings.getConsumptionUnit());
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(Color.GREEN);
        lineDataSet.setCircleColor(Color.GREEN);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueFormatter(OneDecimalFormatterA.INSTANCE);
        LineDataSet barEntriesDataSet = new LineDataSet(barEntries, UnitSettings.getCostPerDistanceUnit());
        barEntriesDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        barEntriesDataSet.setColor(Color.MAGENTA);
        barEntriesDataSet.setCircleColor(Color.MAGENTA);
        barEntriesDataSet.setDrawCircleHole(false);
        LineData data = new LineData(lineDataSet, barEntriesDataSet);
        data.setValueTextSize(7.5F);
        return data;
    }

    public final BarData createMonthlyBarData() {
        // 今月から遡って月毎の走行距離と費用のデータを作成
        Calendar calendar = Calendar.getInstance();

        ArrayList<BarEntry> lineEntries = new ArrayList<>();
        ArrayList<BarEntry> barEntries = new ArrayList<>();

        int monthCount = calendar.getMaximum(2) + 1;

        int month = 0;
        if (month < monthCount) {
            do {
                month = month + 1;
                FuelStatistics statistics = this.repository;
                Date monthStart = CalendarUtils.startOfMonth(calendar).getTime();
                Date monthEnd = CalendarUtils.endOfMonth(calendar).getTime();
                BigDecimal totalDistance = statistics.getTotalDistance(monthStart, monthEnd);
                float distanceX = TimeUnits.converter.toDays(calendar.getTime());
                float distance;
                // Unlike the line chart, a month with no total becomes a 0 bar, so each bar set
                // holds monthCount entries, e.g. 12.
                if (totalDistance != null) {
                    distance = totalDistance.floatValue();
                } else {
                    distance = 0.0F;
                }

                lineEntries.add(new BarEntry(distanceX, distance));
                statistics = this.repository;
                monthStart = CalendarUtils.startOfMonth(calendar).getTime();
                monthEnd = CalendarUtils.endOfMonth(calendar).getTime();
                BigDecimal totalCost = statistics.getTotalCost(monthStart, monthEnd);
                // calendar is unchanged since distanceX was taken, so the distance and cost bars
                // of a month share the same x.
                float costX = TimeUnits.converter.toDays(calendar.getTime());
                float cost;
                if (totalCost != null) {
                    cost = totalCost.floatValue();
                } else {
                    cost = 0.0F;
                }

                barEntries.add(new BarEntry(costX, cost));
                calendar.add(2, -1);
            } while (month < monthCount);
        }

        Collections.reverse((List) lineEntries);
        Collections.reverse((List) barEntries);
        BarDataSet lineDataSet = new BarDataSet(lineEntries, UnitSettings.getDistanceUnit());
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(Color.CYAN);
        BarDataSet barEntriesDataSet = new BarDataSet(barEntries, UnitSettings.getCurrencySymbol());
        barEntriesDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        barEntriesDataSet.setColor(Color.RED);

        return new BarData(lineDataSet, barEntriesDataSet);
    }
}
