package com.bytedance.tea.crash.header.provider;

import android.content.Context;

import com.bytedance.tea.crash.CrashInfo;
import com.bytedance.tea.crash.CrashManager;
import com.bytedance.tea.crash.model.CrashEvent;
import com.bytedance.tea.crash.model.CrashPayload;
import com.bytedance.tea.crash.util.CrashExtras;
import com.valdevan.games.free.merge.building.android.StringFog;

class JavaHeaderProvider extends BaseHeaderProvider {
    JavaHeaderProvider(Context ctx, HeaderConfig headerConfig, BatteryMonitor batteryMonitor) {
        super(CrashInfo.JAVA, ctx, headerConfig, batteryMonitor);
    }

    @Override
    public CrashEvent fill(CrashEvent body) {
        CrashEvent crashEvent = super.fill(body);

        crashEvent.put(StringFog.decrypt(""), 1);

        crashEvent.put(StringFog.decrypt(""), StringFog.decrypt(""));
        addCustomParams(crashEvent);

        CrashPayload crashPayload = CrashPayload.create(context);
        crashPayload.add(CrashManager.getCommonParams().getParams());
        crashPayload.add(CrashManager.getExtraParams().getParams());
        crashPayload.addExtra(settings.getPayloadParams());
        crashEvent.add(crashPayload);

        CrashExtras.attachInfo(crashEvent, crashPayload, crashType);

        return crashEvent;
    }
}
