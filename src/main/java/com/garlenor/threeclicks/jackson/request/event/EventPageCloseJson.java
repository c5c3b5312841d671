/*
 * Names the event PAGE_CLOSE when built and inherits its other members from
 * EventWithDataUseTimeJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventPageCloseJson extends EventWithDataUseTimeJson {

    public EventPageCloseJson() {
        setEvent(Consts.Events.PAGE_CLOSE);
    }
}
