/*
 * Holds the two strings Jackson reads from the "video" and "thumbnail" properties; either stays
 * null when the JSON omits it.
 */
package com.garlenor.threeclicks.jackson.response;

public class VideoJson {

    private String video;
    private String thumbnail;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
