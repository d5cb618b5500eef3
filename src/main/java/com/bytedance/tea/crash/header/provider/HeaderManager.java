package com.bytedance.tea.crash.header.provider;

import android.content.Context;

import com.bytedance.tea.crash.CrashInfo;
import com.bytedance.tea.crash.model.CrashEvent;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;

/**
 * header的生成，收敛于此
 */

public class HeaderManager {

    private static volatile HeaderManager instance;

    public static HeaderManager getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        return instance;
    }

    public static void init(Context ctx) {
        if (instance == null) {
            instance = new HeaderManager(ctx);
        }
    }

    private Map<CrashInfo, BaseHeaderProvider> providers = new HashMap<>();
    private Context context;
    private HeaderConfig config;
    private BatteryMonitor batteryMonitor;

    private HeaderManager(Context ctx) {
        context = ctx;
        config = new HeaderConfig(context);
        batteryMonitor = new BatteryMonitor(ctx);
    }

    private BaseHeaderProvider getProvider(CrashInfo crashInfo) {
        BaseHeaderProvider provider = providers.get(crashInfo);
        if (provider != null) {
            return provider;
        }
        switch (crashInfo) {
            case JAVA:
                provider = new JavaHeaderProvider(context, config, batteryMonitor);
                break;
            case LEGACY:
                provider = new LegacyHeaderProvider(context, config, batteryMonitor);
                break;
            case NATIVE:
                provider = new CrashHeaderProvider(context, config, batteryMonitor);
                break;
            default:
                break;
        }
        if (provider != null) {
            providers.put(crashInfo, provider);
        }
        return provider;
    }

    /**
     * 所有事件的header，都需要在这里生成
     */
    public CrashEvent fillHeader(CrashInfo crashType, CrashEvent body) {
        if (crashType == null) {
            return body;
        }
        BaseHeaderProvider headerProvider = getProvider(crashType);
        if (headerProvider != null) {
            return headerProvider.fill(body);
        }
        return body;
    }
}
