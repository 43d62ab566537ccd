/*
 * Common supertype of the event classes, which EventBus accepts in post and filters by concrete
 * class.
 */
package jp.gr.java_conf.miwax.fuelmemo.util.event;

public interface Event {
}
