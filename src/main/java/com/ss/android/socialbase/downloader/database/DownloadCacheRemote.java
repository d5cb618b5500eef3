package com.ss.android.socialbase.downloader.database;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.ss.android.socialbase.downloader.downloader.DownloadBinder;

/** The download store handed out as a binder by SqlDownloadCacheService (callers in this process use it directly). */
public interface DownloadCacheRemote extends IInterface, DownloadBinder {
    abstract class Stub extends Binder implements DownloadCacheRemote {
        @Override
        public IBinder asBinder() {
            return this;
        }

        public static DownloadCacheRemote asInterface(IBinder binder) {
            return binder instanceof DownloadCacheRemote ? (DownloadCacheRemote) binder : null;
        }
    }
}
