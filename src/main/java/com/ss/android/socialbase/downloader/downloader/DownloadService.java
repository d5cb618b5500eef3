package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.logging.Logger2;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();
    protected DownloadServiceProxy downloadHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadEnvironment.init(this);
        this.downloadHandler = DownloadEnvironment.getDownloadServiceHandler();
        this.downloadHandler.setServiceRef(new WeakReference(this));
    }

    @Override
    public IBinder onBind(final Intent intent) {
        Logger2.debug(TAG, StringFog.decrypt("") + (this.downloadHandler != null));
        DownloadServiceProxy handler = this.downloadHandler;
        if (handler != null) {
            return handler.createBinder(intent);
        }
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (Logger2.isDebugEnabled()) {
            Logger2.debug(TAG, StringFog.decrypt(""));
        }
        this.downloadHandler.onCommandStart();
        ExecutorService executor = DownloadEnvironment.getExecutorService();
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (DownloadService.this.downloadHandler != null) {
                        DownloadService.this.downloadHandler.handleCommand(intent, flags, startId);
                    }
                }
            });
        }
        // START_REDELIVER_INTENT
        return 3;
    }

    @Override
    public void onDestroy() {
        if (Logger2.isDebugEnabled()) {
            Logger2.debug(TAG, StringFog.decrypt(""));
        }
        DownloadServiceProxy handler = this.downloadHandler;
        if (handler != null) {
            handler.reset();
            this.downloadHandler = null;
        }
        super.onDestroy();
    }
}
