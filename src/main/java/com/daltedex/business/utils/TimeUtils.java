package com.daltedex.business.utils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {


    public static String getTimeZoneDisplay() {
        Calendar calendar = Calendar.getInstance();
        int offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return StringFog.decrypt("") + String.format(Locale.US, StringFog.decrypt(""), offset / (60 * 60 * 1000L));
    }
}
