// Stand-in for android.support.v7.app.ActionBar (support library, short names): wraps the platform
// android.app.ActionBar.
package android.support.v7.app;

public class a_2 {

    private final android.app.ActionBar bar;

    a_2(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayOptions. */
    public void a(int options) {
        bar.setDisplayOptions(options);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
