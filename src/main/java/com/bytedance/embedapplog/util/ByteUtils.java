package com.bytedance.embedapplog.util;

import java.security.MessageDigest;

/** Byte helpers of the app log. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The MD5 digest of the bytes as lower-case hex, or null. */
    public static String toHexDigest(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
