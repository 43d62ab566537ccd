/*
 * Keeps the home screen's fuel summary views in step with a SummaryPresenter and feeds two monthly
 * sub-layouts, each driven by its own OverviewMonthlyBinding. The constructor casts entries of the
 * bindings array into the view fields. setViewModel and the property-change callbacks set bits in
 * mDirtyFlags, and c() takes and clears those bits, reads only the texts whose bits are set and
 * writes them to the views. c() passes the current-month and previous-month presenters from the
 * view model on through setOverview, so the sub-bindings refresh by the same scheme. d() reports
 * pending work here or in either sub-binding.
 */
package jp.gr.java_conf.miwax.fuelmemo.databinding;

import android.view.View;

import jp.gr.java_conf.miwax.fuelmemo.R;

public class FragmentHomeBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.a.n.b_2(17);
        // Indexes 5 and 6 are the this-month and last-month cards, and 7 and 8 are where the
        // constructor reads their OverviewMonthlyBinding objects, so these numbers must stay in
        // step with the casts below.
        sIncludes.a(5, new String[]{"overview_monthly"}, new int[]{7}, new int[]{R.layout.overview_monthly});
        sIncludes.a(6, new String[]{"overview_monthly"}, new int[]{8}, new int[]{R.layout.overview_monthly});
        // Values 9 to 16 are the bindings slots the constructor reads for the label-only views;
        // slots 0 to 8 hold the root, the four value texts, the two cards and the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fuel_title_text, 9);
        sViewsWithIds.put(R.id.fuel_card, 10);
        sViewsWithIds.put(R.id.last_fuel_text, 11);
        sViewsWithIds.put(R.id.average_fuel_text, 12);
        sViewsWithIds.put(R.id.best_fuel_consumption_text, 13);
        sViewsWithIds.put(R.id.worst_fuel_text, 14);
        sViewsWithIds.put(R.id.this_month_title_text, 15);
        sViewsWithIds.put(R.id.last_month_title_text, 16);
    }
    /**
     * Bit 0x1 marks a property 0 change of the this-month presenter and 0x2 of the last-month one.
     * 0x4 marks a new view model or its property 0, and 0x8, 0x10, 0x20 and 0x40 mark its
     * properties 10, 1, 2 and 20. 0x80 is the full refresh set by j(). Starting at -1 sets every
     * bit, so the first pass fills every view.
     */
    private long mDirtyFlags = -1L;
    private final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView averageFuelText;
    public final android.widget.TextView bestFuelConsumptionText;
    public final android.widget.TextView lastFuelText;
    public final android.widget.TextView averageFuelValueText;
    public final android.widget.TextView worstFuelText;
    
    /**
     * Written only by setViewModel; c() copies it into a local once per pass.
     */
    private jp.gr.java_conf.miwax.fuelmemo.presenter.SummaryPresenter viewModel;
    
    /**
     * Binding of the sub-layout inside thisMonthCard, not the PeriodSummaryPresenter local of the
     * same name in c().
     */
    private final jp.gr.java_conf.miwax.fuelmemo.databinding.OverviewMonthlyBinding thisMonthOverview;

    private final jp.gr.java_conf.miwax.fuelmemo.databinding.OverviewMonthlyBinding lastMonthOverview;

    public final android.support.v7.widget.CardView fuelCard;
    public final android.widget.TextView fuelTitleText;
    public final android.widget.TextView bestFuelValueText;
    public final android.support.v7.widget.CardView lastMonthCard;
    public final android.widget.TextView lastMonthTitleText;
    public final android.support.v7.widget.CardView thisMonthCard;
    public final android.widget.TextView lastFuelValueText;
    public final android.widget.TextView worstFuelValueText;
    public final android.widget.TextView thisMonthTitleText;

    public FragmentHomeBinding(android.a.d_2 bindingComponent, View root) {
        // The count 3 equals the number of local field ids (0, 1, 2) handled in a(int, Object,
        // int).
        super(bindingComponent, root, 3);
        // 17 is the slot count, indexes 0 to 16 as used by the casts below.
        final Object[] bindings = a(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.averageFuelText = (android.widget.TextView) bindings[12];
        this.bestFuelConsumptionText = (android.widget.TextView) bindings[13];
        this.lastFuelText = (android.widget.TextView) bindings[11];
        this.averageFuelValueText = (android.widget.TextView) bindings[2];
        // Only the views written in c() have their tag cleared; label-only views such as
        // averageFuelText are left as they are.
        this.averageFuelValueText.setTag(null);
        this.worstFuelText = (android.widget.TextView) bindings[14];
        this.fuelCard = (android.support.v7.widget.CardView) bindings[10];
        this.fuelTitleText = (android.widget.TextView) bindings[9];
        this.bestFuelValueText = (android.widget.TextView) bindings[3];
        this.bestFuelValueText.setTag(null);
        this.lastMonthCard = (android.support.v7.widget.CardView) bindings[6];
        this.lastMonthCard.setTag(null);
        this.lastMonthTitleText = (android.widget.TextView) bindings[16];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.thisMonthCard = (android.support.v7.widget.CardView) bindings[5];
        this.thisMonthCard.setTag(null);
        this.lastFuelValueText = (android.widget.TextView) bindings[1];
        this.lastFuelValueText.setTag(null);
        this.worstFuelValueText = (android.widget.TextView) bindings[4];
        this.worstFuelValueText.setTag(null);
        this.thisMonthTitleText = (android.widget.TextView) bindings[15];
        this.thisMonthOverview = (jp.gr.java_conf.miwax.fuelmemo.databinding.OverviewMonthlyBinding) bindings[7];
        this.b(this.thisMonthOverview);
        this.lastMonthOverview = (jp.gr.java_conf.miwax.fuelmemo.databinding.OverviewMonthlyBinding) bindings[8];
        this.b(this.lastMonthOverview);
        a(root);
        // j() marks everything dirty, so the first update writes all views, including those of
        // both includes.
        j();
    }

    /**
     * Accepts only a view whose tag is exactly layout/fragment_home_0 and throws RuntimeException
     * otherwise, including when the tag is null.
     */
    public static FragmentHomeBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    /**
     * Overwrites the flags with 0x80, a bit found in every mask in c(). It then resets both
     * monthly bindings the same way, so one call refreshes the whole screen.
     */
    public void j() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        thisMonthOverview.j();
        lastMonthOverview.j();
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thisMonthOverview.d()) {
            return true;
        }
        if (lastMonthOverview.d()) {
            return true;
        }
        return false;
    }

    // maps a changed property id of the view model to its dirty bit
    private boolean onChangeViewModel(jp.gr.java_conf.miwax.fuelmemo.presenter.SummaryPresenter viewModel, int fieldId) {
        // Any other property id returns false and leaves the flags as they are. Example: property
        // 10 sets 0x8, which only the 0x8c mask in c() contains, so the next pass re-reads just
        // getLastConsumptionText.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only property 0 is tracked. It sets 0x1, which only the 0x85 mask contains, so c() fetches
     * getCurrentMonth again and hands the result to the this-month binding.
     */
    private boolean onChangeThisMonthOverview(jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter ThisMonthOverview, int fieldId) {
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
     * Only property 0 is tracked. It sets 0x2, which only the 0x86 mask contains, so c() fetches
     * getPreviousMonth again and hands the result to the last-month binding.
     */
    private boolean onChangeLastMonthOverview(jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter LastMonthOverview, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
                return onChangeThisMonthOverview((jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter) object, fieldId);
            case 1 :
                return onChangeLastMonthOverview((jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter) object, fieldId);
            case 2 :
                return onChangeViewModel((jp.gr.java_conf.miwax.fuelmemo.presenter.SummaryPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Uses local id 2, which a(int, Object, int) routes to onChangeViewModel. Bit 0x4 is in all
     * six masks of c(), so a new view model refreshes every bound view, and a null one clears all
     * four texts.
     */
    public void setViewModel(jp.gr.java_conf.miwax.fuelmemo.presenter.SummaryPresenter viewModel) {
        a(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(18);
        super.f();
    }

    @Override
    protected void c() {
        // Reads and clears the flags in one locked step, so a change reported while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each value stays null unless its mask matches and viewModel is non-null; with a null
        // view model the four texts are set to null and both monthly bindings receive null.
        java.lang.String viewModelBestConsumptionText = null;
        java.lang.String viewModelLastConsumptionText = null;
        jp.gr.java_conf.miwax.fuelmemo.presenter.SummaryPresenter viewModel = this.viewModel;
        java.lang.String viewModelAverageConsumptionText = null;
        // These locals are presenters, while this.thisMonthOverview and this.lastMonthOverview are
        // bindings; the writes below use this. to reach the bindings.
        jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter thisMonthOverview = null;
        jp.gr.java_conf.miwax.fuelmemo.presenter.PeriodSummaryPresenter lastMonthOverview = null;
        java.lang.String viewModelWorstConsumptionText = null;

        // 0xff covers every bit from 0x1 to 0x80 that this class sets.
        if ((dirtyFlags & 0xffL) != 0) {


                // a(0, ...) is called even when the presenter is null; local id 0 is the one
                // a(int, Object, int) sends to onChangeThisMonthOverview.
                if ((dirtyFlags & 0x85L) != 0) {
                        if (viewModel != null) {
                            thisMonthOverview = viewModel.getCurrentMonth();
                        }
                        a(0, thisMonthOverview);
                }
                // Local id 1 mirrors the block above for the previous month and
                // onChangeLastMonthOverview.
                if ((dirtyFlags & 0x86L) != 0) {
                        if (viewModel != null) {
                            lastMonthOverview = viewModel.getPreviousMonth();
                        }
                        a(1, lastMonthOverview);
                }
                // 0x94 = 0x80 | 0x10 | 0x4, so property 1 drives average consumption. Likewise 0xa4,
                // 0x8c and 0xc4 pair properties 2, 10 and 20 with their getters.
                if ((dirtyFlags & 0x94L) != 0) {
                        if (viewModel != null) {
                            viewModelAverageConsumptionText = viewModel.getAverageConsumptionText();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                        if (viewModel != null) {
                            viewModelBestConsumptionText = viewModel.getBestConsumptionText();
                        }
                }
                if ((dirtyFlags & 0x8cL) != 0) {
                        if (viewModel != null) {
                            viewModelLastConsumptionText = viewModel.getLastConsumptionText();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            viewModelWorstConsumptionText = viewModel.getWorstConsumptionText();
                        }
                }
        }
        // A view is written only when its mask matches, so a pass triggered by one property leaves
        // the other texts untouched.
        if ((dirtyFlags & 0xc4L) != 0) {
            android.a.a.c_2.a(this.worstFuelValueText, viewModelWorstConsumptionText);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.lastMonthOverview.setOverview(lastMonthOverview);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            android.a.a.c_2.a(this.bestFuelValueText, viewModelBestConsumptionText);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            android.a.a.c_2.a(this.averageFuelValueText, viewModelAverageConsumptionText);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            android.a.a.c_2.a(this.lastFuelValueText, viewModelLastConsumptionText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.thisMonthOverview.setOverview(thisMonthOverview);
        }
        a(this.thisMonthOverview);
        a(this.lastMonthOverview);
    }
}
