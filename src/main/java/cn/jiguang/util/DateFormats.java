package cn.jiguang.util;

import cn.jiguang.logging.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class DateFormats {
    private static final Object lock = new Object();

    private static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> formatCache =
            new ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>>();

    public static String defaultPattern = StringFog.decrypt("");

    public static String nowString() {
        return getFormat(StringFog.decrypt("")).format(new Date());
    }

    /**
     * 获得SimpleDateFormat
     *
     * @param pattern 日期格式
     * @return SimpleDateFormat对象
     */
    public static SimpleDateFormat getFormat(String pattern) {
        ThreadLocal local = formatCache.get(pattern);
        if (local == null) {
            synchronized (lock) {
                local = formatCache.get(pattern);
                if (local == null) {
                    local = new FormatThreadLocal(
                            pattern);
                    formatCache.put(pattern, local);
                }
            }
        }
        return ((SimpleDateFormat) local.get());
    }

    /**
     * Whether the date lies before now with the day of year rolled back by two days.
     */
    public static boolean isBeforeTwoDaysAgo(Date date, int amount) {
        if (date == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(date.getTime());
        // roll changes only the day of year, the year stays as it is
        now.roll(Calendar.DAY_OF_YEAR, -2);
        return now.after(target);
    }

    public static String nowDefault() {
        return getFormat(defaultPattern).format(new Date());
    }

    public static Date parseDate(String str) {
        SimpleDateFormat format = getFormat(defaultPattern);

        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            Logger2.errorWithCause(StringFog.decrypt(""), StringFog.decrypt("") + str, e);
        }
        return date;
    }

}
