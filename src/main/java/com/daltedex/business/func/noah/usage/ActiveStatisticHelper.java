package com.daltedex.business.func.noah.usage;

import com.daltedex.business.bbase;
import com.daltedex.business.utils.SharePreUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Records a daily-active user once per day and key (DAU), and the same for activity-based starts (RDAU). */
public final class ActiveStatisticHelper {
    public static final ActiveStatisticHelper INSTANCE = new ActiveStatisticHelper();
    static final String USAGE_DAU = "bbase_dau";
    static final String USAGE_RDAU = "bbase_rdau";

    private ActiveStatisticHelper() {
    }

    public void reportDau(String key) {
        report(USAGE_DAU, key);
    }

    public void reportRdau(String key) {
        report(USAGE_RDAU, key);
    }

    private synchronized void report(String event, String key) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String spKey = event + "_" + key;
        if (day.equals(SharePreUtils.getInstance().getString(spKey, null))) {
            return;
        }
        SharePreUtils.getInstance().putString(spKey, day);
        Map<String, Object> values = new HashMap<>();
        values.put("key", key);
        values.put("day", day);
        bbase.usage().recordNoFireBase(event, values);
    }
}
