package com.bytedance.sdk.openadsdk.info;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.AdIdProvider;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

public class SdkInfo {

    public static String getConfigKey() {
        return StringFog.decrypt("");
    }

    public static String getConfigName() {
        return StringFog.decrypt("");
    }

    public static String getChannelKey() {
        return StringFog.decrypt("");
    }

    public static String getDeviceInfo() {
        return AdUtils.getDeviceInfo();
    }

    public static String getVersion() {
        return AppConfigManager.getInstance().getVersion();
    }

    public static String getAppSignature() {
        return DeviceUtils.getAppSignature(AdManager.getContext());
    }

    public static String getProcessName(Context context) {
        return AdIdProvider.getProcessName(context);
    }
}
