/*
 * Handles attachments stored at filesDir/files_list/<noteId>/<fileName>. download packs the URL,
 * note id, name, size and file id into an intent and starts FileDownloaderService. It returns true
 * once the start request is sent, not when the file arrives. delete removes the local copy and
 * sets the file's row back to NOT_DOWNLOADED.
 */
package com.garlenor.threeclicks.utils;

import android.content.Context;
import android.content.Intent;

import com.garlenor.threeclicks.IFileHandler;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao;
import com.garlenor.threeclicks.infrastructure.LocalRepository;

import java.io.File;

import timber.log.Timber;

public class FilesListFileHandler implements IFileHandler {

    @Override
    public void delete(Context context, long noteId, String fileName, long fileId) {
        File filesDir = context.getFilesDir();
        File myParentDir = new File(filesDir, "files_list");
        File myDir = new File(myParentDir, String.valueOf(noteId));
        // For example, noteId 7 and fileName "a.pdf" give filesDir/files_list/7/a.pdf.
        File file = new File(myDir, fileName);
        // The boolean result of File.delete is not checked, so the status below is reset even when
        // no file existed.
        file.delete();

        markFileAsNotDownloaded(fileId);
    }

    @Override
    public boolean download(Context context, LocalRepository repository, String fileUrl, long note_id, String file_name, long file_size, long fileId) {
        Timber.i("Download. File url: %s", fileUrl);

        Intent intent = new Intent(context, FileDownloaderService.class);
        intent.putExtra(FileDownloaderService.FILE_URL, fileUrl);
        intent.putExtra(FileDownloaderService.NOTE_ID, note_id);
        intent.putExtra(FileDownloaderService.FILE_NAME, file_name);
        intent.putExtra(FileDownloaderService.FILE_SIZE, file_size);
        // The service reads this literal "file_id" key in both onStartCommand and onHandleIntent.
        intent.putExtra("file_id", fileId);

        context.startService(intent);

        return true;
    }

    private void markFileAsNotDownloaded(long file_id) {
        Files_list_elementDao filesDao =  ThreeClicksApp.getDaoSession().getFiles_list_elementDao();
        Files_list_element file = filesDao.queryBuilder().where(Files_list_elementDao.Properties.Id.eq(file_id)).unique();

        file.setDownloading_status(Consts.FileDownloadingStatus.NOT_DOWNLOADED);
        filesDao.insertOrReplace(file);
    }
}
