/*
 * Request event for closing the website, whose event data holds a use time.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventWebsiteClose extends EventWithDataUseTimeJson {

    public EventWebsiteClose() {
        setEvent(Consts.Events.WEBSITE_CLOSE);
    }
}
