package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

public interface IDownloadStatusService extends IInterface {
    int getStatusCode(long id) throws RemoteException;

    abstract class StatusServiceStub extends Binder implements IDownloadStatusService {
        public StatusServiceStub() {
            attachInterface(this, StringFog.decrypt(""));
        }

        public static IDownloadStatusService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringFog.decrypt(""));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadStatusService)) {
                return new StatusServiceProxy(iBinder);
            }
            return (IDownloadStatusService) queryLocalInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 1598968902) { // IBinder.INTERFACE_TRANSACTION
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(StringFog.decrypt(""));
                return true;
            }
            data.enforceInterface(StringFog.decrypt(""));
            int statusCode = getStatusCode(data.readLong());
            reply.writeNoException();
            reply.writeInt(statusCode);
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class StatusServiceProxy implements IDownloadStatusService {
            private IBinder remote;

            StatusServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.ipc.IDownloadStatusService
            public int getStatusCode(long id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringFog.decrypt(""));
                    data.writeLong(id);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
