package com.bytedance.tea.crash.upload;

import android.content.Context;

/** Starts sending: the reports queued before the monitor was ready go out now. */
public final class UploadScheduler {
    private UploadScheduler() {
    }

    public static void start(Context context) {
        UploadQueue.getInstance().flush();
    }
}
