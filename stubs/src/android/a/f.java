// Stand-in for android.databinding.DynamicUtil: null-safe unboxing used by generated bindings.
package android.a;

public class f {

    private f() {
    }

    /** safeUnbox(Boolean): null counts as false. */
    public static boolean a(Boolean boxed) {
        return boxed != null && boxed;
    }
}
