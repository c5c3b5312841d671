/*
 * Request event for opening the subtree search, sent without any event data.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventSubtreeSearchOpen extends EventWithNoDataJson {

    public EventSubtreeSearchOpen() {
        setEvent(Consts.Events.SUBTREE_SEARCH_OPEN);
    }
}
