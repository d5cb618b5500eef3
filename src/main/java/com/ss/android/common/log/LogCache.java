package com.ss.android.common.log;

import java.util.ArrayDeque;

/** The last lines the app logged, kept for crash reports. */
public class LogCache {
    private static final int MAX = 100;
    private static final ArrayDeque<String> sLines = new ArrayDeque<>();

    public static synchronized void add(String line) {
        if (sLines.size() >= MAX) sLines.pollFirst();
        sLines.addLast(line);
    }

    public static synchronized String getCachedLogs() {
        StringBuilder sb = new StringBuilder();
        for (String s : sLines) sb.append(s).append('\n');
        return sb.toString();
    }
}
