package com.bytedance.sdk.openadsdk.core.d;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.utils.u;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告信息
 */
public class k {

    private a B;

    private g z;

    private r v;

    private String p;

    private int a_4;

    private j b;

    private j c;

    private String d_3;

    private List<j> e;

    private String f;

    private List<String> g;

    private List<String> h;

    private String i;

    private String j;

    private String k;

    private String l;

    private b m;

    private f n;

    private String q;

    private int o;

    private List<FilterWord> r;
    private boolean C;

    private int u_2;

    private long t;

    private int J;

    private boolean w;
    private boolean x;
    private boolean y;

    private Map<String, Object> A;
    private JSONObject P;
    private String L;
    private int s;

    private AdSlot I;

    private int D;

    private String E;
    private int O;
    private int N;

    private int K;

    private int M;

    private int G;

    private int F;

    private d H;

    private int Q;

    private int R;

    public k() {
        e = new ArrayList<>();
        g = new ArrayList<>();
        h = new ArrayList<>();
        l = StringFog.decrypt("");
        r = new ArrayList<>();
        s = 0;
        F = -200;
        G = 0;
        H = new d();
        K = 1;
        M = 0;
        N = 0;
        O = 0;
        Q = 1;
    }

    public int a() {
        return M;
    }

    public void a(int value) {
        this.M = value;
    }

    public boolean b() {
        return M == 1;
    }

    public int c() {
        return D;
    }

    public void b(int value) {
        this.D = value;
    }

    public String d() {
        return E;
    }

    public void a(String value) {
        this.E = value;
    }

    public int e() {
        return O;
    }

    public void c(int value) {
        this.O = value;
    }

    public int f() {
        return N;
    }

    public void d(int value) {
        this.N = value;
    }

    public int g() {
        return K;
    }

    public void e(int value) {
        this.K = value;
    }

    public int h() {
        return G;
    }

    public void f(int value) {
        this.G = value;
    }

    public d i() {
        return H;
    }

    public void a(d value) {
        this.H = value;
    }

    public AdSlot j() {
        return I;
    }

    public void a(AdSlot value) {
        this.I = value;
    }

    public int k() {
        return z == null ? 0 : z.g();
    }

    public int l() {
        return J;
    }

    public void g(int value) {
        this.J = value;
    }

    public int m() {
        return F;
    }

    public void h(int value) {
        this.F = value;
    }

    private int ag() {
        return z == null ? 0 : z.d();
    }

    public int n() {
        return Q;
    }

    public void i(int value) {
        this.Q = value;
    }

    public int o() {
        return R;
    }

    public void j(int value) {
        this.R = value;
    }

    public boolean p() {
        return v == null || v.m() != 1;
    }

    public boolean q() {
        return v != null && v.n() == 1;
    }

    public boolean r() {
        return C;
    }

    public static boolean a(k info) {
        return info != null && info.r();
    }

    public boolean s() {
        return r() && c() == 1;
    }

    public void a(boolean value) {
        this.C = value;
    }

    public boolean t() {
        return u() == 1;
    }

    public int u() {
        return z == null ? 1 : z.a();
    }

    public boolean v() {
        return z != null && z.c();
    }

    public int w() {
        return z == null ? 1 : z.e();
    }

    public int x() {
        return z == null ? 0 : z.f();
    }

    public a y() {
        return B;
    }

    public void a(a value) {
        this.B = value;
        com.bytedance.sdk.openadsdk.core.widget.webview.d.a().b();
        com.bytedance.sdk.openadsdk.core.widget.webview.a.a.a(this);
    }

    public g z() {
        return z;
    }

    public void a(g value) {
        this.z = value;
    }

    public r A() {
        return v;
    }

    public void a(r value) {
        this.v = value;
    }

    public void b(String value) {
        this.p = value;
    }

    public String B() {
        return p;
    }

    public int C() {
        return a_4;
    }

    public void k(int value) {
        this.a_4 = value;
    }

    public j D() {
        return b;
    }

    public void a(j value) {
        this.b = value;
    }

    public j E() {
        return c;
    }

    public void b(j value) {
        this.c = value;
    }

    public String F() {
        return d_3;
    }

    public void c(String value) {
        this.d_3 = value;
    }

    public List<j> G() {
        return e;
    }

