package com.bytedance.sdk.openadsdk.core;

import java.util.HashMap;
import java.util.Map;

/** Counts the ad events of each device id by label: s.b(id).c(label). */
public class s {
    private static final Map<String, s> BY_ID = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();

    public static synchronized s b(String id) {
        s counter = BY_ID.get(id);
        if (counter == null) {
            counter = new s();
            BY_ID.put(id, counter);
        }
        return counter;
    }

    public synchronized void c(String label) {
        Integer count = counts.get(label);
        counts.put(label, count == null ? 1 : count + 1);
    }

    public synchronized int a(String label) {
        Integer count = counts.get(label);
        return count == null ? 0 : count;
    }
}
