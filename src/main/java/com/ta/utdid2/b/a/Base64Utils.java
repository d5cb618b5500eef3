package com.ta.utdid2.b.a;

import android.util.Base64;

/** Base64 with android.util.Base64 flags (0 default, 2 no wrap). */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    public static byte[] decode(String input, int flags) {
        return Base64.decode(input, flags);
    }
}
