package com.bytedance.sdk.openadsdk.multipro;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Packs a value into a URI-safe string for the shared provider's URIs (URL-safe Base64 of its UTF-8 bytes). */
public final class UriCodec {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private UriCodec() {
    }

    public static String encode(String value) {
        return value == null ? null : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decode(value, FLAGS), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
