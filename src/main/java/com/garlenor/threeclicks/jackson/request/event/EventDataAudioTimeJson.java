/*
 * Event data bean serialized as one audio_time long, which is 0 when never set.
 */
package com.garlenor.threeclicks.jackson.request.event;

public class EventDataAudioTimeJson {

    private long audio_time;

    public long getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(long audio_time) {
        this.audio_time = audio_time;
    }
}
