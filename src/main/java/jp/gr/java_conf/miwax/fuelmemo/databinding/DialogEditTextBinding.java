package jp.gr.java_conf.miwax.fuelmemo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.gr.java_conf.miwax.fuelmemo.R;

/**
 * Holds the views of dialog_edit_text. Nothing is bound to a variable; the views
 * are only exposed as fields. Dirty bit: 0x1 full rebind.
 */
public class DialogEditTextBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the id-only views take the slots below, out of 2 in all.
        sViewsWithIds.put(R.id.edit_text, 1);
    }

    private final android.widget.FrameLayout rootLayout;
    public final android.widget.EditText editText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DialogEditTextBinding(android.a.d_2 bindingComponent, View root) {
        // No variables, so no local field ids.
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (android.widget.EditText) bindings[1];
        a(root);
        invalidateAll();
    }

    public static DialogEditTextBinding bind(View root, android.a.d_2 bindingComponent) {
        if (!"layout/dialog_edit_text_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogEditTextBinding(bindingComponent, root);
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the pending bits. There are no bound views to update.
     */
    @Override
    protected void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
