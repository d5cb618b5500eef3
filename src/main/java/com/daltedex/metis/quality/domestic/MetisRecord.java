package com.daltedex.metis.quality.domestic;

import android.os.SystemClock;
import android.text.TextUtils;

import com.daltedex.metis.Metis;
import com.daltedex.metis.quality.model.AdRequestStateMessage;
import com.daltedex.metis.quality.model.AdRequestStateMessage.AdSdkCallBackMessage;
import com.daltedex.metis.sampling.Collector;
import com.daltedex.metis.util.MetisLogger;
import com.daltedex.metis.util.MetisUtil;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MetisRecord {

    private static ConcurrentHashMap<String, Long> mAdLastRequestMap;

    public static AdRequestStateMessage createRequest(String sdkVersion, int platform, String pid, String requestAdType, int requestAdNum) {
        AdRequestStateMessage requestStateMessage = new AdRequestStateMessage();
        requestStateMessage.requestId = generateUUID();
        requestStateMessage.sdkVersion = sdkVersion;
        requestStateMessage.platform = platform;
        requestStateMessage.placementId = pid;
        requestStateMessage.requestAdTime = System.currentTimeMillis();
        requestStateMessage.lastRequestAdTime = getLastRequestTime(requestStateMessage.placementId, requestStateMessage.requestAdTime);
        requestStateMessage.requestAdElapsedTime = SystemClock.elapsedRealtime();
        requestStateMessage.requestAdType = requestAdType;
        requestStateMessage.requestAdNum = requestAdNum;
        return requestStateMessage;
    }

    public static AdRequestStateMessage createRequest(String sdkVersion, int tu, int platform, String pid, String requestAdType, int requestAdNum) {
        AdRequestStateMessage requestStateMessage = new AdRequestStateMessage();
        requestStateMessage.requestId = generateUUID();
        requestStateMessage.sdkVersion = sdkVersion;
        requestStateMessage.tu = tu;
        requestStateMessage.platform = platform;
        requestStateMessage.placementId = pid;
        requestStateMessage.requestAdTime = System.currentTimeMillis();
        requestStateMessage.lastRequestAdTime = getLastRequestTime(requestStateMessage.placementId, requestStateMessage.requestAdTime);
        requestStateMessage.requestAdElapsedTime = SystemClock.elapsedRealtime();
        requestStateMessage.requestAdType = requestAdType;
        requestStateMessage.requestAdNum = requestAdNum;
        return requestStateMessage;
    }


    public static void onAdFilled(AdRequestStateMessage stateMessage, Object ad, int errorCode) {
        if (stateMessage == null) {
            return;
        }
        stateMessage.filledAdTime = SystemClock.elapsedRealtime() - stateMessage.requestAdElapsedTime + stateMessage.requestAdTime;
        stateMessage.filledAdNum = getAdNum(ad);
        stateMessage.adHashCodeList = getAdHashcodeList(ad);
        stateMessage.errorCode = errorCode;
        record(stateMessage);
    }

    public static void onAdFilled(AdRequestStateMessage stateMessage, Object ad, int errorCode, String errorMsg) {
        if (stateMessage == null) {
            return;
        }
        stateMessage.filledAdTime = SystemClock.elapsedRealtime() - stateMessage.requestAdElapsedTime + stateMessage.requestAdTime;
        stateMessage.filledAdNum = getAdNum(ad);
        stateMessage.adHashCodeList = getAdHashcodeList(ad);
        stateMessage.errorCode = errorCode;
        stateMessage.errorMsg = errorMsg;
        record(stateMessage);

    }

    /**
     * SDK的onExposure() 回调
     */
    public static void onSDKExpose(AdRequestStateMessage requestState, int sdkAdHashCode) {
        AdSdkCallBackMessage adSdkCallBackMessage = getAdSDkCallBackMessage(requestState, sdkAdHashCode);
        if (adSdkCallBackMessage != null) {
            adSdkCallBackMessage.sdkAdExposeTimeList.add(SystemClock.elapsedRealtime() - requestState.requestAdElapsedTime + requestState.requestAdTime);
        }
        if (requestState != null) {
            MetisLogger.d(Collector.TAG, StringFog.decrypt("") + requestState.tu + StringFog.decrypt("") + requestState.platform + StringFog.decrypt("") + requestState.requestAdType);
            new Collector.Builder()
                    .setTu(requestState.tu)
                    .setPlatform(requestState.platform)
                    .setPid(requestState.placementId)
                    .setAdType(requestState.requestAdType)
                    .build().collect();
        }
    }

    public static void onSDKClick(AdRequestStateMessage requestState, int sdkAdHashCode) {
        AdSdkCallBackMessage adSdkCallBackMessage = getAdSDkCallBackMessage(requestState, sdkAdHashCode);
        if (adSdkCallBackMessage != null) {
            adSdkCallBackMessage.sdkAdClickTimeList.add(SystemClock.elapsedRealtime() - requestState.requestAdElapsedTime + requestState.requestAdTime);
        }
    }

    private static AdSdkCallBackMessage getAdSDkCallBackMessage(AdRequestStateMessage requestState, int sdkAdHashCode) {
        if (requestState == null) {
            return null;
        }
        if (requestState.sdkAdStateMap == null) {
            requestState.sdkAdStateMap = new HashMap<>();
        }
        AdSdkCallBackMessage adSdkCallBackMessage;
        if (requestState.sdkAdStateMap.containsKey(sdkAdHashCode)) {
            adSdkCallBackMessage = requestState.sdkAdStateMap.get(sdkAdHashCode);
        } else {
            adSdkCallBackMessage = new AdSdkCallBackMessage();
            requestState.sdkAdStateMap.put(sdkAdHashCode, adSdkCallBackMessage);
        }

        return adSdkCallBackMessage;
    }

    public static String generateUUID() {
        return UUID.randomUUID().toString().replace(StringFog.decrypt(""), "").toUpperCase();
    }

    private static int getAdNum(Object ad) {
        int adNum;
        if (ad instanceof List) {
            List objectList = (List) ad;
            adNum = ((objectList == null) ? 0 : objectList.size());
        } else if (ad instanceof Integer) {
            adNum = (int) ad;
        } else {
            adNum = (ad == null) ? 0 : 1;
        }
        return adNum;
    }

    private static String getAdHashcodeList(Object ad) {
        List<Integer> list = new ArrayList<>();
        if (ad instanceof List) {
            List objectList = (List) ad;
            if (objectList != null) {
                for (Object adOb : objectList) {
                    list.add(adOb.hashCode());
                }
            }
        } else if (ad != null) {
            list.add(ad.hashCode());
        }
        return list.toString().replace(StringFog.decrypt(""), "").replace(StringFog.decrypt(""), "").replace(" ", "");
    }

    // Returns the previous request time for the placement and stores the current one
    private static long getLastRequestTime(String placementId, long requestAdTime) {
        if (TextUtils.isEmpty(placementId)) {
            return 0;
        }
        if (mAdLastRequestMap == null) {
            mAdLastRequestMap = new ConcurrentHashMap<>();
        }
        long lastRequestAdTime = 0;

        if (mAdLastRequestMap.containsKey(placementId)) {
            lastRequestAdTime = mAdLastRequestMap.get(placementId);
        }
        mAdLastRequestMap.put(placementId, requestAdTime);
        return lastRequestAdTime;
    }

    private static void record(AdRequestStateMessage stateMessage) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringFog.decrypt(""), stateMessage.sdkVersion);
        map.put(StringFog.decrypt(""), MetisUtil.judgeMainProcess(Metis.mProcessName));
        map.put(StringFog.decrypt(""), stateMessage.requestId);
        map.put(StringFog.decrypt(""), stateMessage.adHashCodeList);
        map.put(StringFog.decrypt(""), stateMessage.tu);
        map.put(StringFog.decrypt(""), stateMessage.requestAdType);
        map.put(StringFog.decrypt(""), stateMessage.platform);
        map.put(StringFog.decrypt(""), stateMessage.placementId);
        map.put(StringFog.decrypt(""), stateMessage.requestAdNum);
        map.put(StringFog.decrypt(""), stateMessage.requestAdTime);
        map.put(StringFog.decrypt(""), stateMessage.lastRequestAdTime);
        map.put(StringFog.decrypt(""), stateMessage.filledAdNum);
        map.put(StringFog.decrypt(""), stateMessage.filledAdTime);
        map.put(StringFog.decrypt(""), stateMessage.errorCode);
        map.put(StringFog.decrypt(""), stateMessage.errorMsg);

        Metis.getInstance().onStatisticRecord(StringFog.decrypt(""), map);
    }

}
