/*
 * Request event for unpausing a video, sent without any event data.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventVideoUnpauseJson extends EventWithNoDataJson {

    public EventVideoUnpauseJson() {
        setEvent(Consts.Events.VIDEO_UNPAUSE);
    }
}
