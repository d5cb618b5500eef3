package com.bytedance.sdk.net.http.internal;

import java.util.regex.Pattern;

/** Tells whether a host name is a literal IPv4 or IPv6 address. */
public final class IpAddressUtils {
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern IPV6 = Pattern.compile("^\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.]*]?$");

    private IpAddressUtils() {
    }

    public static boolean isIpAddress(String host) {
        return host != null && (IPV4.matcher(host).matches() || IPV6.matcher(host).matches());
    }
}
