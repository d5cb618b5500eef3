package com.ss.android.socialbase.downloader.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

public class DownloadReceiver extends BroadcastReceiver {
    private static final String TAG = DownloadReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(StringFog.decrypt(""))) {
                    if (Logger2.isDebugEnabled()) {
                        Logger2.verbose(TAG, StringFog.decrypt(""));
                    }
                    startNotificationService(context, action);
                } else if (action.equals(StringFog.decrypt("")) || action.equals(StringFog.decrypt("")) || action.equals(StringFog.decrypt("")) || action.equals(StringFog.decrypt(""))) {
                    startNotificationServiceForAction(context, action);
                }
            }
        }
    }

    private void startNotificationService(Context context, String action) {
        try {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void startNotificationServiceForAction(Context context, String action) {
        try {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
