package com.valdevan.games.android.gameplugin.utils;

import com.daltedex.business.bbase;
import com.daltedex.business.func.noah.usage.UsageManager;

/** Records the game plug-in's usage events through the business base's usage recorder. */
public final class RecordHelper {
    private static final RecordHelper INSTANCE = new RecordHelper();

    private RecordHelper() {
    }

    public static RecordHelper getInstance() {
        return INSTANCE;
    }

    public void record(String event) {
        UsageManager usage = bbase.usage();
        if (usage != null) {
            usage.record(event);
        } else {
            TLog.d("RecordHelper", "no usage recorder yet, dropped " + event);
        }
    }
}
