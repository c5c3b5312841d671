/*
 * Keeps a note's download/remove control in step with a background media download for that note.
 * onResume first re-reads the worker state for mDownloadId through FileDownloaderRunner, then
 * registers two local receivers: the enqueued broadcast stores the download id and shows the
 * spinner, and the completed broadcast checks for the .mp4 on disk and picks which button to show.
 * onPause interrupts any progress thread and unregisters both receivers. Subclasses must set
 * mNoteId and mFileAddress and call setDownloadControls before the first onResume, because every
 * status method uses the button stored there.
 */
package com.garlenor.threeclicks.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.ui.DownloadRemoveFileButton;
import com.garlenor.threeclicks.utils.FileDownloaderRunner;
import com.garlenor.threeclicks.utils.MediaFileHandler;

import java.io.File;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public abstract class FileDownloaderFragment extends Hilt_FileDownloaderFragment {

    /**
     * Extra keys read from the enqueued and completed broadcasts; a missing NOTE_ID reads as 0.
     */
    public static final String NOTE_ID = "note_id";
    public static final String DOWNLOAD_ID = "download_id";
    public static final String IS_SUCCESS = "is_success";

    @Inject
    public LocalRepository localRepository;

    private BroadcastReceiver mDownloadingEnqueuedBroadcastReceiver;
    private BroadcastReceiver mDownloadingCompletedBroadcastReceiver;

    private DownloadRemoveFileButton mDownloadRemoveFileButton;
    /**
     * Subclasses start this thread; onPause only sends it an interrupt when it is non-null.
     */
    protected Thread mProgressUpdaterThread;

    protected long mNoteId;
    /**
     * Work id of the current download, taken from broadcasts for this note; while it is null,
     * checkMediaDownloadingStatus returns at once.
     */
    protected String mDownloadId;
    protected boolean mIsAutomaticDownloadingEnabled;
    protected String mFileAddress;

    @Override
    public void onResume() {
        super.onResume();
        // This runs before the receivers exist, so a download that ended while paused is caught by
        // querying the worker rather than by a broadcast.
        checkMediaDownloadingStatus();
        mDownloadingEnqueuedBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long noteId = intent.getLongExtra(NOTE_ID, 0);
                if (noteId == mNoteId) {
                    mDownloadId = intent.getStringExtra(DOWNLOAD_ID);
                    showMediaDownloadProgress();
                }
            }
        };
        mDownloadingCompletedBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long noteId = intent.getLongExtra(NOTE_ID, 0);
                if (noteId == mNoteId) {
                    mDownloadId = intent.getStringExtra(DOWNLOAD_ID);
                    // A missing flag counts as success, so only an explicit false raises the error
                    // toast.
                    boolean isSuccess = intent.getBooleanExtra(IS_SUCCESS, true);
                    showDownloadCompleted(isSuccess);
                }
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        manager.registerReceiver(mDownloadingEnqueuedBroadcastReceiver,
                new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_MEDIA_FILE_DOWNLOAD_ENQUEUED"));
        manager.registerReceiver(mDownloadingCompletedBroadcastReceiver,
                new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_MEDIA_FILE_DOWNLOAD_COMPLETED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mProgressUpdaterThread != null) {
            mProgressUpdaterThread.interrupt();
        }
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        manager.unregisterReceiver(mDownloadingEnqueuedBroadcastReceiver);
        manager.unregisterReceiver(mDownloadingCompletedBroadcastReceiver);
    }

    protected void setDownloadControls(DownloadRemoveFileButton downloadRemoveFileButton) {
        mDownloadRemoveFileButton = downloadRemoveFileButton;
        mDownloadRemoveFileButton.setFileDetails(mFileAddress, mNoteId, new MediaFileHandler(), localRepository);
        // The setting is read once here and stays fixed until setDownloadControls runs again.
        mIsAutomaticDownloadingEnabled = localRepository.getBoolean("settings_automatic__media_downloading", false);
    }

    protected void checkMediaDownloadingStatus() {
        if (mDownloadId == null) {
            return;
        }

        WorkInfo.State workerState = FileDownloaderRunner.Companion.getWorkerState(getContext(), mDownloadId);
        // When no worker is found for the id, the spinner is hidden and the buttons are left as
        // they are.
        if (workerState == null) {
            mDownloadRemoveFileButton.setLoadingVisible(false);
            return;
        }
        // Only SUCCEEDED and RUNNING change the view; every other state leaves it untouched.
        switch (workerState) {
            case SUCCEEDED:
                showDownloadCompleted(true);
                break;
            case RUNNING:
                showMediaDownloadProgress();
                break;
        }
    }

    protected void showMediaDownloadProgress() {
        mDownloadRemoveFileButton.setDownloadBtnEnabled(false);
        mDownloadRemoveFileButton.setLoadingVisible(true);
        mDownloadRemoveFileButton.setDownloadBtnVisibility(View.GONE);
    }

    /**
     * The result is decided from the file on disk, not from isSuccess: the expected path is
     * filesDir/<media_folder string>/<noteId>.mp4, so note 42 looks for 42.mp4.
     */
    private void showDownloadCompleted(boolean isSuccess) {
        File mediaFolder = new File(getContext().getFilesDir(), getActivity().getResources().getString(R.string.media_folder));
        mDownloadRemoveFileButton.setLoadingVisible(false);
        File file = new File(mediaFolder, mNoteId + ".mp4");
        Timber.d("File %s exists: %s", file.getPath(), file.exists());
        // If the file is present, download is hidden and either the check button (automatic
        // downloading) or the delete button is shown; if it is missing, an enabled download button
        // is restored.
        if (file.exists()) {
            mDownloadRemoveFileButton.setDownloadBtnVisibility(View.GONE);
            if (mIsAutomaticDownloadingEnabled) {
                mDownloadRemoveFileButton.setDownloadCheckBtnVisibility(View.VISIBLE);
            } else {
                mDownloadRemoveFileButton.setDeleteBtnVisibility(View.VISIBLE);
            }
        } else {
            mDownloadRemoveFileButton.setDeleteBtnVisibility(View.GONE);
            mDownloadRemoveFileButton.setDownloadBtnVisibility(View.VISIBLE);
            mDownloadRemoveFileButton.setDownloadBtnEnabled(true);
        }
        // The toast follows any failure whichever branch ran above, so a failed run with the file
        // already present still warns.
        if (!isSuccess) {
            Toast.makeText(this.getContext(), R.string.audio_error_text, Toast.LENGTH_SHORT).show();
        }
    }

}
