/*
 * Value of an audio content: a description text and the audio string, each left null when its key
 * is absent.
 */
package com.garlenor.threeclicks.jackson.response;

public class AudioJson {

    private String description;
    private String audio;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
