package com.bytedance.sdk.adnet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.adnet.config.ConfigFetcher;
import com.bytedance.sdk.adnet.core.NetLog;
import com.bytedance.sdk.adnet.core.NetworkConfig;
import com.bytedance.sdk.adnet.core.RequestQueue;
import com.bytedance.sdk.adnet.core.RequestQueueFactory;
import com.bytedance.sdk.adnet.dns.DnsDegradeManager;
import com.bytedance.sdk.adnet.dns.NetworkStack;
import com.bytedance.sdk.adnet.dns.UrlProcessor;
import com.bytedance.sdk.adnet.face.IHttpStack;
import com.bytedance.sdk.adnet.utils.Logger2;
import com.bytedance.sdk.adnet.utils.PlatformUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;

public class AdNetManager {

    public static NetworkConfig networkConfig;
    private static NetworkStack stackProvider;
    private static boolean logEnabled = true;
    private static String cachePath;
    private static UrlProcessor configFetcher;


    public static RequestQueue createRequestQueue(Context context) {
        return RequestQueueFactory.newRequestQueue(context);
    }


    public static RequestQueue createRequestQueue(Context context, IHttpStack stack) {
        return RequestQueueFactory.newRequestQueue(context, stack);
    }

    public static String getCachePath(Context context) {

        try {
            if (TextUtils.isEmpty(AdNetManager.cachePath)) {
                File file = new File(context.getCacheDir(), StringFog.decrypt(""));
                file.mkdirs();
                AdNetManager.cachePath = file.getAbsolutePath();
            }
        } catch (Throwable throwable) {
            NetLog.error(throwable, StringFog.decrypt(""));
        }
        return AdNetManager.cachePath;
    }


    public static void setNetworkConfig(NetworkConfig config) {
        AdNetManager.networkConfig = config;
    }

    public static void setStackProvider(NetworkStack provider) {
        AdNetManager.stackProvider = provider;
    }

    public static NetworkStack getStackProvider() {
        if (AdNetManager.stackProvider == null) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        } else {
            return AdNetManager.stackProvider;
        }
    }


    public static void setLogEnabled(boolean isEnabled) {
        AdNetManager.logEnabled = isEnabled;
    }


    public static boolean isLogEnabled() {
        return AdNetManager.logEnabled;
    }

    public static void initLogging() {
        Logger2.setLevel(Logger2.Level.DEBUG);
    }

    public static void setConfigFetcher(UrlProcessor fetcher) {
        AdNetManager.configFetcher = fetcher;
    }

    public static UrlProcessor getConfigFetcher() {
        return AdNetManager.configFetcher;
    }

    public static void init(final Context context, Application application, boolean enabled) {
        if (context == null) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }

        boolean hasMainProcess = PlatformUtils.isMainProcess(context);

        DnsDegradeManager.getInstance().init(context, hasMainProcess);

        boolean registered = PlatformUtils.isRegistered(context);
        if (registered || (!hasMainProcess && enabled)) {
            ConfigFetcher.getInstance(context).loadLastFetchTime();
            ConfigFetcher.getInstance(context).fetch();
        }

        if (!hasMainProcess) {
            return;
        }

        ConfigFetcher.getInstance(context);
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity activity) {
                    onAppResumed(activity);
                }

                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                public void onActivityDestroyed(Activity activity) {
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }
            });
        }
    }

    public static void onAppResumed(Activity activity) {
        if (activity == null) {
            return;
        }
        final Context context = activity.getApplicationContext();
        new Thread(StringFog.decrypt("")) {
            public void run() {
                ConfigFetcher fetcher = ConfigFetcher.getInstance(context);
                fetcher.loadLastFetchTime();
                ConfigFetcher.getInstance(context);
                ConfigFetcher.onNetworkChanged(context);
            }
        }.start();
    }

}
