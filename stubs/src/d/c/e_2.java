// Stand-in for rx.functions.Func1 (RxJava 1): a function of one argument.
package d.c;

public interface e_2<T, R> {
    R a(T value);
}
