/*
 * Jackson bean holding the single apiKey value of the registration-type request.
 */
package com.garlenor.threeclicks.jackson.request;

public class GetRegistrationTypeRequestData {

    private String apiKey;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
