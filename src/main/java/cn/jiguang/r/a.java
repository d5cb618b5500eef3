package cn.jiguang.r;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class a implements IInterface {
    private IBinder a;

    @Override
    public final IBinder asBinder() {
        return null;
    }

    public a(IBinder binder) {
        this.a = binder;
    }

    public final String a() throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel1.writeInterfaceToken(StringFog.decrypt(""));
            this.a.transact(1, parcel1, parcel2, 0);
            parcel2.readException();
            String str = parcel2.readString();
            return str;
        } finally {
            parcel2.recycle();
            parcel1.recycle();
        }
    }
}
