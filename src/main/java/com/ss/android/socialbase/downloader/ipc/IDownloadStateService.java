package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

public interface IDownloadStateService extends IInterface {
    void updateState(int id, int state) throws RemoteException;

    abstract class StateServiceStub extends Binder implements IDownloadStateService {
        public StateServiceStub() {
            attachInterface(this, StringFog.decrypt(""));
        }

        public static IDownloadStateService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringFog.decrypt(""));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadStateService)) {
                return new StateServiceProxy(iBinder);
            }
            return (IDownloadStateService) queryLocalInterface;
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
            updateState(data.readInt(), data.readInt());
            reply.writeNoException();
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class StateServiceProxy implements IDownloadStateService {
            private IBinder remote;

            StateServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.ipc.IDownloadStateService
            public void updateState(int id, int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringFog.decrypt(""));
                    data.writeInt(id);
                    data.writeInt(state);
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
