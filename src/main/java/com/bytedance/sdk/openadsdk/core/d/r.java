package com.bytedance.sdk.openadsdk.core.d;

import org.json.JSONObject;

/** The policy flags of an ad; l() is its JSON form for k.af(). */
public class r {
    private int a;
    private int m;
    private int n;

    public int a() {
        return a;
    }

    public void a(int value) {
        this.a = value;
    }

    public int m() {
        return m;
    }

    public void b(int value) {
        this.m = value;
    }

    public int n() {
        return n;
    }

    public void c(int value) {
        this.n = value;
    }

    public JSONObject l() {
        JSONObject json = new JSONObject();
        try {
            json.put("a", a);
            json.put("m", m);
            json.put("n", n);
        } catch (Exception ignored) {
        }
        return json;
    }
}
