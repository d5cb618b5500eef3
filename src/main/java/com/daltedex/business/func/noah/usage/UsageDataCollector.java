package com.daltedex.business.func.noah.usage;

import android.os.Build;

import com.cloud.autotrack.tracer.Tracer;
import com.daltedex.business.bbase;
import com.daltedex.business.utils.Utils;
import com.daltedex.usage.UsageRecorder;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class UsageDataCollector {
    private String mUsageType;

    private static UsageDataCollector sIns;
    private static boolean sUsageLogEnable = true;
    private static boolean sUmengRecordEnable = false;
    protected CopyOnWriteArraySet<UsageManager.BBaseUsageRecordListener> mBBaseUsageRecordListeners;

    private UsageDataCollector() {
        init();
    }

    public synchronized static UsageDataCollector getInstance() {
        if (sIns == null) {
            sIns = new UsageDataCollector();
        }
        return sIns;
    }

    private void init() {
        mUsageType = bbase.account().getUsage().getUsage_type();
        if (mUsageType == null) {
            mUsageType = bbase.app().getPackageName().replace(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        bbase.log(StringFog.decrypt("") + mUsageType);

        UsageRecorder.initialize(new UsageAssist(bbase.app().getApplicationContext()));

        mBBaseUsageRecordListeners = new CopyOnWriteArraySet<>();
    }


    public static void setUsageLogEnable(boolean enable) {
        UsageDataCollector.sUsageLogEnable = enable;
    }

    public static boolean isUsageLogEnable() {
        return sUsageLogEnable;
    }

    public static void setUmengRecordEnable(boolean enable) {
        UsageDataCollector.sUmengRecordEnable = enable;
    }

    public static boolean isUmengRecordEnable() {
        return sUmengRecordEnable;
    }

    public void record(String id, boolean value) {
        record(id, String.valueOf(value));
    }

    public void record(String id, int value) {
        record(id, String.valueOf(value));
    }

    public void record(String id, long value) {
        record(id, String.valueOf(value));
    }

    public void record(String id, float value) {
        record(id, String.valueOf(value));
    }

    public void record(String id, double value) {
        record(id, String.valueOf(value));
    }


    public void record(String id, String value) {
        if (isUsageLogEnable()) {
            usageRecord(id, value);
        }

        if (isUmengRecordEnable()) {
            bbase.umeng().record(id, value);
        }
    }

    public void record(String id, Map map) {
        if (isUsageLogEnable())
            usageRecord(id, map);

        if (isUmengRecordEnable()) {
            bbase.umeng().record(id, map);
        }
    }

    public void recordByType(String mUsageType, String id, boolean value) {
        recordByType(mUsageType, id, String.valueOf(value));
    }

    public void recordByType(String mUsageType, String id, int value) {
        recordByType(mUsageType, id, String.valueOf(value));
    }

    public void recordByType(String mUsageType, String id, long value) {
        recordByType(mUsageType, id, String.valueOf(value));
    }

    public void recordByType(String mUsageType, String id, float value) {
        recordByType(mUsageType, id, String.valueOf(value));
    }

    public void recordByType(String mUsageType, String id, double value) {
        recordByType(mUsageType, id, String.valueOf(value));
    }

    public void recordByType(String mUsageType, String id, String value) {
        try {
            usageRecordByType(mUsageType, id, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordByType(String mUsageType, String id, Map map) {
        try {
            usageRecordByType(mUsageType, id, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordNoFireBase(String id, int value) {
        recordNoFireBase(id, String.valueOf(value));
    }

    public void recordNoFireBase(String id, long value) {
        recordNoFireBase(id, String.valueOf(value));
    }

    public void recordNoFireBase(String id, float value) {
        recordNoFireBase(id, String.valueOf(value));
    }

    public void recordNoFireBase(String id, double value) {
        recordNoFireBase(id, String.valueOf(value));
    }

    public void recordNoFireBase(String id, boolean value) {
        recordNoFireBase(id, String.valueOf(value));
    }


    public void recordNoFireBase(String id, String value) {
        usageRecord(id, value);
    }

    public void recordNoFireBase(String id, Map map) {
        usageRecord(id, map);
    }

    public void recordForRainbow(String id, Map map) {
        if (isUsageLogEnable())
            usageRecord(id, map);
    }

    private void usageRecord(String id, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringFog.decrypt(""), value);
        putAdditionalValue(map);

        UsageRecorder.record(mUsageType, id, map);
        bbase.log(StringFog.decrypt(""), StringFog.decrypt("") + id + " " + map);
        notifyUsageRecordListener(mUsageType, id, map);
    }

    private void usageRecord(String id, Map map) {
        putAdditionalValue(map);

        UsageRecorder.record(mUsageType, id, map);
        bbase.log(StringFog.decrypt(""), StringFog.decrypt("") + id + " " + map);
        notifyUsageRecordListener(mUsageType, id, map);

    }

    private void usageRecordByType(String mUsageType, String id, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringFog.decrypt(""), value);
        putAdditionalValue(map);
        UsageRecorder.record(mUsageType, id, map);
        bbase.log(StringFog.decrypt(""), StringFog.decrypt("") + mUsageType + " " + id + " " + map);
        notifyUsageRecordListener(this.mUsageType, id, map);
    }

    private void usageRecordByType(String mUsageType, String id, Map map) {
        putAdditionalValue(map);
        UsageRecorder.record(mUsageType, id, map);
        bbase.log(StringFog.decrypt(""), StringFog.decrypt("") + mUsageType + " " + id + " " + map);
        notifyUsageRecordListener(this.mUsageType, id, map);
    }

    private void putAdditionalValue(Map map) {
        map.put(StringFog.decrypt(""), bbase.getToken());
        map.put(StringFog.decrypt(""), bbase.tracer().getAppSessionId());
        map.put(StringFog.decrypt(""), bbase.tracer().getPageSessionId());
        map.put(StringFog.decrypt(""), "" + Utils.getVersionCode(bbase.app()));
        map.put(StringFog.decrypt(""), bbase.isDebug() ? StringFog.decrypt("") : StringFog.decrypt(""));
        map.put(StringFog.decrypt(""), bbase.account().getPkg());
        map.put(StringFog.decrypt(""), Build.VERSION.SDK_INT + "");
        map.put(StringFog.decrypt(""), UUID.randomUUID().toString());

        // 添加页面 id和行动id
        try {
            if(!map.containsKey(StringFog.decrypt(""))){
                map.put(StringFog.decrypt(""),String.valueOf(Tracer.getInstance().peekGesId()));
                map.put(StringFog.decrypt(""),String.valueOf(Tracer.getInstance().peekPageId()));
            }
        }catch(Exception e){
        }

    }


    public void send() {
        UsageRecorder.send(true);
    }


    private void notifyUsageRecordListener(String mUsageType, String id, Map<String, Object> map) {
        if (mBBaseUsageRecordListeners != null) {
            for (UsageManager.BBaseUsageRecordListener listener : mBBaseUsageRecordListeners
                    ) {
                listener.onRecord(mUsageType, id, map);
            }
        }
    }


}
