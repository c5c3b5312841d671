/*
 * Holds shared compile-time constants: key strings, broadcast action names, content type labels,
 * integer codes for list rows, file status, tile visibility and search field kinds, and event
 * names, with related groups nested in inner classes. As static final primitives and strings, they
 * are inlined into every class that reads them, so changing a value needs those callers
 * recompiled. Any value already stored or sent elsewhere under an old string stops matching after
 * a change.
 */
package com.garlenor.threeclicks.utils;

/**
 * This class defines application wide constants
 */
public class Consts {


    public static final long APP_BACKGROUND_THRESHOLD = 1000;
    public static final String APP_FOREGROUND_TIMESTAMP = "app_foreground_timestamp";
    public static final String ACTIVITY_ON_PAUSE_LAST_TIMESTAMP = "activity_on_pause_last_timestamp";

    /**
     * Lowercase labels matched as exact strings, so case and spelling of the value matter, not the
     * constant's name.
     */
    public static final String CALCULATOR = "calculator";
    public static final String LIVE_SEARCH = "live_search";

    public static final String SHOW_DIFF_SYNC_SUMMARY_DIALOG = "show_diff_sync_summary_dialog";
    public static final String IS_DIFF_SYNC_IN_PROGRESS = "is_diff_sync_in_progress";

    /**
     * An inner, non-static class may hold these static fields because each is a compile-time
     * constant; the values equal their names in upper case.
     */
    public class SplashscreenTimeIntervalTime {
        public static final String DAY = "DAY";
        public static final String WEEK = "WEEK";
        public static final String MONTH = "MONTH";
    }

    /**
     * Each suffix begins with an underscore, so appending one to an id such as 42 gives
     * 42_thumbnail.
     */
    public static final String SPLASHSCREEN_SUFFIX = "_splashscreen";
    public static final String THUMBNAIL_SUFFIX = "_thumbnail";
    public static final String PHOTO_SUFFIX = "_photo";

    /**
     * The six codes are distinct integers 0 to 5, declared out of numeric order; a new code must
     * take an unused value so it stays distinguishable in a switch.
     */
    public static final int NOTEPAD_ITEM = 0;
    public static final int NOTEPADS_LIST_HEADER = 2;
    public static final int FAVOURITE_NOTEPAD_ITEM = 1;
    public static final int FAVOURITE_NOTEPADS_LIST_HEADER = 3;
    public static final int NEW_NOTEPAD_ITEM = 4;
    public static final int NEW_NOTEPADS_LIST_HEADER = 5;

    public static final String SPLASHSCREEN = "splashscreen";
    /**
     * Every action carries the same package-qualified prefix, which keeps it from clashing with
     * action strings of other apps.
     */
    public static final String BROADCAST_SYNC = "com.garlenor.threeclicks.utils.BROADCAST_SYNC";
    public static final String BROADCAST_NETWORK_ERROR = "com.garlenor.threeclicks.utils.BROADCAST_NETWORK_ERROR";
    public static final String BROADCAST_SUGGEST_NEW_VERSION = "com.garlenor.threeclicks.utils.BROADCAST_SUGGEST_NEW_VERSION";
    public static final String BROADCAST_FORCE_NEW_VERSION = "com.garlenor.threeclicks.utils.BROADCAST_FORCE_NEW_VERSION";
    public static final String BROADCAST_APP_IS_UP_TO_DATE = "com.garlenor.threeclicks.utils.BROADCAST_APP_IS_UP_TO_DATE";
    public static final String BROADCAST_APK_DOWNLOAD_ENQUEUED = "com.garlenor.threeclicks.utils.BROADCAST_APK_DOWNLOAD_ENQUEUED";
    public static final String BROADCAST_APK_DOWNLOAD_COMPLETED = "com.garlenor.threeclicks.utils.BROADCAST_APK_DOWNLOAD_COMPLETED";
    /**
     * These two actions differ only by their last word; Android matches intent actions exactly, so
     * a receiver registered for one never receives the other.
     */
    public static final String BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE = "com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE";
    public static final String BROADCAST_FILE_DOWNLOADING_STATUS = "com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS";
    public static final String BROADCAST_MEDIA_FILE_DOWNLOAD_COMPLETED = "com.garlenor.threeclicks.utils.BROADCAST_MEDIA_FILE_DOWNLOAD_COMPLETED";
    public static final String BROADCAST_MEDIA_FILE_DOWNLOAD_ENQUEUED = "com.garlenor.threeclicks.utils.BROADCAST_MEDIA_FILE_DOWNLOAD_ENQUEUED";
    public static final String BROADCAST_DIFF_SYNC_ERROR = "com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC_ERROR";
    public static final String BROADCAST_DIFF_SYNC = "com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC";

