/*
 * Gives the single RealmRecyclerView, which is also the root view, the record adapter of a
 * RecordListPresenter. A new model sets 0x1, model field 8 sets 0x2, and invalidateAll sets 0x4.
 * All three fall inside mask 0x7, so c() sets the adapter from getRecordAdapter on any of them, or
 * sets null when there is no model.
 */
package jp.gr.java_conf.miwax.fuelmemo.databinding;

import android.a.n;
import android.util.SparseIntArray;
import android.view.View;

import co.moonmonkeylabs.realmrecyclerview.RealmRecyclerView;

import jp.gr.java_conf.miwax.fuelmemo.presenter.RecordListPresenter;
import jp.gr.java_conf.miwax.fuelmemo.view.adapter.FuelLogAdapter;

public class FragmentFuelLogBinding extends n {
    private static final n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    public final RealmRecyclerView fuelLogList;
    private RecordListPresenter model;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentFuelLogBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Only one view exists: index 0 is both the root and the list, and its tag is cleared.
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.fuelLogList = (RealmRecyclerView) bindings[0];
        this.fuelLogList.setTag(null);
        a(root);
        invalidateAll();
    }
    /**
     * Field 0 maps to 0x1 and field 8 to 0x2. Other ids set nothing and return false.
     */
    private boolean onModelFieldChanged(RecordListPresenter model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns the model before setting 0x1, so the pass that sees the bit reads the new
     * presenter's adapter.
     */
    public void setModel(RecordListPresenter model) {
        a(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(18);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((RecordListPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void c() {
        // Copies and clears the flags in one locked step. Bits set during the pass wait for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FuelLogAdapter modelRecordAdapter = null;
        jp.gr.java_conf.miwax.fuelmemo.presenter.RecordListPresenter model = this.model;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.recordAdapter
                    modelRecordAdapter = model.getRecordAdapter();
                }
        }
        // With no model, null is passed, which leaves the list without an adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            this.fuelLogList.setAdapter(modelRecordAdapter);
        }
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

    /**
     * Replaces the flags with 0x4, which lies inside 0x7, so the next pass sets the adapter again.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        f();
    }

    public static FragmentFuelLogBinding bind(View root, android.a.d_2 bindingComponent) {

        // Throws a RuntimeException unless the root's tag equals the expected layout tag; a null
        // tag also throws.
        if (!"layout/fragment_fuel_log_0".equals(root.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + root.getTag()); }
        return new FragmentFuelLogBinding(bindingComponent, root);
    }
}
