package com.bytedance.sdk.openadsdk.core.d;

/** The playback/control settings of an ad (read through k's getters). */
public class g {
    private int a = 1;
    private int b = -1;
    private boolean c;
    private int d;
    private int e = 1;
    private int f;
    private int g;

    public int a() {
        return a;
    }

    public void a(int value) {
        this.a = value;
    }

    public int b() {
        return b;
    }

    public void b(int value) {
        this.b = value;
    }

    public boolean c() {
        return c;
    }

    public void a(boolean value) {
        this.c = value;
    }

    public int d() {
        return d;
    }

    public void c(int value) {
        this.d = value;
    }

    public int e() {
        return e;
    }

    public void d(int value) {
        this.e = value;
    }

    public int f() {
        return f;
    }

    public void e(int value) {
        this.f = value;
    }

    public int g() {
        return g;
    }

    public void f(int value) {
        this.g = value;
    }
}
