/*
 * Reads and writes the car name in the app's default SharedPreferences, with the preference key
 * and fallback value taken from string resources; both handles are fetched once in the
 * constructor.
 */
package jp.gr.java_conf.miwax.fuelmemo.data;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import jp.gr.java_conf.miwax.fuelmemo.App;
import jp.gr.java_conf.miwax.fuelmemo.R;

/**
 * 車名を読み書きします。
 */
public class CarNamePrefs {

    private SharedPreferences mPreferences;

    private Resources mResources;

    public CarNamePrefs() {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
        mResources = App.getAppResources();
    }

    /**
     * 車名を取得します。 未設定の場合は既定値を取得します。
     *
     * @return 車名
     */
    public String getCarName() {
        // A key that was never written yields the default string resource instead of null.
        return mPreferences.getString(
                mResources.getString(R.string.pref_key_car_name),
                mResources.getString(R.string.pref_car_name_default)
        );
    }

    /**
     * 車名を設定します。
     *
     * @param carName 車名
     */
    public void setCarName(String carName) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(mResources.getString(R.string.pref_key_car_name), carName);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getCarName already sees the new value.
        editor.apply();
    }

    /**
     * 車名が設定されているかどうか。
     *
     * @return 車名が設定されているか
     */
    public boolean hasCarName() {
        return getCarName() != null && !getCarName().isEmpty();
    }
}
