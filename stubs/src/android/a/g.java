// Stand-in for android.databinding.InverseBindingListener: told when the user changed a bound view
// so that the binding can write the view's value back into the model.
package android.a;

public interface g {
    /** onChange(). */
    void a();
}
