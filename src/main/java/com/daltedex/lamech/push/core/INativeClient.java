package com.daltedex.lamech.push.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.daltedex.lamech.push.model.LamechEvent;

import java.util.Map;

/** AIDL interface (written out as its Binder class): the app side that the presentation service asks. */
public interface INativeClient extends IInterface {
    boolean checkEventToSchema(LamechEvent eventItem, boolean isPresent) throws RemoteException;

    String getToken() throws RemoteException;

    String getUserId() throws RemoteException;

    String getAppName() throws RemoteException;

    String getAppVersion() throws RemoteException;

    String getRegion() throws RemoteException;

    String getEzAlterValue(String key, String defaultVal) throws RemoteException;

    String getExperimentMark() throws RemoteException;

    String getChannelCode() throws RemoteException;

    String getRecommendChannel() throws RemoteException;

    String getIsVip() throws RemoteException;

    String getAdsVersion() throws RemoteException;

    void recordUsage(String category, String event, Map stat) throws RemoteException;

    abstract class Stub extends Binder implements INativeClient {
        private static final String DESCRIPTOR = "com.daltedex.lamech.push.core.INativeClient";
        private static final int FIRST = IBinder.FIRST_CALL_TRANSACTION;
        // getter transactions: FIRST + 1 .. FIRST + 11 in this order
        private static final int CHECK = FIRST, EZALTER = FIRST + 6, RECORD = FIRST + 12;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INativeClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof INativeClient ? (INativeClient) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private String getter(int code) throws RemoteException {
            switch (code - FIRST) {
                case 1: return getToken();
                case 2: return getUserId();
                case 3: return getAppName();
                case 4: return getAppVersion();
                case 5: return getRegion();
                case 7: return getExperimentMark();
                case 8: return getChannelCode();
                case 9: return getRecommendChannel();
                case 10: return getIsVip();
                default: return getAdsVersion();
            }
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < FIRST || code > RECORD) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == CHECK) {
                LamechEvent event = data.readInt() != 0 ? LamechEvent.CREATOR.createFromParcel(data) : null;
                boolean result = checkEventToSchema(event, data.readInt() != 0);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
            } else if (code == EZALTER) {
                String result = getEzAlterValue(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(result);
            } else if (code == RECORD) {
                recordUsage(data.readString(), data.readString(), data.readHashMap(getClass().getClassLoader()));
                reply.writeNoException();
            } else {
                String result = getter(code);
                reply.writeNoException();
                reply.writeString(result);
            }
            return true;
        }

        private static class Proxy implements INativeClient {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /** Sends the arguments (Strings, Booleans, Maps, LamechEvents) and reads back a String, a boolean or nothing. */
            private Object call(int code, Class<?> resultType, Object... args) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (Object arg : args) {
                        if (arg instanceof LamechEvent) {
                            data.writeInt(1);
                            ((LamechEvent) arg).writeToParcel(data, 0);
                        } else if (arg instanceof Integer) {
                            data.writeInt((Integer) arg);
                        } else if (arg instanceof Boolean) {
                            data.writeInt((Boolean) arg ? 1 : 0);
                        } else if (arg instanceof Map) {
                            data.writeMap((Map) arg);
                        } else {
                            data.writeString((String) arg);
                        }
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    if (resultType == String.class) {
                        return reply.readString();
                    }
                    return resultType == Boolean.class ? reply.readInt() != 0 : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean checkEventToSchema(LamechEvent eventItem, boolean isPresent) throws RemoteException {
                return eventItem == null ? (Boolean) call(CHECK, Boolean.class, 0, isPresent)
                        : (Boolean) call(CHECK, Boolean.class, eventItem, isPresent);
            }

            @Override
            public String getToken() throws RemoteException {
                return (String) call(FIRST + 1, String.class);
            }

            @Override
            public String getUserId() throws RemoteException {
                return (String) call(FIRST + 2, String.class);
            }

            @Override
            public String getAppName() throws RemoteException {
                return (String) call(FIRST + 3, String.class);
            }

            @Override
            public String getAppVersion() throws RemoteException {
                return (String) call(FIRST + 4, String.class);
            }

            @Override
            public String getRegion() throws RemoteException {
                return (String) call(FIRST + 5, String.class);
            }

            @Override
            public String getEzAlterValue(String key, String defaultVal) throws RemoteException {
                return (String) call(EZALTER, String.class, key, defaultVal);
            }

            @Override
            public String getExperimentMark() throws RemoteException {
                return (String) call(FIRST + 7, String.class);
            }

            @Override
            public String getChannelCode() throws RemoteException {
                return (String) call(FIRST + 8, String.class);
            }

            @Override
            public String getRecommendChannel() throws RemoteException {
                return (String) call(FIRST + 9, String.class);
            }

            @Override
            public String getIsVip() throws RemoteException {
                return (String) call(FIRST + 10, String.class);
            }

            @Override
            public String getAdsVersion() throws RemoteException {
                return (String) call(FIRST + 11, String.class);
            }

            @Override
            public void recordUsage(String category, String event, Map stat) throws RemoteException {
                call(RECORD, Void.class, category, event, stat);
            }
        }
    }
}
