// Stand-in for android.databinding.adapters.CompoundButtonBindingAdapter: sets the checked state
// only when it differs, and installs the checked-change listener of two-way bindings.
package android.a.a;

import android.widget.CompoundButton;

public final class a_2 {

    private a_2() {
    }

    /** setChecked. */
    public static void a(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * setListeners: one OnCheckedChangeListener that calls the given listener (may be null) and
     * then attrChanged (may be null).
     */
    public static void a(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
                         final android.a.g attrChanged) {
        if (attrChanged == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                attrChanged.a();
            }
        });
    }
}
