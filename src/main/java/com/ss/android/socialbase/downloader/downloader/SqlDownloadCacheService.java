package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;

public class SqlDownloadCacheService extends Service {
    private static final String TAG = SqlDownloadCacheService.class.getSimpleName();

    public static void connectCacheService(Context context, ServiceConnection connection) {
        if (context != null) {
            try {
                Intent service = new Intent(context, SqlDownloadCacheService.class);
                if (connection != null) {
                    context.bindService(service, connection, 1);
                }
                context.startService(service);
            } catch (Throwable e) {
                Log.w(TAG, StringFog.decrypt(""), e);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadEnvironment.init(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        DownloadCore downloadCore = DownloadEnvironment.getDownloadCore();
        DownloadBinder binderS = null;
        if (downloadCore instanceof DownloadManagerImpl) {
            binderS = ((DownloadManagerImpl) downloadCore).getEngine();
        } else if (downloadCore instanceof DownloadBinder) {
            binderS = (DownloadBinder) downloadCore;
        }
        if (binderS instanceof IBinder) {
            return (IBinder) binderS;
        }
        return new Binder();
    }
}
