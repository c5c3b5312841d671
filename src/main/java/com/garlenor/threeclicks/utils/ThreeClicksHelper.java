/*
 * Static helpers shared across the app: session teardown on logout, starting the sync services,
 * deciding when and what to download, opening links, images and videos in their activities,
 * checking for a newer app version and registering the push token, formatting times, and comparing
 * SQLite versions. Most methods stand alone and take a Context, often with a LocalRepository for
 * the stored settings and the API token. Downloads go through FileDownloaderRunner for media and
 * APKs, or FileDownloaderService for file-list entries, chosen by note rows read from the shared
 * DaoSession. Results reach the UI through local broadcasts, started activities or toasts.
 * deleteContent is the common cleanup path, called by logout.
 */
package com.garlenor.threeclicks.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.BrowserActivity;
import com.garlenor.threeclicks.activity.GalleryActivity;
import com.garlenor.threeclicks.activity.LoginActivity;
import com.garlenor.threeclicks.activity.VideoPlayerActivity;
import com.garlenor.threeclicks.daogenerator.model.DaoSession;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.fragment.ContentFragment;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.jackson.request.PutFCMTokenJson;
import com.garlenor.threeclicks.jackson.response.CheckVersionJsonResponse;
import com.garlenor.threeclicks.jackson.response.PutFCMTokenJsonResponse;
import com.garlenor.threeclicks.network.NetworkErrorsHandler;
import com.garlenor.threeclicks.network.RequestManager;
import com.garlenor.threeclicks.request.CheckVersionRequest;
import com.garlenor.threeclicks.request.PutFCMTokenRequest;
import com.garlenor.threeclicks.request.Requests;
import com.garlenor.threeclicks.sync.DiffSyncService;
import com.garlenor.threeclicks.sync.SyncService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ThreeClicksHelper {

    /**
     * Permission string exposed for broadcast receivers; nothing in this class uses it.
     */
    public static final String RECEIVER_PERMISSION = "com.garlenor.threeclicks.receiver_permission";
    /**
     * Intent extra key that handleLink uses to pass the web address to BrowserActivity.
     */
    public static final String URL_ADDRESS = "url_address";

    /**
     * Lazily filled cache for getSqLiteVersion; null until the first query succeeds in reading a
     * row.
     */
    private static String SQLITE_VERSION;

    /**
     * Reports success when the file does not exist, so callers treat "already absent" the same as
     * "deleted". Returns false only when an existing file could not be removed.
     */
    public static boolean fileDeleter(String path, String fileName) {

        File file = new File(path, fileName);
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }

    /**
     * Removes the token, credentials, user details and all three download settings, then marks the
     * data unsynced. This way the next login starts a full sync with default settings.
     */
    public static void logout(Context context, LocalRepository localRepository) {
        localRepository.delete("api_token");
        localRepository.delete("user_pwz");
        localRepository.delete("user_name");
        localRepository.delete("user_mail");
        localRepository.delete("settings_automatic__media_downloading");
        localRepository.delete("settings_download_using_mobile_data");
        localRepository.delete("settings_automatic_files_downloading");

        localRepository.putBoolean("is_synced", false);
        EventLogger.userLogoutEvent();

        // Wipes every stored note table and internal file before the login screen appears, so no
        // content from the previous account is left.
        deleteContent(context);

        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets this start from a non-activity Context, and CLEAR_TASK removes the
        // existing back stack so Back cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Binds rather than starts; BIND_AUTO_CREATE creates SyncService if needed. The service lives
     * while the caller stays bound, so the caller must unbind with the same ServiceConnection.
     */
    public static void startSyncService(Context context, ServiceConnection serviceConnection) {
        Intent intent = new Intent(context, SyncService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Starts DiffSyncService unbound; the flag travels as the "show_diff_sync_summary_dialog"
     * extra for the service to read.
     */
    public static void startDiffSyncService(Context context, boolean showDiffSyncSummaryDialog) {
        Intent intent = new Intent(context, DiffSyncService.class);
        intent.putExtra("show_diff_sync_summary_dialog", showDiffSyncSummaryDialog);
        context.startService(intent);
    }

    /**
     * Formats in the device's default locale and time zone, so the same millis can give different
     * strings on different devices.
     */
    public static String millisToDate(long milliseconds, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliseconds);
        return sdf.format(c.getTime());
    }

    public static boolean isNetworkConnectivity(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A connecting network also counts as available, so a request made right after this may
        // still fail.
        return null != activeNetworkInfo && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns false only for a null url; otherwise it deletes any old three_clicks.apk in the app
     * folder and queues the download, returning true without waiting for it to finish.
     */
    public static boolean downloadAPKFile(Context context, String url) {

        if (url == null) {
            return false;
        }
        fileDeleter(context.getFilesDir() + context.getResources().getString(R.string.three_clicks_folder), "three_clicks.apk");
        FileDownloaderRunner.Companion.downloadAPK(context, url);
        return true;
    }

    /**
     * Returns true as soon as the video download is queued under note_id; localRepository is only
     * logged. Completion is tracked by FileDownloaderRunner's worker, which openVideoActivity
     * later queries.
     */
    public static boolean downloadFile(Context context, LocalRepository localRepository, String url, long note_id) {
        Timber.d("downloadFile. localRepository: %s, uri: %s, noteId: %s, ", localRepository, url, note_id);
        if (url == null) {
            return false;
        }

        FileDownloaderRunner.Companion.downloadVideo(context, note_id, url);
        return true;
    }

    /**
     * Runs two independent checks. Media is downloaded when its setting is on and DownloadManager
     * reports nothing running. File-list entries are downloaded when their setting is on and
     * FileDownloaderService is idle, but only on a non-mobile network, or on mobile data when that
     * setting also allows it.
     */
    public static void downloadFilesListElementsAndMediaFiles(Activity activity, LocalRepository localRepository) {

        if (ThreeClicksHelper.isAutomaticDownloadingForMediaFilesEnabled(localRepository)
                && !ThreeClicksHelper.isMediaDownloadingInProgress(activity)) {
            ThreeClicksHelper.downloadAllMediaFiles(activity, localRepository);
        }

        if (ThreeClicksHelper.isAutomaticDownloadingForFilesEnabled(localRepository)
                && !FileDownloaderService.isServiceRunning()) {

            ConnectivityManager connectivityManager =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                // Any connected network type other than mobile, such as Wi-Fi or ethernet,
                // downloads without checking the mobile-data setting.
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (localRepository.getBoolean("settings_download_using_mobile_data", false)) {
                        ThreeClicksHelper.downloadAllFilesListElements(activity);
                    }
                } else {
                    ThreeClicksHelper.downloadAllFilesListElements(activity);
                }
            }
        }
    }

    /**
     * Both setting readers default to false, so automatic downloading is off until the user
     * enables it; logout deletes these keys, which restores that default.
     */
    public static boolean isAutomaticDownloadingForMediaFilesEnabled(LocalRepository localRepository) {
        return localRepository.getBoolean("settings_automatic__media_downloading", false);
    }

    public static boolean isAutomaticDownloadingForFilesEnabled(LocalRepository localRepository) {
        return localRepository.getBoolean("settings_automatic_files_downloading", false);
    }

    /**
     * Starts one FileDownloaderService command per file-list row still marked NOT_DOWNLOADED,
     * passing all details the service needs as extras. Rows are not marked here, so a second call
     * before their status changes would queue them again.
     */
    private static void downloadAllFilesListElements(Activity activity) {

        DaoSession daoSession = ThreeClicksApp.getDaoSession();
        // downloading status 0: not downloaded yet
        List<Files_list_element> filesListElementList = daoSession.getFiles_list_elementDao()
                .queryBuilder()
                .where(Files_list_elementDao.Properties.Downloading_status.eq(Consts.FileDownloadingStatus.NOT_DOWNLOADED))
                .list();
        for (Files_list_element file : filesListElementList) {

            Intent downloadIntent = new Intent(activity, FileDownloaderService.class);
            downloadIntent.putExtra("file_url", file.getPath());
            downloadIntent.putExtra("note_id", file.getNote_id());
            downloadIntent.putExtra("file_name", file.getFile_name());
            downloadIntent.putExtra("file_size", file.getFile_size());
            downloadIntent.putExtra("file_id", file.getId());
            activity.startService(downloadIntent);
        }
    }

    /**
     * Picks every note whose content type is video or audio. A note is downloaded only when
     * media_folder/<noteId>.mp4 is missing, so existing files are not fetched again.
     */
    private static void downloadAllMediaFiles(Activity activity, LocalRepository localRepository) {

        DaoSession daoSession = ThreeClicksApp.getDaoSession();
        List<Note> notes = daoSession.getNoteDao().queryBuilder()
                .whereOr(NoteDao.Properties.Content_type.eq("video"), NoteDao.Properties.Content_type.eq("audio"))
                .list();

        String downloadFolderPath = activity.getFilesDir()
                + activity.getResources().getString(R.string.media_folder);
        for (Note note : notes) {

            long note_id = note.getId();
            // Audio notes are also stored under the .mp4 name, so this existence check and
            // openVideoActivity share one naming rule.
            File file = new File(downloadFolderPath, note_id + ".mp4");
            Timber.d("File %s exists: %s", file.getPath(), file.exists());
            if (!file.exists()) {
                // Video notes take their URL from content_value, audio notes from audio_uri.
                ThreeClicksHelper.downloadFile(activity, localRepository,
                        "video".equals(note.getContent_type()) ? note.getContent_value() : note.getAudio_uri(), note_id);
            }
        }
    }

    /**
     * True when DownloadManager lists at least one download in STATUS_RUNNING; this lets
     * downloadFilesListElementsAndMediaFiles skip starting a second media batch.
     */
    public static boolean isMediaDownloadingInProgress(Activity activity) {

        boolean videoDownloadInProgress = false;

        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterByStatus(DownloadManager.STATUS_RUNNING);
        Cursor c = downloadManager.query(q);
        try {
            if (c.getCount() > 0) {
                videoDownloadInProgress = true;
            }
        } finally {
            // The cursor is closed in finally so it is released even if getCount throws.
            c.close();
        }

        return videoDownloadInProgress;
    }

    /**
     * Asks the server for the latest version, sending the stored API token (empty if absent) in
     * the apitoken header. A newer version triggers BROADCAST_SUGGEST_NEW_VERSION with current and
     * new version and the download URI. Otherwise BROADCAST_APP_IS_UP_TO_DATE is sent only for a
     * user-started check, so background checks stay silent.
     */
    public static void checkVersion(Context context, final LocalRepository localRepository, boolean versionCheckIsInvokedByUser) {
        String url = context.getString(R.string.server)
                + context.getString(R.string.server_api) + Requests.CHECK_VERSION.getUrl();

        CheckVersionRequest checkVersionRequest = new CheckVersionRequest(Requests.CHECK_VERSION.getMethod(),
                url,
                new Response.Listener<CheckVersionJsonResponse>() {
                    @Override
                    public void onResponse(CheckVersionJsonResponse response) {

                        Timber.d("Version from server: %s", response.getData().getVersion());
                        if (isNewVersionOnServer(response.getData().getVersion(), context)) {
                            Timber.d("Newer version on the server");
                            Bundle b = new Bundle();
                            // If the package lookup fails, the bundle simply lacks
                            // current_version; the broadcast is still sent.
                            try {
                                b.putString("current_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            b.putString("new_version", response.getData().getVersion());
                            b.putString("new_version_uri", response.getData().getUrl());
                            Intent newVersionIntent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_SUGGEST_NEW_VERSION");
                            newVersionIntent.putExtras(b);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(newVersionIntent);
                        } else {
                            if (versionCheckIsInvokedByUser) {
                                Intent notNewFoundVersionIntent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_APP_IS_UP_TO_DATE");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(notNewFoundVersionIntent);
                            }
                        }
                    }
                }, new NetworkErrorsHandler(context, localRepository), context) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                headers.put("apitoken", localRepository.getString("api_token", ""));
                return headers;
            }
        };
        RequestManager.getInstance(context.getApplicationContext()).addToRequestQueue(checkVersionRequest);
    }

    /**
     * Unlike checkVersion, the header uses the apiToken argument, not the stored one, so this
     * works for a token the caller has just obtained. Success is only logged; failures go to
     * NetworkErrorsHandler.
     */
    public static void sendFCMTokenToServer(Context context, LocalRepository localRepository,
                                            String refreshedToken, final String apiToken) {

        Timber.d("Sending FCM token " + refreshedToken + " to server");

        String putTokenUrl = context.getString(R.string.server)
                + context.getString(R.string.server_api) + Requests.PUT_FCM_TOKEN.getUrl();
        PutFCMTokenJson putFCMTokenJson = new PutFCMTokenJson();
        putFCMTokenJson.setToken(refreshedToken);

        PutFCMTokenRequest putFCMTokenRequest = new PutFCMTokenRequest(Requests.PUT_FCM_TOKEN.getMethod(),
                putTokenUrl,
                new Response.Listener<PutFCMTokenJsonResponse>() {
                    @Override
                    public void onResponse(PutFCMTokenJsonResponse response) {
                        Timber.d("FCM token successfully send to server");
                    }
                }, new NetworkErrorsHandler(context, localRepository), context) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                headers.put("apitoken", apiToken);
                return headers;
            }
        };

        // The JSON body must be set before queuing, since the queue may send the request at any
        // time after addToRequestQueue.
        putFCMTokenRequest.setJsonBody(putFCMTokenJson);
        RequestManager.getInstance(context.getApplicationContext()).addToRequestQueue(putFCMTokenRequest);
    }

    /**
     * App-scheme links such as <protocol>://...?objectID=42 open note 42 through the callback with
     * its root id. http and https links open in BrowserActivity with the note id. Null or other
     * schemes are ignored.
     */
    public static void handleLink(long noteId, String uriText, OnNoteSelectedListener callback,
                                  final Context context) {

        if (uriText != null && uriText.startsWith(context.getString(R.string.three_clicks_protocol) + "://")) {

            final Uri uri = Uri.parse(uriText);
            String id = uri.getQueryParameter("objectID");
            // A missing or non-numeric objectID makes Long.parseLong throw NumberFormatException,
            // which is caught so a bad link does nothing. An unknown id loads null and is skipped.
            try {
                Note note = ThreeClicksApp.getDaoSession().getNoteDao().load(Long.parseLong(id));
                if (note != null) {
                    callback.onNoteSelected(note.getId(), note.getRoot_id());
                }
            } catch (final NumberFormatException numberFormatException) {
                numberFormatException.printStackTrace();
            }

        } else if (uriText != null && (uriText.startsWith("http://") || uriText.startsWith("https://"))) {
            Intent linkIntent = new Intent(context, BrowserActivity.class);
            linkIntent.putExtra(URL_ADDRESS, uriText);
            linkIntent.putExtra("note_id", noteId);

            context.startActivity(linkIntent);

        }

    }

    /**
     * Logs the image event and opens GalleryActivity with both the local URI and the remote URL.
     * The notebook and parent ids are added only when a ContentFragment is attached under its TAG.
     */
    public static void openGalleryActivity(long imgNoteId, String imgUri, String remoteImageUrl, AppCompatActivity activity) {

        EventLogger.imageOpenEvent(imgNoteId);
        ContentFragment contentFragment = (ContentFragment) activity.getSupportFragmentManager().findFragmentByTag(ContentFragment.TAG);

        Intent galleryIntent = new Intent(activity, GalleryActivity.class);
        galleryIntent.putExtra("image_uri_message", imgUri);
        galleryIntent.putExtra("image_remote_url_message", remoteImageUrl);
        if (contentFragment != null) {
            galleryIntent.putExtra("notebook_id", contentFragment.getRootId());
            galleryIntent.putExtra("parent_id", contentFragment.getNoteId());
        }
        activity.startActivity(galleryIntent);
    }

    /**
     * A video counts as offline only when media_folder/<id>.mp4 exists and the worker keyed by
     * videoPath has SUCCEEDED. A leftover partial file therefore does not count. Offline videos
     * play from the local file even when the network is up. Otherwise videoUrl is streamed, and
     * with no network a connection-error toast is shown.
     */
    public static void openVideoActivity(long videoId, String videoPath, String videoUrl, FragmentActivity activity) {

        Timber.d("openVideoActivity");

        File file = new File(activity.getFilesDir(), activity.getResources().getString(R.string.media_folder));
        File videoFile = new File(file, videoId + ".mp4");

        boolean videoIsDownloaded = videoFile.exists();

        boolean videoIsOffline = videoIsDownloaded && videoPath != null &&
                FileDownloaderRunner.Companion.getWorkerState(activity, videoPath) == WorkInfo.State.SUCCEEDED;

        Timber.d("isVideoOffline: %s", videoIsOffline);

        if (ThreeClicksHelper.isNetworkConnectivity(activity) || videoIsOffline) {

            ContentFragment contentFragment = (ContentFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(ContentFragment.TAG);

            Intent videoIntent = new Intent(activity, VideoPlayerActivity.class);
            videoIntent.putExtra("note_id", videoId);
            if (videoIsOffline) {
                videoIntent.putExtra("video_url", videoFile.getAbsolutePath());
            } else {
                videoIntent.putExtra("video_url", videoUrl);
            }

            if (contentFragment != null) {
                videoIntent.putExtra("parent_id", contentFragment.getNoteId());
                videoIntent.putExtra("notebook_id", contentFragment.getRootId());
            }
            EventLogger.videoOpenEvent(videoId);
            activity.startActivity(videoIntent);

        } else {
            Toast.makeText(activity, R.string.connection_error_description, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each font getter returns null when its resource flag is false, so callers must handle null;
     * otherwise the font is loaded through FontsCache.
     */
    public static Typeface getHeaderFont(Context context) {

        if (context.getResources().getBoolean(R.bool.is_custom_header_font)) {
            return FontsCache.get("fonts/header_font.otf", context);
        } else return null;
    }

    public static Typeface getTileFont(Context context) {

        if (context.getResources().getBoolean(R.bool.is_custom_tile_font)) {
            return FontsCache.get("fonts/tile_font.otf", context);
        } else return null;
    }

    public static Typeface getBodyFont(Context context) {

        if (context.getResources().getBoolean(R.bool.is_custom_body_font)) {
            return FontsCache.get("fonts/body_font.otf", context);
        } else return null;
    }

    /**
     * Hours appear only when non-zero. For example, 3,725,000 ms gives 1 h, 125,000 ms left gives
     * 2 min and 5 s, so "01:02:05"; 65,000 ms gives "01:05". The int argument caps input near 596
     * hours.
     */
    public static String getTimeStringFromMillis(int millis) {

        StringBuffer buf = new StringBuffer();

        int hours = millis / (1000 * 60 * 60);
        int minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = ((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        if (hours != 0) {
            buf
                    .append(String.format("%02d", hours))
                    .append(":");
        }

        buf
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));

        return buf.toString();
    }

    /**
     * Queries sqlite_version() once and caches it in SQLITE_VERSION; if no row comes back the
     * field stays null and the next call queries again.
     */
    public static String getSqLiteVersion() {

        if (SQLITE_VERSION == null) {

            DaoSession daoSession = ThreeClicksApp.getDaoSession();
            Cursor cursor = daoSession.getDatabase().rawQuery("SELECT sqlite_version() AS sqlite_version", null);
            try {
                while (cursor.moveToNext()) {
                    SQLITE_VERSION = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return SQLITE_VERSION;
    }

    /**
     * Compares dot-separated numeric parts left to right; the first differing part decides. When
     * the shared prefix is equal the result is true, so "3.8" vs "3.8.3" counts as new enough. A
     * non-numeric part throws NumberFormatException to the caller.
     */
    public static boolean isDbVersionNewEnough(String sqLiteVersion, String requiredVersion) {

        String[] sqLiteVersionArr = sqLiteVersion.split("\\.");
        String[] requiredVersionArr = requiredVersion.split("\\.");

        int minLength = sqLiteVersionArr.length <= requiredVersionArr.length
                ? sqLiteVersionArr.length
                : requiredVersionArr.length;

        for (int i = 0; i < minLength; i++) {
            if (Integer.valueOf(sqLiteVersionArr[i]).compareTo(Integer.valueOf(requiredVersionArr[i])) > 0) {
                return true;
            } else if (Integer.valueOf(sqLiteVersionArr[i]).compareTo(Integer.valueOf(requiredVersionArr[i])) < 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Deletes every entry directly in the media folder, then sends
     * BROADCAST_MEDIA_FILE_DOWNLOAD_COMPLETED so listeners refresh. No broadcast is sent when the
     * folder does not exist.
     */
    public static void deleteMediaFiles(Context context) {
        String downloadFolderPath = context.getFilesDir() + context.getResources().getString(R.string.media_folder);
        File folder = new File(downloadFolderPath);
        if (folder.exists()) {
            File[] files = folder.listFiles();
            for (File file : files) {
                file.delete();
            }

            Intent mediaFileDownloadCompletedIntent =
                    new Intent("com.garlenor.threeclicks.utils.BROADCAST_MEDIA_FILE_DOWNLOAD_COMPLETED");
            LocalBroadcastManager.getInstance(context).sendBroadcast(mediaFileDownloadCompletedIntent);
        }
    }

    /**
     * Children are deleted before their parent, because File.delete only removes an empty
     * directory. In old-only mode a directory goes only if it is over 24 hours (86,400,000 ms) old
     * and all its children were deleted too.
     */
    public static void deleteFilesRecursively(File file, boolean deleteOnlyOldFiles) {

        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteFilesRecursively(child, deleteOnlyOldFiles);
            }
        }

        if (deleteOnlyOldFiles) {
            long diff = System.currentTimeMillis() - file.lastModified();
            if (diff > 1000 * 60 * 60 * 24) {
                if (file.delete()) {
                    Timber.d("%s deleted", file.getAbsolutePath());
                }
            }
        } else {
            if (file.delete()) {
                Timber.d("%s deleted", file.getAbsolutePath());
            }
        }
    }

    /**
     * Returns true only when both version strings have the same number of parts and the first
     * differing part is higher on the server; e.g. current 1.4.2 vs server 1.5.0 is true. Equal
     * versions, differing lengths, non-numeric parts or a failed package lookup all give false.
     */
    private static boolean isNewVersionOnServer(String serverVersion, Context context) {

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            String currentVersion = packageInfo.versionName;
            String[] currentVersionArr = currentVersion.split("\\.");
            String[] newVersionArr = serverVersion.split("\\.");

            if (currentVersionArr.length != newVersionArr.length) {
                Timber.d("Wrong version format");
                return false;
            }

            for (int i = 0; i < currentVersionArr.length; i++) {
                if (Integer.valueOf(currentVersionArr[i]).compareTo(Integer.valueOf(newVersionArr[i])) < 0) {
                    return true;
                } else if (Integer.valueOf(currentVersionArr[i]).compareTo(Integer.valueOf(newVersionArr[i])) > 0) {
                    return false;
                }
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clears every listed DAO table, then recursively deletes every entry in the app's internal
     * files directory. Last it runs deleteMediaFiles, so any media folder left and its broadcast
     * are handled too.
     */
    public static void deleteContent(Context context) {

        DaoSession daoSession = ThreeClicksApp.getDaoSession();
        daoSession.getNoteDao().deleteAll();
        daoSession.getQuestionDao().deleteAll();
        daoSession.getAnswerDao().deleteAll();
        daoSession.getChoice_question_answerDao().deleteAll();
        daoSession.getSurvey_answerDao().deleteAll();
        daoSession.getSearch_rootDao().deleteAll();
        daoSession.getLive_search_list_elementDao().deleteAll();
        daoSession.getList_element_fieldDao().deleteAll();
        daoSession.getFiles_list_elementDao().deleteAll();

        for (String fileName : context.fileList()) {
            File file = new File(context.getFilesDir(), fileName);
            ThreeClicksHelper.deleteFilesRecursively(file, false);
        }

        ThreeClicksHelper.deleteMediaFiles(context);

    }

}