    public void c(j value) {
        this.e.add(value);
    }

    public String H() {
        return f;
    }

    public void d(String value) {
        this.f = value;
    }

    public List<String> I() {
        return g;
    }

    public List<String> J() {
        return h;
    }

    public String K() {
        return i;
    }

    public void e(String value) {
        this.i = value;
    }

    public String L() {
        return j;
    }

    public void f(String value) {
        this.j = value;
    }

    public String M() {
        return k;
    }

    public void g(String value) {
        this.k = value;
    }

    public String N() {
        return l;
    }

    public void h(String value) {
        this.l = value;
    }

    public b O() {
        return m;
    }

    public void a(b value) {
        this.m = value;
    }

    public f P() {
        return n;
    }

    public void a(f value) {
        this.n = value;
    }

    public String Q() {
        return q;
    }

    public void i(String value) {
        this.q = value;
    }

    public int R() {
        return o;
    }

    public void l(int value) {
        this.o = value;
    }

    public List<FilterWord> S() {
        return r;
    }

    public void a(FilterWord word) {
        this.r.add(word);
    }

    public long T() {
        return t;
    }

    public void a(long value) {
        this.t = value;
    }

    public int U() {
        return u_2;
    }

    public void m(int value) {
        this.u_2 = value;
    }

    public boolean V() {
        return w;
    }

    public void b(boolean value) {
        this.w = value;
    }

    public boolean W() {
        return x;
    }

    public void c(boolean value) {
        this.x = value;
    }

    public boolean X() {
        return y;
    }

    public void d(boolean value) {
        this.y = value;
    }

    public Map<String, Object> Y() {
        return A;
    }

    public void a(Map<String, Object> map) {
        this.A = map;
    }

    public JSONObject Z() {
        return P;
    }

    public void a(JSONObject object) {
        this.P = object;
    }

    public String aa() {
        return L;
    }

    public void j(String value) {
        this.L = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        k other = (k) o;

        return l.equals(other.l) && q.equals(other.q);
    }

    @Override
    public int hashCode() {
        int result = l.hashCode();
        result = 31 * result + q.hashCode();
        return result;
    }

    public boolean ab() {
        if (e.isEmpty()) {
            return false;
        }

        if (o == 4 && e.size() < 3) {
            return false;
        }

        for (j material : e) {
            if (!material.d()) {
                return false;
            }
        }
        return true;
    }

    public int ac() {
        return z == null ? -1 : z.b();
    }

    public boolean ad() {
        return ae() == 1;
    }

    public int ae() {
        return s;
    }

    public void n(int value) {
        this.s = value;
    }

    public void b(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        a_4 = 4;
        l = jsonObject.optString(StringFog.decrypt(""));
        p = jsonObject.optString(StringFog.decrypt(""));
        m = new b();
        m.d(jsonObject.optString(StringFog.decrypt("")));
        m.c(jsonObject.optString(StringFog.decrypt("")));
        m.b(jsonObject.optString(StringFog.decrypt("")));
    }

