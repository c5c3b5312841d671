/*
 * Catalogue of endpoints: each constant pairs a path template with a Volley Request.Method int,
 * and both are read back through getUrl and getMethod when a request is built.
 */
package com.garlenor.threeclicks.request;

import com.android.volley.Request.Method;

/**
 * Server endpoints, relative to server + server_api. Templates take the String.format arguments
 * their callers pass and hold no query string, since callers append "?page=N".
 */
public enum Requests {
    /**
     * Takes two placeholders: String.format with "a" and "b" gives "/app-data/a/b".
     */
    GET_APP_DATA("/app-data/%s/%s", Method.GET),
    /**
     * Sent as POST whatever the constant's name says, because the method field alone picks the
     * verb.
     */
    GET_REGISTRATION_TYPE("/registration-type", Method.POST),
    GET_USER_TOKEN("/user/token/%s", Method.POST),
    PUT_FCM_TOKEN("/user/fcm-token", Method.PUT),
    CHECK_VERSION("/version", Method.GET),
    POST_EVENTS("/events", Method.POST),
    GET_USER_NOTEBOOKS("/notebooks", Method.GET),
    GET_NOTEBOOK_CONTENT("/notebooks/%s/content", Method.GET),
    SYNC("/sync/%s", Method.GET),
    POST_SURVEY_ANSWER("/survey/answer", Method.POST);

    private final String url;
    private final int method;

    Requests(String url, int method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public int getMethod() {
        return method;
    }
}
