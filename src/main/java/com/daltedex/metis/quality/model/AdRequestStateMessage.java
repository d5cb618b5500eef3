package com.daltedex.metis.quality.model;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

public class AdRequestStateMessage {
    public String requestId;
    public String sdkVersion;
    public int tu;
    public int platform;
    public String placementId;

    public long requestAdTime;
    public long lastRequestAdTime;
    public long requestAdElapsedTime;
    public String requestAdType;
    public int requestAdNum;

    public long filledAdTime;
    public int filledAdNum;

    public int errorCode;
    public String errorMsg;
    public String adHashCodeList; //广告hash码

    public HashMap<Integer, AdSdkCallBackMessage> sdkAdStateMap = new HashMap<>();

    @Override
    public String toString() {
        return StringFog.decrypt("") + requestId + '\'' +
                StringFog.decrypt("") + sdkVersion + '\'' +
                StringFog.decrypt("") + tu +
                StringFog.decrypt("") + platform +
                StringFog.decrypt("") + placementId + '\'' +
                StringFog.decrypt("") + requestAdTime +
                StringFog.decrypt("") + lastRequestAdTime +
                StringFog.decrypt("") + requestAdElapsedTime +
                StringFog.decrypt("") + requestAdType + '\'' +
                StringFog.decrypt("") + requestAdNum +
                StringFog.decrypt("") + filledAdTime +
                StringFog.decrypt("") + filledAdNum +
                StringFog.decrypt("") + errorCode +
                StringFog.decrypt("") + errorMsg + '\'' +
                StringFog.decrypt("") + adHashCodeList + '\'' +
                StringFog.decrypt("") + sdkAdStateMap +
                '}';
    }

    public static class AdSdkCallBackMessage {
        public ArrayList<Long> sdkAdExposeTimeList = new ArrayList<>();
        public ArrayList<Long> sdkAdClickTimeList = new ArrayList<>();

        @Override
        public String toString() {
            return StringFog.decrypt("") + sdkAdExposeTimeList +
                    StringFog.decrypt("") + sdkAdClickTimeList +
                    '}';
        }
    }
}