    public JSONObject af() {
        JSONObject root = new JSONObject();
        try {
            root.put(StringFog.decrypt(""), C());
            root.put(StringFog.decrypt(""), F());
            root.put(StringFog.decrypt(""), N());
            root.put(StringFog.decrypt(""), B());
            root.put(StringFog.decrypt(""), V());
            root.put(StringFog.decrypt(""), ae());
            root.put(StringFog.decrypt(""), m());
            root.put(StringFog.decrypt(""), r());
            root.put(StringFog.decrypt(""), c());
            root.put(StringFog.decrypt(""), d());
            root.put(StringFog.decrypt(""), h());
            root.put(StringFog.decrypt(""), a());
            root.put(StringFog.decrypt(""), n());
            root.put(StringFog.decrypt(""), o());


            j primaryMaterial = D();
            if (primaryMaterial != null && !TextUtils.isEmpty(primaryMaterial.a())) {
                JSONObject primaryJson = new JSONObject();
                primaryJson.put(StringFog.decrypt(""), primaryMaterial.a());
                primaryJson.put(StringFog.decrypt(""), primaryMaterial.c());
                primaryJson.put(StringFog.decrypt(""), primaryMaterial.b());
                root.put(StringFog.decrypt(""), primaryJson);
            }

            j secondaryMaterial = E();
            if (secondaryMaterial != null && !TextUtils.isEmpty(secondaryMaterial.a())) {
                JSONObject secondaryJson = new JSONObject();
                secondaryJson.put(StringFog.decrypt(""), secondaryMaterial.a());
                secondaryJson.put(StringFog.decrypt(""), secondaryMaterial.c());
                secondaryJson.put(StringFog.decrypt(""), secondaryMaterial.b());
                root.put(StringFog.decrypt(""), secondaryJson);
            }

            JSONObject extraJson = Z();
            if (extraJson != null) {
                root.put(StringFog.decrypt(""), extraJson);
            }

            d renderConfig = i();
            if (renderConfig != null) {
                JSONObject renderJson = new JSONObject();
                renderJson.put(StringFog.decrypt(""), renderConfig.a);
                renderJson.put(StringFog.decrypt(""), renderConfig.b);
                renderJson.put(StringFog.decrypt(""), renderConfig.c);
                renderJson.put(StringFog.decrypt(""), renderConfig.d);
                renderJson.put(StringFog.decrypt(""), renderConfig.e);
                renderJson.put(StringFog.decrypt(""), renderConfig.f);
                root.put(StringFog.decrypt(""), renderJson);
            }

            AdSlot adSlot = j();
            if (adSlot != null) {
                JSONObject adSlotJson = adSlot.toJsonObj();
                root.put(StringFog.decrypt(""), adSlotJson);
            }

            List<j> materials = G();
            if (materials != null) {
                JSONArray materialArray = new JSONArray();
                for (j material : materials) {
                    JSONObject materialJson = new JSONObject();
                    materialJson.put(StringFog.decrypt(""), material.a());
                    materialJson.put(StringFog.decrypt(""), material.c());
                    materialJson.put(StringFog.decrypt(""), material.b());
                    materialArray.put(materialJson);
                }
                root.put(StringFog.decrypt(""), materialArray);
            }

            List<String> clicks = I();
            if (clicks != null) {
                JSONArray array = new JSONArray();
                for (String trackUrl : clicks) {
                    array.put(trackUrl);
                }
                root.put(StringFog.decrypt(""), array);
            }

            List<String> impressions = J();
            if (impressions != null) {
                JSONArray array = new JSONArray();
                for (String trackUrl : impressions) {
                    array.put(trackUrl);
                }
                root.put(StringFog.decrypt(""), array);
            }

            root.put(StringFog.decrypt(""), H());
            root.put(StringFog.decrypt(""), K());
            root.put(StringFog.decrypt(""), L());
            root.put(StringFog.decrypt(""), Q());
            root.put(StringFog.decrypt(""), R());

            root.put(StringFog.decrypt(""), r());
            root.put(StringFog.decrypt(""), l());
            root.put(StringFog.decrypt(""), M());
            root.put(StringFog.decrypt(""), g());
            root.put(StringFog.decrypt(""), f());
            root.put(StringFog.decrypt(""), e());

            b adDetail = O();
            if (adDetail != null) {
                JSONObject adDetailJson = new JSONObject();
                adDetailJson.put(StringFog.decrypt(""), adDetail.c());
                adDetailJson.put(StringFog.decrypt(""), adDetail.d());
                adDetailJson.put(StringFog.decrypt(""), adDetail.b());
                adDetailJson.put(StringFog.decrypt(""), adDetail.e());
                adDetailJson.put(StringFog.decrypt(""), adDetail.f());
                adDetailJson.put(StringFog.decrypt(""), adDetail.a());
                adDetailJson.put(StringFog.decrypt(""), adDetail.g());
                root.put(StringFog.decrypt(""), adDetailJson);
            }

            f reportInfo = P();
            if (reportInfo != null) {
                JSONObject reportInfoJson = new JSONObject();
                reportInfoJson.put(StringFog.decrypt(""), reportInfo.a());
                reportInfoJson.put(StringFog.decrypt(""), reportInfo.b());
                reportInfoJson.put(StringFog.decrypt(""), reportInfo.c());
                root.put(StringFog.decrypt(""), reportInfoJson);
            }

            List<FilterWord> filterWords = S();
            if (filterWords != null) {
                JSONArray filterArray = new JSONArray();
                for (FilterWord filterWord : filterWords) {
                    JSONObject filterJson = b(filterWord);
                    if (filterJson != null) {
                        filterArray.put(filterJson);
                    }
                }
                root.put(StringFog.decrypt(""), filterArray);
            }

            root.put(StringFog.decrypt(""), U());
            root.put(StringFog.decrypt(""), T());

            r policy = A();
            if (policy != null) {
                root.put(StringFog.decrypt(""), policy.l());
            }

            JSONObject controlJson = new JSONObject();
            controlJson.put(StringFog.decrypt(""), w());
            controlJson.put(StringFog.decrypt(""), x());
            controlJson.put(StringFog.decrypt(""), ag());
            controlJson.put(StringFog.decrypt(""), ac());
            controlJson.put(StringFog.decrypt(""), k());
            controlJson.put(StringFog.decrypt(""), u());
            root.put(StringFog.decrypt(""), controlJson);

            if (Y() != null) {
                JSONObject extrasJson = new JSONObject();
                Set<Map.Entry<String, Object>> entrySet = Y().entrySet();
                if (entrySet != null && !entrySet.isEmpty()) {
                    for (Map.Entry<String, Object> entry : entrySet) {
                        extrasJson.put(entry.getKey(), entry.getValue());
                    }
                }
                root.put(StringFog.decrypt(""), extrasJson);
            }

            a appInfo = y();
            if (appInfo != null) {
                JSONObject appInfoJson = new JSONObject();
                appInfoJson.put(StringFog.decrypt(""), appInfo.b());
                appInfoJson.put(StringFog.decrypt(""), appInfo.c());
                appInfoJson.put(StringFog.decrypt(""), appInfo.d());
                appInfoJson.put(StringFog.decrypt(""), appInfo.e());
                appInfoJson.put(StringFog.decrypt(""), appInfo.f());
                appInfoJson.put(StringFog.decrypt(""), appInfo.a());
                appInfoJson.put(StringFog.decrypt(""), appInfo.g());
                root.put(StringFog.decrypt(""), appInfoJson);
            }

            root.put(StringFog.decrypt(""), aa());
        } catch (Exception ignored) {
        }
        return root;
    }

