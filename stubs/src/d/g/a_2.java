// Stand-in for rx.schedulers.Schedulers (RxJava 1): hands on to rx.schedulers.Schedulers.
package d.g;

public final class a_2 {
    private a_2() {
    }

    /** io() */
    public static rx.Scheduler a() {
        return rx.schedulers.Schedulers.io();
    }
}
