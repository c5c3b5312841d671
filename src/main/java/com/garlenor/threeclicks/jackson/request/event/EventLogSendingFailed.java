/*
 * Log sending failure event: the constructor sets LOG_SENDING_FAILED, and the rest is inherited.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventLogSendingFailed extends EventWithNoDataJson {

    public EventLogSendingFailed() {
        setEvent(Consts.Events.LOG_SENDING_FAILED);
    }
}
