/*
 * Names the event AUDIO_UNPAUSE when built and inherits everything else from
 * EventWithAudioTimeDataJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventAudioUnpauseJson extends EventWithAudioTimeDataJson {

    public EventAudioUnpauseJson() {
        setEvent(Consts.Events.AUDIO_UNPAUSE);
    }
}
