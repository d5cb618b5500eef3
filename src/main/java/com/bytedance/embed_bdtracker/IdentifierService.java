package com.bytedance.embed_bdtracker;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

public interface IdentifierService extends IInterface {
  String getIdentifier() throws RemoteException;

  boolean isTrackingLimited() throws RemoteException;

  abstract class IdentifierStub extends Binder implements IdentifierService {
    public static IdentifierService asInterface(IBinder binder) {
      if (binder == null) return null;
      IInterface iInterface = binder.queryLocalInterface(StringFog.decrypt(""));
      if ((iInterface != null) && (iInterface instanceof IdentifierService)) {
        return (IdentifierService) iInterface;
      }
      return new IdentifierProxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case 1:
          data.enforceInterface(StringFog.decrypt(""));
          String IMEI = getIdentifier();
          reply.writeNoException();
          reply.writeString(IMEI);
          return true;
        case 2:
          data.enforceInterface(StringFog.decrypt(""));
          boolean result = isTrackingLimited();
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        case 1598968902:
          reply.writeString(StringFog.decrypt(""));
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static class IdentifierProxy implements IdentifierService {
      private IBinder remote;

      IdentifierProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public String getIdentifier() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(StringFog.decrypt(""));
          remote.transact(1, data, reply, 0);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public boolean isTrackingLimited() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(StringFog.decrypt(""));
          remote.transact(2, data, reply, 0);
          reply.readException();
          return 0 != reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
