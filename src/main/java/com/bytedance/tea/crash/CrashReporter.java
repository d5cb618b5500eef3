package com.bytedance.tea.crash;

/** Told of each crash the monitor catches: its kind, a summary and the crashed thread (null for an ANR). */
public interface CrashReporter {
    void onCrash(CrashInfo type, String summary, Thread thread);
}
