package com.bytedance.tea.crash.runtime;

import android.os.Process;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;

/** The CPU time (ms) a thread of this process has used, read from /proc; the calling thread's when unreadable. */
public final class ThreadTimer {
    private ThreadTimer() {
    }

    public static long getThreadTime(int tid) {
        String path = "/proc/" + Process.myPid() + "/task/" + tid + "/stat";
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String stat = reader.readLine();
            String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
            long ticks = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
            return ticks * 10;
        } catch (Exception e) {
            return SystemClock.currentThreadTimeMillis();
        }
    }
}
