package com.eldedor.android.mediation.impl.tc;

import android.content.Context;

import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.PlatformUniform;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.status.SDKStatus;

import org.json.JSONObject;

/** The GDT network in the mediation layer: its loader types, and the mediation services its adapters use. */
public final class TCPlatform implements IPlatform {
    public static final String NAME = "tc";
    /** The code names no SSP id for this network. */
    static final int SSP_ID = 0;
    static final TCPlatform INSTANCE = new TCPlatform();

    public static IPlatformUniform platformUniform;

    private TCPlatform() {
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** The SDK is there once its comm layer was started with the app id. */
    @Override
    public String getVersion() {
        return GDTADManager.getInstance().isInitialized() ? String.valueOf(SDKStatus.getSDKVersionCode()) : null;
    }


    public static synchronized void init(Context context) {
        platformUniform = new PlatformUniform(NAME);
        MediationManager m = MediationManager.getInstance();
        m.registerPlatform(NAME);
        final IMaterialLoaderType unified = new IMaterialLoaderType.Named(INSTANCE, "tc_unified"), strip = new IMaterialLoaderType.Named(INSTANCE, "tc_express_strip");
        m.registerLoaderType(unified.getName(), (space, placement, size) -> new UnifiedLoadCallback(space, placement, unified));
        m.registerLoaderType(strip.getName(), (space, placement, size) -> new ExpressLoader.StripLoad(space, placement, size, strip));
    }

    /** Starts the SDK's comm layer with the app id of the mediation config's "tc" entry. */
    public static synchronized void start(Context context, JSONObject config) {
        String appId = config == null ? null : config.optString("app_id", null);
        if (appId != null) GDTADManager.getInstance().initWith(context, appId);
    }

    static String appId() {
        return GDTADManager.getInstance().getAppStatus().getAPPID();
    }

    /** An ad's price level as an eCPM; 0 when the level is no number. */
    static double toEcpm(String ecpmLevel) {
        try {
            return Double.parseDouble(ecpmLevel);
        } catch (Exception e) {
            return 0;
        }
    }
}
