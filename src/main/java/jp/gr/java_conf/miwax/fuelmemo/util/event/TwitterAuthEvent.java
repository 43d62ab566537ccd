/*
 * Event with no data; subscribers that select this class through EventBus.toObservable react to
 * its arrival alone.
 */
package jp.gr.java_conf.miwax.fuelmemo.util.event;

public class TwitterAuthEvent implements Event {
}
