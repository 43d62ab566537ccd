package jp.gr.java_conf.miwax.fuelmemo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.gr.java_conf.miwax.fuelmemo.R;

/**
 * Holds the views of activity_setting. Nothing is bound to a variable; the views
 * are only exposed as fields. Dirty bit: 0x1 full rebind.
 */
public class ActivitySettingBinding extends android.a.n {

    private static final android.a.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the id-only views take the slots below, out of 2 in all.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    private final android.widget.LinearLayout rootLayout;
    public final android.widget.Toolbar toolbar;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivitySettingBinding(android.a.d_2 bindingComponent, View root) {
        // No variables, so no local field ids.
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.widget.Toolbar) bindings[1];
        a(root);
        invalidateAll();
    }

    public static ActivitySettingBinding bind(View root, android.a.d_2 bindingComponent) {
        if (!"layout/activity_setting_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, root);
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
