package cn.jiguang.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.as.ExecutorHelper;
import cn.jiguang.internal.JConstants;
import cn.jiguang.logging.Logger2;
import cn.jiguang.util.AppUtils;
import cn.jpush.android.service.JCommonService;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

/**
 * Routes actions to the common service component, or to the fallback when none is declared.
 */
public final class ServiceRouter {

    private static volatile ServiceRouter instance;
    private static final Object instanceLock = new Object();
    private static String cachedIdentifier;
    private static String serviceName;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static ServiceRouter getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ServiceRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Resolve identifier string.
     *
     * @param context the context
     * @return the string
     */
    public static String resolveIdentifier(Context context) {
        if (cachedIdentifier != null) {
            return cachedIdentifier;
        }

        String identifier = resolveServiceName(context);
        if (TextUtils.isEmpty(identifier)) {
            cachedIdentifier = "";
            return cachedIdentifier;
        } else {
            cachedIdentifier = AppUtils.getServiceProcessName(context, identifier);
        }
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + cachedIdentifier);
        return cachedIdentifier;
    }

    /**
     * Dispatch action.
     *
     * @param context the context
     * @param action the action
     * @param data the data
     */
    public static void dispatchAction(Context context, String action, Bundle data) {
        try {
            Logger2.debug(StringFog.decrypt(""),
                    StringFog.decrypt("") + action + StringFog.decrypt("") + ((data == null) ? StringFog.decrypt("") : data.toString()));
            String serviceName = resolveServiceName(context);
            if (TextUtils.isEmpty(serviceName)) {
                cn.jiguang.a.a.b(context, action, data);
            } else {
                ComponentRouter.getInstance().invokeComponent(context, serviceName, action, data);
            }
        } catch (Throwable e) {
            Logger2.fatal(StringFog.decrypt(""), StringFog.decrypt(""), e);
        }
    }

    /**
     * Resolve service name string.
     *
     * @param context the context
     * @return the string
     */
    public static String resolveServiceName(Context context) {
        try {
            if (serviceName != null) {
                return serviceName;
            }
            Intent intent = new Intent();
            intent.setAction(StringFog.decrypt(""));
            intent.setPackage(context.getPackageName());
            List<String> serviceNames = AppUtils.queryServiceNames(context, intent, "");
            if (serviceNames.size() > 0 && JCommonService.class.isAssignableFrom(
                    Class.forName(serviceNames.get(0)))) {
                serviceName = serviceNames.get(0);

                Logger2.infoExternal(StringFog.decrypt(""),
                        StringFog.decrypt("") + serviceName + StringFog.decrypt(""));
            }
        } catch (Throwable throwable) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + throwable);
        }
        if (TextUtils.isEmpty(serviceName)) {
            ComponentInfo componentInfo = AppUtils.findComponentInfo(context, context.getPackageName(), JCommonService.class);
            if (componentInfo != null) {
                serviceName = componentInfo.name;
                Logger2.infoExternal(StringFog.decrypt(""),
                        StringFog.decrypt("") + serviceName + StringFog.decrypt(""));
            }
        }

        if (TextUtils.isEmpty(serviceName)) {
            serviceName = "";
        }
        return serviceName;
    }

    /**
     * Dispatch async.
     *
     * @param context the context
     * @param action the action
     * @param data the data
     */
    public final void dispatchAsync(Context context, final String action, final Bundle data) {
        try {
            Logger2.info(StringFog.decrypt(""),
                    StringFog.decrypt("") + action + StringFog.decrypt("") + ((data == null) ? StringFog.decrypt("") : data.toString()));
            final Context appContext = JConstants.getAppContext(context);
            ExecutorHelper.execute(StringFog.decrypt(""), new ServiceDispatchTask(this, appContext, action, data));
        } catch (Throwable e) {
            Logger2.warnWithCause(StringFog.decrypt(""), StringFog.decrypt(""), e);
        }
    }
}
