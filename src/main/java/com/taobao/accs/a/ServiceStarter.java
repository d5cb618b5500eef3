package com.taobao.accs.a;

import android.content.Context;
import android.content.Intent;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.ServiceBindChecker;

public class ServiceStarter {
    public static final String TAG = ServiceStarter.class.getSimpleName();

    public static void bindOrStart(final Context context, final Intent intent, final boolean unbind) {
        if (context == null || intent == null) {
            ALog.e(TAG, StringFog.decrypt(""));
            return;
        }

        // Binds to the service when the checker allows it, otherwise starts it
        final Context appContext = context.getApplicationContext();
        try {
            if (ServiceBindChecker.shouldBind(appContext)) {
                ALog.i(TAG, StringFog.decrypt(""), StringFog.decrypt(""), intent.toString());

                appContext.bindService(intent, new BindConnection(intent, unbind, appContext), Context.BIND_AUTO_CREATE);
            } else {
                ALog.i(TAG, StringFog.decrypt(""));

                appContext.startService(intent);
            }
        } catch (Exception e) {
            ALog.e(TAG, StringFog.decrypt(""), e.toString());
            e.printStackTrace();
        }
    }
}
