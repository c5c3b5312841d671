/*
 * Wraps a list of EventJson objects under a data property so several events go out as one batch.
 */
package com.garlenor.threeclicks.jackson.request.event;

import java.util.List;

public class EventArrayJson {

    private List<EventJson> data;

    public List<EventJson> getData() {
        return data;
    }

    public void setData(List<EventJson> data) {
        this.data = data;
    }
}
