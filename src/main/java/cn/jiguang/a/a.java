package cn.jiguang.a;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.logging.Logger2;
import cn.jiguang.alarm.e;
import cn.jiguang.dispatch.ServiceRouter;
import cn.jiguang.internal.JConstants;
import cn.jpush.android.service.DataShare;
import cn.jpush.android.service.JCommonService;
import cn.jpush.android.service.PushReceiver;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class a {
    public static String a_4 = StringFog.decrypt("");
    public static String b_3 = StringFog.decrypt("");
    public static int c_3 = 234;
    public static String d_3 = "";
    private static ServiceConnection g = new b();
    private static Boolean e_3 = null;
    private static Boolean f = null;

    public static void a(Context context, String action, Bundle data) {
        cn.jiguang.as.ExecutorHelper.execute(StringFog.decrypt(""), new c(context, false, action, data));
    }

    public static void a(Context context, boolean connected, long connectedTime) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringFog.decrypt(""), connected);
            bundle.putLong(StringFog.decrypt(""), connectedTime);
            a(context, StringFog.decrypt(""), bundle);
        } catch (Throwable th) {
            Logger2.warn(StringFog.decrypt(""),
                    StringFog.decrypt("") + th);
        }
    }

    public synchronized static boolean a(Context context) {
        if (e_3 != null) {
            return e_3;
        }

        if (context == null) {
            Logger2.error(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }

        Logger2.infoExternal(StringFog.decrypt(""), StringFog.decrypt("") +
                b_3 + StringFog.decrypt("") + StringFog.decrypt("") +
                JConstants.SDK_VERSION_INT);
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));

        JConstants.mApplicationContext = context.getApplicationContext();
        context = context.getApplicationContext();

        cn.jiguang.ae.b.a();

        String componentName = ServiceRouter.resolveServiceName(context);

        if ((cn.jiguang.ae.b.a().c() ||
                cn.jiguang.ae.b.a().b()) &&
                TextUtils.isEmpty(componentName)) {
            e_3 = false;
        } else {
            cn.jiguang.b.a.a().b();

            componentName = ServiceRouter.resolveServiceName(context);
            if (TextUtils.isEmpty(componentName)) {
                Logger2.info(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            } else if (DataShare.isBinding()) {
                Logger2.debug(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            } else {
                try {
                    Intent remote = new Intent();
                    remote.setClass(context, Class.forName(componentName));
                    if (context.bindService(remote, g, Context.BIND_AUTO_CREATE)) {
                        Logger2.verbose(StringFog.decrypt(""),
                                StringFog.decrypt(""));
                        DataShare.setBinding();
                    } else {
                        Logger2.verbose(StringFog.decrypt(""),
                                StringFog.decrypt(""));
                    }
                } catch (SecurityException e) {
                    Logger2.warn(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                } catch (Throwable th) {
                    Logger2.warn(StringFog.decrypt(""),
                            StringFog.decrypt("") + th);
                }
            }
            e_3 = true;
        }

        if (!e_3) {
            Logger2.error(StringFog.decrypt(""),
                    StringFog.decrypt("") +
                            JCommonService.class.getCanonicalName() + StringFog.decrypt(""));
            return false;
        }
        return true;
    }

    public static void b(Context context, String action, Bundle data) {
        cn.jiguang.as.ExecutorHelper.execute(StringFog.decrypt(""), new c(context, true, action, data));
    }

    public synchronized static boolean b(Context context) {
        if (f != null) {
            return f;
        }

        if (context == null) {
            Logger2.error(
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }
        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt(""));
        JConstants.mApplicationContext = context.getApplicationContext();
        context = context.getApplicationContext();

        if (!cn.jiguang.ae.a.e(context)) {
            return false;
        }

        if (!cn.jiguang.ae.a.f(context)) {
            f = false;
            return false;
        }

        cn.jiguang.ae.b.a();
        try {
            JConstants.isCallInit.set(true);
        } catch (Throwable ignored) {
        }

        try {
            IntentFilter intentFilter = new IntentFilter();
            PushReceiver pushReceiver = new PushReceiver();
            intentFilter.addAction(StringFog.decrypt(""));
            intentFilter.addAction(StringFog.decrypt(""));
            intentFilter.addAction(StringFog.decrypt(""));
            intentFilter.addAction(StringFog.decrypt(""));
            context.registerReceiver(pushReceiver, intentFilter, context.getPackageName() +
                    a_4, null);
            cn.jiguang.f.a.a(context, PushReceiver.class);
        } catch (Throwable th) {
            Logger2.error(StringFog.decrypt(""),
                    StringFog.decrypt("") + th);
        }

        f = true;

        cn.jiguang.b.a.a();
        cn.jiguang.b.a.c(context);
        e.a(context, StringFog.decrypt(""), null);

        return f;
    }

}
