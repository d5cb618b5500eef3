package com.bytedance.sdk.openadsdk.core.d;

import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONArray;
import org.json.JSONObject;

public class e {
    private final int[] a_4;
    private final int[] b;
    private final int[] c;
    private final int[] d;
    private final int e_3;
    private final int f;
    private final int g;
    private final int h;
    private final long i;
    private final long j;
    private final int k;
    private final int l;
    private final int m;

    private final int n;
    private SparseArray<com.bytedance.sdk.openadsdk.core.a.c.a> o;

    private e(a builder) {
        a_4 = builder.h;
        b = builder.i;
        d = builder.j;
        c = builder.g;
        e_3 = builder.f;
        f = builder.e;
        g = builder.d;
        h = builder.c;
        i = builder.b;
        j = builder.a;
        k = builder.k;
        l = builder.l;
        m = builder.m;
        n = builder.o;
        o = builder.n;
    }
    
    public JSONObject a() {
        JSONObject config = new JSONObject();
        try {
            // Each pair is written only when exactly two values are present
            if (a_4 != null && a_4.length == 2) {
                config.putOpt(StringFog.decrypt(""), a_4[0])
                        .putOpt(StringFog.decrypt(""), a_4[1]);
            }

            if (b != null && b.length == 2) {
                config.putOpt(StringFog.decrypt(""), b[0])
                        .putOpt(StringFog.decrypt(""), b[1]);
            }

            if (c != null && c.length == 2) {
                config.putOpt(StringFog.decrypt(""), c[0])
                        .putOpt(StringFog.decrypt(""), c[1]);
            }

            if (d != null && d.length == 2) {
                config.putOpt(StringFog.decrypt(""), d[0])
                        .putOpt(StringFog.decrypt(""), d[1]);
            }

            final JSONObject complexZone = new JSONObject();
            final JSONArray complexArray = new JSONArray();
            if (o != null) {
                for (int i =0 ;i < o.size(); ++i) {
                    final com.bytedance.sdk.openadsdk.core.a.c.a entry = o.valueAt(i);
                    if (entry != null) {
                        final JSONObject data = new JSONObject();
                        data.putOpt(StringFog.decrypt(""), entry.c)
                                .putOpt(StringFog.decrypt(""), entry.b)
                                .putOpt(StringFog.decrypt(""), entry.a)
                                .putOpt(StringFog.decrypt(""), entry.d);

                        complexArray.put(data);
                    }
                }
            }
            complexZone.putOpt(StringFog.decrypt(""), n)
                      .putOpt(StringFog.decrypt(""), complexArray);
            config
                    .putOpt(StringFog.decrypt(""), e_3)
                    .putOpt(StringFog.decrypt(""), f)
                    .putOpt(StringFog.decrypt(""), g)
                    .putOpt(StringFog.decrypt(""), h)
                    .putOpt(StringFog.decrypt(""), this.i)
                    .putOpt(StringFog.decrypt(""), j)
                    .putOpt(StringFog.decrypt(""), k)
                    .putOpt(StringFog.decrypt(""), l)
                    .putOpt(StringFog.decrypt(""), m)
                    .putOpt(StringFog.decrypt(""), complexZone);
        } catch (Exception ignored) {
        }
        return config;
    }

    public static class a {
        private int[] h;
        private int[] i;
        private int[] g;
        private int[] j;
        private long b;
        private long a;
        private int f;
        private int e;
        private int d;
        private int c;
        private int k;
        private int l;
        private int m;

        private int o;

        private SparseArray<com.bytedance.sdk.openadsdk.core.a.c.a> n;

        public a a(int o) {
            this.o = o;
            return this;
        }

        public a a(SparseArray<com.bytedance.sdk.openadsdk.core.a.c.a> n) {
            this.n = n;
            return this;
        }

        public a a(long time) {
            a = time;
            return this;
        }

        public a b(long time) {
            b = time;
            return this;
        }

        public a b(int c) {
            this.c = c;
            return this;
        }

        public a c(int d) {
            this.d = d;
            return this;
        }

        public a d(int e) {
            this.e = e;
            return this;
        }

        public a e(int f) {
            this.f = f;
            return this;
        }

        public a a(int[] g) {
            this.g = g;
            return this;
        }

        public a b(int[] h) {
            this.h = h;
            return this;
        }

        public a c(int[] i) {
            this.i = i;
            return this;
        }

        public a d(int[] j) {
            this.j = j;
            return this;
        }

        public a f(int k) {
            this.k = k;
            return this;
        }

        public a g(int l) {
            this.l = l;
            return this;
        }

        public a h(int m) {
            this.m = m;
            return this;
        }

        public e a() {
            return new e(this);
        }
    }
}
