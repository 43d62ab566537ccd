/*
 * Binds activity_main views to a TweetPresenter so that FAB taps reach the presenter. The
 * constructor pulls the six views out of the slot array, clears the tags of the root and the FAB,
 * and marks everything dirty. setViewModel stores the presenter and sets bit 0x1, and a change
 * notification for local field 0 with property id 0 sets the same bit. invalidateAll sets 0x2
 * instead. c() then takes and clears the bits under the lock and, if either is set, attaches the
 * click handler to the FAB, or removes it when there is no presenter.
 */
package jp.gr.java_conf.miwax.fuelmemo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.presenter.TweetPresenter;

/**
 * Binds activity_main to a TweetPresenter: the FAB's click goes to viewModel.onAddClicked. The
 * other views are only exposed as fields. Dirty bits: 0x1 view model replaced or its property 0
 * changed, 0x2 full rebind.
 */
public class ActivityMainBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root coordinator and slot 1 the bound FAB; these id-only views take 2-5,
        // out of 6 slots in all.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.bottom_bar, 4);
        sViewsWithIds.put(R.id.ad_banner, 5);
    }

    public final com.google.android.gms.ads.AdView adBanner;
    public final android.support.design.widget.AppBarLayout appBar;
    public final com.roughike.bottombar.BottomBar bottomBar;
    public final android.support.design.widget.CoordinatorLayout coordinator;
    public final android.support.design.widget.FloatingActionButton fab;
    public final android.widget.Toolbar toolbar;

    /**
     * Read by c() on each rebind and replaced only through setViewModel.
     */
    private TweetPresenter viewModel;
    private AddClickHandler addClickHandler;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(android.a.d_2 bindingComponent, View root) {
        // 1 matches the single local field id 0 (the view model).
        super(bindingComponent, root, 1);
        // Asks for 6 slots: the root, the FAB and the four id-only views mapped in the static
        // block. The indices cast below must stay in step with that map.
        final Object[] bindings = a(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[1];
        this.fab.setTag(null);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.toolbar = (android.widget.Toolbar) bindings[3];
        this.bottomBar = (com.roughike.bottombar.BottomBar) bindings[4];
        this.adBanner = (com.google.android.gms.ads.AdView) bindings[5];
        a(root);
        invalidateAll();
    }

    public static ActivityMainBinding bind(View root, android.a.d_2 bindingComponent) {
        if (!"layout/activity_main_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityMainBinding(bindingComponent, root);
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. c() tests 0x3, so either bit
            // leads to the same listener update.
            mDirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    private boolean onChangeViewModel(TweetPresenter viewModel, int fieldId) {
        // Only property id 0 marks the view model dirty. Any other id returns false and leaves the
        // flags alone.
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

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TweetPresenter) object, fieldId);
        }
        return false;
    }

    public void setViewModel(TweetPresenter viewModel) {
        a(0, viewModel);
        this.viewModel = viewModel;
        // Set under the same lock that c() uses to read and clear, so this bit cannot be lost
        // between its read and its reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(18);
        super.f();
    }

    @Override
    protected void c() {
        long dirtyFlags;
        // Reads and clears in one locked step. A change flagged while the rebind runs then sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TweetPresenter viewModel = this.viewModel;
        AddClickHandler viewModelAddClick = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the FAB loses its click listener.
            if (viewModel != null) {
                // Created once and reused, so each rebind only repoints the same listener at the
                // current presenter.
                if (this.addClickHandler == null) {
                    this.addClickHandler = new AddClickHandler();
                }
                viewModelAddClick = this.addClickHandler.setValue(viewModel);
            }
            this.fab.setOnClickListener(viewModelAddClick);
        }
    }

    /** Forwards FAB clicks to TweetPresenter.onAddClicked. */
    public static class AddClickHandler implements View.OnClickListener {
        private TweetPresenter value;

        /**
         * Returning null for a null presenter lets the result go straight to setOnClickListener to
         * clear the listener.
         */
        public AddClickHandler setValue(TweetPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onAddClicked(arg0);
        }
    }
}
