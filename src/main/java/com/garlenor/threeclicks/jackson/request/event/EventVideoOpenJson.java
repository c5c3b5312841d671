/*
 * Request event for opening a video; it carries no event data.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventVideoOpenJson extends EventWithNoDataJson {

    public EventVideoOpenJson() {
        setEvent(Consts.Events.VIDEO_OPEN);
    }
}
