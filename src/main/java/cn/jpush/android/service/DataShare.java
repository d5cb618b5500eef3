package cn.jpush.android.service;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import cn.jiguang.android.IDataShare;
import cn.jiguang.dispatch.ComponentRouter;
import cn.jiguang.internal.JConstants;

/**
 * The core service's binder ({@link IDataShare}) per process: the app binds JCommonService once and routes
 * actions for that process through it. The binder that JCommonService hands out runs them with ComponentRouter.
 */
public final class DataShare extends IDataShare.Stub {
    private static final Map<String, IDataShare> SHARES = new HashMap<String, IDataShare>();
    private static volatile boolean binding;

    public static synchronized void init(IDataShare share, String processName) {
        SHARES.put(processName == null ? "" : processName, share);
    }

    public static synchronized IDataShare getInstance(String processName) {
        return SHARES.get(processName == null ? "" : processName);
    }

    public static boolean isBinding() {
        return binding;
    }

    public static void setBinding() {
        binding = true;
    }

    private Context context() {
        return JConstants.getAppContext(null);
    }

    @Override
    public Bundle execute(String key, String action, Bundle params) {
        return ComponentRouter.deliverLocal(context(), key, action, params);
    }

    @Override
    public void onAction(String key, String action, Bundle params) {
        ComponentRouter.deliverLocal(context(), key, action, params);
    }
}
