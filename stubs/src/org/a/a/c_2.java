// Stand-in for org.supercsv.cellprocessor.FmtDate (Super CSV): hands on to the served FmtDate.
package org.a.a;

public class c_2 extends org.supercsv.cellprocessor.FmtDate implements org.a.a.a.b_2 {
    public c_2(String pattern) {
        super(pattern);
    }
}
