// Stand-in for android.support.v4.app.FragmentTransaction (support library, short names): wraps a
// platform android.app.FragmentTransaction.
package android.support.v4.b;

public class v {

    private final android.app.FragmentTransaction transaction;

    public v(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** replace(containerViewId, fragment): removes the fragments in the container, adds this one. */
    public v a(int containerViewId, l fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commit. */
    public int a() {
        return transaction.commit();
    }
}
