/*
 * Builds the settings screen, filling rows for the stored user name, PWZ, mail, app version and
 * last sync time, and giving each option its click action. Sync shows a dialog and starts the diff
 * sync service. Reset and sync either starts the sync service through the helper or calls
 * syncNotepads on the service already bound, and polls its progress into a dialog. Results arrive
 * as local broadcasts; the receiver registered in onResume turns them into dialog changes, a
 * refreshed sync time and a file download, and onPause unregisters it. A system connectivity
 * receiver, also live only while resumed, enables or greys out the three options that need a
 * network.
 */
package com.garlenor.threeclicks.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.activity.base.ThreeClicksSyncBaseActivity;
import com.garlenor.threeclicks.dialog.DiffSyncSummaryDialog;
import com.garlenor.threeclicks.dialog.LogoutDialog;
import com.garlenor.threeclicks.dialog.SyncCompletedDialog;
import com.garlenor.threeclicks.dialog.SyncInProgressDialog;
import com.garlenor.threeclicks.dialog.WorkInProgressDialog;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SettingsActivity extends Hilt_SettingsActivity {

    /**
     * Written through SettingsActivity_MembersInjector.injectLocalRepository; every read in this
     * class happens in onCreate after super.onCreate, or in later callbacks.
     */
    @Inject
    public LocalRepository localRepository;
    private TextView mLogoutOption;
    private TextView mResetAndSyncOption;
    private TextView mCheckUpdateOption;
    private TextView mSyncOption;
    /**
     * Null until the first sync click, and each click replaces it with a new dialog. Only the
     * dialog it holds at that moment is dismissed by the diff sync broadcasts or by onResume.
     */
    private WorkInProgressDialog mDiffSyncInProgressDialog;
    private LogoutDialog mLogoutDialog;
    /**
     * Both receivers are recreated in every onResume and unregistered in onPause, so they only
     * exist while the screen is in the foreground.
     */
    private BroadcastReceiver mSyncBroadcastReceiver;
    private BroadcastReceiver mConnectivityBroadcastReceiver;
    private TextView mUserMailTxtView;
    private TextView mVersionOption;
    private TextView mLastSyncOption;
    private TextView mHelpOption;
    private TextView mAboutOption;
    private TextView mContactOption;
    private TextView mShareOption;
    private TextView mOfflineAvailabilityOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.settings_title));
        setSupportActionBar(toolbar);
        // For showing an arrow pointing left in the toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // For showing the custom image instead of an arrow
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // user name
        TextView userName = findViewById(R.id.settings_user_name);
        // A missing key gives an empty string, so the row shows blank text instead of failing.
        userName.setText(localRepository.getString("user_name", ""));

        // user pwz
        TextView userPwz = findViewById(R.id.settings_user_pwz);
        String pwz = localRepository.getString("user_pwz", "");
        // Values of zero or one character hide the row: "" or "7" leave it GONE, while "1234567"
        // shows as "PWZ: 1234567".
        if (pwz.length() > 1) {
            userPwz.setText("PWZ: " + pwz);
        } else {
            userPwz.setVisibility(View.GONE);
        }

        // user mail
        mUserMailTxtView = findViewById(R.id.settings_user_mail);
        mUserMailTxtView.setText(localRepository.getString("user_mail", ""));

        // logout option
        mLogoutOption = findViewById(R.id.settings_logout_option);

        // sync option
        mSyncOption = findViewById(R.id.settings_sync_option);

        // version option
        mVersionOption = findViewById(R.id.settings_version_option);

        // last sync option
        mLastSyncOption = findViewById(R.id.settings_last_sync_option);

        // help option
        mHelpOption = findViewById(R.id.settings_help_option);

        // about option
        mAboutOption = findViewById(R.id.settings_about_option);

        // contact option
        mContactOption = findViewById(R.id.settings_contact_option);

        // share option
        mShareOption = findViewById(R.id.settings_share_option);

        // reset and sync option
        mResetAndSyncOption = findViewById(R.id.settings_reset_and_sync_option);

        // check update option
        mCheckUpdateOption = findViewById(R.id.settings_check_update_option);

        mOfflineAvailabilityOption = findViewById(R.id.settings_offline_availability_option);

        // listener for logout option
        mLogoutOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built anew on each click from this activity and the injected repository.
                mLogoutDialog = new LogoutDialog(SettingsActivity.this, localRepository);
                mLogoutDialog.show();
            }
        });

        // listener for sync option
        mSyncOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the service starts so progress is visible at once. It stays up
                // until a BROADCAST_DIFF_SYNC or BROADCAST_DIFF_SYNC_ERROR arrives, or until
                // onResume finds is_diff_sync_in_progress false.
                mDiffSyncInProgressDialog = new WorkInProgressDialog(SettingsActivity.this,
                        getResources().getString(R.string.sync_title),
                        getResources().getString(R.string.sync_description));
                mDiffSyncInProgressDialog.show();

                ThreeClicksHelper.startDiffSyncService(SettingsActivity.this, true);
            }
        });

        // If the package manager cannot find this app's own package, the stack trace is printed
        // and the version row keeps its layout text.
        try {
            // set actual app version
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            mVersionOption.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // set actual last sync date
        long lastSyncDate = localRepository.getLong("last_sync_date", 0);
        // A user who has never synced has no last_sync_date, so 0 is passed to the formatter. The
        // same lookup is repeated in the broadcast receiver to refresh this row after each sync.
        mLastSyncOption.setText(ThreeClicksHelper.millisToDate(lastSyncDate, "dd-MM-yyyy kk:mm"));

        // listener for help option
        mHelpOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent helpIntent = new Intent(SettingsActivity.this, HelpActivity.class);
                startActivity(helpIntent);
            }
        });

        // listener for about option
        mAboutOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aboutIntent = new Intent(SettingsActivity.this, AboutActivity.class);
                startActivity(aboutIntent);
            }
        });

        // listener for contact option
        mContactOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent contactIntent = new Intent(SettingsActivity.this, ContactActivity.class);
                startActivity(contactIntent);
            }
        });

        // listener for share option
        mShareOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareOpinionIntent = new Intent(SettingsActivity.this, ShareOpinionActivity.class);
                startActivity(shareOpinionIntent);
            }
        });

        // listener for reset and sync option
        mResetAndSyncOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mSyncInProgressDialog comes from the base class. The BROADCAST_SYNC branch of
                // the receiver dismisses it, which also ends the polling loop below.
                mSyncInProgressDialog = new SyncInProgressDialog(SettingsActivity.this);
                mSyncInProgressDialog.show();

                final Handler progressHandler = new Handler();
                final ProgressBar syncProgressBar = mSyncInProgressDialog.findViewById(R.id.sync_progress_bar);

                // Polls every 100 ms until the bar reaches its maximum, the dialog is dismissed (the
                // sync ended, even short of the maximum) or the activity is destroyed. The read from
                // mSyncService is posted to the handler so that the view is only changed on the main
                // thread.
                final SyncInProgressDialog syncInProgressDialog = mSyncInProgressDialog;
                final Thread progressThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (syncProgressBar.getProgress() < syncProgressBar.getMax()
                                && syncInProgressDialog.isShowing() && !isDestroyed()) {
                            try {
                                Thread.sleep(100);
                                progressHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // mSyncServiceBound stays false until the service
                                        // connection completes, so polls made while the service is
                                        // still starting skip the update and the bar keeps its
                                        // value.
                                        if (mSyncServiceBound) {
                                            syncProgressBar.setProgress(mSyncService.getSyncProgress());
                                        }
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // Started before the sync call so polling covers the whole run; the thread ends by
                // itself once its loop condition fails.
                progressThread.start();

                // initiate sync service if not yet bound
                if (!mSyncServiceBound) {
                    // When unbound, the service is started with mSyncServiceConnection and the bar
                    // waits for the binding. When already bound, syncNotepads is called directly
                    // on the existing service.
                    ThreeClicksHelper.startSyncService(SettingsActivity.this, mSyncServiceConnection);
                } else {
                    mSyncService.syncNotepads();
                }
            }
        });

        // listener for check update option
        mCheckUpdateOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThreeClicksHelper.checkVersion(SettingsActivity.this, localRepository, true);
            }
        });

        mOfflineAvailabilityOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, OfflineAvailabilityActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // receive broadcasts
        IntentFilter intentFilter = new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_SYNC");
        // One filter and one receiver cover the full sync result, the diff sync result and the
        // diff sync error; the receiver branches on the action.
        intentFilter.addAction("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC");
        intentFilter.addAction("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC_ERROR");
        mSyncBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // set actual last sync date
                long lastSyncDate = localRepository.getLong("last_sync_date", 0);
                // Refreshed first, for all three actions including the error, so the row shows the
                // stored time after each sync outcome.
                mLastSyncOption.setText(ThreeClicksHelper.millisToDate(lastSyncDate, "dd-MM-yyyy kk:mm"));

                String action = intent.getAction();
                if ("com.garlenor.threeclicks.utils.BROADCAST_SYNC".equals(action)) {
                    // dismiss sync in progress dialog
                    if (mSyncInProgressDialog != null) {
                        // The null check covers a BROADCAST_SYNC that arrives when no reset and
                        // sync dialog was ever created on this screen.
                        mSyncInProgressDialog.dismiss();
                    }

                    // inform user that sync has complete
                    SyncCompletedDialog syncCompletedDialog = new SyncCompletedDialog(SettingsActivity.this);
                    syncCompletedDialog.show();

                    // download all remote files to device storage
                    ThreeClicksHelper.downloadFilesListElementsAndMediaFiles(SettingsActivity.this, localRepository);
                } else if ("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC".equals(action)) {
                    // dismiss sync in progress dialog
                    if (mDiffSyncInProgressDialog != null) {
                        mDiffSyncInProgressDialog.dismiss();
                    }

                    // if changes has been found to update or delete -> show dialog with summary
                    Bundle bundle = intent.getExtras();
                    // Missing count keys read as 0. With the flag true and counts 0, 2, 0 the
                    // summary dialog is shown. With the flag false, or with all three counts 0,
                    // only the progress dialog is dismissed.
                    boolean showDiffSyncSummaryDialog = bundle.getBoolean("show_diff_sync_summary_dialog", false);
                    int insertedObjects = bundle.getInt("inserted_objects");
                    int updatedObjects = bundle.getInt("updated_objects");
                    int deletedObjects = bundle.getInt("deleted_objects");
                    if (showDiffSyncSummaryDialog && (insertedObjects != 0 || updatedObjects != 0 || deletedObjects != 0)) {
                        DiffSyncSummaryDialog diffSyncSummaryDialog = new DiffSyncSummaryDialog(SettingsActivity.this, bundle);
                        diffSyncSummaryDialog.show();
                    }

                    // download all remote files to device storage
                    ThreeClicksHelper.downloadFilesListElementsAndMediaFiles(SettingsActivity.this, localRepository);
                } else if ("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC_ERROR".equals(action)) {
                    // An error only closes the progress dialog; no summary is shown and no file
                    // download follows.
                    if (mDiffSyncInProgressDialog != null) {
                        mDiffSyncInProgressDialog.dismiss();
                    }
                }
            }
        };
        // Only broadcasts sent through the same local broadcast manager reach this receiver.
        localBroadcastManager.registerReceiver(mSyncBroadcastReceiver, intentFilter);

        IntentFilter connectivityChangeIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mConnectivityBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkNetworkConnection();
            }
        };
        // A system broadcast: it never reaches the local broadcast manager.
        registerReceiver(mConnectivityBroadcastReceiver, connectivityChangeIntentFilter);

        // Sets the option state right away instead of waiting for a connectivity change to arrive.
        checkNetworkConnection();

        // Diff sync broadcasts sent while paused are lost, because the receiver was unregistered.
        // The stored flag is checked here so that a dialog whose sync already ended gets closed.
        boolean isDiffSyncServiceRunning = localRepository.getBoolean("is_diff_sync_in_progress", false);
        if (!isDiffSyncServiceRunning && mDiffSyncInProgressDialog != null) {
            mDiffSyncInProgressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop receiving broadcasts
        localBroadcastManager.unregisterReceiver(mSyncBroadcastReceiver);
        // Every onResume registers new receiver objects, so both must be removed here. Skipping
        // this would leave the old receivers registered next to the new ones.
        unregisterReceiver(mConnectivityBroadcastReceiver);
    }

    // basic logic for menu buttons
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes back, and every other item is also reported as handled by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
        }

        return true;
    }

    /**
     * Enables and colors the sync, reset and sync, and check update options by current
     * connectivity: theme color when online, dark gray when offline. The other options stay usable
     * offline.
     */
    private void checkNetworkConnection() {
        int textColor;
        if (ThreeClicksHelper.isNetworkConnectivity(this)) {
            textColor = ContextCompat.getColor(this, R.color.three_clicks_theme_color);
            // A disabled view delivers no clicks, so the sync and update listeners in onCreate
            // only run while this method last saw a network.
            mSyncOption.setEnabled(true);
            mResetAndSyncOption.setEnabled(true);
            mCheckUpdateOption.setEnabled(true);
        } else {
            textColor = ContextCompat.getColor(this, android.R.color.darker_gray);
            mSyncOption.setEnabled(false);
            mResetAndSyncOption.setEnabled(false);
            mCheckUpdateOption.setEnabled(false);
        }
        mSyncOption.setTextColor(textColor);
        mResetAndSyncOption.setTextColor(textColor);
        mCheckUpdateOption.setTextColor(textColor);
    }
}
