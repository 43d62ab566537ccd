// Stand-in for rx.android.schedulers.AndroidSchedulers: hands on to rx.android.schedulers.AndroidSchedulers (rxandroid 1).
package d.a.b;

public final class a_2 {
    private a_2() {
    }

    /** mainThread() */
    public static rx.Scheduler a() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
