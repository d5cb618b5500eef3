package com.bytedance.sdk.openadsdk.h.b;

/** One record of the video cache database: source key, cached file path, total length, cache type, extra JSON. */
public class a {
    public final String a;
    public final String b;
    public final int c;
    public final int d;
    public final String e;

    public a(String key, String path, int length, int type, String extra) {
        this.a = key;
        this.b = path;
        this.c = length;
        this.d = type;
        this.e = extra;
    }
}
