/*
 * Turns a player position or duration in milliseconds into the short clock text shown beside the
 * player.
 */
package com.garlenor.threeclicks.utils;

import java.util.Locale;

/**
 * Formats player positions and durations.
 */
public class TimerUtils {

    /**
     * Formats milliseconds as m:ss, or h:mm:ss from one hour, with no padding on the first
     * field. For example, 65_000 gives "1:05", 3_725_000 gives "1:02:05" and 0 gives "0:00".
     */
    public static String getTimeDifferenceWithoutLeadingZeros(int millis) {
        // Negative input counts as zero, and integer division drops partial seconds, so 1_999
        // gives "0:01".
        int totalSeconds = Math.max(millis, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
