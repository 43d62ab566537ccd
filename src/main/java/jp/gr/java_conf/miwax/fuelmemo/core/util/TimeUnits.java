/*
 * Converts between a Date and a count of days since the epoch, using fixed factors of 1000
 * milliseconds per second and 86400 seconds per day. The shared converter reads those factors
 * through the outer class's getters.
 */
package jp.gr.java_conf.miwax.fuelmemo.core.util;

import java.util.Date;

public final class TimeUnits {

    private static int millisPerSecond = 1000;
    private static int secondsPerDay = 86400;

    public static final DayConverter converter = new DayConverter();

    public static final int getMillisPerSecond() {
        return millisPerSecond;
    }

    public static final int getSecondsPerDay() {
        return secondsPerDay;
    }

    public static final class DayConverter {

        private DayConverter() {
        }

        private final int millisPerSecond() {
            return TimeUnits.getMillisPerSecond();
        }

        private final int secondsPerDay() {
            return TimeUnits.getSecondsPerDay();
        }

        public final float toDays(Date date) {
            // The divisor is 86400 * 1000 = 86,400,000, so an epoch time of 172,800,000 ms gives 2
            // days.
            return date.getTime() / (secondsPerDay() * millisPerSecond());
        }

        public final Date fromDays(float date) {
            return new Date((long) date * secondsPerDay() * millisPerSecond());
        }
    }
}
