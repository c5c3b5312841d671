/*
 * Fixes the event name to SEARCH_CLICK; its other members come from EventWithDataFilterStringJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventSearchClickJson extends EventWithDataFilterStringJson {

    public EventSearchClickJson() {
        setEvent(Consts.Events.SEARCH_CLICK);
    }
}
