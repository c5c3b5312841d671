/*
 * Event data bean carrying the filter_string text as its one property, which is null until set.
 */
package com.garlenor.threeclicks.jackson.request.event;

public class EventFilterStringJson {

    private String filter_string;

    public String getFilter_string() {
        return filter_string;
    }

    public void setFilter_string(String filter_string) {
        this.filter_string = filter_string;
    }
}
