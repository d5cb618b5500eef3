package com.bytedance.sdk.openadsdk.c;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.s;
import com.bytedance.sdk.openadsdk.utils.ai;
import com.bytedance.sdk.openadsdk.utils.u;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录广告相关事件
 */
public class d {

    public static void a(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, Map<String, Object> extra) {
        final Context originalContext = context;
        if (context == null) {
            context = com.bytedance.sdk.openadsdk.core.o.a();
        }

        JSONObject obj = new JSONObject();
        try {
            JSONObject extraData = new JSONObject();
            extraData.put(StringFog.decrypt(""), com.bytedance.sdk.openadsdk.utils.DeviceUtils.getDeviceInfo(context).toString());
            extraData.put(StringFog.decrypt(""), adInfo.W() ? 1 : 0);
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    extraData.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put(StringFog.decrypt(""), extraData.toString());
            obj.putOpt(StringFog.decrypt(""), adInfo.Q());
            // whole seconds, clamped to zero
            double dis = (double) (System.currentTimeMillis() / 1000L) - ai.g(adInfo.Q());
            float floatDis = Double.valueOf(dis).floatValue();
            obj.putOpt(StringFog.decrypt(""), floatDis > 0.0F ? floatDis : 0.0F);
        } catch (JSONException ignored) {

        }

        final a event = a.a(context, tag, StringFog.decrypt(""), adInfo.N(), obj);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);

        final String deviceId = com.bytedance.sdk.openadsdk.core.j.a(com.bytedance.sdk.openadsdk.core.o.a());
        if (!TextUtils.isEmpty(deviceId)) {
            List<String> codeList = adInfo.I();
            com.bytedance.sdk.openadsdk.core.o.g().sendEvents(deviceId, codeList, true);
        }

        if (u.c()) {
            u.c(StringFog.decrypt(""), StringFog.decrypt("") + adInfo.N());
        }

