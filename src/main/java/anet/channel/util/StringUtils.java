package anet.channel.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class StringUtils {
    private StringUtils() {
    }

    /** The MD5 of the string's UTF-8 bytes in lower-case hex, or null when it can't be made. */
    public static String md5ToHex(String str) {
        if (str == null) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
