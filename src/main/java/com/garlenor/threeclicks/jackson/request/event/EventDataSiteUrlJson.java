/*
 * Event data bean holding one site_url string, which is null until set.
 */
package com.garlenor.threeclicks.jackson.request.event;

public class EventDataSiteUrlJson {

    private String site_url;

    public String getSite_url() {
        return site_url;
    }

    public void setSite_url(String site_url) {
        this.site_url = site_url;
    }
}
