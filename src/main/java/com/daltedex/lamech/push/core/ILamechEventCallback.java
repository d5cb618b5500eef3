package com.daltedex.lamech.push.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** AIDL interface (written out as its Binder class): the service tells the client how a shown push ended. */
public interface ILamechEventCallback extends IInterface {
    void onSuccess() throws RemoteException;

    void onFinished() throws RemoteException;

    abstract class Stub extends Binder implements ILamechEventCallback {
        private static final String DESCRIPTOR = "com.daltedex.lamech.push.core.ILamechEventCallback";
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onFinished = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILamechEventCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILamechEventCallback ? (ILamechEventCallback) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != TRANSACTION_onSuccess && code != TRANSACTION_onFinished) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_onSuccess) {
                onSuccess();
            } else {
                onFinished();
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements ILamechEventCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private void call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSuccess() throws RemoteException {
                call(TRANSACTION_onSuccess);
            }

            @Override
            public void onFinished() throws RemoteException {
                call(TRANSACTION_onFinished);
            }
        }
    }
}
