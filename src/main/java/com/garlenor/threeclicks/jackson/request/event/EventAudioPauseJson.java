/*
 * Names the event AUDIO_PAUSE at construction and inherits its other members from
 * EventWithAudioTimeDataJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventAudioPauseJson extends EventWithAudioTimeDataJson {

    public EventAudioPauseJson() {
        setEvent(Consts.Events.AUDIO_PAUSE);
    }
}
