package com.ss.android.socialbase.downloader.ipc2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder handle of a download callback that IDownloadService's register/unregister calls carry across
 * processes; the service side receives it through Stub.asInterface and hands it back by asBinder.
 */
public interface IDownloadCallback extends IInterface {

    abstract class Stub extends Binder implements IDownloadCallback {
        private static final String DESCRIPTOR = IDownloadCallback.class.getName();

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Returns null for a null binder, the local object itself, or a proxy for a remote binder. */
        public static IDownloadCallback asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDownloadCallback) {
                return (IDownloadCallback) local;
            }
            return new IDownloadCallback() {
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
