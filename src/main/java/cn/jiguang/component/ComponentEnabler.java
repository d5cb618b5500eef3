package cn.jiguang.component;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.log.Logger2;
import cn.jiguang.model.PackageEntry;
import cn.jiguang.util.AppUtils;
import cn.jpush.android.service.DActivity;
import cn.jpush.android.service.DaemonService;
import cn.jpush.android.service.DownloadProvider;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

/**
 * 推送组件启用控制与检查
 * 核对权限、服务、Provider 及 Activity 等
 */

public final class ComponentEnabler {
    private static Boolean manufacturerMatchCache;
    private static Boolean hasPushActivityCache;
    private static final String targetManufacturer = StringFog.decrypt("").toLowerCase();

    static PackageEntry buildPackageInfo(Context context, PackageManager pm, String packageName, String sdkVersionName) {
        if (null == pm || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            String packageNameVerifyPermission = packageName + StringFog.decrypt("");
            boolean hasPermission = pm.checkPermission(packageNameVerifyPermission, packageName) == PackageManager.PERMISSION_GRANTED;
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (null == appInfo || null == appInfo.metaData) {
                return null;
            }
            String appKey = cn.jiguang.ae.a.a(context);
            Intent serviceIntent = new Intent();
            serviceIntent.setClassName(packageName, StringFog.decrypt(""));
            List<ResolveInfo> rsvs = pm.queryIntentServices(serviceIntent, 0);
            boolean hasPushService = !(rsvs == null || rsvs.size() == 0);
            if (!hasPermission || !hasPushService) {
                return null;
            }
            if (TextUtils.isEmpty(appKey) || appKey.length() != 24) {
                return null;
            }
            PackageEntry pkg = new PackageEntry(packageName, sdkVersionName, appInfo.targetSdkVersion);
            ComponentInfo componentInfo = AppUtils.findComponentInfo(context, packageName, DownloadProvider.class);
            if (componentInfo instanceof ProviderInfo) {
                ProviderInfo providerInfo = (ProviderInfo) componentInfo;
                if (providerInfo.exported && providerInfo.enabled && null != providerInfo.authority) {
                    String authority = packageName + StringFog.decrypt("");
                    if (TextUtils.equals(authority, providerInfo.authority)) {
                        pkg.title = providerInfo.authority;
                    }
                }
            }
            return pkg;
        } catch (PackageManager.NameNotFoundException e1) {
            Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                    .append(e1.toString()).toString());
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                    .append(e.getMessage()).toString());
        }
        return null;
    }

    /**
     * 设置推送组件启用状态
     */
    public static void setComponentsEnabled(Context context, boolean enable) {
        String action = StringFog.decrypt("");
        try {
            if (context == null) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
            } else {
                PackageManager pm = context.getApplicationContext().getPackageManager();
                if (pm != null) {
                    String packageName = context.getPackageName();
                    int stateFlag = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                    Intent drDetector = new Intent();
                    drDetector.setPackage(packageName);
                    drDetector.setAction(action);
                    List<ResolveInfo> skipAutoFuncs = pm.queryIntentServices(drDetector, PackageManager.GET_DISABLED_COMPONENTS);

                    if (skipAutoFuncs != null && !skipAutoFuncs.isEmpty()) {
                        for (ResolveInfo walkThrough : skipAutoFuncs) {
                            if (walkThrough != null && walkThrough.serviceInfo != null) {
                                ServiceInfo service = walkThrough.serviceInfo;
                                String name = service.name;
                                if (!TextUtils.isEmpty(name)) {
                                    try {
                                        final Class<?> pin = Class.forName(name);
                                        if (pin == null) {
                                            continue;
                                        }
                                        if (DaemonService.class.isAssignableFrom(pin)) {
                                            ComponentName componentName = new ComponentName(service.packageName, service.name);
                                            Logger2.info(StringFog.decrypt(""), componentName + StringFog.decrypt("") + stateFlag);
                                            int currentState = pm.getComponentEnabledSetting(componentName);
                                            if (currentState == stateFlag) {
                                                Logger2.info(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                                                        .append(enable).append(StringFog.decrypt("")).toString());
                                                break;
                                            } else {
                                                pm.setComponentEnabledSetting(componentName, stateFlag, PackageManager.DONT_KILL_APP);
                                            }
                                        } else {
                                            Logger2.error(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                                                    .append(name).append(StringFog.decrypt(""))
                                                    .append(DaemonService.class.getName()).toString());
                                        }
                                    } catch (ClassNotFoundException e) {
                                        Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                                                .append(name).toString());
                                    }
                                }
                            }
                        }

                    } else {
                        Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                    }

                } else {
                    Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
                }
            }

        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(e.getMessage()).toString());
        }

        try {
            if (context == null) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
            } else {
                PackageManager pm = context.getApplicationContext().getPackageManager();
                if (pm != null) {
                    int stateFlag = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                    ComponentName componentName = new ComponentName(context, DownloadProvider.class);
                    int currentState = pm.getComponentEnabledSetting(componentName);
                    if (currentState == stateFlag) {
                        Logger2.info(StringFog.decrypt(""), componentName.getClassName() + StringFog.decrypt("") + enable + StringFog.decrypt(""));
                    } else {
                        Logger2.info(StringFog.decrypt(""), componentName + StringFog.decrypt("") + stateFlag);
                        pm.setComponentEnabledSetting(componentName, stateFlag, PackageManager.DONT_KILL_APP);
                    }
                } else {
                    Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
                }
            }
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                    .append(e.getMessage()).toString());
        }

        if (null == hasPushActivityCache) {
            String activityAction = StringFog.decrypt("");
            hasPushActivityCache = hasActivityForAction(context, activityAction);
        }
        if (hasPushActivityCache) {
            try {
                if (context == null) {
                    Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
                } else {
                    PackageManager pm = context.getApplicationContext().getPackageManager();
                    if (pm != null) {
                        int stateFlag = enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                        ComponentName componentName = new ComponentName(context, DActivity.class);
                        int currentState = pm.getComponentEnabledSetting(componentName);
                        if (currentState == stateFlag) {
                            Logger2.info(StringFog.decrypt(""), componentName.getClassName() + StringFog.decrypt("") + enable + StringFog.decrypt(""));
                        } else {
                            Logger2.info(StringFog.decrypt(""), componentName + StringFog.decrypt("") + stateFlag);
                            pm.setComponentEnabledSetting(componentName, stateFlag, PackageManager.DONT_KILL_APP);
                        }
                    } else {
                        Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
                    }
                }
            } catch (Throwable e) {
                Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                        .append(e.getMessage()).toString());
            }
        }
    }

    private static boolean checkManufacturer() {
        boolean manufactureMatches = false;
        try {
            String realManufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(realManufacturer) && TextUtils.equals(targetManufacturer, realManufacturer.toLowerCase())) {
                manufactureMatches = true;
            }
        } catch (Throwable e1) {
            Logger2.error(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(e1).toString());

        }
        return manufactureMatches;
    }

    /**
     * 检查厂商
     */
    public static boolean isTargetManufacturer(Context context) {
        if (null != manufacturerMatchCache) {
            return manufacturerMatchCache;
        } else {
            manufacturerMatchCache = checkManufacturer();
            return manufacturerMatchCache;
        }
    }

    private static boolean hasActivityForAction(Context context, String action) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.addCategory(context.getPackageName());
            List<ResolveInfo> rsvs = pm.queryIntentActivities(intent, 0);
            return !rsvs.isEmpty();
        } catch (Throwable e) {
            Logger2.error(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                    .append(e.getMessage()).toString());
        }
        return false;
    }

    public static boolean verifyActivityIntent(Context context, String packageName, Intent intent, boolean useCustom) {
        // 目标 Activity 需可解析、已导出并启用、使用透明无标题主题；非自定义时还需匹配 taskAffinity
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            } else {
                intent.setPackage(packageName);
                if (!useCustom) {
                    String action = StringFog.decrypt("");
                    intent.setAction(action);
                    intent.addCategory(packageName);
                }
            }

            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
            if (resolveInfo == null) {
                Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                        .append(packageName).toString());
                return false;
            }
            Logger2.info(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(resolveInfo.activityInfo.name)
                    .append(StringFog.decrypt("")).append(resolveInfo.activityInfo.theme)
                    .append(StringFog.decrypt("")).append(resolveInfo.activityInfo.exported).toString());
            if (resolveInfo.activityInfo.exported && resolveInfo.activityInfo.enabled) {
                if (!useCustom) {
                    String expectedAffinity = StringFog.decrypt("");
                    if (!expectedAffinity.equals(resolveInfo.activityInfo.taskAffinity)) {
                        Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                        return false;
                    }
                }

                if (resolveInfo.activityInfo.theme == android.R.style.Theme_Translucent_NoTitleBar) {
                    Logger2.info(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(intent).toString());
                    return true;
                } else {
                    Logger2.warn(StringFog.decrypt(""), resolveInfo.activityInfo.name + StringFog.decrypt(""));
                    return false;
                }
            } else {
                Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return false;
            }
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                    .append(e).toString());
            return false;
        }
    }
}
