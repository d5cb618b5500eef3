package com.galrerix.daltedex.monitorcompat2;

import android.content.Context;

import com.galrerix.daltedex.monitorcompat2.processmonitor.SharedPreferenceHelper;

/**
 * Counts how many times the process has been initialised (kept across starts).
 */
public class ProcessInitCountHelper {
    private static final String PREFS = "monitor_process_init";
    private static final String KEY_INIT_COUNT = "init_count";

    private final SharedPreferenceHelper mPrefs;

    public ProcessInitCountHelper(Context context) {
        mPrefs = new SharedPreferenceHelper(context, PREFS);
    }

    /** Called once per process start. */
    public void onProcessInit() {
        mPrefs.addInt(KEY_INIT_COUNT, 1);
    }

    public int getInitCount() {
        return mPrefs.getInt(KEY_INIT_COUNT, 0);
    }
}
