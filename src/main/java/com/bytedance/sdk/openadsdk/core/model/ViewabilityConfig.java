package com.bytedance.sdk.openadsdk.core.model;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.a.c;

import org.json.JSONArray;
import org.json.JSONObject;

/** The record of a click on an ad view that goes with the click event: where, when, with what, in which view. */
public class ViewabilityConfig {
    private final Builder b;

    private ViewabilityConfig(Builder builder) {
        b = builder;
    }

    private static JSONArray pair(int[] values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (int value : values) {
                array.put(value);
            }
        }
        return array;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("real_w", b.realW).put("real_h", b.realH).put("click_type", b.clickType).put("fix_type", b.fixType)
                    .put("down_time", b.downTime).put("up_time", b.upTime).put("view_location", pair(b.viewLocation))
                    .put("extra_view_location", pair(b.extraViewLocation)).put("view_size", pair(b.viewSize))
                    .put("extra_view_size", pair(b.extraViewSize)).put("tool_type", b.toolType).put("device_id", b.deviceId)
                    .put("source", b.inputSource).put("mode", b.mode);
            JSONArray points = new JSONArray();
            for (int i = 0; b.touchPoints != null && i < b.touchPoints.size(); i++) {
                c.a point = b.touchPoints.valueAt(i);
                points.put(new JSONObject().put("pressure", point.a).put("size", point.b).put("tool", point.c).put("time", point.d));
            }
            json.put("touch_points", points);
        } catch (Exception ignored) {
        }
        return json;
    }

    public static class Builder {
        int realW;
        int realH;
        int clickType;
        int fixType;
        long downTime;
        long upTime;
        int[] viewLocation;
        int[] extraViewLocation;
        int[] viewSize;
        int[] extraViewSize;
        int toolType;
        int deviceId;
        int inputSource;
        SparseArray<c.a> touchPoints;
        int mode;

        public Builder setRealW(int realW) { this.realW = realW; return this; }

        public Builder setRealH(int realH) { this.realH = realH; return this; }

        public Builder setClickType(int clickType) { this.clickType = clickType; return this; }

        public Builder setFixType(int fixType) { this.fixType = fixType; return this; }

        public Builder setDownTime(long downTime) { this.downTime = downTime; return this; }

        public Builder setUpTime(long upTime) { this.upTime = upTime; return this; }

        public Builder setViewLocation(int[] location) { this.viewLocation = location; return this; }

        public Builder setExtraViewLocation(int[] location) { this.extraViewLocation = location; return this; }

        public Builder setViewSize(int[] size) { this.viewSize = size; return this; }

        public Builder setExtraViewSize(int[] size) { this.extraViewSize = size; return this; }

        public Builder setToolType(int toolType) { this.toolType = toolType; return this; }

        public Builder setDeviceId(int deviceId) { this.deviceId = deviceId; return this; }

        public Builder setInputSource(int inputSource) { this.inputSource = inputSource; return this; }

        public Builder setTouchPoints(SparseArray<c.a> touchPoints) { this.touchPoints = touchPoints; return this; }

        public Builder setMode(int mode) { this.mode = mode; return this; }

        public ViewabilityConfig build() {
            return new ViewabilityConfig(this);
        }
    }
}
