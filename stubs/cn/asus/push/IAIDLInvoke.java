package cn.asus.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the ASUS push service's call AIDL (outside code): the app sends a command with its data and gets
 * the answer through the callback.
 */
public interface IAIDLInvoke extends IInterface {
    String DESCRIPTOR = "cn.asus.push.IAIDLInvoke";

    void asyncCall(DataBuffer dataBuffer, IAIDLCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IAIDLInvoke {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAIDLInvoke asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAIDLInvoke) {
                return (IAIDLInvoke) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == FIRST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
                DataBuffer buffer = data.readInt() != 0 ? DataBuffer.CREATOR.createFromParcel(data) : null;
                asyncCall(buffer, IAIDLCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IAIDLInvoke {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void asyncCall(DataBuffer dataBuffer, IAIDLCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (dataBuffer != null) {
                        data.writeInt(1);
                        dataBuffer.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
