/*
 * Request event for playing a video; it carries no event data.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventVideoPlayJson extends EventWithNoDataJson {

    public EventVideoPlayJson() {
        setEvent(Consts.Events.VIDEO_PLAY);
    }
}
