// Stand-in for org.supercsv.cellprocessor.ParseDate (Super CSV): hands on to the served ParseDate.
package org.a.a;

public class f extends org.supercsv.cellprocessor.ParseDate implements org.a.a.a.b_2 {
    public f(String pattern) {
        super(pattern);
    }
}
