package com.qq.e.comm.managers.status;

import com.valdevan.games.free.merge.building.android.StringFog;

public class SDKStatus {
    public static final int STUB_IDENTITY = 1;
    public static final boolean isNoPlugin = false;

    public static final String getIntegrationSDKVersion() {
        return StringFog.decrypt("");
    }

    public static final String getSDKVersion() {
        return StringFog.decrypt("");
    }

    public static final int getSDKVersionCode() {
        return 110;
    }
}
