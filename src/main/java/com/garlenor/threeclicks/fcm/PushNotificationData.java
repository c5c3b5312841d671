/*
 * Holds the title and body of a received push message as two mutable strings, each null until its
 * setter runs.
 */
package com.garlenor.threeclicks.fcm;

/**
 * Title and body of a received push message.
 */
public class PushNotificationData {

    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
