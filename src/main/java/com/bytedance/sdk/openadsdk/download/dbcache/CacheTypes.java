package com.bytedance.sdk.openadsdk.download.dbcache;

/** The cache type a record is kept under: 1 for ad videos, 0 for other files. */
public final class CacheTypes {
    private CacheTypes() {
    }

    public static int typeFor(boolean isVideo) {
        return isVideo ? 1 : 0;
    }
}
