package com.daltedex.business.func.noah.usage;

import java.util.Map;

public interface UsageManager {
    void init();

    void record(String id);

    void record(String id, boolean value);

    void record(String id, Map map);

    void record(String id, int value);

    void record(String id, long value);

    void record(String id, float value);

    void record(String id, double value);

    void record(String id, String value);

    void recordByType(String type, String id, boolean value);

    void recordByType(String type, String id, Map map);

    void recordByType(String type, String id, int value);

    void recordByType(String type, String id, long value);

    void recordByType(String type, String id, float value);

    void recordByType(String type, String id, double value);

    void recordByType(String type, String id, String value);

    void recordNoFireBase(String id, boolean value);

    void recordNoFireBase(String id, Map map);

    void recordNoFireBase(String id, int value);

    void recordNoFireBase(String id, long value);

    void recordNoFireBase(String id, float value);

    void recordNoFireBase(String id, double value);

    void recordNoFireBase(String id, String value);

    void recordForRainbow(String id, Map map);

    void recordADFeaturePv(int id);

    void recordADFeaturePv(int id, Map params);

    void recordADShouldShow(int id, String place);

    void recordADShouldShow(int id, Map params, String place);

    void recordADShouldShowUnique(int id, String place);

    void recordADShouldShowUnique(int id, Map params, String place);

    void recordADShown(int id, String type, String place);

    void recordADShown(int id, Map params, String type, String place);

    void recordADShownUnique(int id, String type, String place);

    void recordADShownUnique(int id, Map params, String type, String place);

    void recordADLoadFail(int id, String place);

    void recordADLoadFail(int id, Map params, String place);

    void recordADClick(int id, String type, String place);

    void recordADClick(int id, Map params, String type, String place);

    void recordADClose(int id, String type, String place);

    void recordADClose(int id, Map params, String type, String place);

    void send();

    void openActiveRecord();

    void openActiveRecord(String key);

    void openRdauActiveRecord(String key);

    void addUsageRecordListener(BBaseUsageRecordListener listener);

    void removeUsageRecordListener(BBaseUsageRecordListener listener);

    void doTest();

    /** Told of every usage record: its usage type, id and values. */
    interface BBaseUsageRecordListener {
        void onRecord(String usageType, String id, Map<String, Object> map);
    }
}
