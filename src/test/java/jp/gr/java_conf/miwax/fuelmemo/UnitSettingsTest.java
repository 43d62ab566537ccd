/*
 * Drives the app under Robolectric and checks that unit and car-name settings reach the screens.
 * It stores one full-tank record and checks the home screen in km/L, then opens Settings from the
 * toolbar menu, picks the second distance and fuel unit entries and types a car name. It then
 * re-reads the home views it already holds, the refuel dialog opened by the floating button and
 * the chart datasets, and expects every label to show miles and gallons while the numbers stay
 * unchanged. Each helper idles the main looper after a click, so dialogs and listeners have run
 * before the next step.
 */
package jp.gr.java_conf.miwax.fuelmemo;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.gr.java_conf.miwax.fuelmemo.data.CarNamePrefs;
import jp.gr.java_conf.miwax.fuelmemo.view.MainActivity;
import jp.gr.java_conf.miwax.fuelmemo.view.setting.SettingActivity;

/** Units and car name chosen in Settings reach texts, hints and chart labels. */
@RunWith(RobolectricTestRunner.class)
public class UnitSettingsTest {

    /**
     * Walks the tree depth first and appends each TextView's text and hint as "text|hint|", so a
     * missing hint shows as "null". Callers only search the result with contains, so the
     * separators just keep neighbouring texts from running together.
     */
    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|" + ((TextView) v).getHint() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /**
     * Resolves the key string, then clicks the first adapter row whose Preference has that key, by
     * position and with no row view. When no row matches, it fails with the key as the message
     * rather than silently skipping the step.
     */
    static void tapPref(ListView list, int keyRes) {
        String key = list.getContext().getString(keyRes);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(key);
    }

    /**
     * Works only because tapPref has just opened the preference's choice list, so the latest
     * dialog is that list; which is the zero-based entry clicked.
     */
    static void choose(ListView list, int keyRes, int which) {
        tapPref(list, keyRes);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, which, which);
        idle();
    }

    @Test
    public void unitsAndCarNameFromSettings() {
        save(ChartTest.month(0, 1), 500f, 40f, 6000f, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(R.id.fragment_container);
        // One full tank of 500 km on 40 L gives 500 / 40 = 12.50, shown in the default units.
        assertTrue(texts(home).contains("12.50 km/L"));

        shadowOf(main).clickMenuItem(R.id.setting_menu);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = settings.findViewById(android.R.id.list);
        // The later assertions expect index 1 of both unit lists to stand for miles and gallons.
        choose(list, R.string.pref_key_distance_unit, 1);
        choose(list, R.string.pref_key_fuel_unit, 1);
        tapPref(list, R.string.pref_key_car_name);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(android.R.id.edit)).setText("Swift");
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The name typed into the edit dialog must be stored once the positive button has been
        // pressed and the looper has idled.
        assertEquals("Swift", new CarNamePrefs().getCarName());
        settings.finish();

        String t = texts(home);
        // The values are relabelled, not converted: 12.50 and 500.00 keep their numbers under the
        // new unit names.
        assertTrue(t, t.contains("12.50 mi/gal") && t.contains("500.00 mi"));
        // Any leftover "km" anywhere in the text or hints means a view kept the old unit.
        assertFalse(t, t.contains("km"));

        main.findViewById(R.id.fab).performClick();
        idle();
        // The new record dialog's empty fields must show their zero values with the chosen units
        // in their text or hints.
        t = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(t, t.contains("0.0 gal") && t.contains("0.0 mi"));
        ShadowDialog.getLatestDialog().dismiss();

        // The chart tab builds both charts, and the first dataset of each takes the unit as its
        // label.
        main.findViewById(R.id.bottom_bar_chart).performClick();
        idle();
        assertEquals("mi/gal", ((LineChart) main.findViewById(R.id.monthly_consumption_and_cost_chart))
                .getData().getSets().get(0).getLabel());
        assertEquals("mi", ((BarChart) main.findViewById(R.id.monthly_distance_and_cost_chart))
                .getData().getSets().get(0).getLabel());
    }
}
