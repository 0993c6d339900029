package com.mivorio.dev127958.app126345;

import java.util.Date;

final class DateFormatter {
    /**
     * The age of date at now, in its largest whole unit: "45s", "12m", "3h", "2d".
     */
    static String formatRelative(Date date, Date now) {
        // Clamped to 0, so a future date reads "0s". Integer division floors: 7199 seconds gives
        // "1h".
        long seconds = Math.max(0, (now.getTime() - date.getTime()) / 1000);
        if (seconds < 60) {
            return seconds + "s";
        }
        if (seconds < 3600) {
            return seconds / 60 + "m";
        }
        if (seconds < 86400) {
            return seconds / 3600 + "h";
        }
        return seconds / 86400 + "d";
    }
}
