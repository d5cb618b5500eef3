package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Binder contract for a call with no arguments and no result. It uses its own descriptor, which
 * must match exactly on both sides.
 */
public interface IAckCallback extends IInterface {

    void acknowledge() throws RemoteException;

    abstract class Stub extends Binder implements IAckCallback {

        public Stub() {
            this.attachInterface(this, StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BxDEsNYkYCVVJ5WV0NewdYWQdZBVo="));
        }

        /**
         * Returns null for a null binder. A local implementation is used directly; a remote binder
         * is wrapped in Proxy2.
         */
        public static IAckCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BxDEsNYkYCVVJ5WV0NewdYWQdZBVo="));
            return (localInterface == null || !(localInterface instanceof IAckCallback))
                    ? new IAckCallback.Stub.Proxy2(binder)
                    : (IAckCallback) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel dataIn, Parcel replyOut, int flags) throws RemoteException {

            // Code 1 must match the code used in Proxy2.acknowledge. The large code is the
            // standard interface transaction, which only returns the descriptor.
            switch (code)
            {
                case 1:
                    dataIn.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BxDEsNYkYCVVJ5WV0NewdYWQdZBVo="));
                    this.acknowledge();
                    // A reply with no payload still carries the no-exception marker, because the
                    // proxy always calls readException.
                    replyOut.writeNoException();
                    return true;
                case 1598968902:
                    // interface descriptor query
                    replyOut.writeString(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BxDEsNYkYCVVJ5WV0NewdYWQdZBVo="));
                    return true;
                default:
                    return super.onTransact(code, dataIn, replyOut, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy2 implements IAckCallback {

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void acknowledge() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BxDEsNYkYCVVJ5WV0NewdYWQdZBVo="));
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels are returned to the pool whether or not the call succeeds.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
