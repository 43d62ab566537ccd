/*
 * Event carrying one CharSequence, stored as given, null included, and returned by getText.
 */
package jp.gr.java_conf.miwax.fuelmemo.util.event;

public class TextEvent implements Event {

    private CharSequence text;

    public TextEvent(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
