package com.garlenor.threeclicks.jackson.request.event;

/**
 * An event whose event_data is an EventDataUseTimeJson.
 */
public abstract class EventWithDataUseTimeJson extends EventJson {
}
