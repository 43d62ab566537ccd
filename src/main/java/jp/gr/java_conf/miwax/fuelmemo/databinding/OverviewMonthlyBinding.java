/*
 * Binds one monthly summary card to a PeriodSummaryPresenter and shows its average consumption,
 * cost, distance and cost-per-distance texts. setOverview and the property-change callbacks set
 * bits in mDirtyFlags. c() takes and clears those bits under the lock, calls only the getters
 * whose bits are set and writes the results to the four value views. FragmentHomeBinding holds two
 * instances and drives them through setOverview and j().
 */
package jp.gr.java_conf.miwax.fuelmemo.databinding;

import android.view.View;

import jp.gr.java_conf.miwax.fuelmemo.R;

public class OverviewMonthlyBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the card is a flat set of views.
        sIncludes = null;
        // Slots 5 to 8 hold the label views; 0 is the root layout and 1 to 4 are the four value
        // texts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.average_fuel_text, 5);
        sViewsWithIds.put(R.id.distance_text, 6);
        sViewsWithIds.put(R.id.fuel_costs_text, 7);
        sViewsWithIds.put(R.id.cost_per_distance_text, 8);
    }
    /**
     * Bit 0x1 marks a new presenter or its property 0; 0x2, 0x4, 0x8 and 0x10 mark properties 1,
     * 17, 16 and 3; 0x20 is the full refresh from j(). Starting at -1 sets every bit, so the first
     * pass fills every view.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.TextView averageFuelValueText;
    public final android.widget.TextView averageFuelText;
    public final android.widget.TextView costPerDistanceText;
    public final android.widget.TextView fuelCostValueText;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView costPerDistanceValueText;
    public final android.widget.TextView distanceValueText;
    public final android.widget.TextView fuelCostsText;
    
    private final android.support.percent.PercentRelativeLayout rootLayout;
    
    private jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter mOverview;
    

    public OverviewMonthlyBinding(android.a.d_2 bindingComponent, View root) {
        // The count 1 equals the single local field id, 0, handled in a(int, Object, int).
        super(bindingComponent, root, 1);
        // 9 slots, indexes 0 to 8 as used by the casts below.
        final Object[] bindings = a(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.averageFuelValueText = (android.widget.TextView) bindings[1];
        this.averageFuelValueText.setTag(null);
        this.averageFuelText = (android.widget.TextView) bindings[5];
        this.costPerDistanceText = (android.widget.TextView) bindings[8];
        this.fuelCostValueText = (android.widget.TextView) bindings[3];
        this.fuelCostValueText.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[6];
        this.costPerDistanceValueText = (android.widget.TextView) bindings[4];
        this.costPerDistanceValueText.setTag(null);
        this.distanceValueText = (android.widget.TextView) bindings[2];
        this.distanceValueText.setTag(null);
        this.fuelCostsText = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        j();
    }

    /**
     * Throws RuntimeException unless the view's tag is exactly layout/overview_monthly_0, a null
     * tag included.
     */
    public static OverviewMonthlyBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/overview_monthly_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OverviewMonthlyBinding(bindingComponent, view);
    }

    /**
     * Overwrites the flags with 0x20, a bit in every mask of c(), so the next pass rewrites all
     * four values.
     */
    public void j() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // maps a changed property id of the overview to its dirty bit
    private boolean onChangeOverview(jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter Overview, int fieldId) {
        // Example: property 3 sets 0x10, which only the 0x31 mask contains, so just
        // getCostPerDistanceText is re-read. An unknown id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOverview((jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is in all four masks, so a new presenter rewrites every value; with null, each text
     * is set to null.
     */
    public void setOverview(jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter Overview) {
        a(0, Overview);
        this.mOverview = Overview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(18);
        super.f();
    }

    @Override
    protected void c() {
        // Taking and clearing the flags in one locked step keeps changes that arrive during the
        // writes for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String OverviewCostText = null;
        java.lang.String OverviewCostPerDistanceText = null;
        java.lang.String OverviewDistanceText = null;
        jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter Overview = this.mOverview;
        java.lang.String OverviewAverageConsumptionText = null;

        // 0x3f covers every bit from 0x1 to 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x29 = 0x20 | 0x8 | 0x1, so the cost text follows property 16; likewise 0x31,
                // 0x25 and 0x23 tie cost per distance, distance and average consumption to
                // properties 3, 17 and 1.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (Overview != null) {
                            OverviewCostText = Overview.getCostText();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                        if (Overview != null) {
                            OverviewCostPerDistanceText = Overview.getCostPerDistanceText();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                        if (Overview != null) {
                            OverviewDistanceText = Overview.getDistanceText();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                        if (Overview != null) {
                            OverviewAverageConsumptionText = Overview.getAverageConsumptionText();
                        }
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            android.a.a.c_2.a(this.averageFuelValueText, OverviewAverageConsumptionText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.a.a.c_2.a(this.fuelCostValueText, OverviewCostText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.a.a.c_2.a(this.distanceValueText, OverviewDistanceText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.a.a.c_2.a(this.costPerDistanceValueText, OverviewCostPerDistanceText);
        }
    }
}
