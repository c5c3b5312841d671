/*
 * Jackson bean sending one token string as the token property.
 */
package com.garlenor.threeclicks.jackson.request;

public class PutFCMTokenJson {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
