// Stand-in for playerbase (com.kk.taurus.playerbase): play times as text, with hours only for media of an hour or longer.
package com.kk.taurus.playerbase.utils;

import java.util.Locale;

public final class TimeUtil {
    public static final String TIME_FORMAT_01 = "%02d:%02d";
    public static final String TIME_FORMAT_02 = "%02d:%02d:%02d";

    private TimeUtil() {
    }

    /** The format for times within a medium of this length (ms). */
    public static String getFormat(long duration) {
        return duration >= 3600_000L ? TIME_FORMAT_02 : TIME_FORMAT_01;
    }

    /** ms as "mm:ss" or "HH:mm:ss", per getFormat; 90500 gives "01:30". */
    public static String getTime(String format, long time) {
        long s = Math.max(time, 0) / 1000;
        return TIME_FORMAT_02.equals(format)
                ? String.format(Locale.US, format, s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, TIME_FORMAT_01, s / 60, s % 60);
    }
}
