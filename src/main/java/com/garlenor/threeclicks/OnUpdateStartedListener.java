package com.garlenor.threeclicks;

/**
 * Implemented by the screens that host the new version dialogs.
 */
public interface OnUpdateStartedListener {

    /**
     * Starts installing the new version, whose APK is at apkUrl (null when it is not known).
     */
    void onUpdateStarted(String apkUrl);
}
