// Stand-in for rx.functions.Action0 (RxJava 1): a callback without arguments.
package d.c;

public interface a_2 {
    void a();
}
