package com.taobao.accs.utl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UtilityImpl {
    private UtilityImpl() {
    }

    /** The day of a time, as the traffic table keeps it (yyyy-MM-dd). */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
