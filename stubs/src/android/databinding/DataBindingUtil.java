// Stand-in for android.databinding.DataBindingUtil under its real name: hands on to android.a.e_2,
// the same class under its obfuscated name.
package android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    public static <T extends android.a.n> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return android.a.e_2.a(inflater, layoutId, parent, attachToParent);
    }
}
