/*
 * Registration city with a string id and a display name, both null when absent.
 */
package com.garlenor.threeclicks.jackson.response;

public class City {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name, as shown in the city suggestions.
     */
    @Override
    public String toString() {
        // Returns the raw field, so a city without a name yields null here rather than an empty
        // string.
        return name;
    }
}
