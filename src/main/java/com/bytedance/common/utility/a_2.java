package com.bytedance.common.utility;

import java.security.MessageDigest;

/** Digest helper: b(bytes) is the lower-case hex MD5 of the bytes, or null. */
public class a_2 {
    public static String b(byte[] bytes) {
        if (bytes == null) return null;
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception ex) {
            return null;
        }
    }
}
