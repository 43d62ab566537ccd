/*
 * Connects the refuel dialog's views to a RefuelViewModel in both directions. In c(), values read
 * from the model are written to the edits, check boxes and spinner, and each anonymous watcher
 * sends a view's current text or check state back to a model method. onModelFieldChanged turns a
 * model field id into one bit of mDirtyFlags. c() then uses bit masks so that only the views tied
 * to the set bits are refreshed. invalidateAll sets a bit that every mask contains, and setModel
 * sets one that all masks except the hint block contain, so either makes the next c() pass re-read
 * every model value.
 */
package jp.gr.java_conf.miwax.fuelmemo.databinding;

import android.a.n;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.core.util.UnitSettings;
import jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel;

public class DialogRefuelBinding extends n {
    private static final n.b_2 sIncludes = null;
    /**
     * Maps the fuel, total cost and date text view ids to indices 10, 11 and 12. The constructor
     * reads those three views from the same indices and, unlike the other views, does not clear
     * their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fuel_text, 10);
        sViewsWithIds.put(R.id.total_cost_text, 11);
        sViewsWithIds.put(R.id.date_text, 12);
    }
    
    public final TextView dateText;
    
    public final EditText distanceEdit;
    
    public final TextView distanceLabel;
    
    public final EditText fuelAmountEdit;
    
    public final EditText fuelPriceEdit;
    
    public final TextView fuelText;
    
    public final CheckBox fullTankCheck;
    
    public final Spinner filterSpinner;
    
    public final EditText memoEdit;
    
    public final CheckBox missedRefuelCheck;
    
    public final TextView totalCostText;
    
    public final EditText noteEdit;
    /**
     * Read by c() and by every watcher. While it is null, the watchers skip the model call, and
     * c() leaves the text values, adapter, position and handlers at null or 0.
     */
    private RefuelViewModel model;
    private final ScrollView scrollView;
    /**
     * Created on the first c() pass that has a model, then reused. Each pass calls setModel on it
     * again, so it always points at the current model.
     */
    private jp.gr.java_conf.miwax.fuelmemo.databinding.DialogRefuelBinding.CheckedChangeHandler missedRefuelHandler;
    /**
     * Same lifecycle as missedRefuelHandler. It is created only when a model exists and repointed
     * on each pass with a new model or a full refresh.
     */
    private jp.gr.java_conf.miwax.fuelmemo.databinding.DialogRefuelBinding.ClickHandler clickHandler;
    /**
     * Sends the String read from fuelPriceEdit to model.onDistanceChanged. This is the reverse of
     * c() filling that edit from getDistanceText. c() attaches this watcher only in the
     * full-refresh (0x800) block.
     */
    private android.a.g fuelPriceTextWatcher = new android.a.g() {
        @Override
        public void a() {
            // Inverse of model.fuelPrice
            String fuelPriceEditandroidTextAttrChanged = android.a.a.c_2.a(fuelPriceEdit);
            // model
            jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model = DialogRefuelBinding.this.model;
            // The model field is copied into a local, so the null check and the call use the same
            // instance. With no model, the view's value is dropped.
            if (model != null) {
                model.onDistanceChanged(fuelPriceEditandroidTextAttrChanged);
            }
        }
    };
    /**
     * Sends the String read from fuelAmountEdit to model.onFuelChanged, the reverse of c() filling
     * that edit from getFuelText.
     */
    private android.a.g fuelAmountTextWatcher = new android.a.g() {
        @Override
        public void a() {
            // Inverse of model.fuelAmount
            String fuelAmountEditandroidTextAttrChanged = android.a.a.c_2.a(fuelAmountEdit);
            // model
            jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model = DialogRefuelBinding.this.model;
            if (model != null) {
                model.onFuelChanged(fuelAmountEditandroidTextAttrChanged);
            }
        }
    };
    /**
     * Sends fullTankCheck's checked state to model.onFullTankChanged, the reverse of c() setting
     * the box from getFullTank.
     */
    private android.a.g fullTankCheckListener = new android.a.g() {
        @Override
        public void a() {
            // Inverse of model.fullTank
            boolean fullTankCheckisChecked = fullTankCheck.isChecked();
            // model
            jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model = DialogRefuelBinding.this.model;
            if (model != null) {
                model.onFullTankChanged(fullTankCheckisChecked);
            }
        }
    };
    /**
     * Sends the String read from distanceEdit to model.onLastOdoChanged, the reverse of c()
     * filling that edit from getLastOdometerText.
     */
    private android.a.g distanceTextWatcher = new android.a.g() {
        @Override
        public void a() {
            // Inverse of model.distance
            String distanceEditandroidTextAttrChanged = android.a.a.c_2.a(distanceEdit);
            // model
            jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model = DialogRefuelBinding.this.model;
            if (model != null) {
                model.onLastOdoChanged(distanceEditandroidTextAttrChanged);
            }
        }
    };
    /**
     * Sends the String read from memoEdit to model.onTotalCostChanged, the reverse of c() filling
     * that edit from getTotalCostText.
     */
    private android.a.g memoTextWatcher = new android.a.g() {
        @Override
        public void a() {
            // Inverse of model.memo
            String memoEditandroidTextAttrChanged = android.a.a.c_2.a(memoEdit);
            // model
            jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model = DialogRefuelBinding.this.model;
            if (model != null) {
                model.onTotalCostChanged(memoEditandroidTextAttrChanged);
            }
        }
    };
    /**
     * Sends missedRefuelCheck's checked state to model.setWithTweet, the reverse of c() setting
     * the box from shouldTweet. c() passes this watcher together with the CheckedChangeHandler in
     * the 0x801 block, not in the 0x800 block.
     */
    private android.a.g missedRefuelCheckListener = new android.a.g() {
        @Override
        public void a() {
            // Inverse of model.missedRefuel
            boolean missedRefuelCheckisChecked = missedRefuelCheck.isChecked();
            // model
            jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model = DialogRefuelBinding.this.model;
            if (model != null) {
                model.setWithTweet(missedRefuelCheckisChecked);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Takes 13 views from the array returned by a(...). Index 0 is the root ScrollView. Indices 1
     * to 9 are the spinner, edits, label and check boxes, whose tags are cleared. Indices 10 to 12
     * are the views listed in sViewsWithIds. The constructor ends with invalidateAll, so the first
     * c() pass sets the hints, watchers and all model values.
     */
    public DialogRefuelBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.noteEdit = (EditText) bindings[7];
        this.noteEdit.setTag(null);
        this.dateText = (TextView) bindings[12];
        this.fuelPriceEdit = (EditText) bindings[2];
        this.fuelPriceEdit.setTag(null);
        this.fuelAmountEdit = (EditText) bindings[5];
        this.fuelAmountEdit.setTag(null);
        this.fuelText = (TextView) bindings[10];
        this.fullTankCheck = (CheckBox) bindings[8];
        this.fullTankCheck.setTag(null);
        this.distanceEdit = (EditText) bindings[4];
        this.distanceEdit.setTag(null);
        this.distanceLabel = (TextView) bindings[3];
        this.distanceLabel.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.filterSpinner = (Spinner) bindings[1];
        this.filterSpinner.setTag(null);
        this.memoEdit = (EditText) bindings[6];
        this.memoEdit.setTag(null);
        this.totalCostText = (TextView) bindings[11];
        this.missedRefuelCheck = (CheckBox) bindings[9];
        this.missedRefuelCheck.setTag(null);
        a(root);
        invalidateAll();
    }
    /**
     * Maps each model field id to its own dirty bit: 0→0x1, 12→0x2, 13→0x4, 5→0x8, 14→0x10,
     * 11→0x20, 6→0x40, 16→0x80, 4→0x100, 9→0x200, 19→0x400. Any other id sets nothing and returns
     * false. mDirtyFlags is guarded by synchronized(this). It starts at -1 and is overwritten with
     * 0x800 by the constructor's invalidateAll.
     */
    private boolean onModelFieldChanged(RefuelViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model, then sets bit 0x1 under the lock. Because the field is assigned before the
     * bit is set, a pass that sees 0x1 reads the new model, re-reads every model value and
     * repoints both handlers.
     */
    public void setModel(RefuelViewModel model) {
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
                return onModelFieldChanged((RefuelViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void c() {
        // Copies and clears mDirtyFlags in one locked step, so bits set while this pass runs are
        // kept for the next pass. Each mask is 0x800 plus 0x1 plus one field bit. For example,
        // field 13 alone gives 0x4: 0x4 & 0x805 is nonzero, so only the spinner selection is
        // re-read and set, while 0x4 & 0x803 and every other field mask give zero.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckedChangeHandler modelMissedRefuelHandler = null;
        SpinnerAdapter modelFilterAdapter = null;
        java.lang.String modelFuelAmount = null;
        int modelDistanceVisibility = 0;
        int modelSelectedPosition = 0;
        int modelMissedRefuelVisibility = 0;
        java.lang.Boolean modelMissedRefuelVisible = null;
        ClickHandler modelClickHandler = null;
        java.lang.String modelMemoHint = null;
        boolean modelFullTank = false;
        java.lang.String modelFuelPrice = null;
        boolean modelMissedRefuel = false;
        java.lang.String modelMemo = null;
        java.lang.String modelDistance = null;
        java.lang.String modelNote = null;
        java.lang.String fuelAmountEditHint = null;
        java.lang.String fuelPriceEditHint = null;
        java.lang.String distanceEditHint = null;
        jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model = this.model;

        // The hints depend on UnitSettings and not on the model, so they are rebuilt only on a
        // full refresh. The fuel amount hint formats the fuel unit, and the price and distance
        // hints format the distance unit.
        if ((dirtyFlags & 0x800L) != 0) {
            // read unit texts for the hints
            java.lang.String fuelUnit = UnitSettings.getFuelUnit();
            java.lang.String distanceUnit = UnitSettings.getDistanceUnit();
            fuelAmountEditHint = fuelAmountEdit.getResources().getString(R.string.number_decimal_hint_unit, fuelUnit);
            fuelPriceEditHint = fuelPriceEdit.getResources().getString(R.string.number_decimal_hint_unit, distanceUnit);
            distanceEditHint = distanceEdit.getResources().getString(R.string.number_decimal_hint_unit, distanceUnit);
        }
        // 0xFFF covers every bit that onModelFieldChanged or invalidateAll can set. When none is
        // set, the model is not read at all.
        if ((dirtyFlags & 0xFFFL) != 0) {
            // Runs for a new model or a full refresh. The handlers are built only when a model
            // exists. Without one they stay null, and noteEdit's click listener is later set to
            // null.
            if ((dirtyFlags & 0x801L) != 0) {
                if (model != null) {
                    if (this.missedRefuelHandler == null) {
                        this.missedRefuelHandler = new CheckedChangeHandler();
                    }
                    modelMissedRefuelHandler = this.missedRefuelHandler.setModel(model);
                    // read model.missedRefuelVisible
                    modelMissedRefuelVisible = model.isNewRecord();
                    if (this.clickHandler == null) {
                        this.clickHandler = new ClickHandler();
                    }
                    modelClickHandler = this.clickHandler.setModel(model);
                    // read model.memoHint
                    modelMemoHint = model.getSamplePrice();
                }

                boolean modelMissedRefuelVisibleUnboxed = android.a.f.a(modelMissedRefuelVisible);
                if ((dirtyFlags & 0x801L) != 0) {
                    if (modelMissedRefuelVisibleUnboxed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // missedRefuelCheck is VISIBLE or GONE according to the flag read from
                // model.isNewRecord().
                modelMissedRefuelVisibility = modelMissedRefuelVisibleUnboxed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x803L) != 0 && model != null) {
                // read model.filterAdapter
                modelFilterAdapter = model.getMeterTypeAdapter();
            }
            // distanceEdit and distanceLabel share this one visibility, taken from
            // isOdometerMeterType and refreshed on field 14 (0x10).
            if ((dirtyFlags & 0x811L) != 0) {
                // read model.distanceVisible
                boolean modelDistanceVisible = android.a.f.a(model != null ? model.isOdometerMeterType() : null);
                if ((dirtyFlags & 0x811L) != 0) {
                    if (modelDistanceVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                modelDistanceVisibility = modelDistanceVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xA01L) != 0) {
                // read model.fullTank
                modelFullTank = android.a.f.a(model != null ? model.getFullTank() : null);
            }
            if ((dirtyFlags & 0x841L) != 0 && model != null) {
                // read model.fuelAmount
                modelFuelAmount = model.getFuelText();
            }
            if ((dirtyFlags & 0x805L) != 0 && model != null) {
                // read model.selectedPosition
                modelSelectedPosition = model.getMeterTypePosition();
            }
            if ((dirtyFlags & 0x881L) != 0 && model != null) {
                // read model.memo
                modelMemo = model.getTotalCostText();
            }
            if ((dirtyFlags & 0x809L) != 0 && model != null) {
                // read model.fuelPrice
                modelFuelPrice = model.getDistanceText();
            }
            if ((dirtyFlags & 0x901L) != 0 && model != null) {
                // read model.note
                modelNote = model.getDateText();
            }
            if ((dirtyFlags & 0xC01L) != 0) {
                // read model.missedRefuel
                modelMissedRefuel = android.a.f.a(model != null ? model.shouldTweet() : null);
            }
            if ((dirtyFlags & 0x821L) != 0 && model != null) {
                // read model.distance
                modelDistance = model.getLastOdometerText();
            }
        }
        // The click and check handlers, the memo hint and missedRefuelCheck's visibility change
        // only with a new model or a full refresh, never on a single field change.
        if ((dirtyFlags & 0x801L) != 0) {
            this.noteEdit.setOnClickListener(modelClickHandler);
            this.memoEdit.setHint(modelMemoHint);
            this.missedRefuelCheck.setVisibility(modelMissedRefuelVisibility);
            android.a.a.a_2.a(this.missedRefuelCheck, modelMissedRefuelHandler, missedRefuelCheckListener);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            android.a.a.c_2.a(this.noteEdit, modelNote);
        }
        // The hints and the four text watchers are applied only on a full refresh. fullTankCheck
        // gets its watcher with a null change listener, while missedRefuelCheck gets its handler
        // in the 0x801 block above.
        if ((dirtyFlags & 0x800L) != 0) {
            this.fuelPriceEdit.setHint(fuelPriceEditHint);
            android.a.a.c_2.a(this.fuelPriceEdit, (android.a.a.c_2.b_2) null, (android.a.a.c_2.c_3) null, (android.a.a.c_2.a_2) null, fuelPriceTextWatcher);
            this.fuelAmountEdit.setHint(fuelAmountEditHint);
            android.a.a.c_2.a(this.fuelAmountEdit, (android.a.a.c_2.b_2) null, (android.a.a.c_2.c_3) null, (android.a.a.c_2.a_2) null, fuelAmountTextWatcher);
            android.a.a.a_2.a(this.fullTankCheck, (CompoundButton.OnCheckedChangeListener) null, fullTankCheckListener);
            this.distanceEdit.setHint(distanceEditHint);
            android.a.a.c_2.a(this.distanceEdit, (android.a.a.c_2.b_2) null, (android.a.a.c_2.c_3) null, (android.a.a.c_2.a_2) null, distanceTextWatcher);
            android.a.a.c_2.a(this.memoEdit, (android.a.a.c_2.b_2) null, (android.a.a.c_2.c_3) null, (android.a.a.c_2.a_2) null, memoTextWatcher);
        }
        // Each view value is rewritten only when its own field bit, 0x1 or 0x800 is set. A change
        // to one model field therefore rewrites only its own view.
        if ((dirtyFlags & 0x809L) != 0) {
            android.a.a.c_2.a(this.fuelPriceEdit, modelFuelPrice);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            android.a.a.c_2.a(this.fuelAmountEdit, modelFuelAmount);
        }
        if ((dirtyFlags & 0xA01L) != 0) {
            android.a.a.a_2.a(this.fullTankCheck, modelFullTank);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            android.a.a.c_2.a(this.distanceEdit, modelDistance);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.distanceEdit.setVisibility(modelDistanceVisibility);
            this.distanceLabel.setVisibility(modelDistanceVisibility);
        }
        // The adapter is set before the selection within the same pass. On a full refresh, the
        // position is therefore applied to the adapter just installed.
        if ((dirtyFlags & 0x803L) != 0) {
            this.filterSpinner.setAdapter(modelFilterAdapter);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            this.filterSpinner.setSelection(modelSelectedPosition);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            android.a.a.c_2.a(this.memoEdit, modelMemo);
        }
        if ((dirtyFlags & 0xC01L) != 0) {
            android.a.a.a_2.a(this.missedRefuelCheck, modelMissedRefuel);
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
     * Replaces the flags with 0x800 instead of ORing it in. Since 0x800 is part of every mask in
     * c(), all views are still refreshed, and the hints and watchers are applied again.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        f();
    }

    /**
     * setModel returns null for a null model, so c() installs no click listener in that case.
     * onClick forwards the clicked view to model.onDateClicked, so it relies on setModel having
     * received a model.
     */
    public static class ClickHandler implements View.OnClickListener {
                private jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model;

                public ClickHandler setModel(jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model) {

                    this.model = model;

                    return (model == null) ? null : this;
                }

        @Override
        public void onClick(android.view.View arg0) {

            this.model.onDateClicked(arg0);

        }
    }public static class CheckedChangeHandler implements android.widget.CompoundButton.OnCheckedChangeListener {
                /**
                 * Follows the same pattern as ClickHandler. c() passes it with missedRefuelCheck,
                 * and each check change is forwarded, with the button and its new state, to
                 * model.onCheckedChanged.
                 */
                private jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model;

                public CheckedChangeHandler setModel(jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelViewModel model) {

                    this.model = model;

                    return (model == null) ? null : this;
                }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {

            this.model.onCheckedChanged(arg0, arg1);

        }
    }public static DialogRefuelBinding bind(View root, android.a.d_2 bindingComponent) {

        // Throws a RuntimeException that names the tag found unless the root's tag equals the
        // expected layout tag; a null tag also throws.
        if (!"layout/dialog_refuel_0".equals(root.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + root.getTag()); }
        return new DialogRefuelBinding(bindingComponent, root);
    }
}