        final String amid = com.bytedance.sdk.openadsdk.core.j.a(originalContext);
        if (!TextUtils.isEmpty(amid)) {
            s.b(amid).c(StringFog.decrypt(""));
        }
    }


    public static void a(com.bytedance.sdk.openadsdk.core.d.k adInfo, String action, String action2, long duration) {
        JSONObject obj = new JSONObject();
        try {
            JSONObject extraData = new JSONObject();
            extraData.put(StringFog.decrypt(""),
                    com.bytedance.sdk.openadsdk.utils.DeviceUtils.getDeviceInfo(com.bytedance.sdk.openadsdk.core.o.a()).toString());
            if (action2.equals(StringFog.decrypt(""))) {
                extraData.put(StringFog.decrypt(""), duration);
            } else if (action2.equals(StringFog.decrypt(""))) {
                extraData.put(StringFog.decrypt(""), duration);
            }
            obj.put(StringFog.decrypt(""), extraData.toString());
            obj.putOpt(StringFog.decrypt(""), adInfo.Q());
        } catch (JSONException ignored) {

        }

        final a event = a.a(com.bytedance.sdk.openadsdk.core.o.a(), action, action2, adInfo.N(), obj);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);
    }

    public static void a(com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, Map<String, Object> materialMeta) {

        Context context = com.bytedance.sdk.openadsdk.core.o.a();
        JSONObject obj = new JSONObject();
        if (materialMeta != null && materialMeta.size() > 0) {
            try {
                JSONObject extraData = new JSONObject();
                extraData.put(StringFog.decrypt(""), com.bytedance.sdk.openadsdk.utils.DeviceUtils.getDeviceInfo(context).toString());
                Object obj2 = materialMeta.remove(StringFog.decrypt(""));
                for (Map.Entry<String, Object> entry : materialMeta.entrySet()) {
                    extraData.put(entry.getKey(), entry.getValue());
                }
                if (obj2 instanceof Long) {
                    obj.put(StringFog.decrypt(""), obj2);
                } else {
                    obj.put(StringFog.decrypt(""), 0);
                }
                obj.put(StringFog.decrypt(""), extraData.toString());
            } catch (Exception ignored) {

            }
            d(context, adInfo, tag, StringFog.decrypt(""), obj);
        } else {
            b(context, adInfo, tag, StringFog.decrypt(""));
        }
    }

    public static void a(Context context, String tag, com.bytedance.sdk.openadsdk.core.d.k adInfo,
            com.bytedance.sdk.openadsdk.core.d.e config, String modelType, boolean success, Map<String, Object> error) {
        if (context == null) {
            context = com.bytedance.sdk.openadsdk.core.o.a();
        }
        JSONObject obj = new JSONObject();
        try {
            if (config != null) {
                JSONObject extraData = config.a();
                extraData.put(StringFog.decrypt(""), com.bytedance.sdk.openadsdk.utils.DeviceUtils.getDeviceInfo(context).toString());
                extraData.put(StringFog.decrypt(""), success);
                if (error != null) {
                    for (Map.Entry<String, Object> entry : error.entrySet()) {
                        extraData.put(entry.getKey(), entry.getValue());
                    }
                }
                obj.put(StringFog.decrypt(""), extraData.toString());
            }
            obj.putOpt(StringFog.decrypt(""), adInfo.Q());
            // whole seconds, clamped to zero
            double dis = (double) (System.currentTimeMillis() / 1000L) - ai.g(adInfo.Q());
            float floatDis = Double.valueOf(dis).floatValue();
            obj.putOpt(StringFog.decrypt(""), floatDis > 0.0F ? floatDis : 0.0F);
        } catch (JSONException ignored) {

        }
        final a event = a.a(context, modelType, tag, adInfo.N(), obj);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);

        final String deviceId = com.bytedance.sdk.openadsdk.core.j.a(com.bytedance.sdk.openadsdk.core.o.a());
        if (!TextUtils.isEmpty(deviceId)) {
            if (StringFog.decrypt("").equals(tag)) {
                List<String> codeList = adInfo.J();
                com.bytedance.sdk.openadsdk.core.o.g().sendEvents(deviceId, codeList, true);
            }
        }

        if (u.c()) {
            u.c(StringFog.decrypt(""), tag + " " + adInfo.N());
        }

    }

    public static void b(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, Map<String, Object> reson) {
        if (context == null) {
            context = com.bytedance.sdk.openadsdk.core.o.a();
        }
        JSONObject obj = new JSONObject();
        try {
            obj.putOpt(StringFog.decrypt(""), adInfo.Q());
        } catch (Exception ignored) {

        }
        final a event = a.a(context, tag, StringFog.decrypt(""), adInfo.N(), obj);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);
    }

    public static void a(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, JSONObject extra) {
        if (extra != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringFog.decrypt(""), extra.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            d(context, adInfo, tag, label, obj);
        } else {
            b(context, adInfo, tag, label);
        }
    }

    public static void a(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extra) {
        JSONObject obj = new JSONObject();
        if (extra != null && extra.size() > 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
                obj.put(StringFog.decrypt(""), jsonObject.toString());
            } catch (Exception ignored) {

            }

            d(context, adInfo, tag, label, obj);
        } else {
            b(context, adInfo, tag, label);
        }
    }

    public static void b(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extras) {
        if (extras != null && extras.size() > 0) {
            JSONObject obj = new JSONObject();
            try {
                JSONObject extra = new JSONObject();
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
                obj.put(StringFog.decrypt(""), extra.toString());
            } catch (Exception ignored) {

            }

            d(context, adInfo, tag, label, obj);

        } else {
            b(context, adInfo, tag, label);
        }
    }

    /**
     * 上报不喜欢
     */
    public static void a(com.bytedance.sdk.openadsdk.core.d.k adInfo, List<FilterWord> selectedReasons) {
        com.bytedance.sdk.openadsdk.dislike.a.a().a(adInfo, selectedReasons);
        if (u.c()) {
            u.c(StringFog.decrypt(""), StringFog.decrypt("") + adInfo.N());
        }
    }

    public static void a(Context context, long launchTime, final com.bytedance.sdk.openadsdk.core.d.k tadModel) {
        if (context == null || tadModel == null) {
            return;
        }

        String tag = StringFog.decrypt("");
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject extra = new JSONObject();
            extra.put(StringFog.decrypt(""), launchTime);
            jsonObject.put(StringFog.decrypt(""), extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        d(context, tadModel, tag, StringFog.decrypt(""), jsonObject);
    }


    public static void a(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag) {
        b(context, adInfo, tag, StringFog.decrypt(""));
    }

    public static void c(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extra) {
        JSONObject jsonObject = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put(StringFog.decrypt(""), jsonObject.toString());
        } catch (Throwable t) {
            u.b(t.toString());
        }
        d(context, adInfo, tag, label, obj);
    }

    public static void d(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extra) {
        JSONObject jsonObject = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put(StringFog.decrypt(""), jsonObject.toString());
        } catch (Throwable t) {
            u.b(t.toString());
        }
        d(context, adInfo, tag, label, obj);
    }

    public static void a(com.bytedance.sdk.openadsdk.core.d.k adInfo) {
    }

    public static void e(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extra) {
        f(context, adInfo, tag, label, extra);
    }

    public static void f(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extra) {
        JSONObject jsonObject = new JSONObject();
        JSONObject obj = new JSONObject();
        try {
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put(StringFog.decrypt(""), jsonObject.toString());
        } catch (Throwable t) {
            u.b(t.toString());
        }
        d(context, adInfo, tag, label, obj);
    }

    public static void a(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, long value, int count, Map<String, Object> extra) {
        JSONObject obj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            obj.put(StringFog.decrypt(""), value);
            obj.put(StringFog.decrypt(""), count);
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put(StringFog.decrypt(""), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        d(context, adInfo, tag, label, obj);
    }

    public static void g(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extra) {
        JSONObject obj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put(StringFog.decrypt(""), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        d(context, adInfo, tag, label, obj);
    }

    public static void h(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extra) {
        g(context, adInfo, tag, label, extra);
    }

    public static void a(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label) {
        b(context, adInfo, tag, label);
    }

    public static void b(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, JSONObject extra) {
        JSONObject obj = new JSONObject();
        if (extra != null) {
            try {
                obj.put(StringFog.decrypt(""), extra.toString());
            } catch (Exception ignored) {

            }
        }
        d(context, adInfo, tag, label, obj);
    }

    public static void i(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extra) {
        JSONObject obj = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put(StringFog.decrypt(""), jsonObject.toString());
        } catch (Exception ignored) {

        }
        d(context, adInfo, tag, label, obj);
    }

    public static void j(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extra) {
        JSONObject obj = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringFog.decrypt(""), label);
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put(StringFog.decrypt(""), jsonObject.toString());
        } catch (Throwable ignored) {

        }
        d(context, adInfo, tag, StringFog.decrypt(""), obj);
    }


    private static void b(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label) {
        final JSONObject obj = new JSONObject();
        try {
            obj.putOpt(StringFog.decrypt(""), adInfo.Q());
        } catch (JSONException ignored) {

        }
        final a event = a.a(context, tag, label, adInfo.N(), obj);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);

        if (u.c()) {
            u.c(StringFog.decrypt(""), StringFog.decrypt("") + tag + StringFog.decrypt("") + label + " " + adInfo.N());
        }
    }

    private static void d(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, JSONObject obj) {
        if (adInfo == null) {
            return;
        }

        if (obj != null) {
            try {
                obj.putOpt(StringFog.decrypt(""), adInfo.Q());
            } catch (JSONException ignored) {

            }
        }

        final a event = a.a(context, tag, label, adInfo.N(), obj);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);


        if (u.c()) {
            u.c(StringFog.decrypt(""), StringFog.decrypt("") + tag + StringFog.decrypt("") + label + " " + adInfo.N());
        }
    }

    public static void a(Context context, String key, long value) {
        com.bytedance.sdk.openadsdk.core.b.c.a(context, key, value);
    }

    public static void a(String tag, String label, String refer, long materialId, long time, JSONObject ext) {

        if (ext != null) {
            try {
                JSONObject extra = new JSONObject();
                String extraValue = ext.optString(StringFog.decrypt(""), null); // get extra
                if (extraValue != null) {
                    extra = new JSONObject(extraValue);
                }
                extra.put(StringFog.decrypt(""),
                        com.bytedance.sdk.openadsdk.utils.DeviceUtils.getDeviceInfo(com.bytedance.sdk.openadsdk.core.o.a()).toString());
                ext.put(StringFog.decrypt(""), extra.toString()); // set extra new value
                ext.put(StringFog.decrypt(""), label);
                if (StringFog.decrypt("").equals(refer)) {
                    String logExtra = ext.optString(StringFog.decrypt(""));
                    // whole seconds, clamped to zero
                    double dis = (double) (System.currentTimeMillis() / 1000L) - ai.g(logExtra);
                    float floatDis = Double.valueOf(dis).floatValue();
                    ext.putOpt(StringFog.decrypt(""), floatDis > 0.0F ? floatDis : 0.0F);
                }
            } catch (JSONException ignored) {

            }
        }

        a event = a.a(tag, label, refer, materialId, time, ext);
        com.bytedance.sdk.openadsdk.core.o.c().a(event);


        if (u.c()) {
            u.c(StringFog.decrypt(""), StringFog.decrypt(""));
        }
    }

    public static void c(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, JSONObject extra) {
        if (extra == null) {
            extra = new JSONObject();
        }
        d(context, adInfo, tag, label, extra);
    }

    public static void k(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, Map<String, Object> extra) {
        JSONObject obj = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            obj.put(StringFog.decrypt(""), jsonObject.toString());
        } catch (Exception ignored) {

        }
        d(context, adInfo, tag, label, obj);
    }

    public static void a(Context context, com.bytedance.sdk.openadsdk.core.d.k adInfo, String tag, String label, int index) {

        if (adInfo == null || context == null) {
            return;
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringFog.decrypt(""), index);
        if (adInfo.A() != null) {
            extra.put(StringFog.decrypt(""), adInfo.A().i());
        }
        extra.put(StringFog.decrypt(""), ai.h());
        int left = ai.j() - ai.i();
        extra.put(StringFog.decrypt(""), left);
        String advanceDuration = ai.h(adInfo.Q());
        extra.put(StringFog.decrypt(""), advanceDuration);
        extra.put(StringFog.decrypt(""), System.currentTimeMillis());
        k(context, adInfo, tag, label, extra);
    }
}