    /**
     * Plain lowercase type labels; any comparison against them is case-sensitive.
     */
    public static final String IMAGE = "image";
    public static final String AUDIO = "audio";
    public static final String VIDEO = "video";
    public static final String TEXT = "text";
    public static final String SURVEY = "survey";
    public static final String TILE = "tile";
    public static final String PAGE = "page";
    public static final String SEARCH = "search";
    public static final String PARAGRAPH = "paragraph";

    /**
     * Key names only; the values kept under them live elsewhere.
     */
    public static final String APK_DOWNLOAD_ID = "apk_download_id";
    public static final String API_TOKEN = "api_token";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String LAST_SYNC_DATE = "last_sync_date";
    public static final String CURRENT_VERSION = "current_version";
    public static final String NEW_VERSION = "new_version";
    public static final String NEW_VERSION_URI = "new_version_uri";
    public static final String USER_MAIL = "user_mail";
    public static final String USER_NAME = "user_name";
    public static final String USER_PWZ = "user_pwz";

    public static final String PUSH_NOTIFICATION_BTN_TXT = "push_notification_btn_txt";
    public static final String PUSH_NOTIFICATION_BTN_LINK = "push_notification_btn_link";
    public static final String PUSH_NOTIFICATION_NOTE_ID = "push_notification_note_id";
    public static final String START_DIFF_SYNC_FROM_PUSH_NOTIFICATION = "start_diff_sync_from_push_notification";

    /**
     * Three distinct keys, one per kind of change; code reading them must use the same strings.
     */
    public static final String INSERTED_OBJECTS = "inserted_objects";
    public static final String UPDATED_OBJECTS = "updated_objects";
    public static final String DELETED_OBJECTS = "deleted_objects";
    /**
     * In Java date patterns MM is month and mm is minutes, and kk runs 1 to 24, so the first hour
     * after midnight prints as 24, not 00.
     */
    public static final String DATE_FORMAT = "dd-MM-yyyy kk:mm";
    /**
     * Held as a dotted string; compared as plain text, 3.10.0 sorts before 3.8.3, so any ordering
     * check must compare the parts numerically.
     */
    public final static String SQLITE_V_3_8_3 = "3.8.3";

    public static final int SPLASH_SCREEN_DISPALY_LENGTH = 3000;

    /**
     * Four separate keys, one each for the header, body, button text and icon id.
     */
    public static final String BASE_OK_DIALOG_HEADER = "base_ok_dialog_header";
    public static final String BASE_OK_DIALOG_BODY = "base_ok_dialog_body";
    public static final String BASE_OK_DIALOG_BUTTON_TEXT = "base_ok_dialog_button_text";
    public static final String BASE_OK_DIALOG_ICON_ID = "base_ok_dialog_icon_id";

    /**
     * Contains no path separator, so it is a single directory name to be joined onto a base
     * directory.
     */
    public static final String PDF_FILES_DIR = "pdf_files";

    public static final String THREE_CLICKS_APK = "three_clicks.apk";

    /**
     * Two distinct file names; ENCRYPTED_PREFS shares its text with the start of the APP_DATA_
     * keys below, but they are separate strings.
     */
    public static final String ENCRYPTED_PREFS = "app_data";
    public static final String PREFS = "prefs";

    /**
     * The key is the literal text, not the constant's name; editing a literal stops it matching
     * any value kept under the old text.
     */
    public static final String SETTINGS_DOWNLOAD_USING_MOBILE_DATA = "settings_download_using_mobile_data";
    public static final String SETTINGS_AUTOMATIC_FILES_DOWNLOADING = "settings_automatic_files_downloading";
    public static final String SETTINGS_AUTOMATIC_MEDIA_DOWNLOADING = "settings_automatic__media_downloading";

    /**
     * Two different strings despite the similar names; swapping them would point code at a
     * different name.
     */
    public static final String FILES_LIST = "files";
    public static final String FILES_LIST_DIR = "files_list";

    public static final String APP_DATA_NAME = "app_data_name";
    public static final String APP_DATA_CONTACT_EMAIL = "app_data_contact_email";
    public static final String APP_DATA_CONTACT_SUBJECT = "app_data_contact_subject";
    public static final String APP_DATA_ADMIN_EMAIL = "app_data_admin_email";
    public static final String APP_DATA_PHONE = "app_data_phone";
    public static final String APP_DATA_SHARE_SUBJECT = "app_data_share_subject";
    public static final String APP_DATA_ABOUT = "app_data_about";
    public static final String APP_DATA_HELP = "app_data_help";

