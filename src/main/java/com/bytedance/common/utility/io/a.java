package com.bytedance.common.utility.io;

import java.io.Closeable;

/** Quiet close. */
public class a {
    public static void a(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
