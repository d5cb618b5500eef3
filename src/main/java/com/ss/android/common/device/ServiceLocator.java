package com.ss.android.common.device;

import com.ss.android.common.applog.AppLog;

/** Where the device registration goes and who hears its events; set by AppLog.init. */
public class ServiceLocator {
    private static volatile ClientIdProvider.EventSink sEventSink;
    private static volatile boolean sLogEnabled;
    private static volatile boolean sPolicyEnabled = true;

    public static void setEventSink(ClientIdProvider.EventSink sink) {
        sEventSink = sink;
    }

    public static ClientIdProvider.EventSink getEventSink() {
        return sEventSink;
    }

    /** The registration address: the collector host setting (see AppLog.getHost) plus its path. */
    public static String getRegisterUrl() {
        String host = AppLog.getHost();
        return host.isEmpty() ? "" : host + "/device/register";
    }

    /** Registration payloads go through the encrypted POST. */
    public static boolean isLogEnabled() {
        return sLogEnabled;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static boolean isPolicyEnabled() {
        return sPolicyEnabled;
    }
}
