/*
 * Request event for opening the website, whose event data holds a site URL.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventWebsiteOpen extends EventWithSiteUrlDataJson {

    public EventWebsiteOpen() {
        setEvent(Consts.Events.WEBSITE_OPEN);
    }
}
