/*
 * Envelope of the app data reply, with the AppDataJson under the key data.
 */
package com.garlenor.threeclicks.jackson.response;

public class GetAppDataJsonResponse {

    private AppDataJson data;

    public AppDataJson getData() {
        return data;
    }

    public void setData(AppDataJson data) {
        this.data = data;
    }
}
