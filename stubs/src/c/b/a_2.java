// Stand-in for kotlin.text.StringsKt (appendln): appends a line separator to a StringBuilder.
package c.b;

public final class a_2 {
    private a_2() {
    }

    /** appendln(): appends the line separator and returns the same builder. */
    public static StringBuilder a(StringBuilder builder) {
        return builder.append(System.lineSeparator());
    }
}
