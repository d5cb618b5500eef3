package cn.jpush.android.b;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Serializable;

import org.json.JSONObject;

public class b implements Serializable {
    private static final long serialVersionUID = 2310616383854860780L;

    public String k;
    public String a; // key of this fence in the cache
    public String j;
    public long b; // -1 marks an invalid fence
    public String c;
    public boolean d_3; // l, m and n are only merged while this is set
    public int l;
    public int m;
    public int n;
    public long e; // expiry time in seconds
    public int i; // 2: reported as an event instead of dispatching t
    public double f = 200.0; // longitude, 200 when unset
    public double g = 200.0; // latitude, 200 when unset

    public long o;
    public String p;
    public int q;
    public String h;
    public String r;
    public int s;

    public cn.jpush.android.message.PushMessage t; // message dispatched for this fence

    /**
     * Reads a fence including its cached fields; returns null on failure.
     */
    public static b a(Context context, JSONObject json) {
        try {
            if (json != null) {
                b record = new b();

                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("") + json.toString());

                record.k = json.optString(StringFog.decrypt(""));
                record.a = json.optString(StringFog.decrypt(""));
                record.j = json.optString(StringFog.decrypt(""));
                record.b = json.optLong(StringFog.decrypt(""));
                record.c = json.optString(StringFog.decrypt(""));
                record.d_3 = json.optBoolean(StringFog.decrypt(""));
                record.l = json.optInt(StringFog.decrypt(""));
                record.m = json.optInt(StringFog.decrypt(""));
                record.n = json.optInt(StringFog.decrypt(""));
                record.e = json.optLong(StringFog.decrypt(""));
                record.i = json.optInt(StringFog.decrypt(""), 1);
                record.f = json.optDouble(StringFog.decrypt(""), 200.0);
                record.g = json.optDouble(StringFog.decrypt(""), 200.0);

                record.o = json.optLong(StringFog.decrypt(""));
                record.p = json.optString(StringFog.decrypt(""));
                record.q = json.optInt(StringFog.decrypt(""));
                record.r = json.optString(StringFog.decrypt(""));
                record.s = json.optInt(StringFog.decrypt(""));
                record.h = json.optString(StringFog.decrypt(""));
                String regionMessage = json.optString(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(regionMessage)) {
                    record.t = cn.jpush.android.message.PushMessage.parseWithIds(regionMessage, context.getPackageName(),
                        JCoreHelper.getAppKey(context), 0L);
                }
                return record;
            } else {
                Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            }
        } catch (Throwable ignored) {
            // parse errors yield null
        }
        return null;
    }

    /**
     * Reads a fence whose location comes in a nested object; returns null on failure.
     */
    public static b a(JSONObject jsonObject) {
        try {
            if (jsonObject != null) {
                b record = new b();

                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("") + jsonObject.toString());

                record.k = jsonObject.optString(StringFog.decrypt(""));
                record.a = jsonObject.optString(StringFog.decrypt(""));
                record.j = jsonObject.optString(StringFog.decrypt(""));
                record.b = jsonObject.optLong(StringFog.decrypt(""));
                record.c = jsonObject.optString(StringFog.decrypt(""));
                record.d_3 = jsonObject.optBoolean(StringFog.decrypt(""));
                record.l = jsonObject.optInt(StringFog.decrypt(""));
                record.m = jsonObject.optInt(StringFog.decrypt(""));
                record.n = jsonObject.optInt(StringFog.decrypt(""));
                record.e = jsonObject.optLong(StringFog.decrypt(""));
                record.i = jsonObject.optInt(StringFog.decrypt(""), 1);

                JSONObject locationObject = jsonObject.optJSONObject(StringFog.decrypt(""));
                if (locationObject != null) {
                    record.f = locationObject.optDouble(StringFog.decrypt(""), 200.0);
                    record.g = locationObject.optDouble(StringFog.decrypt(""), 200.0);
                }
                return record;
            } else {
                Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            }
        } catch (Throwable ignored) {
            // parse errors yield null
        }
        return null;
    }

    /**
     * Serializes all fields; returns null on failure.
     */
    public JSONObject a() {
        try {
            JSONObject o = new JSONObject();

            o.put(StringFog.decrypt(""), k);
            o.put(StringFog.decrypt(""), a);

            o.put(StringFog.decrypt(""), j);
            o.put(StringFog.decrypt(""), b);
            o.put(StringFog.decrypt(""), c);

            o.put(StringFog.decrypt(""), d_3);
            o.put(StringFog.decrypt(""), l);
            o.put(StringFog.decrypt(""), m);
            o.put(StringFog.decrypt(""), n);
            o.put(StringFog.decrypt(""), this.e);
            o.put(StringFog.decrypt(""), i);

            o.put(StringFog.decrypt(""), f);
            o.put(StringFog.decrypt(""), g);

            o.put(StringFog.decrypt(""), this.o);
            o.put(StringFog.decrypt(""), p);
            o.put(StringFog.decrypt(""), q);
            o.put(StringFog.decrypt(""), r);
            o.put(StringFog.decrypt(""), s);
            o.put(StringFog.decrypt(""), h);
            if (t != null) {
                o.put(StringFog.decrypt(""), t.rawJson);
            }

            return o;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the locally cached fields from another fence.
     */
    public void a(b record) {
        this.h = record.h;
        this.o = record.o;
        this.p = record.p;
        this.r = record.r;
        this.q = record.q;
        this.s = record.s;
    }

    /**
     * Merges an update into this fence; out-of-range coordinates are ignored.
     */
    public void b(JSONObject jsonObject) {
        try {
            if (jsonObject.has(StringFog.decrypt(""))) {
                this.j = jsonObject.optString(StringFog.decrypt(""));
            }

            long sequence = jsonObject.optLong(StringFog.decrypt(""), -1L);
            if (sequence > 0) {
                this.b = sequence;
            }

            if (jsonObject.has(StringFog.decrypt(""))) {
                this.c = jsonObject.optString(StringFog.decrypt(""));
            }

            if (jsonObject.has(StringFog.decrypt(""))) {
                this.d_3 = jsonObject.optBoolean(StringFog.decrypt(""));
                if (this.d_3) {
                    if (jsonObject.has(StringFog.decrypt(""))) {
                        this.l = jsonObject.optInt(StringFog.decrypt(""));
                    }

                    if (jsonObject.has(StringFog.decrypt(""))) {
                        this.m = jsonObject.optInt(StringFog.decrypt(""));
                    }

                    if (jsonObject.has(StringFog.decrypt(""))) {
                        this.n = jsonObject.optInt(StringFog.decrypt(""));
                    }
                }
            }

            if (jsonObject.has(StringFog.decrypt(""))) {
                this.e = jsonObject.optLong(StringFog.decrypt(""));
            }

            JSONObject locationObject = jsonObject.optJSONObject(StringFog.decrypt(""));
            if (locationObject != null) {
                double lon = locationObject.optDouble(StringFog.decrypt(""), 200.0);
                double lat = locationObject.optDouble(StringFog.decrypt(""), 200.0);
                if (lon >= -180.0 && lon <= 180.0 && lat >= -90.0 && lat <= 90.0) {
                    this.f = lon;
                    this.g = lat;
                } else {
                    Logger.w(StringFog.decrypt(""),
                            StringFog.decrypt("")
                            + lat + StringFog.decrypt("") + lon + StringFog.decrypt(""));
                }
            }
        } catch (Throwable ignored) {
            // a failed merge keeps the current values
        }
    }
}
