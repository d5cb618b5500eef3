package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.PlatformUniform;

import org.json.JSONObject;

/**
 * The TT network (SSP 107) in the mediation layer: its loader types, and the mediation services its adapters
 * use (platformUniform; mediationManager and adTracker are the same services under the names some adapters use).
 */
public final class TTPlatform implements IPlatform {
    public static final String NAME = "tt";
    static final TTPlatform INSTANCE = new TTPlatform();

    public static Context appContext;
    public static IPlatformUniform platformUniform;
    public static IPlatformUniform mediationManager;
    public static IPlatformUniform adTracker;

    private TTPlatform() {
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getVersion() {
        return TTAdSdk.isInitSuccess() ? TTAdSdk.getAdManager().getSDKVersion() : null;
    }


    /** Registers the network and its loader types with the mediation layer (after TTAdSdk.init). */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        platformUniform = mediationManager = adTracker = new PlatformUniform(NAME);
        MediationManager m = MediationManager.getInstance();
        m.registerPlatform(NAME);
        final IMaterialLoaderType feed = new IMaterialLoaderType.Named(INSTANCE, "tt_feed"), express = new IMaterialLoaderType.Named(INSTANCE, "tt_express"),
                fullScreen = new IMaterialLoaderType.Named(INSTANCE, "tt_fullscreen"), reward = new IMaterialLoaderType.Named(INSTANCE, "tt_reward"), draw = new IMaterialLoaderType.Named(INSTANCE, "tt_draw"),
                drawFeed = new IMaterialLoaderType.Named(INSTANCE, "tt_draw_feed"), splash = new IMaterialLoaderType.Named(INSTANCE, "tt_splash"), banner = new IMaterialLoaderType.Named(INSTANCE, "tt_banner"),
                strip = new IMaterialLoaderType.Named(INSTANCE, "tt_express_strip");
        m.registerLoaderType(feed.getName(), (space, placement, size) -> new FeedLoader(space, placement, feed));
        m.registerLoaderType(express.getName(), (space, placement, size) -> new ExpressLoader(space, placement, express));
        m.registerLoaderType(fullScreen.getName(), (space, placement, size) -> new FullScreenLoader(space, placement, fullScreen));
        m.registerLoaderType(reward.getName(), (space, placement, size) -> new RewardVideoLoader(space, placement, reward));
        m.registerLoaderType(draw.getName(), (space, placement, size) -> new DrawFeedLoader(space, placement, draw));
        m.registerLoaderType(drawFeed.getName(), (space, placement, size) -> new TTDrawFeedLoad(space, placement, drawFeed));
        m.registerLoaderType(splash.getName(), (space, placement, size) -> new TTSplashLoad(space, placement, splash));
        m.registerLoaderType(banner.getName(), (space, placement, size) -> new TTBannerLoad(space, placement, size, banner));
        m.registerLoaderType(strip.getName(), (space, placement, size) -> new ExpressStripLoader(space, placement, size, strip));
    }

    /** Starts the TT SDK with the app id of the mediation config's "tt" entry, once. */
    public static synchronized void start(Context context, JSONObject config) {
        String appId = config == null ? null : config.optString("app_id", null);
        if (appId == null || TTAdSdk.isInitSuccess()) return;
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId)
                .appName(String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())))
                .debug(MediationManager.sDebugMode).build());
    }
}
