/*
 * Event data bean with a single use_time long that stays 0 unless set.
 */
package com.garlenor.threeclicks.jackson.request.event;

public class EventDataUseTimeJson {

    private long use_time;

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }
}
