/*
 * Holds the chart screen's views as fields: a NestedScrollView root, three cards, three text
 * views, two LineCharts and one BarChart. It writes nothing from its ChartPresenter to any view.
 * setModel only stores the presenter, and c() only clears the dirty flags, so the flags affect
 * nothing but the result of d().
 */
package jp.gr.java_conf.miwax.fuelmemo.databinding;

import android.a.n;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.presenter.ChartPresenter;

public class FragmentChartBinding extends n {
    private static final n.b_2 sIncludes = null;
    /**
     * Gives the cards, texts and charts indices 1 to 9. The constructor clears the tag of the root
     * at index 0 only.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.consumption_and_price_card, 1);
        sViewsWithIds.put(R.id.recent_consumption_and_price_text, 2);
        sViewsWithIds.put(R.id.consumption_and_price_chart, 3);
        sViewsWithIds.put(R.id.monthly_consumption_and_cost_card, 4);
        sViewsWithIds.put(R.id.monthly_consumption_and_cost_text, 5);
        sViewsWithIds.put(R.id.monthly_consumption_and_cost_chart, 6);
        sViewsWithIds.put(R.id.monthly_distance_and_cost_card, 7);
        sViewsWithIds.put(R.id.monthly_distance_and_cost_text, 8);
        sViewsWithIds.put(R.id.monthly_distance_and_cost_chart, 9);
    }
    
    public final CardView consumptionAndPriceCard;
    
    public final LineChart consumptionAndPriceChart;
    
    public final CardView monthlyConsumptionCard;
    
    public final LineChart monthlyConsumptionAndCostChart;
    
    public final TextView monthlyConsumptionText;
    
    public final CardView monthlyDistanceCard;
    
    public final BarChart monthlyDistanceAndCostChart;
    
    public final TextView monthlyDistanceText;
    
    public final TextView recentConsumptionText;
    private final NestedScrollView scrollView;
    private ChartPresenter model;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Takes ten views. The constructor ends with invalidateAll, which sets the flags to 0x2.
     */
    public FragmentChartBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.consumptionAndPriceCard = (CardView) bindings[1];
        this.consumptionAndPriceChart = (LineChart) bindings[3];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.monthlyConsumptionCard = (CardView) bindings[4];
        this.monthlyConsumptionAndCostChart = (LineChart) bindings[6];
        this.monthlyConsumptionText = (TextView) bindings[5];
        this.monthlyDistanceCard = (CardView) bindings[7];
        this.monthlyDistanceAndCostChart = (BarChart) bindings[9];
        this.monthlyDistanceText = (TextView) bindings[8];
        this.recentConsumptionText = (TextView) bindings[2];
        a(root);
        invalidateAll();
    }
    /**
     * Field 0 sets 0x1, and any other id returns false. In this class the bit is read only through
     * d().
     */
    private boolean onModelFieldChanged(ChartPresenter model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the presenter. It sets no dirty bit and triggers nothing, so assigning a model
     * updates no view here.
     */
    public void setModel(ChartPresenter model) {

        this.model = model;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((ChartPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void c() {
        // Clears every pending bit under the lock without writing any view. After this, d()
        // returns false until a bit is set again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean d() {
        // True while any bit is set, including the starting -1 and the 0x2 from invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    /**
     * Replaces the flags with 0x2. The only effect visible in this class is that d() reports true.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        f();
    }

    public static FragmentChartBinding bind(View root, android.a.d_2 bindingComponent) {

        // Throws a RuntimeException unless the root's tag equals the expected layout tag; a null
        // tag also throws.
        if (!"layout/fragment_chart_0".equals(root.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + root.getTag()); }
        return new FragmentChartBinding(bindingComponent, root);
    }
}
