package com.android.utils.carrack.sdk;

import android.os.Build;

import com.android.utils.carrack.api.IRainbowDataCollector;
import com.daltedex.tark.rainbow_usage.RainbowUasgeHelper;
import com.eldedor.android.counter_usage.CounterUsageRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RainbowDataCollector implements IRainbowDataCollector {

    public static final String RAINBOW_TRIGGER_PV = StringFog.decrypt("");
    public static final String RAINBOW_FEATURE_PV = StringFog.decrypt("");
    public static final String RAINBOW_SHOULD_SHOW = StringFog.decrypt("");
    public static final String RAINBOW_SHOULD_SHOW_UNIQUE = StringFog.decrypt("");
    public static final String RAINBOW_SHOWN = StringFog.decrypt("");
    public static final String RAINBOW_SHOWN_UNIQUE = StringFog.decrypt("");
    public static final String RAINBOW_LOAD_FAIL = StringFog.decrypt("");
    public static final String RAINBOW_AD_CLICK = StringFog.decrypt("");
    public static final String RAINBOW_AD_CLOSE = StringFog.decrypt("");

    private List<RainbowDataObservable> mRainbowDataObservableList = new ArrayList<>();

    @Override
    public void recordTriggerPV(int slotId) {
        recordTriggerPV(slotId, new HashMap<String, Object>());
    }

    @Override
    public void recordTriggerPV(int slotId, Map<String, Object> extras) {
        extras.put(StringFog.decrypt(""), slotId);
        CounterUsageRecorder.record(RAINBOW_TRIGGER_PV, extras);
        notifyTriggerPv(slotId, extras);
    }

    private void notifyTriggerPv(int slotId, Map<String, Object> extras) {
        for (RainbowDataObservable rainbowDataObservable : mRainbowDataObservableList) {
            if (rainbowDataObservable != null) {
                Map<String, Object> copyExtra = new HashMap<>(extras);
                putAddtionValues(copyExtra);
                rainbowDataObservable.onTriggerPV(slotId, copyExtra);
            }
        }
    }

    @Override
    public void recordAdFeaturePV(int slotId) {
        RainbowUasgeHelper.getInstance().recordAdFeaturePV(slotId);
        notifyAdFeaturePv(slotId, new HashMap<String, Object>());
    }

    @Override
    public void recordAdFeaturePV(int slotId, Map<String, Object> extras) {
        RainbowUasgeHelper.getInstance().recordAdFeaturePV(slotId, extras);
        notifyAdFeaturePv(slotId, extras);
    }

    private void notifyAdFeaturePv(int slotId, Map<String, Object> extras) {
        for (RainbowDataObservable rainbowDataObservable : mRainbowDataObservableList) {
            if (rainbowDataObservable != null) {
                Map<String, Object> copyExtra = new HashMap<>(extras);
                putAddtionValues(copyExtra);
                rainbowDataObservable.onAdFeaturePV(slotId, copyExtra);
            }
        }
    }

    @Override
    public void recordAdShouldShow(int slotId) {
        RainbowUasgeHelper.getInstance().recordAdShouldShow(slotId);
        notifyAdShouldShow(slotId, new HashMap<String, Object>());
    }

    @Override
    public void recordAdShouldShow(int slotId, Map<String, Object> extras) {
        RainbowUasgeHelper.getInstance().recordAdShouldShow(slotId, extras);
        notifyAdShouldShow(slotId, extras);
    }

    private void notifyAdShouldShow(int slotId, Map<String, Object> extras) {
        for (RainbowDataObservable rainbowDataObservable : mRainbowDataObservableList) {
            if (rainbowDataObservable != null) {
                Map<String, Object> copyExtra = new HashMap<>(extras);
                putAddtionValues(copyExtra);
                rainbowDataObservable.onAdShouldShow(slotId, copyExtra);
            }
        }
    }

    @Override
    public void recordAdShouldShowUnique(int slotId) {
        RainbowUasgeHelper.getInstance().recordAdShouldShowUnique(slotId);
        notifyAdShouldShowUnique(slotId, new HashMap<String, Object>());
    }

    @Override
    public void recordAdShouldShowUnique(int slotId, Map<String, Object> extras) {
        RainbowUasgeHelper.getInstance().recordAdShouldShowUnique(slotId, extras);
        notifyAdShouldShowUnique(slotId, extras);
    }

    private void notifyAdShouldShowUnique(int slotId, Map<String, Object> extras) {
        for (RainbowDataObservable rainbowDataObservable : mRainbowDataObservableList) {
            if (rainbowDataObservable != null) {
                Map<String, Object> copyExtra = new HashMap<>(extras);
                putAddtionValues(copyExtra);
                rainbowDataObservable.onAdShouldShowUnique(slotId, copyExtra);
            }
        }
    }

    @Override
    public void recordAdShown(int slotId) {
        RainbowUasgeHelper.getInstance().recordAdShown(slotId);
        notifyAdShown(slotId, new HashMap<String, Object>());
    }

    @Override
    public void recordAdShown(int slotId, Map<String, Object> extras) {
        RainbowUasgeHelper.getInstance().recordAdShown(slotId, extras);
        notifyAdShown(slotId, extras);
    }

    private void notifyAdShown(int slotId, Map<String, Object> extras) {
        for (RainbowDataObservable rainbowDataObservable : mRainbowDataObservableList) {
            if (rainbowDataObservable != null) {
                Map<String, Object> copyExtra = new HashMap<>(extras);
                putAddtionValues(copyExtra);
                rainbowDataObservable.onAdShown(slotId, copyExtra);
            }
        }
    }

    @Override
    public void recordAdShownUnique(int slotId) {
        RainbowUasgeHelper.getInstance().recordAdShownUnique(slotId);
        notifyAdShownUnique(slotId, new HashMap<String, Object>());
    }

    @Override
    public void recordAdShownUnique(int slotId, Map<String, Object> extras) {
        RainbowUasgeHelper.getInstance().recordAdShownUnique(slotId, extras);
        notifyAdShownUnique(slotId, extras);
    }

    private void notifyAdShownUnique(int slotId, Map<String, Object> extras) {
        for (RainbowDataObservable rainbowDataObservable : mRainbowDataObservableList) {
            if (rainbowDataObservable != null) {
                Map<String, Object> copyExtra = new HashMap<>(extras);
                putAddtionValues(copyExtra);
                rainbowDataObservable.onAdShownUnique(slotId, copyExtra);
            }
        }
    }

    @Override
    public void recordAdLoadFail(int slotId) {
        RainbowUasgeHelper.getInstance().recordAdLoadFail(slotId);
        notifyAdLoadFail(slotId, new HashMap<String, Object>());
    }

    @Override
    public void recordAdLoadFail(int slotId, Map<String, Object> extras) {
        RainbowUasgeHelper.getInstance().recordAdLoadFail(slotId, extras);
        notifyAdLoadFail(slotId, extras);
    }

    private void notifyAdLoadFail(int slotId, Map<String, Object> extras) {
        for (RainbowDataObservable rainbowDataObservable : mRainbowDataObservableList) {
            if (rainbowDataObservable != null) {
                Map<String, Object> copyExtra = new HashMap<>(extras);
                putAddtionValues(copyExtra);
                rainbowDataObservable.onAdLoadFail(slotId, copyExtra);
            }
        }
    }

    @Override
    public void recordAdClick(int slotId) {
        RainbowUasgeHelper.getInstance().recordAdClick(slotId);
        notifyAdClick(slotId, new HashMap<String, Object>());
    }

    @Override
    public void recordAdClick(int slotId, Map<String, Object> extras) {
        RainbowUasgeHelper.getInstance().recordAdClick(slotId, extras);
        notifyAdClick(slotId, extras);
    }

    private void notifyAdClick(int slotId, Map<String, Object> extras) {
        for (RainbowDataObservable rainbowDataObservable : mRainbowDataObservableList) {
            if (rainbowDataObservable != null) {
                Map<String, Object> copyExtra = new HashMap<>(extras);
                putAddtionValues(copyExtra);
                rainbowDataObservable.onAdClick(slotId, copyExtra);
            }
        }
    }

    @Override
    public void recordAdClose(int slotId) {
        RainbowUasgeHelper.getInstance().recordAdClose(slotId);
        notifyAdClose(slotId, new HashMap<String, Object>());
    }

    @Override
    public void recordAdClose(int slotId, Map<String, Object> extras) {
        RainbowUasgeHelper.getInstance().recordAdClose(slotId, extras);
        notifyAdClose(slotId, extras);
    }

    private void notifyAdClose(int slotId, Map<String, Object> extras) {
        for (RainbowDataObservable rainbowDataObservable : mRainbowDataObservableList) {
            if (rainbowDataObservable != null) {
                Map<String, Object> copyExtra = new HashMap<>(extras);
                putAddtionValues(copyExtra);
                rainbowDataObservable.onAdClose(slotId, copyExtra);
            }
        }
    }

    private void putAddtionValues(Map<String, Object> map) {
        map.put(StringFog.decrypt(""), Carrack.getAssist() != null ? Carrack.getAssist().getVersion() : 0);
        map.put(StringFog.decrypt(""), 715);
        map.put(StringFog.decrypt(""), StringFog.decrypt(""));
        map.put(StringFog.decrypt(""), Carrack.appCreateTime);
        map.put(StringFog.decrypt(""), Carrack.startInitializeTime);
        map.put(StringFog.decrypt(""), Carrack.sProcessId);
        map.put(StringFog.decrypt(""), Carrack.sProcessStartTime);
        map.put(StringFog.decrypt(""), Carrack.sProcessShortName);
        map.put(StringFog.decrypt(""), Build.VERSION.RELEASE);
    }

    public void registerRainbowDataObservable(RainbowDataObservable observable) {
        mRainbowDataObservableList.add(observable);
    }

    public void unregisterRainbowDataObservable(RainbowDataObservable observable) {
        mRainbowDataObservableList.remove(observable);
    }

    public interface RainbowDataObservable {
        void onTriggerPV(int slotId, Map<String, Object> extras);
        void onAdFeaturePV(int slotId, Map<String, Object> extras);
        void onAdShouldShow(int slotId, Map<String, Object> extras);
        void onAdShouldShowUnique(int slotId, Map<String, Object> extras);
        void onAdShown(int slotId, Map<String, Object> extras);
        void onAdShownUnique(int slotId, Map<String, Object> extras);
        void onAdLoadFail(int slotId, Map<String, Object> extras);
        void onAdClick(int slotId, Map<String, Object> extras);
        void onAdClose(int slotId, Map<String, Object> extras);
    }
}
