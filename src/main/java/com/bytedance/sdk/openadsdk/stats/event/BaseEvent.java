package com.bytedance.sdk.openadsdk.stats.event;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdIdProvider;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceIdUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

public class BaseEvent<T extends BaseEvent> implements EventData {

    private String eventType;
    private String eventName;
    private String category;
    private String platform;
    private String source;
    private long timestamp;
    private String referrer;
    private int count;
    private int statusCode;
    private String appId;
    private String packageName;
    private String channel;
    private String payload;

    public BaseEvent() {
        this.platform = StringFog.decrypt("");
        this.timestamp = System.currentTimeMillis() / 1000L;
        this.count = 0;
        this.statusCode = 0;
    }

    public static BaseEvent<BaseEvent> create() {
        return new BaseEvent<>();
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getEventType())) json.put(StringFog.decrypt(""), getEventType());
            if (!TextUtils.isEmpty(getEventName())) json.put(StringFog.decrypt(""), getEventName());
            if (!TextUtils.isEmpty(getCategory())) json.put(StringFog.decrypt(""), getCategory());
            if (!TextUtils.isEmpty(getPlatform())) json.put(StringFog.decrypt(""), getPlatform());
            if (!TextUtils.isEmpty(getSource())) {
                json.put(StringFog.decrypt(""), getSource());
            } else {
                json.put(StringFog.decrypt(""), AdUtils.getDefaultSource());
            }
            if (getTimestamp() > 0) json.put(StringFog.decrypt(""), getTimestamp());
            if (getCount() > 0) json.put(StringFog.decrypt(""), getCount());
            if (!TextUtils.isEmpty(getReferrer())) json.put(StringFog.decrypt(""), getReferrer());
            json.put(StringFog.decrypt(""), getStatus());
            if (!TextUtils.isEmpty(getAppId())) json.put(StringFog.decrypt(""), getAppId());
            if (!TextUtils.isEmpty(getPackageName())) json.put(StringFog.decrypt(""), getPackageName());
            if (!TextUtils.isEmpty(getChannel())) json.put(StringFog.decrypt(""), getChannel());
            if (!TextUtils.isEmpty(getPayload())) json.put(StringFog.decrypt(""), getPayload());
            json.put(StringFog.decrypt(""), DeviceUtils.getConnectionType(AdManager.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            json.put(StringFog.decrypt(""), buildDeviceInfo());
        } catch (Throwable ignored) {
        }

        return json;
    }

    private JSONObject buildDeviceInfo() {
        JSONObject device = new JSONObject();
        try {
            device.put(StringFog.decrypt(""), 1);
            device.put(StringFog.decrypt(""), AdIdProvider.getHardwareId(AdManager.getContext()));
            device.put(StringFog.decrypt(""), DeviceIdUtils.getId());
        } catch (Exception ignored) {
        }
        return device;
    }

    // getters & setters (链式)
    public String getEventType() { return eventType; }
    public T setEventType(String eventType) { this.eventType = eventType; return self(); }

    public String getPayload() { return payload; }
    public T setPayload(String payload) { this.payload = payload; return self(); }

    public String getEventName() { return eventName; }
    public T setEventName(String eventName) { this.eventName = eventName; return self(); }

    public String getCategory() { return category; }
    public T setCategory(String category) { this.category = category; return self(); }

    public String getPlatform() { return platform; }
    public T setPlatform(String platform) { this.platform = platform; return self(); }

    public String getSource() { return source; }

    public long getTimestamp() { return timestamp; }
    public T setTimestamp(long timestamp) { this.timestamp = timestamp; return self(); }

    public int getCount() { return count; }
    public T setCount(int count) { this.count = count; return self(); }

    public String getReferrer() { return referrer; }
    public T setReferrer(String referrer) { this.referrer = referrer; return self(); }

    public int getStatus() { return statusCode; }
    public T setStatus(int status) { this.statusCode = status; return self(); }

    public String getAppId() { return appId; }
    public T setAppId(String appId) { this.appId = appId; return self(); }

    public String getPackageName() { return packageName; }
    public T setPackageName(String packageName) { this.packageName = packageName; return self(); }

    public String getChannel() { return channel; }
    public T setChannel(String channel) { this.channel = channel; return self(); }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }
}
