// Stand-in for org.supercsv.cellprocessor.ParseBool (Super CSV): hands on to the served ParseBool.
package org.a.a;

public class e_2 extends org.supercsv.cellprocessor.ParseBool implements org.a.a.a.b_2 {
    public e_2() {
    }
}
