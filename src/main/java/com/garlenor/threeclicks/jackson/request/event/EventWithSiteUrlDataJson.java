package com.garlenor.threeclicks.jackson.request.event;

/**
 * An event whose event_data is an EventDataSiteUrlJson.
 */
public abstract class EventWithSiteUrlDataJson extends EventJson {
}
