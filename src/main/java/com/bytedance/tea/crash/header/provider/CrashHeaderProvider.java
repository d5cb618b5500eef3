package com.bytedance.tea.crash.header.provider;

import android.content.Context;

import com.bytedance.tea.crash.CrashInfo;
import com.bytedance.tea.crash.CrashManager;
import com.bytedance.tea.crash.model.CrashEvent;
import com.bytedance.tea.crash.model.CrashPayload;
import com.bytedance.tea.crash.util.CrashExtras;
import com.bytedance.tea.crash.util.ProcessInfo;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 只用于原生Crash事件
 */

class CrashHeaderProvider extends BaseHeaderProvider {
    CrashHeaderProvider(Context ctx, HeaderConfig headerConfig, BatteryMonitor batteryMonitor) {
        super(CrashInfo.NATIVE, ctx, headerConfig, batteryMonitor);
    }

    @Override
    public CrashEvent fill(CrashEvent body) {
        CrashEvent crashEvent = super.fill(body);
        CrashPayload crashPayload = CrashPayload.create(context);
        crashPayload.add(CrashManager.getCommonParams().getParams());
        crashPayload.add(CrashManager.getExtraParams().getParams());
        crashPayload.addExtra(settings.getPayloadParams());
        crashEvent.add(crashPayload);
        crashEvent.put(StringFog.decrypt(""), ProcessInfo.getProcessName(context));
        CrashExtras.attachInfo(crashEvent, crashPayload, crashType);
        return crashEvent;
    }
}
