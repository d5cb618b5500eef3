package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Binder interface that asks another process for a single boolean flag.
 */
public interface RemoteBooleanService extends IInterface {
    boolean isReady() throws RemoteException;

    abstract class RemoteBooleanStub extends Binder implements RemoteBooleanService {
        /**
         * Kept identical to the descriptor the remote stub checks; a mismatch makes every isReady
         * call fail the interface check.
         */
        private static final String DESCRIPTOR = StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKeFgXU0VbVUkVVxQ=");
        private static final int IS_READY = 1;

        public RemoteBooleanStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteBooleanService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // Returns the local stub directly when the binder lives in this process; otherwise
                // calls cross through the proxy.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof RemoteBooleanService) ? (RemoteBooleanService) iin : new RemoteBooleanProxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case IS_READY:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isReady();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false; the proxy treats
                    // any non-zero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class RemoteBooleanProxy implements RemoteBooleanService {
            private IBinder remote;

            RemoteBooleanProxy(IBinder remoteIn) {
                this.remote = remoteIn;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean ready;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(IS_READY, data, reply, 0);
                    // Must come before reading the int so a remote exception surfaces here instead
                    // of being misread as a flag.
                    reply.readException();
                    ready = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return ready;
            }
        }
    }
}
