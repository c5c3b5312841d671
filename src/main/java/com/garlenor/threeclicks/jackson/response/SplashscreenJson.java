/*
 * Value of a splashscreen content: an image string and two integer intervals. A type string goes
 * with the time interval, and an active_from to active_to window is given as longs.
 */
package com.garlenor.threeclicks.jackson.response;

public class SplashscreenJson {

    private String image;
    private Integer open_interval;
    private Integer time_interval;
    /**
     * Kept as the raw JSON string; nothing here checks it against allowed values.
     */
    private String time_interval_type;
    /**
     * Boxed Longs, so a missing bound reads as null; this bean attaches no unit to the numbers.
     */
    private Long active_from;
    private Long active_to;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getOpen_interval() {
        return open_interval;
    }

    public void setOpen_interval(Integer open_interval) {
        this.open_interval = open_interval;
    }

    public Integer getTime_interval() {
        return time_interval;
    }

    public void setTime_interval(Integer time_interval) {
        this.time_interval = time_interval;
    }

    public String getTime_interval_type() {
        return time_interval_type;
    }

    public void setTime_interval_type(String time_interval_type) {
        this.time_interval_type = time_interval_type;
    }

    public Long getActive_from() {
        return active_from;
    }

    public void setActive_from(Long active_from) {
        this.active_from = active_from;
    }

    public Long getActive_to() {
        return active_to;
    }

    public void setActive_to(Long active_to) {
        this.active_to = active_to;
    }
}
