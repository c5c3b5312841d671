/*
 * Audio play event: the constructor sets AUDIO_PLAY, and EventWithNoDataJson supplies the rest.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventAudioPlayJson extends EventWithNoDataJson {

    public EventAudioPlayJson() {
        setEvent(Consts.Events.AUDIO_PLAY);
    }
}
