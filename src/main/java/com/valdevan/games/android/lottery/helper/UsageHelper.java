package com.valdevan.games.android.lottery.helper;

import com.daltedex.business.bbase;
import com.daltedex.business.func.noah.usage.UsageManager;

import java.util.HashMap;
import java.util.Map;

/** The lottery's usage records, through the business base's usage recorder (dropped before it is set up). */
public final class UsageHelper {
    private UsageHelper() {
    }

    public static void record(String event, Map<String, ?> values) {
        UsageManager usage = bbase.usage();
        if (usage != null) {
            usage.record(event, values == null ? new HashMap<String, Object>() : new HashMap<String, Object>(values));
        }
    }

    public static void recordADShouldShow(int space, String place) {
        UsageManager usage = bbase.usage();
        if (usage != null) {
            usage.recordADShouldShow(space, place);
        }
    }

    public static void recordADShown(int space, String place, String type) {
        UsageManager usage = bbase.usage();
        if (usage != null) {
            usage.recordADShown(space, type, place);
        }
    }
}
