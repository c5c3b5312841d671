/*
 * Login reply holding the API token string and the user's first and last names.
 */
package com.garlenor.threeclicks.jackson.response;

public class GetUserTokenJsonResponse {

    /**
     * The JSON key is apitoken, all lowercase, because Jackson derives it from getApitoken;
     * renaming the accessor changes the expected key.
     */
    private String apitoken;
    private String first_name;
    private String last_name;

    public String getApitoken() {
        return apitoken;
    }

    public void setApitoken(String apitoken) {
        this.apitoken = apitoken;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }
}
