/*
 * Jackson bean for the user token request, with one String property per field and plain accessors.
 * The JSON names follow the getter names, so getCityId gives cityId and getPwz gives pwz. Every
 * value is a String, including dates and ids, so the caller formats them before setting.
 */
package com.garlenor.threeclicks.jackson.request;

public class GetUserTokenJson {

    private String email;
    private String pwz;
    /**
     * Kept as text; the caller chooses the date format.
     */
    private String birthDate;
    /**
     * A String even though it is an id, so it is sent as JSON text.
     */
    private String cityId;
    private String deviceId;
    private String apiKey;
    private String lang;
    private String deviceModel;
    private String deviceName;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPwz() {
        return pwz;
    }

    public void setPwz(String pwz) {
        this.pwz = pwz;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
