/*
 * Prepares a video note. parseNoteContent deletes the note's old local thumbnail and video, then
 * stores the video reference as the content value and the thumbnail URL on the Note. It then
 * starts downloading the thumbnail under itemTreeId plus "_thumbnail" and records that name. The
 * video itself is not downloaded here.
 */
package com.garlenor.threeclicks.jackson.response;

import android.content.Context;

import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.sync.SyncHelper;
import com.garlenor.threeclicks.utils.FileDownloaderRunner;

public class VideoContentJson extends ContentJson {
	private VideoJson value;
	
	@Override
	public String getType() {
		return "video";
	}

	@Override
	public VideoJson getValue() {
		return value;
	}

	@Override
	public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
		//first delete old thumbnail and video
		syncHelper.deleteImage(context, itemTreeId + "_thumbnail");
		syncHelper.deleteVideo(itemTreeId);

		String thumbnail_remote_url = getValue().getThumbnail();
		note.setContent_value(getValue().getVideo());
		note.setVideo_thumbnail_remote_url(thumbnail_remote_url);

		//download thumbnail
		FileDownloaderRunner.Companion.downloadImage(context, itemTreeId, thumbnail_remote_url, "_thumbnail");
		// For note 42 the thumbnail is saved as "42_thumbnail", the same name the delete at the
		// start of this method targets.
		note.setVideo_thumbnail(itemTreeId + "_thumbnail");
	}

	public void setValue(VideoJson value) {
		this.value = value;
	}
}
