package com.daltedex.metis.quality.model;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;

public class AdStatesMessage {
    public int tu;
    public String requestId;
    public int platform;
    public String placementId;

    public long requestAdTime;
    public long requestAdElapsedTime;
    public String requestAdType;

    public long filledAdTime;

    public ArrayList<Long> sdkAdExposeTime = new ArrayList<>(); //展示时间
    public ArrayList<Long> sdkAdClickTimeList = new ArrayList<>();

    public int adHashCode; //广告内存hash

    public long adRenderSuccessTime; //渲染成功的时候
    public long adRenderFailTime; //渲染失败回调的时候


    public long impAdTime;       //第一次进可视化map时记录展示开始的时间
    public long impAdTotalTime;  //每次出可视化map，前后时间差的累计
    public long impAdFullObstructedTotalTime;  //每次全遮挡的 时,前后时间差的累计
    public int viewPixelW;  //view的宽度
    public int viewPixelH;  //view的高度
    public int viewPixelX;  //view初始的坐标x
    public int viewPixelY;  //view初始的坐标y

    public int impAdAreaPercent;  //广告被曝光的最后一刻区域占比
    public int impAdMaxViewableAreaPercent;  //广告可视区域最大占比
    public String recordReason;
    public boolean isProcessKilled;

    //video
    public long sdkVideoErrorTime;
    public long sdkAdCloseTime;
    public long sdkVideoCompleteTime;
    public long sdkVideoSkipTime;
    public long sdkRewardVerifyTime;
    //action
    public ArrayList<Long> clickAdTimeList = new ArrayList<>(); //时间
    public int clickAdNum;

    public boolean is_ad_view_shown;
    public boolean is_app_forground;
    public boolean is_locked;
    public boolean is_usb_connected;
    public boolean is_screen_on;

    @Override
    public String toString() {
        return StringFog.decrypt("") +
                tu +
                StringFog.decrypt("") + platform +
                StringFog.decrypt("") + placementId + '\'' +
                StringFog.decrypt("") + requestId + '\'' +
                StringFog.decrypt("") + adHashCode +
                StringFog.decrypt("") + requestAdTime +
                StringFog.decrypt("") + requestAdElapsedTime +
                StringFog.decrypt("") + requestAdType + '\'' +
                StringFog.decrypt("") + filledAdTime +
                StringFog.decrypt("") + sdkAdExposeTime +
                StringFog.decrypt("") + sdkAdClickTimeList +
                StringFog.decrypt("") + adRenderSuccessTime +
                StringFog.decrypt("") + adRenderFailTime +
                StringFog.decrypt("") + impAdTime +
                StringFog.decrypt("") + impAdTotalTime +
                StringFog.decrypt("") + impAdFullObstructedTotalTime +
                StringFog.decrypt("") + viewPixelW +
                StringFog.decrypt("") + viewPixelH +
                StringFog.decrypt("") + viewPixelX +
                StringFog.decrypt("") + viewPixelY +
                StringFog.decrypt("") + impAdAreaPercent +
                StringFog.decrypt("") + impAdMaxViewableAreaPercent +
                StringFog.decrypt("") + isProcessKilled +
                StringFog.decrypt("") + sdkVideoErrorTime +
                StringFog.decrypt("") + sdkAdCloseTime +
                StringFog.decrypt("") + sdkVideoCompleteTime +
                StringFog.decrypt("") + sdkVideoSkipTime +
                StringFog.decrypt("") + sdkRewardVerifyTime +
                StringFog.decrypt("") + clickAdTimeList +
                StringFog.decrypt("") + clickAdNum +
                StringFog.decrypt("") + is_ad_view_shown +
                StringFog.decrypt("") + is_app_forground +
                StringFog.decrypt("") + is_locked +
                StringFog.decrypt("") + is_usb_connected +
                StringFog.decrypt("") + is_screen_on +
                StringFog.decrypt("") + recordReason + '\'' +
                '}';
    }

    public static AdStatesMessage parse(AdRequestStateMessage requestStateMessage) {
        if (requestStateMessage == null) {
            return new AdStatesMessage();
        }

        AdStatesMessage adStatesMessage = new AdStatesMessage();
        adStatesMessage.platform = requestStateMessage.platform;
        adStatesMessage.placementId = requestStateMessage.placementId;
        adStatesMessage.requestId = requestStateMessage.requestId;
        adStatesMessage.requestAdTime = requestStateMessage.requestAdTime;
        adStatesMessage.requestAdElapsedTime = requestStateMessage.requestAdElapsedTime;
        adStatesMessage.requestAdType = requestStateMessage.requestAdType;
        adStatesMessage.filledAdTime = requestStateMessage.filledAdTime;
        return adStatesMessage;
    }

}
