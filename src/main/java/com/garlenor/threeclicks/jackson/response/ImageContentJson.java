/*
 * Turns an image payload into a note photo. parseNoteContent deletes any earlier local image named
 * itemTreeId plus "_photo", stores the remote URL as the note's content value, starts a download
 * to that same name, and records the name and the payload link on the Note.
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
public class ImageContentJson extends ContentJson {

    private ImageJson value;

    @Override
    public String getType() {
        return "image";
    }

    @Override
    public ImageJson getValue() {
        return value;
    }

    @Override
    public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
        //delete old image file if exists
        syncHelper.deleteImage(context, itemTreeId + "_photo");

        // The old file is removed before the download starts, so nothing from the previous image
        // survives under the same name.
        ImageJson valueJson = getValue();
        String photo_url = valueJson.getImage();

        // For note 42 the local name is "42_photo", built the same way in the delete, download and
        // setPhoto_uri calls. Changing the suffix in one of them alone breaks the link between
        // them.
        note.setContent_value(photo_url);

        //download image here
        FileDownloaderRunner.Companion.downloadImage(context, itemTreeId, photo_url, "_photo");

        //save image information in note entity
        note.setPhoto_uri(itemTreeId + "_photo");
        note.setPhoto_link(valueJson.getLink());

    }

    public void setValue(ImageJson value) {
        this.value = value;
    }
}
