/*
 * Sets up a splash-screen note. parseNoteContent deletes the old local image named itemTreeId plus
 * "_splashscreen", stores the remote image URL as content, and starts downloading it under that
 * same name. It then copies the opening and time-window settings onto the Note. The steps follow
 * the same order as an image note but use a different suffix, so the two files for one note have
 * different names.
 */
package com.garlenor.threeclicks.jackson.response;

import android.content.Context;

import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.sync.SyncHelper;
import com.garlenor.threeclicks.utils.FileDownloaderRunner;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(
        use     = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type"
)
public class SplashscreenContentJson extends ContentJson {

    private SplashscreenJson value;

    @Override
    public String getType() {
        return "splashscreen";
    }

    @Override
    public SplashscreenJson getValue() {
        return value;
    }

    @Override
    public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
        //delete old image file if exists
        syncHelper.deleteImage(context, itemTreeId + "_splashscreen");

        // The old image is already deleted at this point, so the new download is saved to a name
        // that no longer holds the previous file.
        SplashscreenJson valueJson = getValue();
        String photo_url = valueJson.getImage();

        note.setContent_value(photo_url);

        //download image here
        FileDownloaderRunner.Companion.downloadImage(context, itemTreeId, photo_url, "_splashscreen");

        //save image information in note entity
        note.setPhoto_uri(itemTreeId + "_splashscreen");
        // The interval, interval type and active-from and active-to values are copied unchanged
        // from the payload.
        note.setSplashscreen_open_interval(valueJson.getOpen_interval());
        note.setSplashscreen_time_interval(valueJson.getTime_interval());
        note.setSplashscreen_time_interval_type(valueJson.getTime_interval_type());
        note.setSplashscreen_active_from(valueJson.getActive_from());
        note.setSplashscreen_active_to(valueJson.getActive_to());
    }

    public void setValue(SplashscreenJson value) {
        this.value = value;
    }
}
