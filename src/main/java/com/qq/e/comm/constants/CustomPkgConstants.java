package com.qq.e.comm.constants;

/** Names of the GDT plugin asset and of the components the host declares for it. */
public final class CustomPkgConstants {
    private CustomPkgConstants() {
    }

    public static String getAssetPluginDir() {
        return "gdt_plugin";
    }

    public static String getAssetPluginName() {
        return "plugin.jar";
    }

    public static String getAssetPluginXorKey() {
        return "";
    }

    public static String getADActivityName() {
        return "com.qq.e.ads.ADActivity";
    }

    public static String getPortraitADActivityName() {
        return "com.qq.e.ads.PortraitADActivity";
    }

    public static String getLandscapeADActivityName() {
        return "com.qq.e.ads.LandscapeADActivity";
    }

    public static String getDownLoadServiceName() {
        return "com.qq.ads.comm.DownloadService";
    }
}
