package cn.jiguang.s;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class a
        implements IInterface {
    private IBinder a;

    public a(IBinder binder)
    {
        this.a = binder;
    }

    public final String a() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(StringFog.decrypt(""));
            this.a.transact(1, data, reply, 0);
            reply.readException();
            String str = reply.readString();
            return str;
        }finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder()
    {
        return null;
    }
}
