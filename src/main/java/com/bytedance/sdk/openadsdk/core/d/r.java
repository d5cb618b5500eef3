package com.bytedance.sdk.openadsdk.core.d;

import org.json.JSONObject;

/** The policy flags of an ad; l() is its JSON form for k.af(). */
public class r {
    private int a;
    private int m;
    private int n;
    private String page;
    private String offlineUrl;
    private double ratio;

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

    /** The page of a playable ad (its URL, or its HTML when served offline). */
    public String i() {
        return page;
    }

    public void a(String page) {
        this.page = page;
    }

    /** The URL the playable page is served under from the ad itself. */
    public String j() {
        return offlineUrl;
    }

    public void b(String offlineUrl) {
        this.offlineUrl = offlineUrl;
    }

    /** The playable area's share of the screen. */
    public double e() {
        return ratio;
    }

    public void a(double ratio) {
        this.ratio = ratio;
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
