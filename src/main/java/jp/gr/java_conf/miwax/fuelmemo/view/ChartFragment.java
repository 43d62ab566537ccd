/*
 * Sets up three charts from one data-bound layout and feeds them from a ChartPresenter.
 * onCreateView inflates the layout, creates and binds the presenter, styles two line charts and
 * one bar chart through shared helpers, then subscribes to three presenter streams. Line data goes
 * through applyLineData, which shows it only when every data set has entries. Bar data goes
 * through applyBarData, which sizes, pads and groups the bars before drawing. g() releases the
 * presenter before the base class runs its own g().
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;
import java.util.stream.Collectors;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.databinding.FragmentChartBinding;
import jp.gr.java_conf.miwax.fuelmemo.presenter.ChartPresenter;
import rx.android.schedulers.AndroidSchedulers;

/**
 * チャート
 */
public final class ChartFragment extends BaseFragment {
    /**
     * Set in onCreateView; the stream callbacks reach the chart views through it.
     */
    private FragmentChartBinding binding;
    /**
     * Created in onCreateView and null before that, which is why g() checks it.
     */
    private ChartPresenter viewModel;

    /**
     * Labels sit under the chart with no vertical grid lines. setLabelCount with false asks for
     * about 12 labels without forcing that count, and granularity 30 keeps labels at least 30 x
     * units apart.
     */
    private void styleXAxis(XAxis xAxis) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(12, false);
        xAxis.setGranularity(30 / 1.0f);
    }

    /**
     * Used for both the left and right axes: setSpaceBottom(0) adds no padding below the lowest
     * value, and granularity 1 keeps label steps at one unit or more.
     */
    private void styleYAxis(YAxis axis) {
        axis.setDrawGridLines(false);
        axis.setSpaceBottom(0f);
        axis.setGranularityEnabled(true);
        axis.setGranularity(1f);
    }

    /**
     * Styling shared by the bar and line charts; with touch off, the charts only display data and
     * do not pan, zoom or highlight.
     */
    private void styleBarLineChart(BarLineChartBase<?> mChart) {
        styleXAxis(mChart.getXAxis());

        // styling Y axis left
        styleYAxis(mChart.getAxisLeft());

        // styling Y axis right
        styleYAxis(mChart.getAxisRight());

        // remove description label
        mChart.setDescription(null);
        mChart.setTouchEnabled(false);
    }

    private void styleBarChart(BarChart mChart) {
        styleBarLineChart(mChart);
    }

    /**
     * The legend uses line-shaped keys to match the line series, and the shared axis and touch
     * styling follows.
     */
    private void styleLineChart(LineChart mChart) {
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);

        styleBarLineChart(mChart);
    }

    /**
     * Replaces the chart data and redraws only when no data set passes the getEntryCount() == 0 filter.
     * Otherwise the chart keeps whatever it showed before.
     */
    private void applyLineData(LineChart mChart, LineData data) {

        // Collects the data sets that have no entries, so a non-empty result means at least one
        // series is empty.
        List<ILineDataSet> entries = data.getDataSets().stream()
                .filter(dataSet -> dataSet.getEntryCount() == 0)
                .collect(Collectors.toList());

        // the chart is only updated when no data set is empty
        if (entries.iterator().hasNext()) {
            ILineDataSet entry = entries.iterator().next();
        } else {
            // setData alone does not redraw; invalidate() makes the chart draw the new data.
            mChart.setData(data);
            mChart.invalidate();
        }
    }

    /**
     * With groupCount 30, groupSpace is 3.0, barSpace is 1.5 and data.setBarWidth gets 12.0. All three scale
     * together, so changing groupCount keeps their ratios.
     */
    private void applyBarData(BarChart mChart, BarData data) {
        // One x slot is groupCount chart units wide; the group spacing, bar width and axis padding
        // below are all derived from it.
        int groupCount = 30;

        float groupSpace = groupCount * 0.1f;
        float barSpace = groupCount * 0.05f;
        // With two data sets, one group spans groupSpace + 2 × (barSpace + barWidth) = 3 + 2 ×
        // (1.5 + 12) = 30, which equals groupCount.
        data.setBarWidth(0.4f * groupCount);

        // The data goes onto the chart before groupBars, which rearranges the bars the chart
        // already holds.
        mChart.setData(data);
        // Pads the axis by half a group (15) on each side. For example, a getXMin() of 100 gives a bound
        // of 85.
        mChart.getXAxis().setAxisMinimum(data.getXMin() - (groupCount / 2f));
        mChart.getXAxis().setAxisMaximum(data.getXMax() + (groupCount / 2f));
        // Grouping starts at the padded minimum set just above, so the axis bounds have to be
        // assigned first; groupBars places each set's bars side by side within a group.
        mChart.groupBars(mChart.getXAxis().getAxisMinimum(), groupSpace, barSpace);
        mChart.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the root view is returned to the framework at the end of this
        // method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chart, container, false);

        // The presenter supplies both the month label formatter and the three data streams
        // subscribed below.
        viewModel = new ChartPresenter(l());
        binding.setModel(viewModel);

        styleLineChart(binding.consumptionAndPriceChart);
        // This chart's x axis shows no labels at all, while the two monthly charts label theirs
        // with the presenter's month formatter.
        binding.consumptionAndPriceChart.getXAxis().setDrawLabels(false);

        styleLineChart(binding.monthlyConsumptionAndCostChart);
        binding.monthlyConsumptionAndCostChart.getXAxis().setValueFormatter(viewModel.getMonthAxisFormatter());

        styleBarChart(binding.monthlyDistanceAndCostChart);
        binding.monthlyDistanceAndCostChart.getXAxis().setValueFormatter(viewModel.getMonthAxisFormatter());
        // Both Y axes of the bar chart start at zero, so every bar is measured from the same
        // baseline.
        binding.monthlyDistanceAndCostChart.getAxisLeft().setAxisMinimum(0.0f);
        binding.monthlyDistanceAndCostChart.getAxisRight().setAxisMinimum(0.0f);

        // Chart updates touch views, so results are delivered on the main thread. Each
        // subscription goes into disposables.
        disposables.add(viewModel.getConsumptionsAndPricesSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((LineData lineData) -> applyLineData(binding.consumptionAndPriceChart, lineData)));

        disposables.add(viewModel.getMonthlyConsumptionAndCostSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((LineData lineData) -> applyLineData(binding.monthlyConsumptionAndCostChart, lineData)));

        // Bar data takes its own path because it needs grouping and axis padding that line data
        // does not.
        disposables.add(viewModel.getMonthlyDistanceAndCostSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BarData barData) -> applyBarData(binding.monthlyDistanceAndCostChart, barData)));

        return binding.getRoot();
    }

    @Override
    public void g() {
        // The presenter is released before super.g(); the null check covers g() arriving before
        // onCreateView has created it.
        if (viewModel != null) viewModel.release();
        super.g();
    }
}
