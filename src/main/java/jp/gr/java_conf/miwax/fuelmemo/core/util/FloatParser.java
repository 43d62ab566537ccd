/*
 * Turns text into a Float and gives null instead of throwing when the text is null, empty, a lone
 * decimal point or anything else Float.parseFloat rejects.
 */
package jp.gr.java_conf.miwax.fuelmemo.core.util;

public class FloatParser {

    public static Float parseOrNull(String number) {
        Float result = null;
        if (number != null && !number.isEmpty() && !number.equals(".")) {
            try {
                result = Float.parseFloat(number);
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }
}
