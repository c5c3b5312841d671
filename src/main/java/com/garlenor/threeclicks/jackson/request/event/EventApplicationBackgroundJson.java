/*
 * Background event whose name is fixed in the constructor; everything else is inherited from
 * EventWithDataUseTimeJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventApplicationBackgroundJson extends EventWithDataUseTimeJson {

    public EventApplicationBackgroundJson() {
        setEvent(Consts.Events.APPLICATION_BACKGROUND);
    }
}
