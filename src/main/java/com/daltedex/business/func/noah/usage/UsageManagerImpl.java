package com.daltedex.business.func.noah.usage;

import com.android.utils.carrack.sdk.Carrack;
import com.daltedex.business.bbase;
import com.daltedex.tark.rainbow_usage.RainbowUasgeHelper;
import com.daltedex.usage.UsageRecorder;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.MaterialErrorCode;

import java.util.HashMap;
import java.util.Map;

public final class UsageManagerImpl implements UsageManager {

    private static volatile UsageManagerImpl instance = null;
    private static final Object lock = new Object();
    private static boolean isInitCompleted = false;

    private UsageManagerImpl() {
    }

    public static void registerInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UsageManagerImpl();
                }
            }
        }
        bbase.Ext.setUsageManager(instance);
    }

    @Override
    public void init() {
        if (isInitCompleted) {
            return;
        }
        try {
            UsageRecorder.initialize(new UsageAssist(bbase.app()));
            isInitCompleted = true;
            send();
        } catch (IllegalArgumentException ignored) {

        }
    }

    @Override
    public void record(String id) {
        UsageDataCollector.getInstance().record(id,StringFog.decrypt(""));
    }
    @Override
    public void record(String id, boolean value) {
        UsageDataCollector.getInstance().record(id, value);
    }

    @Override
    public void record(String id, Map map) {
        UsageDataCollector.getInstance().record(id, map);
    }

    @Override
    public void record(String id, int value) {
        UsageDataCollector.getInstance().record(id, value);
    }

    @Override
    public void record(String id, long value) {
        UsageDataCollector.getInstance().record(id,  value);
    }

    @Override
    public void record(String id, float value) {
        UsageDataCollector.getInstance().record(id, value);
    }

    @Override
    public void record(String id, double value) {
        UsageDataCollector.getInstance().record(id, value);
    }

    @Override
    public void record(String id, String value) {
        UsageDataCollector.getInstance().record(id, value);
    }

    @Override
    public void recordByType(String type, String id, boolean value) {
        UsageDataCollector.getInstance().recordByType(type, id, value);
    }

    @Override
    public void recordByType(String type, String id, Map map) {
        UsageDataCollector.getInstance().recordByType(type, id, map);
    }

    @Override
    public void recordByType(String type, String id, int value) {
        UsageDataCollector.getInstance().recordByType(type, id, value);
    }

    @Override
    public void recordByType(String type, String id, long value) {
        UsageDataCollector.getInstance().recordByType(type, id, value);
    }

    @Override
    public void recordByType(String type, String id, float value) {
        UsageDataCollector.getInstance().recordByType(type, id, value);
    }

    @Override
    public void recordByType(String type, String id, double value) {
        UsageDataCollector.getInstance().recordByType(type, id, value);
    }

    @Override
    public void recordByType(String type, String id, String value) {
        UsageDataCollector.getInstance().recordByType(type, id, value);
    }

    @Override
    public void recordNoFireBase(String id, boolean value) {
        UsageDataCollector.getInstance().recordNoFireBase(id, value);
    }

    @Override
    public void recordNoFireBase(String id, Map map) {
        UsageDataCollector.getInstance().recordNoFireBase(id, map);
    }

    @Override
    public void recordNoFireBase(String id, int value) {
        UsageDataCollector.getInstance().recordNoFireBase(id, value);
    }

    @Override
    public void recordNoFireBase(String id, long value) {
        UsageDataCollector.getInstance().recordNoFireBase(id, value);
    }

    @Override
    public void recordNoFireBase(String id, float value) {
        UsageDataCollector.getInstance().recordNoFireBase(id, value);
    }

    @Override
    public void recordNoFireBase(String id, double value) {
        UsageDataCollector.getInstance().recordNoFireBase(id, value);
    }

    @Override
    public void recordNoFireBase(String id, String value) {
        UsageDataCollector.getInstance().recordNoFireBase(id, value);
    }

    @Override
    public void recordForRainbow(String id, Map map) {
        UsageDataCollector.getInstance().recordForRainbow(id, map);
    }

    @Override
    public void recordADFeaturePv(int id) {
        Map<String, Object> params = new HashMap<>();
        recordADFeaturePv(id, params);
    }

    @Override
    public void recordADFeaturePv(int id, Map params) {
        if (RainbowUasgeHelper.sRainbowUsageAssist != null) {
            params.put(StringFog.decrypt(""), 715);
            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
            RainbowUasgeHelper.getInstance().recordAdFeaturePV(id, params);
        }
    }

    @Override
    public void recordADShouldShow(int id, String place) {
        Map<String, Object> params = new HashMap<>();
        recordADShouldShow(id, params, place);
    }

    @Override
    public void recordADShouldShow(int id, Map params, String place) {
        if (RainbowUasgeHelper.sRainbowUsageAssist != null) {
            params.put(StringFog.decrypt(""), 715);
            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
            RainbowUasgeHelper.getInstance().recordAdShouldShow(id, params);
        }
        bbase.carrack().getMediationManager().recordShouldShow(id);
    }

    @Override
    public void recordADShouldShowUnique(int id, String place) {
        Map<String, Object> params = new HashMap<>();
        recordADShouldShowUnique(id, params, place);
    }

    @Override
    public void recordADShouldShowUnique(int id, Map params, String place) {
        if (RainbowUasgeHelper.sRainbowUsageAssist != null) {
            params.put(StringFog.decrypt(""), 715);
            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
            RainbowUasgeHelper.getInstance().recordAdShouldShowUnique(id, params);
        }
    }

    @Override
    public void recordADShown(int id, String type, String place) {
        Map<String, Object> params = new HashMap<>();
        recordADShown(id, params, type, place);
    }

    @Override
    public void recordADShown(int id, Map params, String type, String place) {
        if (RainbowUasgeHelper.sRainbowUsageAssist != null) {
            params.put(StringFog.decrypt(""), 715);
            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
            RainbowUasgeHelper.getInstance().recordAdShown(id, params);
        }
    }

    @Override
    public void recordADShownUnique(int id, String type, String place) {
        Map<String, Object> params = new HashMap<>();
        recordADShownUnique(id, params, type, place);
    }

    @Override
    public void recordADShownUnique(int id, Map params, String type, String place) {
        if (RainbowUasgeHelper.sRainbowUsageAssist != null) {
            params.put(StringFog.decrypt(""), 715);
            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
            RainbowUasgeHelper.getInstance().recordAdShownUnique(id, params);
        }
    }

    @Override
    public void recordADLoadFail(int id, String place) {
        Map<String, Object> params = new HashMap<>();
        recordADLoadFail(id, params, place);
    }

    @Override
    public void recordADLoadFail(int id, Map params, String place) {
        if (RainbowUasgeHelper.sRainbowUsageAssist != null) {
            params.put(StringFog.decrypt(""), 715);
            params.put(StringFog.decrypt(""), StringFog.decrypt(""));

            String errorType = "";
            MaterialErrorCode errorCode = Carrack.mediationManager.getMaterialErrorCode(id);
            switch (errorCode) {
                case ERROR_CODE_NETWORK:
                    errorType = StringFog.decrypt("");
                    break;
                case ERROR_CODE_MEMORY:
                    errorType = StringFog.decrypt("");
                    break;
                case ERROR_CODE_NO_TU:
                    errorType = StringFog.decrypt("");
                    break;
                case ERROR_CODE_NO_FILL:
                    errorType = StringFog.decrypt("");
                    break;
                case ERROR_CODE_CONFIG:
                    errorType = StringFog.decrypt("");
                    break;
            }
            params.put(StringFog.decrypt(""), errorType);
            int code = Carrack.mediationManager.getMaterialConfigErrorCode(id);
            params.put(StringFog.decrypt(""), code);
            RainbowUasgeHelper.getInstance().recordAdLoadFail(id, params);
        }
    }

    @Override
    public void recordADClick(int id, String type, String place) {
        Map<String, Object> params = new HashMap<>();
        recordADClick(id, params, type, place);
    }

    @Override
    public void recordADClick(int id, Map params, String type, String place) {
        if (RainbowUasgeHelper.sRainbowUsageAssist != null) {
            params.put(StringFog.decrypt(""), 715);
            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
            RainbowUasgeHelper.getInstance().recordAdClick(id, params);
        }
    }

    @Override
    public void recordADClose(int id, String type, String place) {
        Map<String, Object> params = new HashMap<>();
        recordADClose(id, params, type, place);
    }

    @Override
    public void recordADClose(int id, Map params, String type, String place) {
        if (RainbowUasgeHelper.sRainbowUsageAssist != null) {
            params.put(StringFog.decrypt(""), 715);
            params.put(StringFog.decrypt(""), StringFog.decrypt(""));
            RainbowUasgeHelper.getInstance().recordAdClose(id, params);
        }
    }

    @Override
    public void send() {
        UsageDataCollector.getInstance().send();
    }

    @Override
    public void openActiveRecord() {
        ActiveStatisticHelper.INSTANCE.reportDau("");
    }

    @Override
    public void openActiveRecord(String key) {
        ActiveStatisticHelper.INSTANCE.reportDau(key);
    }

    @Override
    public void openRdauActiveRecord(String key) {
        ActiveStatisticHelper.INSTANCE.reportRdau(key);
    }

    @Override
    public void addUsageRecordListener(BBaseUsageRecordListener listener) {
        if (UsageDataCollector.getInstance().mBBaseUsageRecordListeners == null) {
            return;
        }
        UsageDataCollector.getInstance().mBBaseUsageRecordListeners.add(listener);
    }

    @Override
    public void removeUsageRecordListener(BBaseUsageRecordListener listener) {
        if (UsageDataCollector.getInstance().mBBaseUsageRecordListeners == null) {
            return;
        }
        UsageDataCollector.getInstance().mBBaseUsageRecordListeners.remove(listener);
    }

    @Override
    public void doTest() {
    }

}
