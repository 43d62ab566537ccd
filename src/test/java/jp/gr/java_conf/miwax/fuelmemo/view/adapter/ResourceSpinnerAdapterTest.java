/*
 * Builds the adapter from two parallel string arrays, names to show and values to look up, and
 * checks the mapping from position to value and from value back to position.
 */
package jp.gr.java_conf.miwax.fuelmemo.view.adapter;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.gr.java_conf.miwax.fuelmemo.R;

/** Value lookups of the meter type spinner's adapter. */
@RunWith(RobolectricTestRunner.class)
public class ResourceSpinnerAdapterTest {
    @Test
    public void valuesByPositionAndBack() {
        ResourceSpinnerAdapter a = new ResourceSpinnerAdapter(RuntimeEnvironment.getApplication(),
                R.array.meter_type_name, R.array.meter_type_value);
        assertEquals(2, a.getCount());
        assertEquals("Odometer", a.getItem(1).toString()); // shown: names
        String odo = RuntimeEnvironment.getApplication().getString(R.string.odometer_value);
        assertEquals(odo, a.getTextAt(1)); // looked up: values
        assertEquals(1, a.positionOf(odo));
        assertEquals(0, a.positionOf(a.getTextAt(0)));
        // An unknown or null value gives the count (2), one past the last position, and getTextAt
        // at that position gives null.
        assertEquals(2, a.positionOf("unknown"));
        assertEquals(2, a.positionOf(null));
        assertNull(a.getTextAt(a.positionOf("unknown")));
    }
}
