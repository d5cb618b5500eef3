package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

/**
 * Binder contract for sending a list of strings and asking a boolean flag. It has its own
 * descriptor, distinct from the other interfaces.
 */
public interface IStringListCallback extends IInterface {

    void setList(List<String> list) throws RemoteException;

    boolean hasPending() throws RemoteException;

    abstract class Stub extends Binder implements IStringListCallback {

        public Stub() {
            this.attachInterface(this, StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NewdYWQdZBVo="));
        }

        /**
         * Returns null for a null binder. A same-process instance is used directly; otherwise
         * calls go through Proxy2 and are parceled.
         */
        public static IStringListCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NewdYWQdZBVo="));
            return (localInterface == null || !(localInterface instanceof IStringListCallback))
                    ? new IStringListCallback.Stub.Proxy2(binder)
                    : (IStringListCallback) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel dataIn, Parcel replyOut, int flags) throws RemoteException {

            // Codes 1 and 2 must match those used by Proxy2.setList and Proxy2.hasPending.
            switch (code)
            {
                case 1:
                    dataIn.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NewdYWQdZBVo="));
                    // createStringArrayList builds a new list on this side. A null list written by
                    // the caller comes back as null, and null elements are kept.
                    this.setList(dataIn.createStringArrayList());
                    replyOut.writeNoException();
                    return true;
                case 2:
                    dataIn.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NewdYWQdZBVo="));
                    // The method runs before the reply is written. If it throws, Binder records
                    // the exception in the reply and the proxy rethrows it.
                    boolean pending = this.hasPending();
                    replyOut.writeNoException();
                    // The result is encoded as 1 or 0, which the proxy decodes as readInt() != 0.
                    replyOut.writeInt(pending ? 1 : 0);
                    return true;
                case 1598968902:
                    // interface descriptor query
                    replyOut.writeString(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NewdYWQdZBVo="));
                    return true;
                default:
                    return super.onTransact(code, dataIn, replyOut, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy2 implements IStringListCallback {

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * This blocks until the remote side has stored the list. Later changes to the caller's
             * list are not seen remotely, because the elements are copied into the parcel.
             */
            @Override
            public void setList(List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NewdYWQdZBVo="));
                    // writeStringList accepts null; the receiving createStringArrayList returns
                    // null for it.
                    data.writeStringList(list);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean hasPending() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1BzCkoEWFIHU1l5WV0NewdYWQdZBVo="));
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // Any nonzero int counts as true, matching the 1/0 the Stub writes.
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
