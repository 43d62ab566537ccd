/*
 * Checks the refuel summary two ways: one test makes MainActivity handle a refuel result and reads
 * all text in the dialog it shows, and the other calls RefuelSummaryViewModel.getSummary directly
 * to see which lines it leaves out. The DAO is emptied before each test, so only the records a
 * test saves are counted.
 */
package jp.gr.java_conf.miwax.fuelmemo.view;

import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.idle;
import static jp.gr.java_conf.miwax.fuelmemo.TestSupport.save;
import static jp.gr.java_conf.miwax.fuelmemo.view.HomeSummaryTest.day;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.gr.java_conf.miwax.fuelmemo.core.util.FuelRecordDao;
import jp.gr.java_conf.miwax.fuelmemo.presenter.RefuelSummaryViewModel;

@RunWith(RobolectricTestRunner.class)
public class RefuelResultTest {

    /**
     * Joins the text of every TextView in the tree, depth first, each followed by "|", so that
     * contains() finds a line whichever view holds it; Buttons count too, being TextViews, and
     * other views add nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    private static String showResult(MainActivity activity, int id) {
        // what RefuelDialogFragment's result leads to: TweetPresenter posts an IntEvent to MainActivity
        activity.tweetPresenter.onTweetResult(Activity.RESULT_OK, id, false);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = texts(dialog.getWindow().getDecorView());
        // Dismissed so that a second call in the same test doesn't leave the earlier dialog open
        // under the new one.
        dialog.dismiss();
        return text;
    }

    @Before
    public void clear() {
        FuelRecordDao.instance.deleteAll();
    }

    @Test
    public void resultDialogShowsCountConsumptionAndComparison() {
        // Distance over fuel gives 300/30 = 10.00, 500/40 = 12.50 and 360/40 = 9.00 km/L; the
        // expected count of 2 leaves the day(1, 10) record out, and all three pooled give 1160/110
        // ≈ 10.55 (plain mean 10.50), which 12.50 beats and 10.00 doesn't.
        save(1, day(0, 1), 300f, 30f, 4500f, true);
        save(2, day(0, 2), 500f, 40f, 6000f, true);
        save(3, day(1, 10), 360f, 40f, 5400f, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        String above = showResult(activity, 2);
        assertTrue(above, above.contains("Refuels this month: 2"));
        assertTrue(above, above.contains("Fuel consumption: 12.50 km/L"));
        assertTrue(above, above.contains("Better than your average."));
        String below = showResult(activity, 1);
        assertTrue(below, below.contains("Fuel consumption: 10.00 km/L"));
        assertTrue(below, below.contains("Not better than your average."));
    }

    @Test
    public void summaryLeavesOutWhatItCannotCompute() {
        // Only record 1 has the full-tank flag: it gets 10.00 km/L but no comparison wording,
        // record 2 gets the count but no consumption line, and id 9, never saved, gives an empty
        // string.
        save(1, day(0, 1), 300f, 30f, 4500f, true);
        save(2, day(0, 2), 200f, 20f, 3000f, false);
        String oneFull = new RefuelSummaryViewModel(RuntimeEnvironment.getApplication(), 1).getSummary();
        assertTrue(oneFull, oneFull.contains("Refuels this month: 2"));
        assertTrue(oneFull, oneFull.contains("Fuel consumption: 10.00 km/L"));
        assertFalse(oneFull, oneFull.contains("average"));
        String partial = new RefuelSummaryViewModel(RuntimeEnvironment.getApplication(), 2).getSummary();
        assertTrue(partial, partial.contains("Refuels this month: 2"));
        assertFalse(partial, partial.contains("Fuel consumption"));
        assertEquals("", new RefuelSummaryViewModel(RuntimeEnvironment.getApplication(), 9).getSummary());
    }
}
