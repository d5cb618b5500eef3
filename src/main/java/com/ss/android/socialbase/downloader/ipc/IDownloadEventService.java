package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

public interface IDownloadEventService extends IInterface {
    void notifyEvent(DownloadInfo downloadInfo, BaseException2 baseException, int type) throws RemoteException;

    abstract class EventServiceStub extends Binder implements IDownloadEventService {
        public EventServiceStub() {
            attachInterface(this, StringFog.decrypt(""));
        }

        public static IDownloadEventService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringFog.decrypt(""));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadEventService)) {
                return new EventServiceProxy(iBinder);
            }
            return (IDownloadEventService) queryLocalInterface;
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
            notifyEvent(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null, data.readInt() != 0 ? BaseException2.CREATOR.createFromParcel(data) : null, data.readInt());
            reply.writeNoException();
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class EventServiceProxy implements IDownloadEventService {
            private IBinder remote;

            EventServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.ipc.IDownloadEventService
            public void notifyEvent(DownloadInfo downloadInfo, BaseException2 baseException, int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringFog.decrypt(""));
                    if (downloadInfo != null) {
                        data.writeInt(1);
                        downloadInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (baseException != null) {
                        data.writeInt(1);
                        baseException.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(type);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
