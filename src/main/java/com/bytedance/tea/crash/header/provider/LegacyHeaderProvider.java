package com.bytedance.tea.crash.header.provider;

import android.content.Context;

import com.bytedance.tea.crash.CrashInfo;
import com.bytedance.tea.crash.CrashManager;
import com.bytedance.tea.crash.model.CrashEvent;
import com.bytedance.tea.crash.model.CrashPayload;

@Deprecated
class LegacyHeaderProvider extends BaseHeaderProvider {
    LegacyHeaderProvider(Context ctx, HeaderConfig headerConfig, BatteryMonitor batteryMonitor) {
        super(CrashInfo.LEGACY, ctx, headerConfig, batteryMonitor);
    }

    @Override
    public CrashEvent fill(CrashEvent body) {
        CrashEvent crashEvent = super.fill(body);

        CrashPayload crashPayload = CrashPayload.create(context);
        crashPayload.add(CrashManager.getCommonParams().getParams());
        crashPayload.add(CrashManager.getExtraParams().getParams());
        crashPayload.addExtra(settings.getPayloadParams());
        crashEvent.add(crashPayload);
        return crashEvent;
    }
}
