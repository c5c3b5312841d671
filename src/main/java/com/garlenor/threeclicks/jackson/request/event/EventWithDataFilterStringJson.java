package com.garlenor.threeclicks.jackson.request.event;

/**
 * An event whose event_data is an EventFilterStringJson.
 */
public abstract class EventWithDataFilterStringJson extends EventJson {
}
