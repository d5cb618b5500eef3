package cn.jiguang.util;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.regex.Pattern;

/** String and byte helpers of the push core: emptiness checks, MD5 digests, UTF-8 and hex conversion. */
public final class NetUtils2 {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Pattern IPV4 = Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A usable id: not blank and not the text "null". */
    public static boolean isValid(String s) {
        return !isBlank(s) && !"null".equalsIgnoreCase(s.trim());
    }

    public static boolean isInvalid(String s) {
        return !isValid(s);
    }

    /** The SSID without the quotes Android puts around it. */
    public static String normalizeSsid(String ssid) {
        if (ssid == null) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String normalizeString(String s) {
        return s == null ? null : s.trim();
    }

    /** Lower-case hex MD5 of the UTF-8 bytes, or null. */
    public static String digest(String s) {
        return s == null ? null : digest(s.getBytes(UTF8));
    }

    /** Lower-case hex MD5 of the bytes, or null. */
    public static String digest(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Throwable th) {
            return null;
        }
    }

    public static String transform(String s) {
        return digest(s);
    }

    public static byte[] toBytes(String s) {
        return s == null ? new byte[0] : s.getBytes(UTF8);
    }

    public static byte[] getBytes(String s) {
        return toBytes(s);
    }

    public static String encodeString(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Throwable th) {
            return null;
        }
    }

    public static byte[] hexToBytes(String hex) {
        int len = hex == null ? 0 : hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static boolean isIpv4Address(String host) {
        return host != null && IPV4.matcher(host).matches();
    }

    /** An IPv6 literal (it holds a colon and no other letters than hex digits). */
    public static boolean isIpv6Address(String host) {
        return host != null && host.indexOf(':') >= 0 && host.matches("[0-9a-fA-F:.%\\[\\]]+");
    }
}
