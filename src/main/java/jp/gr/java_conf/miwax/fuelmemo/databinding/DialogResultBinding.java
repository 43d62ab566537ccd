/*
 * Shows a RefuelSummaryViewModel's summary in resultText. A new model sets bit 0x1, model field 15
 * sets 0x2, and invalidateAll sets 0x4. c() answers any of them by re-reading getSummary and
 * writing it to resultText, or writing null when no model is set.
 */
package jp.gr.java_conf.miwax.fuelmemo.databinding;

import android.a.n;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelSummaryViewModel;

public class DialogResultBinding extends n {
    private static final n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final ScrollView scrollView;
    
    public final TextView resultText;
    private RefuelSummaryViewModel model;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Takes two views, the root ScrollView at 0 and resultText at 1, and clears both tags.
     * invalidateAll at the end makes the first c() pass write the summary.
     */
    public DialogResultBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.resultText = (TextView) bindings[1];
        this.resultText.setTag(null);
        a(root);
        invalidateAll();
    }
    /**
     * Field 0 maps to 0x1 and field 15 to 0x2. Any other id sets nothing and returns false.
     */
    private boolean onModelFieldChanged(RefuelSummaryViewModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns the model before setting 0x1, so the pass that sees the bit reads the new model's
     * summary.
     */
    public void setModel(RefuelSummaryViewModel model) {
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
                return onModelFieldChanged((RefuelSummaryViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void c() {
        // Copies and clears the flags under the lock. Bits set during the pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSummary = null;
        jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelSummaryViewModel model = this.model;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.summary
                    modelSummary = model.getSummary();
                }
        }
        // 0x7 covers all three bits, so any pending change rewrites the text.
        if ((dirtyFlags & 0x7L) != 0) {
            android.a.a.c_2.a(this.resultText, modelSummary);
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
     * Sets the flags to 0x4, which is inside mask 0x7, replacing any other pending bits.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        f();
    }

    public static DialogResultBinding bind(View root, android.a.d_2 bindingComponent) {

        // Throws a RuntimeException unless the root's tag equals the expected layout tag; a null
        // tag also throws.
        if (!"layout/dialog_result_0".equals(root.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + root.getTag()); }
        return new DialogResultBinding(bindingComponent, root);
    }
}
