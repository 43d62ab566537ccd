// Stand-in for android.databinding.adapters.TextViewBindingAdapter: sets a TextView's text only
// when it really changed, reads it back, and installs the text watcher of two-way bindings.
package android.a.a;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public final class c_2 {

    /** The watcher installed by a(TextView, ...) on each view, replaced on the next call. */
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    private c_2() {
    }

    /** BeforeTextChanged. */
    public interface b_2 {
        void a(CharSequence s, int start, int count, int after);
    }

    /** OnTextChanged. */
    public interface c_3 {
        void a(CharSequence s, int start, int before, int count);
    }

    /** AfterTextChanged. */
    public interface a_2 {
        void a(Editable s);
    }

    /** setText: leaves the view alone when its text already reads the same (null = empty). */
    public static void a(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        String oldText = old == null ? "" : old.toString();
        String newText = text == null ? "" : text.toString();
        if (TextUtils.equals(oldText, newText)) {
            return;
        }
        view.setText(text);
    }

    /** getTextString. */
    public static String a(TextView view) {
        return view.getText().toString();
    }

    /**
     * setTextWatcher: replaces the previously installed watcher by one that calls the given
     * callbacks (each may be null) and then textAttrChanged after every change of the text.
     */
    public static void a(TextView view, final b_2 before, final c_3 on, final a_2 after,
                         final android.a.g textAttrChanged) {
        TextWatcher previous = WATCHERS.remove(view);
        if (previous != null) {
            view.removeTextChangedListener(previous);
        }
        if (before == null && on == null && after == null && textAttrChanged == null) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                if (before != null) {
                    before.a(s, start, count, afterCount);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                if (on != null) {
                    on.a(s, start, beforeCount, count);
                }
                if (textAttrChanged != null) {
                    textAttrChanged.a();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.a(s);
                }
            }
        };
        WATCHERS.put(view, watcher);
        view.addTextChangedListener(watcher);
    }
}
