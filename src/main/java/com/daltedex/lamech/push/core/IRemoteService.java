package com.daltedex.lamech.push.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.daltedex.lamech.push.model.LamechEvent;

import java.util.List;

/** AIDL interface (written out as its Binder class) of the push presentation service. */
public interface IRemoteService extends IInterface {
    void setNativeClient(INativeClient client) throws RemoteException;

    void initPlatformInfo() throws RemoteException;

    void loadLocalConfig() throws RemoteException;

    void tryUpdatePresentionData() throws RemoteException;

    List<LamechEvent> getLamechEvent() throws RemoteException;

    void shown(String group, String id, ILamechEventCallback callback) throws RemoteException;

    void clicked(String id) throws RemoteException;

    void closed(String id) throws RemoteException;

    void cleaned(String id) throws RemoteException;

    void forbidden(String id, String cause) throws RemoteException;

    void onSwitchToBackground() throws RemoteException;

    void onSwitchToForeground() throws RemoteException;

    void processThirdPartyData(String data) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {
        private static final String DESCRIPTOR = "com.daltedex.lamech.push.core.IRemoteService";
        private static final int SET_CLIENT = 1, INIT_PLATFORM = 2, LOAD_CONFIG = 3, UPDATE = 4, GET_EVENTS = 5,
                SHOWN = 6, CLICKED = 7, CLOSED = 8, CLEANED = 9, FORBIDDEN = 10, TO_BACKGROUND = 11,
                TO_FOREGROUND = 12, THIRD_PARTY_DATA = 13;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRemoteService ? (IRemoteService) local : new Proxy(obj);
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
            if (code < SET_CLIENT || code > THIRD_PARTY_DATA) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            List<LamechEvent> events = null;
            switch (code) {
                case SET_CLIENT: setNativeClient(INativeClient.Stub.asInterface(data.readStrongBinder())); break;
                case INIT_PLATFORM: initPlatformInfo(); break;
                case LOAD_CONFIG: loadLocalConfig(); break;
                case UPDATE: tryUpdatePresentionData(); break;
                case GET_EVENTS: events = getLamechEvent(); break;
                case SHOWN: shown(data.readString(), data.readString(),
                        ILamechEventCallback.Stub.asInterface(data.readStrongBinder())); break;
                case CLICKED: clicked(data.readString()); break;
                case CLOSED: closed(data.readString()); break;
                case CLEANED: cleaned(data.readString()); break;
                case FORBIDDEN: forbidden(data.readString(), data.readString()); break;
                case TO_BACKGROUND: onSwitchToBackground(); break;
                case TO_FOREGROUND: onSwitchToForeground(); break;
                default: processThirdPartyData(data.readString()); break;
            }
            reply.writeNoException();
            if (code == GET_EVENTS) {
                reply.writeTypedList(events);
            }
            return true;
        }

        private static class Proxy implements IRemoteService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /** Sends the arguments (Strings and Binders) and returns the reply's event list for GET_EVENTS. */
            private List<LamechEvent> call(int code, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        if (arg instanceof IInterface) {
                            data.writeStrongBinder(((IInterface) arg).asBinder());
                        } else if (arg == null || arg instanceof String) {
                            data.writeString((String) arg);
                        }
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return code == GET_EVENTS ? reply.createTypedArrayList(LamechEvent.CREATOR) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setNativeClient(INativeClient client) throws RemoteException {
                call(SET_CLIENT, client);
            }

            @Override
            public void initPlatformInfo() throws RemoteException {
                call(INIT_PLATFORM);
            }

            @Override
            public void loadLocalConfig() throws RemoteException {
                call(LOAD_CONFIG);
            }

            @Override
            public void tryUpdatePresentionData() throws RemoteException {
                call(UPDATE);
            }

            @Override
            public List<LamechEvent> getLamechEvent() throws RemoteException {
                return call(GET_EVENTS);
            }

            @Override
            public void shown(String group, String id, ILamechEventCallback callback) throws RemoteException {
                call(SHOWN, group, id, callback);
            }

            @Override
            public void clicked(String id) throws RemoteException {
                call(CLICKED, id);
            }

            @Override
            public void closed(String id) throws RemoteException {
                call(CLOSED, id);
            }

            @Override
            public void cleaned(String id) throws RemoteException {
                call(CLEANED, id);
            }

            @Override
            public void forbidden(String id, String cause) throws RemoteException {
                call(FORBIDDEN, id, cause);
            }

            @Override
            public void onSwitchToBackground() throws RemoteException {
                call(TO_BACKGROUND);
            }

            @Override
            public void onSwitchToForeground() throws RemoteException {
                call(TO_FOREGROUND);
            }

            @Override
            public void processThirdPartyData(String data) throws RemoteException {
                call(THIRD_PARTY_DATA, data);
            }
        }
    }
}
