package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Binder contract that hands over an IStringListCallback binder and gets a boolean back. Its
 * descriptor must differ from the others so that queryLocalInterface and enforceInterface never
 * mix them up.
 */
public interface IListConsumer extends IInterface {

    boolean offer(IStringListCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IListConsumer {

        public Stub() {
            this.attachInterface(this, StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NcAdaUQldFA=="));
        }

        /**
         * Returns null for a null binder, a local instance directly when there is one, and
         * otherwise a Proxy2 around the binder.
         */
        public static IListConsumer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NcAdaUQldFA=="));
            return (localInterface == null || !(localInterface instanceof IListConsumer))
                    ? new IListConsumer.Stub.Proxy2(binder)
                    : (IListConsumer) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel dataIn, Parcel replyOut, int flags) throws RemoteException {

            switch (code)
            {
                case 1:
                    dataIn.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NcAdaUQldFA=="));
                    // The binder read here is wrapped with IStringListCallback.Stub.asInterface.
                    // If the sender lives in this process, that yields the sender's own object
                    // rather than a proxy. A null binder gives a null callback.
                    boolean ok = this.offer(IStringListCallback.Stub.asInterface(dataIn.readStrongBinder()));
                    replyOut.writeNoException();
                    replyOut.writeInt(ok ? 1 : 0);
                    return true;
                case 1598968902:
                    // interface descriptor query
                    replyOut.writeString(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NcAdaUQldFA=="));
                    return true;
                default:
                    return super.onTransact(code, dataIn, replyOut, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy2 implements IListConsumer {

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean offer(IStringListCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NcAdaUQldFA=="));
                    // A null callback is sent as a null binder, so the receiver must handle null.
                    IBinder callbackBinder = callback != null ? callback.asBinder() : null;
                    data.writeStrongBinder(callbackBinder);
                    // Code 1 must match the case in onTransact. Flags 0 wait for the reply.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // The boolean arrives as an int; nonzero means true.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
