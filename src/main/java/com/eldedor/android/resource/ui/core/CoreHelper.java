package com.eldedor.android.resource.ui.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Wraps a payload for the servers (set) and unwraps one from them (get): Base64 over UTF-8. */
public final class CoreHelper {
    private CoreHelper() {
    }

    public static String set(String plain) {
        return plain == null ? null : Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String get(String wrapped) {
        return wrapped == null ? null : new String(Base64.decode(wrapped, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
