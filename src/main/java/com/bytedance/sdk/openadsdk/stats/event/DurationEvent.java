package com.bytedance.sdk.openadsdk.stats.event;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

public class DurationEvent extends BaseEvent<DurationEvent> {

    // 事件开始时间
    private long startTime;

    // 事件结束时间
    private long endTime;

    /**
     * 设置事件开始时间
     *
     * @param startTime 开始时间戳
     * @return 当前事件对象（链式调用支持）
     */
    public DurationEvent setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * 设置事件结束时间
     *
     * @param endTime 结束时间戳
     * @return 当前事件对象（链式调用支持）
     */
    public DurationEvent setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put(StringFog.decrypt(""), startTime);
            json.put(StringFog.decrypt(""), endTime);
        } catch (Exception ignored) {}
        return json;
    }
}
