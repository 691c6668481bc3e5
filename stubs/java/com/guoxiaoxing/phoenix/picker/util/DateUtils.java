/*
 * Stand-in for the Phoenix picker's DateUtils (a Kotlin object in com.guoxiaoxing.phoenix, not
 * served by any registry this build reaches); Java callers reach it through INSTANCE.
 */
package com.guoxiaoxing.phoenix.picker.util;

import java.util.Locale;

public final class DateUtils {

    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    /**
     * A play time in milliseconds as "mm:ss", rounded to the nearest second; minutes keep
     * counting past 59 (e.g. 3725000 gives "62:05").
     */
    public String timeParse(long duration) {
        long seconds = Math.round(duration / 1000d);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
