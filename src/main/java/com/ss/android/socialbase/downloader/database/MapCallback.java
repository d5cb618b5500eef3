package com.ss.android.socialbase.downloader.database;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;

public interface MapCallback extends IInterface {

    void deliverMaps(Map infoMap, Map preloadInfoMap) throws RemoteException;

    public abstract class MapCallbackStub extends Binder implements MapCallback {

        private static class MapCallbackProxy implements MapCallback {
            private IBinder remote;

            MapCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void deliverMaps(Map infoMap, Map preloadInfoMap) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(infoMap);
                    _data.writeMap(preloadInfoMap);
                    remote.transact(TRANSACTION_deliverMaps, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        private static final String DESCRIPTOR = StringFog.decrypt("");

        static final int TRANSACTION_deliverMaps = (IBinder.FIRST_CALL_TRANSACTION);

        public MapCallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts an IBinder object into a MapCallback interface,
         * generating a proxy if needed.
         */
        public static MapCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof MapCallback))) {
                return ((MapCallback) iin);
            }
            return new MapCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_deliverMaps: {
                    data.enforceInterface(DESCRIPTOR);
                    final ClassLoader loader = getClass().getClassLoader();
                    final HashMap infoMap = data.readHashMap(loader);
                    final HashMap preloadInfoMap = data.readHashMap(loader);
                    deliverMaps(infoMap, preloadInfoMap);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

}
