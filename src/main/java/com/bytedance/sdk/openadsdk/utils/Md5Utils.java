package com.bytedance.sdk.openadsdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 of text as lower-case hex (cache file names and keys). */
public final class Md5Utils {
    private Md5Utils() {
    }

    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMd5(String text) {
        return md5(text);
    }
}
