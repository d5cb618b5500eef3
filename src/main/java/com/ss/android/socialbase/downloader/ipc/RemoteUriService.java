package com.ss.android.socialbase.downloader.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Binder interface that resolves a Uri from two string arguments in another process.
 */
public interface RemoteUriService extends IInterface {
    Uri queryUri(String file_path, String content_authority) throws RemoteException;

    abstract class RemoteUriStub extends Binder implements RemoteUriService {
        /**
         * The descriptor must match on both sides, since enforceInterface and writeInterfaceToken
         * compare it on every call.
         */
        private static final String DESCRIPTOR = StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKd18PU2dKX08IXANG");
        private static final int TRANSACTION_QUERY_URI = 1;

        public RemoteUriStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteUriService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // A binder from this same process yields the stub itself, so calls skip parceling;
                // any other binder gets wrapped in a proxy.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof RemoteUriService) ? (RemoteUriService) iin : new RemoteUriProxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_QUERY_URI:
                    // Throws SecurityException if the caller wrote a different interface token,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order the proxy writes them, path first and
                    // authority second; swapping either side swaps the values.
                    Uri content_uri = this.queryUri(data.readString(), data.readString());
                    reply.writeNoException();
                    // A leading int flag marks presence: 1 is followed by the Uri, 0 means null,
                    // and the proxy reads the same flag before unparceling.
                    if (content_uri != null) {
                        reply.writeInt(1);
                        content_uri.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class RemoteUriProxy implements RemoteUriService {
            private IBinder remote;

            RemoteUriProxy(IBinder remoteIn) {
                this.remote = remoteIn;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Uri queryUri(String file_path, String content_authority) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Uri uri;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(file_path);
                    data.writeString(content_authority);
                    this.remote.transact(TRANSACTION_QUERY_URI, data, reply, 0);
                    // Rethrows any exception the remote side wrote, so the flag read below only
                    // runs after a normal reply.
                    reply.readException();
                    Uri _result;
                    if (0 != reply.readInt()) {
                        _result = Uri.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }

                    uri = _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return uri;
            }
        }
    }
}
