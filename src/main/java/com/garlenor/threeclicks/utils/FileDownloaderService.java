/*
 * Runs one file download per start intent, keeping the file's stored downloading status in step
 * and announcing each change. onStartCommand marks the file DOWNLOADING as soon as the start
 * request arrives, before passing the intent to the superclass. onHandleIntent then reads the URL,
 * note id and file name and hands the work to FileDownloaderRunner. The id of the file being
 * handled is kept in a field so onTaskRemoved can reset that file to NOT_DOWNLOADED. onDestroy
 * clears the static running flag read by isServiceRunning and sends a status broadcast with no
 * file id.
 */
package com.garlenor.threeclicks.utils;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * An {@link android.app.IntentService} subclass for handling asynchronous background operations.
 */
public class FileDownloaderService extends Hilt_FileDownloaderService {

    public static final String NOTE_ID = "note_id";
    public static final String FILE_URL = "file_url";
    public static final String FILE_NAME = "file_name";
    public static final String FILE_SIZE = "file_size";
    public static final String DOWNLOADING_PROGRESS = "downloading_progress";
    public static final String TOTAL_DOWNLOADING_PROGRESS = "total_downloading_progress";

    /**
     * Static, so it is shared across instances and outlives any single service object; set when an
     * intent begins to be handled and cleared in onDestroy.
     */
    private static boolean mIsServiceRunning;

    @Inject public LocalBroadcastManager localBroadcastManager;

    /**
     * Holds the file id from the most recent onHandleIntent call and stays 0 until one runs.
     */
    private long mCurrentlyDownloadingFileId;

    public FileDownloaderService() {
        super("FileDownloaderService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Timber.d("onStartCommand");

        // The literal "file_id" key is the same one FilesListFileHandler.download writes; the
        // value defaults to 0 when the extra is absent.
        long file_id = intent.getLongExtra("file_id", 0);

        // Runs before the intent reaches the superclass, so listeners see DOWNLOADING as soon as
        // the start request is received.
        setFileDownloadingStatus(file_id, Consts.FileDownloadingStatus.DOWNLOADING);

        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Timber.d("onHandleIntent");

        mIsServiceRunning = true;

        String file_url = intent.getStringExtra(FILE_URL);
        long note_id = intent.getLongExtra(NOTE_ID, 0);
        String file_name = intent.getStringExtra(FILE_NAME);

        mCurrentlyDownloadingFileId = intent.getLongExtra("file_id", 0);

        FileDownloaderRunner.Companion.downloadFile(this, note_id, file_url, mCurrentlyDownloadingFileId, file_name);

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // File downloading was interrupted or canceled (task was manually stopped) --> mark the file as not downloaded

        setFileDownloadingStatus(mCurrentlyDownloadingFileId, Consts.FileDownloadingStatus.NOT_DOWNLOADED);

        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsServiceRunning = false;

        // Carries no file_id extra, unlike the broadcast in setFileDownloadingStatus.
        Intent intent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE");
        localBroadcastManager.sendBroadcast(intent);
    }

    public static boolean isServiceRunning() {
        return mIsServiceRunning;
    }

    private void setFileDownloadingStatus(long file_id, int status) {

        Timber.d("setFileDownloadingStatus: " + "fileId: " + file_id + ", status: " + status);

        Files_list_elementDao fileDao = ThreeClicksApp.getDaoSession().getFiles_list_elementDao();
        // greenDAO's unique() returns null when no row has this id, so a missing row skips both
        // the write and the broadcast.
        Files_list_element file = fileDao.queryBuilder().where(Files_list_elementDao.Properties.Id.eq(file_id)).unique();
        if (file != null) {
            file.setDownloading_status(status);
            // insertOrReplace writes the whole entity back with only the status changed.
            fileDao.insertOrReplace(file);

            Intent intent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE");
            intent.putExtra("file_id", file_id);
            localBroadcastManager.sendBroadcast(intent);
        }
    }

}
