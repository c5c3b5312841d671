/*
 * Base bean for the four properties every event serializes. NON_NULL only drops event and
 * event_data when they are null; object_id and timestamp are primitives, so they are always
 * written, as 0 if never set.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * An analytics event as stored and sent: its name, the object it concerns, the time in seconds
 * and optional event_data, which reads back as a map.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class EventJson {

    private String event;
    private long object_id;
    private long timestamp;
    /**
     * Declared as Object so any data bean can be attached; Jackson serializes it by its runtime
     * type.
     */
    private Object event_data;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public long getObject_id() {
        return object_id;
    }

    public void setObject_id(long object_id) {
        this.object_id = object_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Object getEvent_data() {
        return event_data;
    }

    public void setEvent_data(Object event_data) {
        this.event_data = event_data;
    }
}