    private JSONObject b(FilterWord filterWord) {
        if (filterWord == null) {
            return null;
        }
        try {
            if (filterWord.isValid()) {
                JSONObject json = new JSONObject();
                json.put(StringFog.decrypt(""), filterWord.getId());
                json.put(StringFog.decrypt(""), filterWord.getName());
                json.put(StringFog.decrypt(""), filterWord.getIsSelected());
                if (filterWord.hasSecondOptions()) {
                    JSONArray jsonArray = new JSONArray();
                    List<FilterWord> options = filterWord.getOptions();
                    for (FilterWord option : options) {
                        jsonArray.put(b(option));
                    }
                    if (jsonArray.length() > 0) {
                        json.put(StringFog.decrypt(""), jsonArray);
                    }
                }
                return json;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static boolean b(k info) {
        return (info != null && info.r() && info.c() == 1);
    }

    public static boolean c(k info) {
        return (info != null && info.r() && info.c() == 0);
    }


    public static boolean a(k info, boolean defaultValue, boolean flaggedValue) {

        if (info != null && info.v != null && info.v.a() == 1) {
            u.b(StringFog.decrypt(""), StringFog.decrypt(""));
            return flaggedValue;
        }
        u.b(StringFog.decrypt(""),
                StringFog.decrypt(""));
        return defaultValue;
    }


    public static class a {
        private String a;

        private String b;

        private String c;

        private String d;

        private String e;

        private String f;

        private String g;

        public String a() {
            return f;
        }

        public void a(String value) {
            this.f = value;
        }

        public String b() {
            return a;
        }

        public void b(String value) {
            this.a = value;
        }

        public String c() {
            return b;
        }

        public void c(String value) {
            this.b = value;
        }

        public String d() {
            return c;
        }

        public void d(String value) {
            this.c = value;
        }

        public String e() {
            return d;
        }

        public void e(String value) {
            this.d = value;
        }

        public String f() {
            return e;
        }

        public void f(String value) {
            this.e = value;
        }

        public String g() {
            return g;
        }

        public void g(String value) {
            this.g = value;
        }
    }
}
