package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

/** The host's receiver of the downloader's monitor events (DownloadEnvironment.getEventMonitor). */
public interface EventMonitor {
    void report(String eventName, JSONObject data);
}
