package com.bytedance.sdk.net.hostname;

import javax.security.auth.x500.X500Principal;

/** Reads one attribute (such as the common name) out of a certificate subject's distinguished name. */
final class DistinguishedNameParser {
    private final String dn;

    DistinguishedNameParser(X500Principal principal) {
        this.dn = principal.getName(X500Principal.RFC2253);
    }

    /** The value of the most specific (first) attribute of the given type, or null. */
    String findValue(String attributeType) {
        int start = 0;
        boolean escaped = false;
        boolean quoted = false;
        for (int i = 0; i <= dn.length(); i++) {
            char c = i < dn.length() ? dn.charAt(i) : ',';
            if (escaped) {
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == '"') {
                quoted = !quoted;
            } else if ((c == ',' || c == '+') && !quoted) {
                String pair = dn.substring(start, i);
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equalsIgnoreCase(attributeType)) {
                    return unescape(pair.substring(eq + 1).trim());
                }
                start = i + 1;
            }
        }
        return null;
    }

    private static String unescape(String value) {
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) {
                c = value.charAt(++i);
            }
            out.append(c);
        }
        return out.toString();
    }
}
