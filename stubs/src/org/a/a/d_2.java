// Stand-in for org.supercsv.cellprocessor.Optional (Super CSV): hands on to the served Optional.
package org.a.a;

public class d_2 extends org.supercsv.cellprocessor.Optional implements org.a.a.a.b_2 {
    public d_2() {
    }

    /** Optional(next): an empty cell reads as null, any other goes on to next. */
    public d_2(org.a.a.a.b_2 next) {
        super(next);
    }
}
