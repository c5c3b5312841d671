/*
 * Request event for a user logout, sent without any event data.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventUserLogoutJson extends EventWithNoDataJson {

    public EventUserLogoutJson() {
        setEvent(Consts.Events.USER_LOGOUT);
    }
}
