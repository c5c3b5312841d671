/*
 * Fixes the event name to AUDIO_REWIND; the remaining members come from EventWithRewindDataJson.
 */
package com.garlenor.threeclicks.jackson.request.event;

import com.garlenor.threeclicks.utils.Consts;

public class EventAudioRewindJson extends EventWithRewindDataJson {

    public EventAudioRewindJson() {
        setEvent(Consts.Events.AUDIO_REWIND);
    }
}
