/*
 * Request event for watching a video, whose event data holds a use time.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventVideoWatchJson extends EventWithDataUseTimeJson {

    public EventVideoWatchJson() {
        setEvent(Consts.Events.VIDEO_WATCH);
    }
}
