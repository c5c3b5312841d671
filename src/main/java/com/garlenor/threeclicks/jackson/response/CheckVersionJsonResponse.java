/*
 * Envelope of the version check reply; the VersionJson payload sits under the JSON key data.
 */
package com.garlenor.threeclicks.jackson.response;

public class CheckVersionJsonResponse {

    private VersionJson data;

    public VersionJson getData() {
        return data;
    }

    public void setData(VersionJson data) {
        this.data = data;
    }
}
