/*
 * Rewind data with from and to positions as ints; both are always serialized and are 0 when unset.
 */
package com.garlenor.threeclicks.jackson.request.event;

public class EventRewindDataJson {

    private int from;
    private int to;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
