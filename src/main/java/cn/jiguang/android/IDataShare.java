package cn.jiguang.android;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the core service (JCommonService), as AIDL would generate it: run an action in the core's
 * process and get its result ({@link #execute}), or just hand it over ({@link #onAction}).
 */
public interface IDataShare extends IInterface {
    String DESCRIPTOR = "cn.jiguang.android.IDataShare";

    Bundle execute(String key, String action, Bundle params) throws RemoteException;

    void onAction(String key, String action, Bundle params) throws RemoteException;

    abstract class Stub extends Binder implements IDataShare {
        static final int TRANSACTION_execute = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onAction = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDataShare asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDataShare) {
                return (IDataShare) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_execute: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle result = execute(data.readString(), data.readString(), data.readBundle(getClass().getClassLoader()));
                    reply.writeNoException();
                    reply.writeBundle(result);
                    return true;
                }
                case TRANSACTION_onAction:
                    data.enforceInterface(DESCRIPTOR);
                    onAction(data.readString(), data.readString(), data.readBundle(getClass().getClassLoader()));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements IDataShare {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, String key, String action, Bundle params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeString(action);
                    data.writeBundle(params);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public Bundle execute(String key, String action, Bundle params) throws RemoteException {
                Parcel reply = call(TRANSACTION_execute, key, action, params);
                try {
                    return reply.readBundle(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void onAction(String key, String action, Bundle params) throws RemoteException {
                call(TRANSACTION_onAction, key, action, params).recycle();
            }
        }
    }
}
