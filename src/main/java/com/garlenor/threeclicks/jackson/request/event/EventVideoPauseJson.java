/*
 * Request event for pausing a video, sent without any event data.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventVideoPauseJson extends EventWithNoDataJson {

    public EventVideoPauseJson() {
        setEvent(Consts.Events.VIDEO_PAUSE);
    }
}
