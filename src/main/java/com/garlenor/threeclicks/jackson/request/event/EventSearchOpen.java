/*
 * Request event for opening search; it carries no event data.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventSearchOpen extends EventWithNoDataJson {

    public EventSearchOpen() {
        setEvent(Consts.Events.SEARCH_OPEN);
    }
}
