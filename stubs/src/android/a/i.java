// Stand-in for android.databinding.ObservableField<T>: a value holder that tells its property
// callbacks (id 0) whenever the value is replaced by a different one.
package android.a;

public class i<T> extends a_2 {

    private T value;

    public i() {
    }

    /** set(value). */
    public void a(T newValue) {
        if (newValue != value) {
            value = newValue;
            a();
        }
    }

    /** get(). */
    public T b() {
        return value;
    }
}
