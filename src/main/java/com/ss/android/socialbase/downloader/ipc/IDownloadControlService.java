package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

public interface IDownloadControlService extends IInterface {
    boolean pauseTask(DownloadInfo downloadInfo) throws RemoteException;

    boolean resumeTask(DownloadInfo downloadInfo) throws RemoteException;

    abstract class ControlServiceStub extends Binder implements IDownloadControlService {
        public ControlServiceStub() {
            attachInterface(this, StringFog.decrypt(""));
        }

        public static IDownloadControlService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringFog.decrypt(""));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadControlService)) {
                return new ControlServiceProxy(iBinder);
            }
            return (IDownloadControlService) queryLocalInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code == 2) {
                    data.enforceInterface(StringFog.decrypt(""));
                    boolean resumeTask = resumeTask(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    reply.writeInt(resumeTask ? 1 : 0);
                    return true;
                } else if (code != 1598968902) { // IBinder.INTERFACE_TRANSACTION
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(StringFog.decrypt(""));
                    return true;
                }
            }
            data.enforceInterface(StringFog.decrypt(""));
            boolean pauseTask = pauseTask(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            reply.writeInt(pauseTask ? 1 : 0);
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class ControlServiceProxy implements IDownloadControlService {
            private IBinder remote;

            ControlServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.ipc.IDownloadControlService
            public boolean pauseTask(DownloadInfo downloadInfo) throws RemoteException {
                boolean result = false;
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
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.ss.android.socialbase.downloader.ipc.IDownloadControlService
            public boolean resumeTask(DownloadInfo downloadInfo) throws RemoteException {
                boolean result = false;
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
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
