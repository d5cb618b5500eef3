package com.ss.android.socialbase.downloader.downloader;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.lang.ref.WeakReference;

public class IndependentProcessDownloadService extends DownloadService {
    private static final String TAG2 = IndependentProcessDownloadService.class.getSimpleName();
    private static boolean sBound = false;
    private static int sRetryCount = 0;
    private static long sLastRetryTime = 0;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IndependentProcessDownloadService.sBound = true;
            Logger2.debug(IndependentProcessDownloadService.TAG2, StringFog.decrypt(""));
            try {
                service.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        IndependentProcessDownloadService.sBound = false;
                        Logger2.warn(IndependentProcessDownloadService.TAG2, StringFog.decrypt(""));
                        IndependentProcessDownloadService.this.scheduleRebind();
                    }
                }, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            IndependentProcessDownloadService.sBound = false;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadEnvironment.init(this);
        this.downloadHandler = DownloadEnvironment.getIndependentServiceHandler();
        this.downloadHandler.setServiceRef(new WeakReference(this));
        scheduleRebind();
    }

    // Binds to the main-process download service, with a retry limit and a minimum interval between attempts.
    private void scheduleRebind() {
        if (Build.VERSION.SDK_INT >= 26) {
            return;
        }
        if (!DownloadUtils.isFlagEnabled(512)) {
            return;
        }
        if (sBound) {
            return;
        }
        if (sRetryCount > 5) {
            Logger2.warn(TAG2, StringFog.decrypt(""));
            return;
        }
        long now = System.currentTimeMillis();
        if (now - sLastRetryTime < 15000) {
            Logger2.warn(TAG2, StringFog.decrypt(""));
            return;
        }
        sRetryCount++;
        sLastRetryTime = now;
        this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IndependentProcessDownloadService.this.doBindService();
            }
        }, 1000);
    }

    private void doBindService() {
        Logger2.debug(TAG2, StringFog.decrypt(""));
        Intent bindIntent = new Intent(this, DownloadService.class);
        try {
            bindService(bindIntent, this.mConnection, 1);
            startService(bindIntent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
