package cn.jiguang.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.jiguang.logging.d;
import cn.jiguang.android.IDataShare;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;
import cn.jpush.android.service.DataShare;

import com.valdevan.games.free.merge.building.android.StringFog;

final class b implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        d.b(StringFog.decrypt(""),
                StringFog.decrypt("") + componentName);
        d.d(StringFog.decrypt(""),
                StringFog.decrypt(""));
        try {
            DataShare.init(IDataShare.Stub.asInterface(iBinder),
                    cn.jiguang.ae.c.a(JConstants.getAppContext(null)));
            if (JConstants.mApplicationContext != null) {
                JCoreManager.init(JConstants.mApplicationContext);
            }
        } catch (Throwable th) {
            d.h(StringFog.decrypt(""),
                    StringFog.decrypt("") + th);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        d.b(StringFog.decrypt(""),
                StringFog.decrypt("") +
                        componentName);
    }
}
