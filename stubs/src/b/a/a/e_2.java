// Stand-in for android-rate's OnClickButtonListener: told which button of the rate dialog was pressed.
package b.a.a;

public interface e_2 {
    void a(int which);
}
