package com.bytedance.sdk.openadsdk.core.d;

/** The report info of an ad (three values the ad carries back in its reports). */
public class f {
    private String a;
    private String b;
    private String c;
    private int mode;

    public String a() {
        return a;
    }

    public void a(String value) {
        this.a = value;
    }

    public String b() {
        return b;
    }

    public void b(String value) {
        this.b = value;
    }

    public String c() {
        return c;
    }

    public void c(String value) {
        this.c = value;
    }

    /** How the ad's clicks are reported (2: only the clicks that lead somewhere). */
    public int getMode() {
        return mode;
    }

    public void a(int mode) {
        this.mode = mode;
    }
}
