package com.bytedance.tea.crash;

import android.app.Application;
import android.content.Context;

import com.bytedance.tea.crash.anr.AnrMonitor;
import com.bytedance.tea.crash.state.AppStateTracker;
import com.bytedance.tea.crash.collector.AppInfoCollector;
import com.bytedance.tea.crash.collector.CrashCollectorRegistry;
import com.bytedance.tea.crash.runtime.MainHandler;
import com.bytedance.tea.crash.header.provider.HeaderManager;
import com.bytedance.tea.crash.upload.UploadScheduler;
import com.bytedance.tea.crash.util.ProcessInfo;
import com.valdevan.games.free.merge.building.android.StringFog;

public final class CrashInitializer {

    private static boolean initialized = false;

    private static boolean crashEnabled = false;
    private static boolean anrEnabled = false;
    private static boolean nativeEnabled = false;


    /**
     * （同步）初始化。
     *
     * @param context     应用context
     * @param crashConfig crash相关配置
     * @param enableAnr   是否开启ANR捕获
     */
    public synchronized static void init(Context context, CrashConfig crashConfig, boolean javaCrash, boolean enableAnr) {
        init(context, crashConfig, javaCrash, false, enableAnr);
    }

    /**
     * （同步）初始化。
     *
     * @param context     应用context
     * @param crashConfig crash相关配置
     * @param enableNative 是否开启C++异常
     * @param enableAnr   是否开启ANR捕获
     */
    public synchronized static void init(Context context, CrashConfig crashConfig, boolean javaCrash, boolean enableNative, boolean enableAnr) {
        init(context, crashConfig, javaCrash, javaCrash, enableNative, enableAnr);
    }

    /**
     * （同步）初始化。
     *
     * @param context     应用context
     * @param crashConfig crash相关配置
     */
    public synchronized static void init(Context context, CrashConfig crashConfig, boolean javaCrash, boolean event, boolean native_, boolean anr) {
        if (initialized) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        if (crashConfig == null) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }

        if (ProcessInfo.isUploadProcess(context)) {
            return;
        }


        CrashManager.init(context, crashConfig);
        HeaderManager.init(context);

        if (javaCrash || event) {
            CrashCollectorRegistry collectorRegistry = CrashCollectorRegistry.getInstance();
            if (javaCrash) collectorRegistry.addCollector(new AppInfoCollector(context));
            crashEnabled = true;
        }
        nativeEnabled = native_;


        initialized = true;
        anrEnabled = anr;
        final Context appContext = context;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                AppStateTracker.getInstance().init(appContext);
                UploadScheduler.start(appContext);
                if (anr) {
                    AnrMonitor.getInstance(appContext).start();
                }
            }
        });

    }

    public static void addCallback(CrashObserver callback) {
        CrashManager.getInstance().addObserver(callback);
    }
}
