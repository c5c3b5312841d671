/*
 * Jackson bean for the app-wide data object, which reaches callers through
 * GetAppDataJsonResponse.data. It holds display texts and contact details. Jackson takes each
 * property name from the accessor name by dropping "get" or "set" and lowercasing the first
 * letter. The snake_case accessor names must therefore stay as they are, or keys such as
 * contact_email stop binding.
 */
package com.garlenor.threeclicks.jackson.response;

public class AppDataJson {

    private String name;
    private String help;
    private String about;
    /**
     * Every field is a nullable String, so a key missing from the JSON leaves its field null
     * rather than empty.
     */
    private String contact_email;
    private String admin_email;
    private String phone;
    private String contact_subject;
    private String share_subject;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getContact_email() {
        return contact_email;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public String getAdmin_email() {
        return admin_email;
    }

    public void setAdmin_email(String admin_email) {
        this.admin_email = admin_email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContact_subject() {
        return contact_subject;
    }

    public void setContact_subject(String contact_subject) {
        this.contact_subject = contact_subject;
    }

    public String getShare_subject() {
        return share_subject;
    }

    public void setShare_subject(String share_subject) {
        this.share_subject = share_subject;
    }
}
