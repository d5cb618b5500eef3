package com.bytedance.tea.crash.collector;

import com.bytedance.tea.crash.CrashCollector;
import com.bytedance.tea.crash.CrashInfo;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The collectors that add the host's values to crash reports, and data common to every report. */
public final class CrashCollectorRegistry {
    private static final CrashCollectorRegistry INSTANCE = new CrashCollectorRegistry();

    private final List<CrashCollector> collectors = new CopyOnWriteArrayList<>();
    private final JSONObject commonData = new JSONObject();

    private CrashCollectorRegistry() {
    }

    public static CrashCollectorRegistry getInstance() {
        return INSTANCE;
    }

    public void addCollector(CrashCollector collector) {
        collectors.add(collector);
    }

    /** Every collector is asked for every kind of crash. */
    public List<CrashCollector> getCollectors(CrashInfo type) {
        return collectors;
    }

    public JSONObject getCommonData() {
        return commonData;
    }
}
