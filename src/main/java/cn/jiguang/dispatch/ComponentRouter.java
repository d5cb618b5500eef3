package cn.jiguang.dispatch;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.alarm.Controller;
import cn.jiguang.android.IDataShare;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.api.JCoreManager;
import cn.jpush.android.service.DataShare;
import cn.jpush.android.service.JCommonService;
import cn.jpush.android.service.PushReceiver;

import com.valdevan.games.free.merge.building.android.StringFog;

import cn.jiguang.logging.Logger2;
import cn.jiguang.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ComponentRouter {

    private static ComponentRouter sInstance;
    // process name -> content provider uri used to reach that process
    private static Map<String, String> authorityCache = new HashMap<String, String>();

    private ComponentRouter() {
    }

    private static Bundle callDataShare(String key, String action, Bundle params, String processName) {
        String buriedName = key +
                StringFog.decrypt("")
                + action;
        try {
            IDataShare dataShare = DataShare.getInstance(processName);
            if (null != dataShare) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + buriedName);
                if (StringFog.decrypt("").equals(key))
                    return dataShare.execute(key, action, params);
                else {
                    dataShare.onAction(key, action, params);
                    return new Bundle();
                }
            } else {
                Logger2.debug(StringFog.decrypt(""), processName + StringFog.decrypt("") + buriedName);
            }
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + buriedName + StringFog.decrypt("") + e);
        }
        return null;
    }

    public static ComponentRouter getInstance() {
        if (null == sInstance) {
            synchronized (ComponentRouter.class) {
                if (null == sInstance) {
                    sInstance = new ComponentRouter();
                }
            }
        }
        return sInstance;
    }

    private static boolean startComponent(Context context, Class cls, String action, Bundle params) {

        if (null == cls)
            return false;

        String buriedName = cls.getName() +
                StringFog.decrypt("")
                + action;

        try {

            Intent intent = new Intent();
            intent.setClass(context, cls);
            intent.setAction(action);
            intent.setPackage(context.getPackageName());
            if (null != params)
                intent.putExtras(params);

            if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                context.sendBroadcast(intent);
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + buriedName);
                return true;
            } else if (Service.class.isAssignableFrom(cls)) {
                if (null != context.startService(intent)) {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + buriedName);
                    return true;
                } else {
                    Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + buriedName + StringFog.decrypt(""));
                }
            }
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + buriedName + StringFog.decrypt("") + e);
        }
        return false;
    }

    public static Bundle deliverLocal(Context context, String proxy, String action, Bundle params) {
        try {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + proxy + StringFog.decrypt("") + action);
            if (StringFog.decrypt("").equals(proxy)) {
                if (action.equals(StringFog.decrypt(""))) {
                    boolean enabled = Controller.getInstance().isConnected();
                    Bundle result = new Bundle();
                    result.putBoolean(StringFog.decrypt(""), enabled);
                    return result;
                }
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + proxy + StringFog.decrypt("") + action);
                return null;
            }

            Class cls = Class.forName(proxy);
            if (BroadcastReceiver.class.isAssignableFrom(cls) || Service.class.isAssignableFrom(cls)) {
                if (JCommonService.class.isAssignableFrom(cls)) {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + proxy + StringFog.decrypt("") + action);
                    JCoreManager.onEvent(context, StringFog.decrypt(""), 2, action, params);
                    return new Bundle();
                }

                Intent intent = new Intent(action);
                intent.setClass(context, cls);
                if (null != params)
                    intent.putExtras(params);
                intent.setPackage(context.getPackageName());
                intent.addCategory(context.getPackageName());
                if (PushReceiver.class.isAssignableFrom(cls)) {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + proxy + StringFog.decrypt("") + action);
                    String messageId = params != null ? params.getString(StringFog.decrypt("")) : null;
                    ActionManager.getInstance().handleMessage(context, messageId, intent);
                } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + proxy + StringFog.decrypt("") + action);
                    ((BroadcastReceiver) cls.newInstance()).onReceive(context, intent);
                } else {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + proxy + StringFog.decrypt("") + action);
                    ((Service) cls.newInstance()).onStartCommand(intent, 0, 0);
                }
                return new Bundle();
            } else {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + proxy + StringFog.decrypt("") + action);
                return null;
            }
        } catch (Throwable throwable) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + throwable);
        }
        return null;
    }

    // Reaches another process through a content provider that runs in that process
    private static Bundle callProvider(Context context, String proxy, String action, Bundle params, String processName) {
        String buriedName = proxy +
                StringFog.decrypt("")
                + action;
        try {
            if (Build.VERSION.SDK_INT >= 11) {
                String authority = authorityCache.get(processName);
                if (TextUtils.isEmpty(authority)) {
                    String lowerVersionAuthority = context.getPackageName() + StringFog.decrypt("");
                    ProviderInfo providerInfo2 = AppUtils.getProviderInfoByAuthority(context, context.getPackageName(), lowerVersionAuthority);
                    if (processName.equals(providerInfo2 == null ? null : providerInfo2.processName)) {
                        authority = StringFog.decrypt("") + lowerVersionAuthority + StringFog.decrypt("");
                        authorityCache.put(processName, authority);
                    } else {
                        String higherVersionAuthority = context.getPackageName() + StringFog.decrypt("");
                        ProviderInfo providerInfo = AppUtils.getProviderInfoByAuthority(context, context.getPackageName(), higherVersionAuthority);
                        if (processName.equals(providerInfo == null ? null : providerInfo.processName)) {
                            authority = StringFog.decrypt("") + higherVersionAuthority + StringFog.decrypt("");
                            authorityCache.put(processName, authority);
                        } else {
                            authority = "";
                        }
                    }
                }
                if (!TextUtils.isEmpty(authority)) {
                    Uri uri = Uri.parse(authority);
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + authority + StringFog.decrypt("") + buriedName);
                    return context.getContentResolver().call(uri, proxy, action, params);
                } else {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                }
            }
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
        return null;
    }

    public final Bundle routeMessage(Context appContext, String proxy, String action, Bundle extras, String processName) {
        if (!TextUtils.isEmpty(processName)) {
            String appProcess = AppUtils.getCurrentProcessName(appContext);
            if (!TextUtils.isEmpty(appProcess)) {
                if (appProcess.equals(processName)) {
                    return deliverLocal(appContext, proxy, action, extras);
                }

                Bundle bundle = callDataShare(proxy, action, extras, processName);
                if (null != bundle)
                    return bundle;

                Bundle provider = callProvider(appContext, proxy, action, extras, processName);
                if (null != provider)
                    return provider;
            }
        }
        return null;
    }

    public final boolean invokeComponent(Context context, String proxy, String data, Bundle params) {
        String buriedName = proxy + StringFog.decrypt("") + data;
        String processName = null;
        Class cls = null;
        try {
            cls = Class.forName(proxy);
            if (Service.class.isAssignableFrom(cls)) {
                processName = AppUtils.getServiceProcessName(context, proxy);
            } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                processName = AppUtils.getReceiverProcessName(context, proxy);
            }
        } catch (Throwable e) {
            Logger2.debug(StringFog.decrypt(""), buriedName + StringFog.decrypt("") + e);
        }
        try {
            if (null != routeMessage(context, proxy, data, params, processName))
                return true;

            if (startComponent(context, cls, data, params))
                return true;

        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + buriedName + StringFog.decrypt("") + e);
        }

        Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + buriedName);
        return false;
    }
}
