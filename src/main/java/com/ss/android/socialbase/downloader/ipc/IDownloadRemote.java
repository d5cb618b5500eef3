package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

public interface IDownloadRemote extends IInterface {
    void notifyTask(int type, DownloadInfo info, String str1, String str2) throws RemoteException;

    boolean checkState(boolean b) throws RemoteException;

    String getProcessName() throws RemoteException;

    public abstract class Stub extends Binder implements IDownloadRemote {

        private static class Proxy2 implements IDownloadRemote {
            private IBinder remote;

            Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void notifyTask(int downloadId, DownloadInfo downloadInfo, String storageType, String downloadUrl) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringFog.decrypt(""));
                    _data.writeInt(downloadId);
                    if (downloadInfo != null) {
                        _data.writeInt(1);
                        downloadInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(storageType);
                    _data.writeString(downloadUrl);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean checkState(boolean differentSdk) throws RemoteException {
                boolean _result = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringFog.decrypt(""));
                    _data.writeInt(differentSdk ? 1 : 0);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() == 0) {
                        _result = false;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getProcessName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringFog.decrypt(""));
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, StringFog.decrypt(""));
        }

        public static IDownloadRemote asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(StringFog.decrypt(""));
            if (iin == null || !(iin instanceof IDownloadRemote)) {
                return new Proxy2(obj);
            }
            return (IDownloadRemote) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean _arg0;
            switch (code) {
                case 1:
                    data.enforceInterface(StringFog.decrypt(""));
                    notifyTask(data.readInt(), data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null, data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(StringFog.decrypt(""));
                    if (data.readInt() != 0) {
                        _arg0 = true;
                    } else {
                        _arg0 = false;
                    }
                    boolean _result = checkState(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface(StringFog.decrypt(""));
                    String _result2 = getProcessName();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case 1598968902:
                    // interface descriptor query
                    reply.writeString(StringFog.decrypt(""));
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
