package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Binder contract that passes two longs and an optional IAckCallback binder, and returns a
 * boolean.
 */
public interface IRangeChecker extends IInterface {

    /**
     * The callback may be null. It crosses the process boundary as a binder, so the receiver can
     * call back into the sender.
     */
    boolean checkRange(long totalSize, long chunkIndex, IAckCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IRangeChecker {

        public Stub() {
            this.attachInterface(this, StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BxDEsNYkYCVVJ5WV0NcAdaUQldFA=="));
        }

        /**
         * Returns null for a null binder, and a local instance directly when there is one,
         * avoiding parcel round trips.
         */
        public static IRangeChecker asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BxDEsNYkYCVVJ5WV0NcAdaUQldFA=="));
            return (localInterface == null || !(localInterface instanceof IRangeChecker))
                    ? new IRangeChecker.Stub.Proxy2(binder)
                    : (IRangeChecker) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel dataIn, Parcel replyOut, int flags) throws RemoteException {

            switch (code)
            {
                case 1:
                    dataIn.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BxDEsNYkYCVVJ5WV0NcAdaUQldFA=="));
                    // The arguments are read in the order the proxy writes them: totalSize, then
                    // chunkIndex, then the binder. A null binder yields a null callback through
                    // asInterface.
                    boolean ok = this.checkRange(dataIn.readLong(), dataIn.readLong(), IAckCallback.Stub.asInterface(dataIn.readStrongBinder()));
                    replyOut.writeNoException();
                    // The boolean travels as an int, 1 or 0. The proxy treats any nonzero value as
                    // true.
                    replyOut.writeInt(ok ? 1 : 0);
                    return true;
                case 1598968902:
                    // interface descriptor query
                    replyOut.writeString(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BxDEsNYkYCVVJ5WV0NcAdaUQldFA=="));
                    return true;
                default:
                    return super.onTransact(code, dataIn, replyOut, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy2 implements IRangeChecker {

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean checkRange(long totalSize, long chunkIndex, IAckCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    // The token goes first, because onTransact checks it before reading any
                    // argument.
                    data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BxDEsNYkYCVVJ5WV0NcAdaUQldFA=="));
                    data.writeLong(totalSize);
                    data.writeLong(chunkIndex);
                    // A null callback is sent as a null binder rather than failing here.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // The result is read only after readException, matching the order the Stub
                    // writes the reply.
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
