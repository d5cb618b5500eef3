package com.ss.android.common.applog;

import com.ss.android.common.util.DeviceUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;

/** Saves the crash info as a JSON file for the sender to upload later, then hands the crash on. */
class CrashUncaughtHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            JSONObject info = CrashInfoCollector.getCrashInfo(EventSender.appContext, t, e);
            if (info != null && EventSender.appContext != null) {
                File dir = DeviceUtils.getDataDir(EventSender.appContext);
                File file = new File(dir, System.currentTimeMillis() + JsonFileFilter.SUFFIX);
                try (FileWriter w = new FileWriter(file)) {
                    w.write(info.toString());
                }
            }
        } catch (Throwable ignored) {
        }
        Thread.UncaughtExceptionHandler previous = EventSender.previousHandler;
        if (previous != null) previous.uncaughtException(t, e);
    }
}
