// Stand-in for android.databinding.BaseObservable (data-binding runtime): keeps property callbacks
// in the served android.databinding.CallbackRegistry and tells them of each change.
package android.a;

import android.databinding.CallbackRegistry;
import android.databinding.Observable;

public class a_2 implements Observable {

    /**
     * Made eagerly here, while BaseObservable creates its registry on the first added callback; a
     * notify with no callbacks registered does nothing in either.
     */
    private final CallbackRegistry<OnPropertyChangedCallback, Observable, Void> propertyCallbacks =
            new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            });

    public a_2() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyCallbacks.remove(callback);
    }

    /** addOnPropertyChangedCallback. */
    public void a(OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }

    /** notifyChange: property id 0 means "everything changed". */
    public void a() {
        propertyCallbacks.notifyCallbacks(this, 0, null);
    }

    /** notifyPropertyChanged(fieldId). */
    public void a(int fieldId) {
        propertyCallbacks.notifyCallbacks(this, fieldId, null);
    }
}
