/*
 * Base for screens that show a progress dialog while a background sync runs. The ServiceConnection
 * stores the bound SyncService and a bound flag. onResume reads the sync flag and token from the
 * local repository and then does one of three things: dismisses the dialog, opens it and starts a
 * thread that copies the service's progress to its bar on the main thread, or logs the user out.
 * This class never calls bindService, so mSyncServiceBound turns true only when a bind made
 * through mSyncServiceConnection connects, and onDestroy undoes it.
 */
package com.garlenor.threeclicks.activity.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.widget.ProgressBar;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.dialog.SyncInProgressDialog;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.sync.SyncService;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import javax.inject.Inject;

public abstract class ThreeClicksSyncBaseActivity extends Hilt_ThreeClicksSyncBaseActivity {
    @Inject
    public LocalRepository localRepository;

    /**
     * On disconnect only the flag is cleared, so mSyncService keeps the last instance and every
     * reader must check mSyncServiceBound first.
     */
    protected ServiceConnection mSyncServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast requires the bound service to return a SyncService.SyncServiceBinder.
            SyncService.SyncServiceBinder binder = (SyncService.SyncServiceBinder) iBinder;
            mSyncService = binder.getService();
            mSyncServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mSyncServiceBound = false;
        }
    };

    protected SyncService mSyncService;
    protected boolean mSyncServiceBound;
    protected SyncInProgressDialog mSyncInProgressDialog;

    @Override
    protected void onResume() {
        super.onResume();

        // A missing key counts as not synced.
        boolean isSynced = localRepository.getBoolean("is_synced", false);
        if (isSynced) {
            if (mSyncInProgressDialog != null) {
                mSyncInProgressDialog.dismiss();
            }
        } else {
            // Check if user is logged in
            boolean isUserLoggedIn = !localRepository.getString("api_token", "")
                    .equals("");

            if (isUserLoggedIn) {
                // The dialog is made at most once per instance, and only when the service is
                // already bound; if onResume runs before the connection arrives, no dialog appears
                // until a later resume.
                if (mSyncInProgressDialog == null && mSyncServiceBound) {
                    mSyncInProgressDialog = new SyncInProgressDialog(this);
                    mSyncInProgressDialog.show();

                    // Created in onResume on the main thread, so the posted updates run on that
                    // thread, where the progress bar may be touched.
                    final Handler progressHandler = new Handler();
                    final ProgressBar syncProgressBar = mSyncInProgressDialog.findViewById(R.id.sync_progress_bar);

                    // An anonymous class can capture only effectively final locals, so the field
                    // is copied here for the polling thread.
                    final SyncInProgressDialog syncInProgressDialog = mSyncInProgressDialog;
                    new Thread(new Runnable() {
                        public void run() {
                            // Polls every 100 ms until the bar reaches its maximum, the dialog is
                            // dismissed or the activity is destroyed; an interrupt is only logged
                            // and polling goes on.
                            while (syncProgressBar.getProgress() < syncProgressBar.getMax()
                                    && syncInProgressDialog.isShowing() && !isDestroyed()) {
                                try {
                                    Thread.sleep(100);

                                    progressHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mSyncServiceBound) {
                                                // The flag is checked again because the service may
                                                // disconnect between the post and this run.
                                                syncProgressBar.setProgress(mSyncService.getSyncProgress());
                                            }
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                } else if (mSyncInProgressDialog != null && !mSyncServiceBound) {
                    // The field stays non-null after dismissal, so later resumes never create a
                    // new dialog.
                    mSyncInProgressDialog.dismiss();
                }
            } else {
                // Reached only when not synced and the token is empty or missing.
                ThreeClicksHelper.logout(this, localRepository);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the flag also makes any still-queued progress update skip reading the service.
        if (mSyncServiceBound) {
            unbindService(mSyncServiceConnection);
            mSyncServiceBound = false;
        }
    }
}
