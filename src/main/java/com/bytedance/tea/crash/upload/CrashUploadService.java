package com.bytedance.tea.crash.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service whose process sends crash reports: starting it flushes the report queue. */
public class CrashUploadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UploadQueue.getInstance().flush();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
