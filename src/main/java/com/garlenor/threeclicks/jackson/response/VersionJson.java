/*
 * Jackson maps the "version" and "url" properties onto the private fields through the setters, and
 * a property absent from the JSON leaves its field null.
 */
package com.garlenor.threeclicks.jackson.response;

/**
 * The newest version name ("x.y.z") and the URL of its APK.
 */
public class VersionJson {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
