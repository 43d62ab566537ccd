// Stand-in for android.support.v4.app.FragmentManager (support library, real name): the type the
// dialog show methods take; its one subclass, android.support.v4.b.q, wraps the platform manager.
package android.support.v4.app;

public abstract class FragmentManager {

    /** The platform fragment manager this one stands for. */
    public abstract android.app.FragmentManager platformManager();
}
