package com.bytedance.sdk.openadsdk.core.d;

import com.bytedance.sdk.openadsdk.utils.u;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

public class b {
    private String a;
    private String b;
    private String c;
    private int d;
    private int e;
    private int f;
    private String g;

    public String a() {
        return g;
    }

    public void a(String g) {
        this.g = g;
    }

    public String b() {
        return a;
    }

    public void b(String a) {
        this.a = a;
    }

    public String c() {
        return b;
    }

    public void c(String b) {
        this.b = b;
    }

    public String d() {
        return c;
    }

    public void d(String c) {
        this.c = c;
    }

    public int e() {
        return d;
    }

    public void a(int d) {
        this.d = d;
    }

    public int f() {
        return e;
    }

    public void b(int e) {
        this.e = e;
    }

    public int g() {
        return f;
    }

    public void c(int f) {
        this.f = f;
    }

    public JSONObject h() {
        final JSONObject object = new JSONObject();
        try {
            object.put(StringFog.decrypt(""),c());
            object.put(StringFog.decrypt(""),g());
            object.put(StringFog.decrypt(""),f());
            object.put(StringFog.decrypt(""),b());
            object.put(StringFog.decrypt(""),d());
            object.put(StringFog.decrypt(""),e());
        } catch (Exception e) {
            u.b(e.toString());
        }
        return object;
    }
}
