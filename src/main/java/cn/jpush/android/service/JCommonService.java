package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jiguang.dispatch.ComponentRouter;
import cn.jiguang.internal.JConstants;

/** The push core's service: the app binds it (cn.jiguang.a.a) and reaches the core through its DataShare binder;
 * an action started on it (ComponentRouter.startComponent) goes to the core as a local delivery does. */
public class JCommonService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        JConstants.getAppContext(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DataShare();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            ComponentRouter.deliverLocal(this, getClass().getName(), intent.getAction(), intent.getExtras());
        }
        return START_STICKY;
    }
}
