package com.garlenor.threeclicks.jackson.request.event;

/**
 * An event whose event_data is an EventDataAudioTimeJson.
 */
public abstract class EventWithAudioTimeDataJson extends EventJson {
}
