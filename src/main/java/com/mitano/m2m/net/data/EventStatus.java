/*
 * Wraps one int, share_event, with a getter and setter; it reads 0 until set.
 */
package com.mitano.m2m.net.data;

public class EventStatus {

    private int share_event;

    public int getShare_event() {
        return share_event;
    }

    public void setShare_event(int share_event) {
        this.share_event = share_event;
    }
}
