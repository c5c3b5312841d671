package com.garlenor.threeclicks.jackson.request.event;

/**
 * An event without event_data.
 */
public abstract class EventWithNoDataJson extends EventJson {
}
