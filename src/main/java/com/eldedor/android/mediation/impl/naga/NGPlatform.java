package com.eldedor.android.mediation.impl.naga;

import android.content.Context;

import com.daltedex.ads.naga.Ad;
import com.daltedex.ads.naga.NagaAds;
import com.eldedor.android.mediation.MediationConfig;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.eldedor.android.mediation.sdk.MediationImpl;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.PlatformUniform;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

import java.util.Map;

/** The in-house naga network (SSP 118) in the mediation layer: loader types, install toasts, SSP extras. */
public final class NGPlatform implements IPlatform {
    public static final String NAME = "naga";
    static final NGPlatform INSTANCE = new NGPlatform();

    public static IPlatformUniform utility;

    private NGPlatform() {
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** The SDK ships with the mediation layer; it is there once NagaAds.init ran. */
    @Override
    public String getVersion() {
        return NagaAds.getContext() == null ? null : String.valueOf(MediationConfig.VERSION_CODE);
    }


    public static synchronized void init(Context context) {
        utility = new PlatformUniform(NAME);
        MediationManager m = MediationManager.getInstance();
        m.registerPlatform(NAME);
        final IMaterialLoaderType reward = new IMaterialLoaderType.Named(INSTANCE, "naga_reward"), strip = new IMaterialLoaderType.Named(INSTANCE, "naga_express_strip");
        m.registerLoaderType(reward.getName(), (space, placement, size) -> new RewardedVideoLoader(space, placement, reward));
        m.registerLoaderType(strip.getName(), (space, placement, size) -> new NativeExpressStripLoader(space, placement, size, strip));
        MediationImpl.setInstallToastHelper(new NagaInstallToastHelper());
    }

    /** Hands the host's SSP extras to a loaded ad, in the media-extra layout of the loaders' requests. */
    static void applySSPExtras(Ad ad, Map<String, Object> extras, int spaceId, String searchId) {
        if (ad == null) return;
        JSONObject root = new JSONObject();
        try {
            root.put(StringFog.decrypt("TRQ="), spaceId);
            if (searchId != null && !searchId.isEmpty()) root.put(StringFog.decrypt("Sg=="), searchId);
            if (extras != null) {
                for (Map.Entry<String, Object> e : extras.entrySet()) root.put(e.getKey(), e.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ad.setMediaExtra(root.toString());
    }
}
