/*
 * Sets the event name to APPLICATION_FOREGROUND on construction; everything else comes from
 * EventWithNoDataJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventApplicationForegroundJson extends EventWithNoDataJson {

    public EventApplicationForegroundJson() {
        setEvent(Consts.Events.APPLICATION_FOREGROUND);
    }
}
