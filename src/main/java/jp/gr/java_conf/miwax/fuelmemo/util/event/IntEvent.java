/*
 * Event carrying one int, fixed at construction and read back through getValue.
 */
package jp.gr.java_conf.miwax.fuelmemo.util.event;

public class IntEvent implements Event {

    private int value;

    public IntEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
