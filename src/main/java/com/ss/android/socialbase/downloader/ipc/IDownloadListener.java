package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder handle of a download listener that IDownloadService's register/unregister calls carry across
 * processes; the service side receives it through Stub.asInterface and hands it back by asBinder.
 */
public interface IDownloadListener extends IInterface {

    abstract class Stub extends Binder implements IDownloadListener {
        private static final String DESCRIPTOR = IDownloadListener.class.getName();

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Returns null for a null binder, the local object itself, or a proxy for a remote binder. */
        public static IDownloadListener asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownloadListener) {
                return (IDownloadListener) local;
            }
            return new IDownloadListener() {
                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
