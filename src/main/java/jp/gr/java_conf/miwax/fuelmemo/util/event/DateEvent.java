/*
 * Event carrying an optional Date; the no-argument constructor leaves it null, so callers of
 * getDate must handle null.
 */
package jp.gr.java_conf.miwax.fuelmemo.util.event;

import java.util.Date;

public class DateEvent implements Event {

    private Date date;

    public DateEvent() {
    }

    public DateEvent(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
