// Stand-in for Google Mobile Ads' AdRequest and its Builder (c_2.a_2): an empty request.
package com.google.android.gms.ads;

public class c_2 {

    c_2() {
    }

    /** AdRequest.Builder. */
    public static class a_2 {

        public a_2() {
        }

        /** build. */
        public c_2 a() {
            return new c_2();
        }
    }
}
