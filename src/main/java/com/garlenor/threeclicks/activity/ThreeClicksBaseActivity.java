/*
 * Base activity that reacts to app-wide local broadcasts while it is in the foreground. It shows
 * error, forced-update, suggested-update and up-to-date dialogs. It finishes self-update downloads
 * by launching the package installer for an APK whose signatures match the installed app. The
 * three receivers are created and registered in onResume and unregistered in onPause, so
 * broadcasts reach the activity only between those calls. onPause also stores a timestamp that the
 * next onResume compares with Consts.APP_BACKGROUND_THRESHOLD to log foreground and background
 * events. onUpdateStarted begins an update either through the store listing or through a direct
 * APK download, whose completion comes back as a broadcast handled here.
 */
package com.garlenor.threeclicks.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.OnUpdateStartedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.dialog.BaseOkDialog;
import com.garlenor.threeclicks.dialog.ForceNewVersionDialog;
import com.garlenor.threeclicks.dialog.IncorrectEmailDialog;
import com.garlenor.threeclicks.dialog.NewVersionDialog;
import com.garlenor.threeclicks.dialog.NewVersionDownloadingDialog;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.Consts;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class ThreeClicksBaseActivity extends Hilt_ThreeClicksBaseActivity implements OnUpdateStartedListener {

    /**
     * Kept as a field so that a later force-update broadcast can tell whether a dialog from an
     * earlier one is still on screen.
     */
    protected ForceNewVersionDialog mForceNewVersionDialog;

    /**
     * Persists the expected APK download id and the pause and foreground timestamps that this
     * class reads and writes.
     */
    @Inject
    public LocalRepository localRepository;

    @Inject
    public LocalBroadcastManager localBroadcastManager;

    /**
     * Each receiver field is replaced by a new instance on every onResume, and onPause unregisters
     * the instance registered by the matching onResume.
     */
    private BroadcastReceiver mNetworkErrorBroadcastReceiver;

    private BroadcastReceiver mSuggestNewVersionBroadcastReceiver;
    protected NewVersionDialog mNewVersionDialog;

    private BroadcastReceiver mUpdateDownloadedBroadcastReceiver;

    /**
     * Set only when onUpdateStarted starts a direct APK download, and dismissed when that
     * download's completion broadcast arrives; it stays null on the store path.
     */
    private NewVersionDownloadingDialog mNewVersionDownloadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One receiver handles both actions, and both carry their payload in the
        // error_message_json extra.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garlenor.threeclicks.utils.BROADCAST_NETWORK_ERROR");
        intentFilter.addAction("com.garlenor.threeclicks.utils.BROADCAST_FORCE_NEW_VERSION");
        mNetworkErrorBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Timber.d("Network error received");
                String intentAction = intent.getAction();
                if (intentAction.equals("com.garlenor.threeclicks.utils.BROADCAST_NETWORK_ERROR")) {
                    final String errorMessageJson = intent.getStringExtra("error_message_json");
                    // A new dialog is built and shown for every network-error broadcast, with no
                    // check for one already showing.
                    IncorrectEmailDialog incorrectEmailDialog = new IncorrectEmailDialog(ThreeClicksBaseActivity.this,
                            errorMessageJson);
                    incorrectEmailDialog.show();
                }
                else if (intentAction.equals("com.garlenor.threeclicks.utils.BROADCAST_FORCE_NEW_VERSION")) {
                    // received force new version broadcast
                    // show force new version dialog if it's not shown already
                    if (mForceNewVersionDialog == null || (mForceNewVersionDialog != null && !mForceNewVersionDialog.isShowing())) {
                        String jsonResponse = intent.getStringExtra("error_message_json");
                        mForceNewVersionDialog = new ForceNewVersionDialog(ThreeClicksBaseActivity.this, jsonResponse);
                        mForceNewVersionDialog.show();
                    }
                }
            }
        };
        localBroadcastManager.registerReceiver(mNetworkErrorBroadcastReceiver, intentFilter);

        IntentFilter suggestNewVersionIntentFilter = new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_SUGGEST_NEW_VERSION");
        suggestNewVersionIntentFilter.addAction("com.garlenor.threeclicks.utils.BROADCAST_APP_IS_UP_TO_DATE");
        mSuggestNewVersionBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Timber.d("Suggested new version broadcast received");
                String intentAction = intent.getAction();
                if ("com.garlenor.threeclicks.utils.BROADCAST_SUGGEST_NEW_VERSION".equals(intentAction)) {
                    // The dialog receives the whole extras bundle, so a suggest broadcast with no
                    // extras shows nothing.
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        mNewVersionDialog = new NewVersionDialog(ThreeClicksBaseActivity.this, bundle);
                        mNewVersionDialog.show();
                    }
                }
                else if ("com.garlenor.threeclicks.utils.BROADCAST_APP_IS_UP_TO_DATE".equals(intentAction)) {
                    // Builds the header, body and icon entries that BaseOkDialog reads from its
                    // bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("base_ok_dialog_header",
                            getString(R.string.actual_version_title));

                    // Stays empty if the package lookup fails, so the body text is still
                    // formatted, only without a version name.
                    String versionNameStr = "";
                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        versionNameStr = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    bundle.putString("base_ok_dialog_body",
                            getString(R.string.actual_version_description, versionNameStr));
                    bundle.putInt("base_ok_dialog_icon_id",
                            R.drawable.ic_ok_alert);
                    BaseOkDialog baseOkDialog = new BaseOkDialog(ThreeClicksBaseActivity.this, bundle);
                    baseOkDialog.show();
                }
            }
        };
        localBroadcastManager.registerReceiver(mSuggestNewVersionBroadcastReceiver, suggestNewVersionIntentFilter);

        mUpdateDownloadedBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String intentAction = intent.getAction();
                // A missing is_success extra counts as failure, so such a broadcast shows the
                // audio error toast whatever its action.
                boolean isSuccess = intent.getBooleanExtra("is_success", false);
                if (isSuccess) {
                    if ("com.garlenor.threeclicks.utils.BROADCAST_APK_DOWNLOAD_COMPLETED".equals(intentAction)) {
                        String downloadId = intent.getStringExtra("download_id");
                        Timber.d("downloadId: %s", downloadId);
                        // A completion whose download_id differs from the stored apk_download_id
                        // is treated as a media download and re-broadcast, not installed.
                        String apkDownloadId = localRepository.getString("apk_download_id", "");
                        if (apkDownloadId.equals(downloadId)) {
                            // it's a new version downloading
                            if (mNewVersionDownloadingDialog != null) {
                                mNewVersionDownloadingDialog.dismiss();
                            }
                            Timber.d("New version downloaded");
                            // new version downloaded
                            // start apk install activity
                            File apkFile = new File(getFilesDir() + getString(R.string.three_clicks_folder), "three_clicks.apk");
                            // An APK that exists but fails the signature check is only logged: no
                            // installer starts and the user sees nothing.
                            if (apkFile.exists() && !isSignedLikeThisApp(apkFile)) {
                                Timber.e("APK file is not signed like this application: %s", apkFile);
                            }
                            else if (apkFile.exists()) {
                                Intent intentInstall = new Intent(Intent.ACTION_VIEW);
                                intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The URI authority is the package name plus .FileProvider, and
                                // FileProvider throws if no provider with that authority is
                                // declared; the read-grant flag lets the installer open the
                                // content URI.
                                Uri fileUri = FileProvider.getUriForFile(context, getPackageName() + ".FileProvider", apkFile);
                                intentInstall.setDataAndType(fileUri, "application/vnd.android.package-archive");
                                intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(intentInstall);
                            }
                            else {
                                Timber.e("APK file does not exist: %s", apkFile);
                            }
                        }
                        else {
                            // it's caching audio file
                            Intent mediaDownloadCompletedIntent = new Intent(
                                    "com.garlenor.threeclicks.utils.BROADCAST_MEDIA_FILE_DOWNLOAD_COMPLETED");
                            // Media listeners get a separate action with no extras; the download
                            // id is not passed on.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(mediaDownloadCompletedIntent);
                        }
                    }
                }
                else {
                    Toast.makeText(context, R.string.audio_error_text, Toast.LENGTH_SHORT).show();
                }
            }
        };
        IntentFilter updateDownloadedIntentFilter = new IntentFilter(
                "com.garlenor.threeclicks.utils.BROADCAST_APK_DOWNLOAD_COMPLETED");
        localBroadcastManager.registerReceiver(mUpdateDownloadedBroadcastReceiver,
                updateDownloadedIntentFilter);

        // This value defaults to 0 when no pause has been recorded yet, so the elapsed time is the
        // whole current epoch time and the start counts as a fresh foreground.
        long activityOnPauseLastTimestamp = localRepository.getLong(
                "activity_on_pause_last_timestamp", 0);
        long currentTimestamp = System.currentTimeMillis();
        if ((currentTimestamp - activityOnPauseLastTimestamp) > Consts.APP_BACKGROUND_THRESHOLD) { // new activity's start (not rotation, etc.)
            // application started event
            EventLogger.applicationForegroundEvent();
            // The previous session's start and its last pause are both in milliseconds and are
            // divided by 1000 for the event, so 1700000000500 becomes 1700000000. A stored 0 means
            // no earlier session, and then no background event is sent.
            long appForegroundTimestamp = localRepository.getLong("app_foreground_timestamp", 0);
            if (appForegroundTimestamp > 0) {
                // application closed event
                EventLogger.applicationBackgroundEvent(appForegroundTimestamp / 1000,
                        activityOnPauseLastTimestamp / 1000);
            }
            // Marks the start of the new foreground session, which the next background event
            // reports.
            localRepository.putLong("app_foreground_timestamp", System.currentTimeMillis());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These unregistrations pair with the registrations in onResume. The timestamp written
        // below lets the next onResume tell a short interruption from a return after the
        // threshold.
        localBroadcastManager.unregisterReceiver(mNetworkErrorBroadcastReceiver);
        localBroadcastManager.unregisterReceiver(mSuggestNewVersionBroadcastReceiver);
        localBroadcastManager.unregisterReceiver(mUpdateDownloadedBroadcastReceiver);
        localRepository.putLong("activity_on_pause_last_timestamp",
                System.currentTimeMillis());
    }

    /**
     * Returns true only when the archive parses, has at least one signature, has this app's
     * package name, and has a signature set equal to the installed app's. Comparing as sets
     * ignores order and duplicates, and any failed lookup yields false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager packageManager = getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getPath(),
                PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null
                    && new HashSet<>(Arrays.asList(installedInfo.signatures))
                            .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onUpdateStarted(String apkUrl) {
        // A boolean resource chooses the update channel: the store listing or a direct APK
        // download.
        boolean isAppInPlayStore = getResources().getBoolean(R.bool.is_app_in_play_store);
        Timber.d("isAppInPlayStore: %s", isAppInPlayStore);
        if (isAppInPlayStore) {
            final String appPackageName = getPackageName();
            try {
                // Tries the store app's market URI first and falls back to the web listing when no
                // activity can handle it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        else {
            // The downloading dialog is shown only when the helper reports that the download
            // started; on false nothing is shown.
            if (ThreeClicksHelper.downloadAPKFile(ThreeClicksBaseActivity.this, apkUrl)) {
                mNewVersionDownloadingDialog = new NewVersionDownloadingDialog(ThreeClicksBaseActivity.this);
                mNewVersionDownloadingDialog.show();
            }
        }
    }
}
