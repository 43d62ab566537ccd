/*
 * Computes the first and last moment of the month that contains a given Calendar, building a new
 * Calendar each time and only reading the argument. Both results come from Calendar.getInstance(),
 * so they use the default time zone and locale rather than those of the argument, and the
 * millisecond field keeps the argument's value.
 */
package jp.gr.java_conf.miwax.fuelmemo.core.util;

import java.util.Calendar;

public class CalendarUtils {

    public static Calendar startOfMonth(Calendar from) {
        Calendar to = Calendar.getInstance();
        to.setTime(from.getTime());
        to.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH),
                from.getActualMinimum(Calendar.DAY_OF_MONTH),
                from.getActualMinimum(Calendar.HOUR_OF_DAY),
                from.getActualMinimum(Calendar.MINUTE),
                from.getActualMinimum(Calendar.SECOND));
        return to;
    }

    public static Calendar endOfMonth(Calendar from) {
        Calendar to = Calendar.getInstance();
        to.setTime(from.getTime());
        to.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH),
                from.getActualMaximum(Calendar.DAY_OF_MONTH),
                from.getActualMaximum(Calendar.HOUR_OF_DAY),
                from.getActualMaximum(Calendar.MINUTE),
                from.getActualMaximum(Calendar.SECOND));
        return to;
    }

}