    /**
     * Lowercase extensions without a leading dot, so a name's extension must be lowercased and
     * stripped of its dot before matching. JPG and JPEG are separate entries, so a check for JPEG
     * images has to test both.
     */
    public class FileTypes {
        public static final String JPG = "jpg";
        public static final String JPEG = "jpeg";
        public static final String PNG = "png";
        public static final String PDF = "pdf";
        public static final String ZIP = "zip";
        public static final String DOC = "doc";
        public static final String DOCX = "docx";
        public static final String XLS = "xls";
        public static final String XLSX = "xlsx";
        public static final String PPT = "ppt";
        public static final String PPTX = "pptx";
        public static final String TXT = "txt";
    }

    /**
     * The numbers do not follow a progression (DOWNLOADING is 2), so status checks must test
     * equality, not order.
     */
    public class FileDownloadingStatus {
        public static final int NOT_DOWNLOADED = 0;
        public static final int DOWNLOADED = 1;
        public static final int DOWNLOADING = 2;
    }

    /**
     * OTHER takes 0, so an int field that was never assigned reads as OTHER.
     */
    public class LiveSearchElementFieldTypes {
        public static final int OTHER = 0;
        public static final int EMAIL = 1;
        public static final int PHONE = 2;
        public static final int SMS = 3;
        public static final int ADDRESS = 4;
    }

    /**
     * Key names within one data payload; each value is matched exactly.
     */
    public class PushNotificationData {
        public static final String TYPE = "type";
        public static final String UPDATE = "update";
        public static final String TITLE = "title";
        public static final String BODY = "body";
    }

    /**
     * Lowercase type labels; inter_result is the only one with an underscore.
     */
    public class CalcQuestionTypes {
        public static final String INPUT = "input";
        public static final String CHOICE = "choice";
        public static final String LABEL = "label";
        public static final String SWITCH = "switch";
        public static final String INTER_RESULT = "inter_result";
    }

    /**
     * The three levels ascend from 0 to 2, with DEFAULT at 0, so an unassigned int field reads as
     * DEFAULT.
     */
    public class TileFlags {
        public static final int VISIBILITY_DEFAULT = 0;
        public static final int VISIBILITY_HALF = 1;
        public static final int VISIBILITY_FULL = 2;

    }


    /**
     * Several values differ from their constant names (DIALOG_OPEN is popup_open); anything
     * comparing or recording events sees the value, never the name.
     */
    public class Events {
        public static final String APPLICATION_FOREGROUND = "application_foreground";
        public static final String APPLICATION_BACKGROUND = "application_background";
        public static final String USER_LOGIN = "user_login";
        public static final String USER_LOGOUT = "user_logout";
        public static final String NOTEBOOK_OPEN = "notebook_open";
        public static final String NOTEBOOK_CLOSE = "notebook_close";
        public static final String NOTE_OPEN = "note_open";
        public static final String TILE_CLICK = "tile_click";
        public static final String PAGE_OPEN = "page_open";
        public static final String PAGE_CLOSE = "page_close";
        public static final String WEBSITE_OPEN = "website_open";
        public static final String WEBSITE_CLOSE = "website_close";
        public static final String IMAGE_OPEN = "image_open";
        public static final String VIDEO_OPEN = "video_open";
        public static final String VIDEO_WATCH = "video_watch";
        public static final String DIALOG_OPEN = "popup_open";
        public static final String DIALOG_CLOSE = "popup_close";
        public static final String FAVOURITE_CLICKED = "favourtie_clicked";
        public static final String INFO_CLICKED = "info_clicked";
        public static final String SEARCH_OPEN = "search_open";
        public static final String SEARCH_CLICK = "search_click";
        public static final String SUBTREE_SEARCH_OPEN = "subtree_search_open";
        public static final String SUBTREE_SEARCH_CLICK = "subtree_search_click";
        public static final String CALCULATOR_USE = "calculator_use";
        public static final String AUDIO_PLAY = "audio_play";
        public static final String AUDIO_PAUSE = "audio_pause";
        public static final String VIDEO_PLAY = "video_play";
        public static final String VIDEO_PAUSE = "video_pause";
        public static final String AUDIO_UNPAUSE = "audio_unpause";
        public static final String VIDEO_UNPAUSE = "video_unpause";
        public static final String AUDIO_REWIND = "audio_rewind";
        public static final String VIDEO_REWIND = "video_rewind";
        public static final String VIDEO_STOP = "video_stop";

        /**
         * Kept apart from the user action events above; like them it is a plain lowercase string.
         */
        public static final String LOG_SENDING_FAILED = "log_sending_failed";
    }

    /**
     * Two-letter ISO 639-1 language code for Polish.
     */
    public static final String LANGUAGE_PL = "pl";

}
