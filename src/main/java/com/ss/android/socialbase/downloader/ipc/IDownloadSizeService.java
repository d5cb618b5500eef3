package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

public interface IDownloadSizeService extends IInterface {
    long getRangeBytes(int id, int index) throws RemoteException;

    abstract class SizeServiceStub extends Binder implements IDownloadSizeService {
        public SizeServiceStub() {
            attachInterface(this, StringFog.decrypt(""));
        }

        public static IDownloadSizeService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(StringFog.decrypt(""));
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDownloadSizeService)) {
                return new SizeServiceProxy(iBinder);
            }
            return (IDownloadSizeService) queryLocalInterface;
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
            long rangeBytes = getRangeBytes(data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeLong(rangeBytes);
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class SizeServiceProxy implements IDownloadSizeService {
            private IBinder remote;

            SizeServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.ss.android.socialbase.downloader.ipc.IDownloadSizeService
            public long getRangeBytes(int id, int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringFog.decrypt(""));
                    data.writeInt(id);
                    data.writeInt(index);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
