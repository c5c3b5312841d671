/*
 * Outermost object of an error answer; Jackson fills error from the top-level "error" key, and it
 * stays null when that key is absent.
 */
package com.garlenor.threeclicks.jackson.response.error;

/**
 * Error body of every non-2xx answer: {"error":{"message":{"pl":{..},"en":{..}},"code":..,"data":..}}.
 */
public class ErrorJson {

    private ErrorBodyJson error;

    public ErrorBodyJson getError() {
        return error;
    }

    public void setError(ErrorBodyJson error) {
        this.error = error;
    }
}
