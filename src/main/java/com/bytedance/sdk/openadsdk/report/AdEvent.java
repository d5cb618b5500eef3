package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 封装埋点的数据
 */
public class AdEvent implements CacheItem {
    /**
     * 埋点ID
     */
    public final String id;
    /**
     * 埋点数据JSON对象
     */
    public final JSONObject data;

    /**
     * 构造函数
     *
     * @param id   埋点ID
     * @param data 埋点数据JSON对象
     */
    protected AdEvent(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    /**
     * 创建埋点数据对象，ID为随机UUID
     *
     * @param context  上下文
     * @param tag      标签
     * @param label    标签
     * @param adId     广告ID
     * @param extValue 扩展数据
     * @return 埋点数据对象
     */
    public static AdEvent createWithContext(Context context, String tag, String label, String adId,
                                     JSONObject extValue) {
        return new AdEvent(UUID.randomUUID().toString(),
                buildContextPayload(context, tag, label, adId, extValue));
    }

    /**
     * 创建埋点数据对象（不依赖上下文），ID为随机UUID
     *
     * @param adType   广告类型
     * @param tag      标签
     * @param label    标签
     * @param adId     广告ID
     * @param time     时间值
     * @param extValue 扩展数据
     * @return 埋点数据对象
     */
    public static AdEvent createWithTimes(String adType, String tag, String label, long adId, long time,
                                   JSONObject extValue) {
        return new AdEvent(UUID.randomUUID().toString(),
                buildTimedPayload(adType, tag, label, adId, time, extValue));
    }

    /**
     * 构建上下文相关的JSON数据
     *
     * @param context  上下文
     * @param tag      标签
     * @param label    标签
     * @param adId     广告ID，无法解析为数字时写入0
     * @param extValue 扩展数据，其字段会合并到结果中
     * @return 上下文相关的JSON数据
     */
    private static JSONObject buildContextPayload(Context context, String tag, String label,
                                                  String adId, JSONObject extValue) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringFog.decrypt(""), System.currentTimeMillis());
            obj.putOpt(StringFog.decrypt(""), tag);
            obj.putOpt(StringFog.decrypt(""), label);
            obj.putOpt(StringFog.decrypt(""), StringFog.decrypt(""));
            try {
                obj.putOpt(StringFog.decrypt(""), Long.parseLong(adId));
            } catch (NumberFormatException e) {
                obj.putOpt(StringFog.decrypt(""), 0L);
            }
            obj.putOpt(StringFog.decrypt(""), StringFog.decrypt(""));
            obj.putOpt(StringFog.decrypt(""), DeviceUtils.getDeviceInfo(context));
            if (extValue != null) {
                Iterator<String> keys = extValue.keys();
                while (keys.hasNext()) {
                    String o = keys.next();
                    obj.putOpt(o, extValue.opt(o));
                }
            }
        } catch (Exception e) {
        }
        return obj;
    }

    /**
     * 构建不依赖上下文的JSON数据
     *
     * @param adType   广告类型
     * @param tag      标签
     * @param label    标签
     * @param adId     广告ID
     * @param time     时间值
     * @param extValue 扩展数据，其字段会合并到结果中
     * @return JSON数据
     */
    private static JSONObject buildTimedPayload(String adType, String tag, String label,
                                                long adId, long time, JSONObject extValue) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringFog.decrypt(""), System.currentTimeMillis());
            obj.putOpt(StringFog.decrypt(""), tag);
            obj.putOpt(StringFog.decrypt(""), label);
            obj.putOpt(StringFog.decrypt(""), adType);
            obj.putOpt(StringFog.decrypt(""), adId);
            obj.putOpt(StringFog.decrypt(""), StringFog.decrypt(""));
            obj.putOpt(StringFog.decrypt(""), time);
            if (extValue != null) {
                Iterator<String> keys = extValue.keys();
                while (keys.hasNext()) {
                    String o = keys.next();
                    obj.putOpt(o, extValue.opt(o));
                }
            }
        } catch (Exception e) {
        }
        return obj;
    }

    /**
     * 从JSON字符串解析埋点数据对象
     *
     * @param json JSON字符串
     * @return 埋点数据对象，为空或无法解析时返回null
     */
    public static AdEvent fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            String str = obj.optString(StringFog.decrypt(""), null);
            JSONObject payloadJsonObj = obj.optJSONObject(StringFog.decrypt(""));
            if (TextUtils.isEmpty(str) || payloadJsonObj == null) {
                return null;
            } else {
                return new AdEvent(str, payloadJsonObj);
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 将埋点数据对象转换为JSON字符串
     *
     * @return JSON字符串，ID为空或数据为null时返回null
     */
    public String toJson() {
        if (TextUtils.isEmpty(id) || data == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringFog.decrypt(""), id);
            obj.put(StringFog.decrypt(""), data);
        } catch (Throwable e) {
        }
        return obj.toString();
    }

    /**
     * 获取埋点ID
     *
     * @return 埋点ID
     */
    @Override
    public String getId() {
        return id;
    }
}
