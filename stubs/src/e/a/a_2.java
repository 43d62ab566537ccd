// Stand-in for timber.log.Timber: static logging calls written to android.util.Log.
package e.a;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Timber.d(message, args) */
    public static void a(String message, Object... args) {
        Log.d(tag(), format(message, args));
    }

    /** Timber.d(throwable, message, args) */
    public static void a(Throwable throwable, String message, Object... args) {
        Log.d(tag(), format(message, args), throwable);
    }

    /** Timber.e(message, args) */
    public static void b(String message, Object... args) {
        Log.e(tag(), format(message, args));
    }

    /** Formats like String.format, but leaves the message as it is when there are no args. */
    private static String format(String message, Object[] args) {
        if (message == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        return String.format(message, args);
    }

    /** The simple name of the class that called the logging method, as Timber's debug tree does. */
    private static String tag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "Timber";
        }
        String name = stack[2].getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        return inner > 0 ? name.substring(0, inner) : name;
    }
}
