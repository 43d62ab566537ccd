/*
 * Reads the user's distance and fuel unit labels from the default shared preferences, falling back
 * to resource defaults, and joins them with the default locale's currency symbol into rate labels.
 * The preferences and resources are captured when the class is initialised, so App must be able to
 * supply them before first use.
 */
package jp.gr.java_conf.miwax.fuelmemo.core.util;

import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Currency;
import java.util.Locale;

import jp.gr.java_conf.miwax.fuelmemo.App;
import jp.gr.java_conf.miwax.fuelmemo.R;

public class UnitSettings {

    private static final SharedPreferences preferences = App.getDefaultPreferences();
    private static final Resources resources = App.getAppResources();

    public static String getDistanceUnit() {
        return preferences.getString(resources.getString(R.string.pref_key_distance_unit),
                resources.getString(R.string.pref_distance_unit_default));
    }

    public static String getFuelUnit() {
        return preferences.getString(resources.getString(R.string.pref_key_fuel_unit),
                resources.getString(R.string.pref_fuel_unit_default));
    }

    public static String getConsumptionUnit() {
        // With a distance unit of km and a fuel unit of L this gives km/L.
        return getDistanceUnit() + "/" + getFuelUnit();
    }

    public static String getCostPerDistanceUnit() {
        return getCurrencySymbol() + "/" + getDistanceUnit();
    }

    public static String getCurrencySymbol() {
        Currency currency;
        try {
            currency = Currency.getInstance(Locale.getDefault());
        } catch (IllegalArgumentException e) {
            // Currency.getInstance throws IllegalArgumentException when the default locale has no
            // supported country, such as a locale with only a language; the US dollar is then
            // used.
            currency = Currency.getInstance(Locale.US);
        }
        return currency.getSymbol();
    }

    public static String getCostPerFuelUnit() {
        return getCurrencySymbol() + "/" + getFuelUnit();
    }
}
