package com.bytedance.tea.crash.collector;

import android.content.Context;

import com.bytedance.tea.crash.CrashCollector;
import com.bytedance.tea.crash.CrashInfo;
import com.bytedance.tea.crash.state.AppStateTracker;

import java.util.HashMap;
import java.util.Map;

/** Adds the app's state at the crash: foreground or not, the last screen, free memory. */
public class AppInfoCollector implements CrashCollector {
    private final Context context;

    public AppInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, Object> collect(CrashInfo type) {
        Map<String, Object> map = new HashMap<>();
        map.put("foreground", AppStateTracker.getInstance().isForeground());
        map.put("last_activity", AppStateTracker.getInstance().getLastActivity());
        map.put("free_memory", Runtime.getRuntime().freeMemory());
        map.put("package", context.getPackageName());
        return map;
    }
}
