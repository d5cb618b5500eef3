package cn.jiguang.utils;

import android.content.Context;

import cn.jiguang.util.AppUtils;

/** Context facts the connection keys its stored server list on. */
public final class ContextUtils {

    /**
     * Stamp of the network the stored server list was found on; the list is reused only while it is unchanged.
     */
    public static String getConfigStamp(Context context) {
        String type = AppUtils.getNetworkTypeName(context);
        String bssid = AppUtils.getWifiBssid(context);
        return (type == null ? "" : type) + (bssid == null ? "" : bssid);
    }
}
