package com.garlenor.threeclicks.jackson.request.event;

/**
 * An event whose event_data is an EventRewindDataJson.
 */
public abstract class EventWithRewindDataJson extends EventJson {
}
