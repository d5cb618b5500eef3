package com.ta.utdid2.b.a;

public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() <= 0;
    }

    /** A 31-based hash of the string's characters (0 for null). */
    public static int stringHash(String s) {
        int hash = 0;
        if (s != null) {
            for (int i = 0; i < s.length(); i++) hash = 31 * hash + s.charAt(i);
        }
        return hash;
    }
}
