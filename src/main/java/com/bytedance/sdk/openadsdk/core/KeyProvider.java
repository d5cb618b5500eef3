package com.bytedance.sdk.openadsdk.core;

/**
 * The key that the SDK's encrypted payloads (stats upload, H5 package manifests) use. It is shared with the ad
 * server and not in this code: runs give it through the setting {@link #KEY_PROPERTY} (empty when unset).
 */
public final class KeyProvider {
    public static final String KEY_PROPERTY = "tt.cipher.key";

    private KeyProvider() {
    }

    public static String getKey() {
        return System.getProperty(KEY_PROPERTY, "");
    }
}
