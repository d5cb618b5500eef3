package com.bytedance.sdk.openadsdk.core;

/**
 * The video settings per code id (screens, native videos, clicks), at their defaults (the settings server's answer is not parsed into
 * this here): skip time, countdowns, end-card delays, reward threshold.
 */
public class h_2 {
    private static final h_2 INSTANCE = new h_2();

    public static h_2 c() {
        return INSTANCE;
    }

    /** Whether the video screens show over the lock screen. */
    public boolean l() {
        return false;
    }

    /** Seconds before the skip button shows (-1: never). */
    public int k(String codeId) {
        return 5;
    }

    /** The template page of the end card ("" when none is set). */
    public String q() {
        return "";
    }

    /** The playable page's total countdown in seconds. */
    public int o(String codeId) {
        return 30;
    }

    /** The playable page's countdown in seconds before the close button shows. */
    public int a(String codeId, boolean rewarded) {
        return rewarded ? 30 : 5;
    }

    /** Milliseconds before the replay/close row shows on the end card of a playable ad (-1: at once). */
    public int p(String codeId) {
        return 0;
    }

    /** Milliseconds before the replay/close row shows on the end card (-1: at once). */
    public int l(String codeId) {
        return 0;
    }

    /** Whether a reward needs the page's own confirmation. */
    public boolean m(String codeId) {
        return false;
    }


    /** How a code id's videos play on a click: 1 always, 2 on wifi, 5 by the network policy. */
    public int getVideoType(int codeId) {
        return 1;
    }



    public a r(String codeId) {
        return new a();
    }

    /** A code id's reward rule: g = the share of the playable countdown (percent) that earns the reward. */
    public static class a {
        public int g = 90;
    }

    /** Whether the SDK's web stats are sent on wifi only. */
    public boolean isWifiOnly() {
        return false;
    }



    /** The H5 offline package the settings name (none: the settings answer is not parsed into this). */
    public com.bytedance.sdk.openadsdk.core.model.ReportInfo2 getOfflinePackage() {
        return null;
    }

    /** Whether opening an ad's app (deep link or installed app) is reported first (off at the defaults). */
    public boolean d() {
        return false;
    }

    /**
     * When an app download asks before it starts: -1 unless on wifi, 0 never, 2 unless on wifi (4), 3 always,
     * else unless on wifi or the app is smaller than the size threshold.
     */
    public int f() {
        return -1;
    }

    /** Whether a network type (DeviceUtils.NETWORK_*) lets an app download start without asking: wifi. */
    public boolean b(int networkType) {
        return networkType == 4;
    }
}
