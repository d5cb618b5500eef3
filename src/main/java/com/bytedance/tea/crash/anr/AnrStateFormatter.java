package com.bytedance.tea.crash.anr;

import android.app.ActivityManager;

/** The system's not-responding report for this process as text. */
final class AnrStateFormatter {
    private AnrStateFormatter() {
    }

    static String format(ActivityManager.ProcessErrorStateInfo state) {
        StringBuilder text = new StringBuilder();
        text.append("condition: ").append(state.condition).append('\n');
        text.append("processName: ").append(state.processName).append('\n');
        text.append("pid: ").append(state.pid).append('\n');
        text.append("uid: ").append(state.uid).append('\n');
        text.append("tag: ").append(state.tag).append('\n');
        text.append("shortMsg: ").append(state.shortMsg).append('\n');
        text.append("longMsg: ").append(state.longMsg).append('\n');
        text.append("stackTrace: ").append(state.stackTrace).append('\n');
        return text.toString();
    }
}
