/*
 * Handles a note's single media file, named <noteId>.mp4 inside the folder given by the
 * media_folder string resource. download delegates to ThreeClicksHelper.downloadFile and passes
 * only the context, repository, URL and note id. delete removes that file and clears the note's
 * download_file_work_id.
 */
package com.garlenor.threeclicks.utils;

import android.content.Context;

import com.garlenor.threeclicks.IFileHandler;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.infrastructure.LocalRepository;

import timber.log.Timber;

public class MediaFileHandler implements IFileHandler {

    @Override
    public void delete(Context context, long noteId, String fileName, long fileId) {

        // The resource string is appended directly to the files directory path, so it must supply
        // the leading separator; noteId 42 gives the file name "42.mp4".
        ThreeClicksHelper.fileDeleter(context.getFilesDir() +
                        context.getResources().getString(R.string.media_folder),
                noteId + ".mp4");

        NoteDao noteDao =  ThreeClicksApp.getDaoSession().getNoteDao();
        Note note = noteDao.queryBuilder().where(NoteDao.Properties.Id.eq(noteId)).unique();

        // Setting the work id to null and then calling update writes the cleared value to the
        // existing note row.
        note.setDownload_file_work_id(null);
        noteDao.update(note);
    }

    @Override
    public boolean download(Context context,
                         LocalRepository repository,
                         String fileUrl,
                         long note_id,
                         String file_name,
                         long file_size,
                         long fileId) {
        Timber.d("Download. File url: %s", fileUrl);

        return ThreeClicksHelper.downloadFile(context, repository, fileUrl, note_id);
    }
}
