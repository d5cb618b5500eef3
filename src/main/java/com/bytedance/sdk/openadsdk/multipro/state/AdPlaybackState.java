package com.bytedance.sdk.openadsdk.multipro.state;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

/**
 * 广告状态
 */
public class AdPlaybackState {

    public long startTime;
    public long endTime;
    public long duration;

    public boolean rewarded;

    public boolean skipEnabled;

    public boolean clickable;

    public boolean closeable;

    public AdPlaybackState setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
        return this;
    }

    public AdPlaybackState setSkipEnabled(boolean skipEnabled) {
        this.skipEnabled = skipEnabled;
        return this;
    }

    public AdPlaybackState setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public AdPlaybackState setCloseable(boolean closeable) {
        this.closeable = closeable;
        return this;
    }

    public AdPlaybackState setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public AdPlaybackState setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public AdPlaybackState setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringFog.decrypt(""), skipEnabled);
            jsonObject.put(StringFog.decrypt(""), clickable);
            jsonObject.put(StringFog.decrypt(""), closeable);
            jsonObject.put(StringFog.decrypt(""), startTime);
            jsonObject.put(StringFog.decrypt(""), endTime);
            jsonObject.put(StringFog.decrypt(""), duration);
            jsonObject.put(StringFog.decrypt(""), rewarded);
        } catch (Exception e) {

        }
        return jsonObject;
    }
    public static AdPlaybackState fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AdPlaybackState playbackState = new AdPlaybackState();
        playbackState.setSkipEnabled(jsonObject.optBoolean(StringFog.decrypt("")));
        playbackState.setClickable(jsonObject.optBoolean(StringFog.decrypt("")));
        playbackState.setCloseable(jsonObject.optBoolean(StringFog.decrypt("")));
        playbackState.setStartTime(jsonObject.optLong(StringFog.decrypt("")));
        playbackState.setEndTime(jsonObject.optLong(StringFog.decrypt("")));
        playbackState.setDuration(jsonObject.optLong(StringFog.decrypt("")));
        playbackState.setRewarded(jsonObject.optBoolean(StringFog.decrypt("")));
        return playbackState;
    }


    public interface PlaybackStateProvider {
        AdPlaybackState get();
    }
}
