/*
 * Page open event: the constructor sets PAGE_OPEN, and the rest is inherited.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventPageOpenJson extends EventWithNoDataJson {

    public EventPageOpenJson() {
        setEvent(Consts.Events.PAGE_OPEN);
    }
}
