/*
 * Request event for a user login, sent without any event data.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventUserLoginJson extends EventWithNoDataJson {

    public EventUserLoginJson() {
        setEvent(Consts.Events.USER_LOGIN);
    }
}
