/*
 * Request event for a subtree search click; its event data is a filter string.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventSubtreeSearchClickJson extends EventWithDataFilterStringJson {

    public EventSubtreeSearchClickJson() {
        setEvent(Consts.Events.SUBTREE_SEARCH_CLICK);
    }
}
