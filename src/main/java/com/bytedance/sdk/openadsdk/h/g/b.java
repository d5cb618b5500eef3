package com.bytedance.sdk.openadsdk.h.g;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class b {

    private static final char[] b = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final MessageDigest a = a();

    private b() {
    }

    private static MessageDigest a() {
        try {
            return MessageDigest.getInstance(StringFog.decrypt("VAUN"));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String a(String url) {
        MessageDigest digest = a;
        if (digest == null) {
            return "";
        }
        byte[] bytes = url.getBytes(d.a);
        byte[] hashValue;
        synchronized (b.class) {
            hashValue = digest.digest(bytes);
        }
        return a(hashValue);
    }

    public static String a(byte[] encoded) {
        if (encoded == null || encoded.length == 0) {
            return null;
        }
        char[] hexChars = new char[encoded.length << 1];
        for (int i = 0, j = 0; i < encoded.length; i++) {
            int val = encoded[i];
            hexChars[j++] = b[(val & 0xf0) >> 4];
            hexChars[j++] = b[val & 0xf];
        }
        return new String(hexChars);
    }
}
