// Stand-in for rx.functions.Action1 (RxJava 1): a callback with one argument.
package d.c;

public interface b_2<T> {
    void a(T value);
}
