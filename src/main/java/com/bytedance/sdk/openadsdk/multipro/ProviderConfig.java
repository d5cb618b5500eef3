package com.bytedance.sdk.openadsdk.multipro;

/** The authority of the SDK's shared content provider (TTMultiProvider in the manifest) and its URI prefix. */
public final class ProviderConfig {
    public static final String AUTHORITY = "com.valdevan.games.free.merge.building.android.TTMultiProvider";
    public static final String URI_PREFIX = "content://" + AUTHORITY;
    public static final String baseAuthority = URI_PREFIX;

    private ProviderConfig() {
    }
}
