// Stand-in for org.supercsv.prefs.CsvPreference (Super CSV): names the served preferences.
package org.a.f;

public final class a_2 {
    /** STANDARD_PREFERENCE: comma, double quote, "\r\n" (used for reading). */
    public static final a_2 a = new a_2(org.supercsv.prefs.CsvPreference.STANDARD_PREFERENCE);
    /** EXCEL_PREFERENCE: comma, double quote, "\n" (used for writing). */
    public static final a_2 b = new a_2(org.supercsv.prefs.CsvPreference.EXCEL_PREFERENCE);

    private final org.supercsv.prefs.CsvPreference preference;

    private a_2(org.supercsv.prefs.CsvPreference preference) {
        this.preference = preference;
    }

    /** The served preference this one stands for. */
    public org.supercsv.prefs.CsvPreference preference() {
        return preference;
    }
}
