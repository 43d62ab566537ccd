// Stand-in for android.support.v4.app.DialogFragment (support library, real name): the same class
// as android.support.v4.b.k, under the name the code extends.
package android.support.v4.app;

public class DialogFragment extends android.support.v4.b.k {

    public DialogFragment() {
    }
}
