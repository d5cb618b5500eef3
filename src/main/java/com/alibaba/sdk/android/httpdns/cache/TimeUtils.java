package com.alibaba.sdk.android.httpdns.cache;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.text.SimpleDateFormat;

public class TimeUtils {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringFog.decrypt(""));

    public static long parseLong(String stringLong) {
        long longValue = 0;
        if (TextUtils.isEmpty(stringLong))
            return 0;
        try {
            longValue = Long.valueOf(stringLong);
        } catch (Exception e) {
            // Do nothing
        }
        return longValue;
    }

    /**
     * 把秒级时间戳转换为数据库存储的字符串
     */
    static String formatTime(String timestamp) {
        try {
            return dateFormat.format(Long.valueOf(parseLong(timestamp) * 1000));
        } catch (Exception e) {
            return dateFormat.format(Long.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * 把数据库存储的时间转换为秒级时间戳
     */
    static String parseTime(String format) {
        try {
            return String.valueOf(dateFormat.parse(format).getTime() / 1000);
        } catch (Exception e) {
            return String.valueOf(System.currentTimeMillis() / 1000);
        }
    }

}
