/*
 * Settings screen for offline downloads: three toggles persist booleans through localRepository,
 * two options open delete-all dialogs, and a status block shows how many items are downloaded out
 * of the total. The status block is refreshed by checkDownloadStatus on each onResume and on each
 * local broadcast received while resumed; the receiver is registered in onResume and unregistered
 * in onPause. Totals come from DAO queries over file-list elements and video/audio notes, with
 * downloaded media counted by checking files on disk. The cancel option removes DownloadManager
 * entries and stops FileDownloaderService, while a CountDownTimer spins the progress indicator
 * until onDestroy cancels it.
 */
package com.garlenor.threeclicks.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.databinding.ActivityOfflineAvailabilityBinding;
import com.garlenor.threeclicks.dialog.DeleteAllFilesDialog;
import com.garlenor.threeclicks.dialog.DeleteAllMediaFilesDialog;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.Consts;
import com.garlenor.threeclicks.utils.FileDownloaderService;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class OfflineAvailabilityActivity extends Hilt_OfflineAvailabilityActivity {

    /**
     * Must not be private, because the generated members injector assigns it directly from outside
     * this class.
     */
    @Inject
    public LocalRepository localRepository;

    private ActivityOfflineAvailabilityBinding mBinding;

    /**
     * A new receiver is created on every onResume and unregistered in the following onPause.
     */
    private BroadcastReceiver mMediaDownloadingBroadcastReceiver;
    private CountDownTimer mSpinnerTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected fields are usable only after this call, so localRepository is read after it.
        super.onCreate(savedInstanceState);

        mBinding = ActivityOfflineAvailabilityBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        mBinding.toolbar.setTitle(getString(R.string.settings_availability_offline));
        setSupportActionBar(mBinding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        mBinding.removeAllOfflineFilesOption.setOnClickListener(v -> new DeleteAllFilesDialog(OfflineAvailabilityActivity.this).show());

        mBinding.removeAllOfflineMediaFilesOption.setOnClickListener(v -> new DeleteAllMediaFilesDialog(OfflineAvailabilityActivity.this).show());

        // Each toggle has its checked state set from the stored value before its listener is
        // attached, so the initial setChecked does not write the value back; a missing key reads
        // as false.
        mBinding.automaticFileDownloadingToggleBtn.setChecked(localRepository.getBoolean("settings_automatic_files_downloading", false));
        mBinding.automaticFileDownloadingToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> localRepository.putBoolean("settings_automatic_files_downloading", isChecked));

        mBinding.automaticMediaFileDownloadingToggleBtn.setChecked(localRepository.getBoolean("settings_automatic__media_downloading", false));
        mBinding.automaticMediaFileDownloadingToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> localRepository.putBoolean("settings_automatic__media_downloading", isChecked));

        mBinding.downloadUsingMobileDataToggleBtn.setChecked(localRepository.getBoolean("settings_download_using_mobile_data", false));
        mBinding.downloadUsingMobileDataToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> localRepository.putBoolean("settings_download_using_mobile_data", isChecked));

        mBinding.mediaDownloadingProgressBar.setColorFilter(ContextCompat.getColor(this, R.color.three_clicks_theme_color), PorterDuff.Mode.SRC_ATOP);
        // Long.MAX_VALUE milliseconds means onFinish is never reached in practice; onDestroy
        // cancels it.
        mSpinnerTimer = new CountDownTimer(Long.MAX_VALUE, 100) {
            public void onTick(long millisUntilFinished) {
                mBinding.mediaDownloadingProgressBar.setRotation(mBinding.mediaDownloadingProgressBar.getRotation() + 30);
            }

            public void onFinish() {
                // It is not going to finish, it will live till the activity life.
            }
        }.start();

        // The listener does not call checkDownloadStatus, so the visible status changes only when
        // a broadcast arrives or the screen resumes.
        mBinding.cancelDownloadOption.setOnClickListener(v -> {
            cancelMediaFilesDownloadings();
            cancelFilesListElementsDownloadings();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Broadcasts sent while paused are missed, so the status is recomputed here before
        // listening again.
        checkDownloadStatus();

        IntentFilter mediaFileDownloadCompletedFilter = new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_MEDIA_FILE_DOWNLOAD_COMPLETED");
        mediaFileDownloadCompletedFilter.addAction("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE");
        mMediaDownloadingBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkDownloadStatus();
            }
        };
        // Both actions lead to the same full recount, whichever one arrives.
        localBroadcastManager.registerReceiver(mMediaDownloadingBroadcastReceiver, mediaFileDownloadCompletedFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume; without it the receiver would outlive the
        // visible screen.
        localBroadcastManager.unregisterReceiver(mMediaDownloadingBroadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the endless ticks that would otherwise keep rotating a view of a destroyed
        // activity.
        mSpinnerTimer.cancel();
    }

    /**
     * Sums media and file counts on both sides: for example 2 of 3 media notes and 4 of 5 file
     * elements downloaded give 6 and 8 to the format string. It runs four database queries and one
     * file check per eligible note on the main thread.
     */
    private void checkDownloadStatus() {
        mBinding.downloadedOutOfTextView.setText(String.format(getResources().getString(R.string.downloaded_out_of), getDownloadedMediaCount() + getDownloadedFilesCount(), getMediaCount() + getFilesCount()));

        // The spinner and cancel option show if either media downloads or the file downloader
        // service are active.
        if (ThreeClicksHelper.isMediaDownloadingInProgress(this) || FileDownloaderService.isServiceRunning()) {
            mBinding.mediaDownloadingProgressBar.setVisibility(View.VISIBLE);
            mBinding.cancelDownloadOption.setVisibility(View.VISIBLE);
            mBinding.cancelDownloadSeparator.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the indicator's layout space, while the cancel row and separator
            // collapse with GONE.
            mBinding.mediaDownloadingProgressBar.setVisibility(View.INVISIBLE);
            mBinding.cancelDownloadOption.setVisibility(View.GONE);
            mBinding.cancelDownloadSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads every row into a list just to take its size.
     */
    private int getFilesCount() {
        return ThreeClicksApp.getDaoSession().getFiles_list_elementDao()
                .queryBuilder()
                .list()
                .size();
    }

    /**
     * Counts notes whose Content_type is exactly "video" or "audio".
     */
    private int getMediaCount() {
        return ThreeClicksApp.getDaoSession().getNoteDao()
                .queryBuilder()
                .whereOr(NoteDao.Properties.Content_type.eq("video"),
                        NoteDao.Properties.Content_type.eq("audio"))
                .list()
                .size();
    }

    /**
     * Counts only elements whose Downloading_status equals
     * Consts.FileDownloadingStatus.DOWNLOADED.
     */
    private int getDownloadedFilesCount() {
        return ThreeClicksApp.getDaoSession().getFiles_list_elementDao()
                .queryBuilder()
                .where(Files_list_elementDao.Properties.Downloading_status.eq(Consts.FileDownloadingStatus.DOWNLOADED))
                .list()
                .size();
    }

    /**
     * A media note counts as downloaded only when its download work id is non-null and a file
     * named by its id with ".mp4" exists in the media folder, for audio notes too; note 42 is
     * checked as "<filesDir>/<media folder>/42.mp4".
     */
    private int getDownloadedMediaCount() {
        List<Note> notes = ThreeClicksApp.getDaoSession().getNoteDao()
                .queryBuilder()
                .whereOr(NoteDao.Properties.Content_type.eq("video"),
                        NoteDao.Properties.Content_type.eq("audio"))
                .list();

        int downloadedFilesCounter = 0;
        File dir = new File(getFilesDir(), getResources().getString(R.string.media_folder));
        for (Note note : notes) {
            // Notes without a work id are skipped even if a matching file is on disk.
            if (note.getDownload_file_work_id() != null) {
                File file = new File(dir, note.getId() + ".mp4");
                Timber.d("Offline file: %s", file.getPath());
                if (file.exists()) {
                    downloadedFilesCounter++;
                }
            }
        }

        return downloadedFilesCounter;
    }

    /**
     * Removes every download the query returns whose status is failed, paused, pending or running.
     */
    private void cancelMediaFilesDownloadings() {
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // The status constants are bit flags, so OR-ing them matches any of the four states.
        query.setFilterByStatus(DownloadManager.STATUS_FAILED | DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);

        Cursor c = manager.query(query);
        try {
            while (c.moveToNext()) {
                long downloadId = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));

                manager.remove(downloadId);
            }
        } finally {
            c.close();
        }
    }

    /**
     * Stopping the service is how file-list downloads are cancelled from this screen.
     */
    private void cancelFilesListElementsDownloadings() {
        Intent intent = new Intent(this, FileDownloaderService.class);
        stopService(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back; every item is reported as handled because true
        // is always returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
