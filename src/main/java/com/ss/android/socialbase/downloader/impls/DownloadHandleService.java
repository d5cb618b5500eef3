package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;

public class DownloadHandleService extends Service {
    private static final String TAG = DownloadHandleService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadEnvironment.init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        handleIntent(intent);
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        final int taskId = intent.getIntExtra(StringFog.decrypt(""), 0);
        if (taskId == 0) {
            return;
        }

        if (action.equals(StringFog.decrypt(""))) {
            DownloadEnvironment.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        TaskDispatcher.getInstance().resumeTask(taskId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (action.equals(StringFog.decrypt(""))) {
            TaskDispatcher.getInstance().pauseTask(taskId);
        } else if (action.equals(StringFog.decrypt(""))) {
            DownloadEnvironment.shutdown();
        }
    }
}
