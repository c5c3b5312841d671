/*
 * Reply carrying a registration type string and a list of City entries.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class GetRegistrationTypeResponse {

    /**
     * Camel-case unlike most keys in these beans, so the JSON key must be registrationType
     * exactly.
     */
    private String registrationType;
    private List<City> cities;

    public String getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
