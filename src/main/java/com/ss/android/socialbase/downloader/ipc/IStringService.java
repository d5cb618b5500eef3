package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Binder contract for a text value and an int array. The Stub receives calls and the Proxy2 sends
 * them; both sides must agree on the descriptor, the transaction codes and the order of values in
 * each parcel.
 */
public interface IStringService extends IInterface {

    void setText(String text) throws RemoteException;

    String getText() throws RemoteException;

    int[] getIndexes() throws RemoteException;

    abstract class Stub extends Binder implements IStringService {

        /**
         * Registers this object under the descriptor, so that queryLocalInterface in the same
         * process finds it and calls skip parceling.
         */
        public Stub() {
            this.attachInterface(this, StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfFkNX0NXQn0ESANaUQ=="));
        }

        /**
         * Returns null for a null binder. A local Stub is returned as-is when it implements this
         * interface; any other binder is wrapped in a proxy that parcels each call.
         */
        public static IStringService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfFkNX0NXQn0ESANaUQ=="));
            return (localInterface == null || !(localInterface instanceof IStringService))
                    ? new IStringService.Stub.Proxy2(binder)
                    : (IStringService) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel dataIn, Parcel replyOut, int flags) throws RemoteException {

            // Codes 1, 2 and 3 must stay in step with the codes Proxy2 passes to transact.
            // Renumbering one side alone sends calls to the wrong method.
            switch (code)
            {
                case 1:
                    // Rejects a parcel whose leading token is not this descriptor, before any
                    // argument is read.
                    dataIn.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfFkNX0NXQn0ESANaUQ=="));
                    // A null string written by the caller arrives here as null.
                    this.setText(dataIn.readString());
                    replyOut.writeNoException();
                    return true;
                case 2:
                    dataIn.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfFkNX0NXQn0ESANaUQ=="));
                    String text = this.getText();
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before it reads the value.
                    replyOut.writeNoException();
                    replyOut.writeString(text);
                    return true;
                case 3:
                    dataIn.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfFkNX0NXQn0ESANaUQ=="));
                    int[] indexes = this.getIndexes();
                    replyOut.writeNoException();
                    // A null array is parceled as length -1, and createIntArray on the caller side
                    // turns it back into null.
                    replyOut.writeIntArray(indexes);
                    return true;
                // This is the standard Binder interface transaction code. It answers with the
                // descriptor and needs no token check.
                case 1598968902:
                    // interface descriptor query
                    replyOut.writeString(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfFkNX0NXQn0ESANaUQ=="));
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, dataIn, replyOut, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each call obtains two pooled parcels and returns them in finally, even when transact or
         * readException throws.
         */
        private static class Proxy2 implements IStringService {

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void setText(String text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfFkNX0NXQn0ESANaUQ=="));
                    data.writeString(text);
                    // Flags 0 make a blocking two-way call, so the reply is filled before it is
                    // read.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception that the remote side wrote in place of the
                    // no-exception marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getText() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfFkNX0NXQn0ESANaUQ=="));
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public int[] getIndexes() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int[] result;
                try {
                    data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfFkNX0NXQn0ESANaUQ=="));
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.createIntArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
