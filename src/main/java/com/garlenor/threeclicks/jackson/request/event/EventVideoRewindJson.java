/*
 * Request event for a video rewind, whose event data comes from the rewind parent type.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventVideoRewindJson extends EventWithRewindDataJson {

    public EventVideoRewindJson() {
        setEvent(Consts.Events.VIDEO_REWIND);
    }
}
