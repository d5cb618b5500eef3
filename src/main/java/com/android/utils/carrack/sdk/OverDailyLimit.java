package com.android.utils.carrack.sdk;

import android.text.format.DateUtils;

/**
 * 标记当前是否超过日限制数
 */
class OverDailyLimit {

    private String mKey;
    private int mLimit;

    private static final String LAST_IMPRESSION_TIME = StringFog.decrypt("");
    private static final String LAST_IMPRESSION_COUNT = StringFog.decrypt("");

    OverDailyLimit(String key, int limit) {
        mKey = key;
        mLimit = limit;
    }

    public boolean isOverLimit() {
        boolean isToday = DateUtils.isToday(Carrack.sPrefs.getLong(LAST_IMPRESSION_TIME + mKey, 0));
        if (!isToday) {
            return false;
        }
        return Carrack.sPrefs.getLong(LAST_IMPRESSION_COUNT + mKey, 0) > mLimit;
    }

    public void increase() {
        if (DateUtils.isToday(Carrack.sPrefs.getLong(LAST_IMPRESSION_TIME + mKey, 0))) {
            long impressionCount = Carrack.sPrefs.getLong(LAST_IMPRESSION_COUNT + mKey, 0);
            Carrack.sPrefs.setLong(LAST_IMPRESSION_COUNT + mKey, impressionCount + 1);
        } else {
            Carrack.sPrefs.setLong(LAST_IMPRESSION_COUNT + mKey, 1);
        }
        Carrack.sPrefs.setLong(LAST_IMPRESSION_TIME + mKey, System.currentTimeMillis());
    }
}
