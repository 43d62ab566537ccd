// Stand-in for org.supercsv.cellprocessor.ParseDouble (Super CSV): hands on to the served ParseDouble.
package org.a.a;

public class g extends org.supercsv.cellprocessor.ParseDouble implements org.a.a.a.b_2 {
    public g() {
    }
}
