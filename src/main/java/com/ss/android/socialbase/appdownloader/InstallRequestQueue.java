package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Singleton queue that spaces out install prompts and holds back the ones made in the background,
 * showing them one by one.
 */
public class InstallRequestQueue {
    private Queue<Integer> pendingIds = new ArrayDeque<>();
    private boolean isShowing = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable dismissTask = new Runnable() {
        public void run() {
            InstallRequestQueue.this.showNextPending();
        }
    };
    private long lastShowTime;
    private long lastCheckTime;

    private void showNextPending() {
        // Each call removes one id; when the queue is empty it clears isShowing.
        Integer downloadId = pendingIds.poll();
        // Removes the pending timer, so two timers never run side by side.
        handler.removeCallbacks(dismissTask);
        if (downloadId != null) {
            // the prompt is always shown on the main thread
            final Context context = DownloadEnvironment.getAppContext();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(new Runnable() {
                    public void run() {
                        showInstallPrompt(context, downloadId, false);
                    }
                });
            } else {
                showInstallPrompt(context, downloadId, false);
            }
            // After 20 seconds the next queued id is shown, whether or not this prompt was
            // answered.
            handler.postDelayed(dismissTask, 20000);
            return;
        }
        isShowing = false;
    }

    private InstallRequestQueue() {
        ForegroundMonitor.getInstance().addListener(new ForegroundMonitor.ForegroundListener() {
            public void onForeground() {
                long interval = ConfigManager.getDefault().getLong(StringFog.decrypt("UA9LElVZCWcJX2kRU0RNXVw+UQhHQQRUCm5fDUJSSkZYDQ=="), 300000L);
                // Skips the foreground trigger when the last check was within the configured
                // interval, which defaults to 300000 ms.
                if (System.currentTimeMillis() - lastCheckTime < interval) return;
                lastCheckTime = System.currentTimeMillis();
                showNextPending();
            }

            public void onBackground() {
            }
        });
    }

    void onDownloadStarted(DownloadInfo downloadInfo, String uri) {
        if (downloadInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(uri) == true) {
            return;
        }
        showNextPending();
    }

    public static InstallRequestQueue getInstance() {
        return InstallRequestQueue.SingletonHolder.instance;
    }

    public int enqueueInstall(final Context context, final int downloadId, final boolean force) {
        if (force) {
            return showInstallPrompt(context, downloadId, force);
        } else if (isRecentlyShown()) {
            // A prompt within 1 second of the last one is retried after 1 second; this path
            // returns 1 without showing anything.
            handler.postDelayed(new Runnable() {
                public void run() {
                    enqueueInstall(context, downloadId, force);
                }
            }, 1000L);
            return 1;
        } else if (ForegroundMonitor.getInstance().isForeground()) {
            return showInstallPrompt(context, downloadId, force);
        } else if (pendingIds.isEmpty() && !isShowing) {
            return showInstallPrompt(context, downloadId, force);
        } else {
            int limit = ConfigManager.getDefault().getInt(StringFog.decrypt("UA9LElVZCWcXRFMWU2hLWUME"), 3);

            // Trims from the head until the size is at or below the limit, which defaults to 3,
            // before the new id is added, so the queue can hold limit plus one.
            while (pendingIds.size() > limit) {
                pendingIds.poll();
            }

            handler.removeCallbacks(dismissTask);
            long time = ConfigManager.getInstance(downloadId).getLong(StringFog.decrypt("UA9LElVZCWcXRFMWU2hMWVQEVxNA"), 20000L);
            handler.postDelayed(dismissTask, time);
            // Duplicate ids are not queued twice.
            if (pendingIds.contains(downloadId) == false) {
                pendingIds.offer(downloadId);
            }
            return 1;
        }
    }

    private boolean isRecentlyShown() {
        long time = System.currentTimeMillis();
        return time - lastShowTime < 1000L;
    }

    private int showInstallPrompt(Context context, int downloadId, boolean force) {
        int result = AppDownloadUtils.launchDownloadedApp(context, downloadId, force);
        // Only a result of 1 marks a prompt as showing.
        if (result == 1) {
            isShowing = true;
        }

        // Updated even when the launch fails, so any attempt starts the 1-second gap.
        lastShowTime = System.currentTimeMillis();
        return result;
    }

    private static class SingletonHolder {
        private static final InstallRequestQueue instance = new InstallRequestQueue();
    }
}
