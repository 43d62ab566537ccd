/*
 * Gives each presenter a default Realm instance, an event bus, shared preferences and a
 * subscription group for as long as it lives. The constructor opens the Realm and registers for
 * preference changes. release closes the Realm, unsubscribes everything and unregisters the
 * listener. Until release is called, a change to either unit preference triggers a().
 */
package jp.gr.java_conf.miwax.fuelmemo.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import rx.subscriptions.CompositeSubscription;

import jp.gr.java_conf.miwax.fuelmemo.App;
import jp.gr.java_conf.miwax.fuelmemo.R;
import jp.gr.java_conf.miwax.fuelmemo.util.event.EventBus;

public abstract class BasePresenter extends android.a.a_2 implements SharedPreferences.OnSharedPreferenceChangeListener {

  protected final io.realm.Realm realm;
  protected final Context context;
  protected final EventBus eventBus = new EventBus();
  protected final SharedPreferences preferences;
  protected final CompositeSubscription subscriptions = new CompositeSubscription();
  protected final Resources resources = App.getAppResources();


  public BasePresenter(Context context) {
    this.context = context;
    this.realm = io.realm.Realm.getDefaultInstance();
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);

    preferences.registerOnSharedPreferenceChangeListener(this);
  }

  /**
   * Matches the changed key against the distance-unit and fuel-unit key strings read from
   * resources on each call.
   */
  protected boolean isUnitPreference(String key) {
    return key.equals(resources.getString(R.string.pref_key_distance_unit)) ||
        key.equals(resources.getString(R.string.pref_key_fuel_unit));
  }

  public EventBus getEventBus() {
    return eventBus;
  }

  /**
   * Each resource is checked before it is closed, so a repeated call skips what is already closed;
   * after unregistering, onSharedPreferenceChanged is no longer invoked.
   */
  public void release() {
    if (!realm.isClosed()) {
      realm.close();
    }

    if (!subscriptions.isUnsubscribed()) {
      subscriptions.unsubscribe();
    }

    preferences.unregisterOnSharedPreferenceChangeListener(this);
  }


  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Subclasses may override this, as ChartPresenter does, to handle unit changes differently.
    if (isUnitPreference(key)) {
      a();
    }
  }
}
