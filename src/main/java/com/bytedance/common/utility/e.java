package com.bytedance.common.utility;

import java.util.Map;

/** String helpers: emptiness, null-safe equality, a map as text. */
public class e {
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean a(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    public static String a(Map<?, ?> map) {
        return String.valueOf(map);
    }
}
