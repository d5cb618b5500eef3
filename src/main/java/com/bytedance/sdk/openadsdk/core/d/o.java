package com.bytedance.sdk.openadsdk.core.d;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class o {

    private String a;

    private String b;

    private String c;

    private List<a> d;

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

    public List<a> d() {
        if (d == null) {
            d = new ArrayList<>();
        }
        return d;
    }

    public void a(List<a> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.d = list;
    }

    public boolean e() {
        return !(c() == null || b() == null || a() == null);
    }

    public String f() {
        if (e()) {
            try {
                JSONObject json = new JSONObject();
                json.putOpt(StringFog.decrypt(""), a());
                json.putOpt(StringFog.decrypt(""), b());
                json.putOpt(StringFog.decrypt(""), c());
                JSONArray jsonArray = new JSONArray();
                if (d() != null) {
                    for (a item : d()) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.putOpt(StringFog.decrypt(""), item.a());
                        jsonObject.putOpt(StringFog.decrypt(""), item.b());
                        jsonObject.putOpt(StringFog.decrypt(""), item.c());
                        jsonArray.put(jsonObject);
                    }
                }
                json.putOpt(StringFog.decrypt(""), jsonArray);
                return json.toString();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    public static o d(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        try {
            return a(new JSONObject(jsonString));
        } catch (Exception e) {
            return null;
        }
    }

    public static o a(JSONObject json) {
        if (json == null) {
            return null;
        }
        o result;
        try {
            result = new o();
        } catch (Throwable ignored) {
            return null;
        }
        try {
            result.a(json.getString(StringFog.decrypt("")));
            result.b(json.getString(StringFog.decrypt("")));
            result.c(json.getString(StringFog.decrypt("")));
            JSONArray jsonArray = json.getJSONArray(StringFog.decrypt(""));
            List<a> items = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    a item = new a();
                    item.a(jsonObject.getString(StringFog.decrypt("")));
                    item.b(jsonObject.getString(StringFog.decrypt("")));
                    item.a(jsonObject.getInt(StringFog.decrypt("")));
                    items.add(item);
                }
            }
            result.a(items);
            if (!result.e()) {
                return null;
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static class a {

        private String a;
        private String b;
        private int c;

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof a)) {
                return super.equals(obj);
            }
            String str = a;
            return str != null && str.equals(((a) obj).a());
        }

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

        public int c() {
            return c;
        }

        public void a(int value) {
            this.c = value;
        }
    }

}
