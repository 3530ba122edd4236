// Stand-in for the dl7 IjkPlayerView library's StringUtils: time formatting for the player.
package com.dl7.player.utils;

import java.util.Locale;

public class StringUtils {

    /** Formats ms as mm:ss, or hh:mm:ss from one hour up; negative times count as 0. */
    public static String generateTime(long time) {
        long totalSeconds = Math.max(0, time) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
