package com.bytedance.sdk.openadsdk.core.cache;

import com.bytedance.sdk.openadsdk.core.model.ReportInfo2;
import com.bytedance.sdk.openadsdk.core.widget.webview.cache.OfflineCache;

/** The H5 offline cache's state as the status handler reports it: a page cached per key, the package ready, its version. */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String key) {
        return OfflineCache.getJsHeader(key) != null;
    }

    public boolean isReady() {
        return OfflineCache.isReady();
    }

    public String getVersion() {
        ReportInfo2 latest = OfflineCache.getLatestPackage();
        return latest == null ? null : latest.getVersion();
    }
}
