/*
 * Request event for stopping a video; it carries no event data.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventVideoStopJson extends EventWithNoDataJson {

    public EventVideoStopJson() {
        setEvent(Consts.Events.VIDEO_STOP);
    }
}
