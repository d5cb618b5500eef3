package com.bytedance.sdk.openadsdk.core.d;

/** One image of an ad: a = url, b = height, c = width. */
public class j {
    private String a;
    private int b;
    private int c;

    public String a() {
        return a;
    }

    public void a(String value) {
        this.a = value;
    }

    public int b() {
        return b;
    }

    public void a(int value) {
        this.b = value;
    }

    public int c() {
        return c;
    }

    public void b(int value) {
        this.c = value;
    }

    public boolean d() {
        return a != null && !a.isEmpty() && b > 0 && c > 0;
    }
}
