package com.taobao.analysis;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the traffic-analysis SDK (outside code): adds up the bytes sent and received per refer. */
public class FlowCenter {
    private static final FlowCenter INSTANCE = new FlowCenter();
    private final Map<String, long[]> totals = new ConcurrentHashMap<>();

    public static FlowCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void commitFlow(Context context, String refer, String protocolType, String reqIdentifier, long upstream, long downstream) {
        long[] total = totals.get(String.valueOf(refer));
        if (total == null) totals.put(String.valueOf(refer), total = new long[2]);
        total[0] += upstream;
        total[1] += downstream;
    }
}
