package cn.jiguang.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.jiguang.logging.Logger2;
import cn.jiguang.android.IDataShare;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;
import cn.jpush.android.service.DataShare;

import com.valdevan.games.free.merge.building.android.StringFog;

final class b implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt("") + componentName);
        Logger2.info(StringFog.decrypt(""),
                StringFog.decrypt(""));
        try {
            DataShare.init(IDataShare.Stub.asInterface(iBinder),
                    cn.jiguang.dispatch.ServiceRouter.resolveIdentifier(JConstants.getAppContext(null)));
            if (JConstants.mApplicationContext != null) {
                JCoreManager.init(JConstants.mApplicationContext);
            }
        } catch (Throwable th) {
            Logger2.error(StringFog.decrypt(""),
                    StringFog.decrypt("") + th);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt("") +
                        componentName);
    }
}
