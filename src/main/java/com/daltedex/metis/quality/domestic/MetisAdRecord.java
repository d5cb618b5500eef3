package com.daltedex.metis.quality.domestic;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.daltedex.metis.Metis;
import com.daltedex.metis.check.MetisVisibleChecker;
import com.daltedex.metis.oms.OMSession;
import com.daltedex.metis.oms.ViewMeasure;
import com.daltedex.metis.quality.model.AdLastStatesMessage;
import com.daltedex.metis.quality.model.AdRequestStateMessage;
import com.daltedex.metis.quality.model.AdStatesMessage;
import com.daltedex.metis.sampling.Collector;
import com.daltedex.metis.util.MetisLogger;
import com.daltedex.metis.util.MetisUtil;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class MetisAdRecord {

    public final static String TAG = StringFog.decrypt("");
    public final static long DELAY_TIME = 5 * 60 * 1000;//状态埋点的记录时间

    private WeakReference<View> mAdViewRef;
    private int mTu;
    private int mCheckNum = 0;
    private String mCheckNativeViewResult = "";
    private boolean mHasExposed = false;
    private boolean mHasDestory = false;
    private boolean mHasClicked = false;

    private AdRequestStateMessage mAdRequestMessage;
    private AdStatesMessage mAdStatesMessage;

    private boolean mIsCertainAd;
    private boolean mIsNativeDraw;
    private boolean mIsExpressAd;

    private Handler mTimeoutHandler;
    private static ConcurrentHashMap<String, AdLastStatesMessage> mAdLastStatesMap;

    private long mLastRequestAdTime = 0;
    private long mLastImpAdTime = 0;
    private long mLastClickAdTime = 0;
    private OMSession mOMSession;
    private int mAdKey; //一个Adobject对应唯一的adHashcode
    private final static int MSG_TIMEOUT = 1001;
    private final static int MSG_CHECK_VIEW = 1002;

    public MetisAdRecord(int tu, AdRequestStateMessage message) {
        mTu = tu;
        mAdRequestMessage = message;
        mAdStatesMessage = createStatesMessageFromAd(mAdRequestMessage);
        mIsCertainAd = isCertainAd();
        mIsNativeDraw = isNativeOrDrawAd();
        mIsExpressAd = isExpressAd();
        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        mTimeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TIMEOUT) {
                    MetisLogger.d(TAG, StringFog.decrypt("") + mTu
                            + StringFog.decrypt("") + mHasDestory);
                    if (!mHasDestory) {
                        mHasDestory = true;
                        record(true);
                    }
                } else if (msg.what == MSG_CHECK_VIEW) {
                    if (mCheckNum <= 10 && !mHasDestory) {
                        if (mAdViewRef != null) {
                            final View view = mAdViewRef.get();
                            if (view == null){
                                return;
                            }
                            ViewGroup cardView = (view instanceof ViewGroup) ? (ViewGroup) view : (ViewGroup) view.getParent();
                            if (cardView == null){
                                return;
                            }
                            int result = MetisVisibleChecker.checkViewResult(cardView, 1);
                            String tempText = mCheckNativeViewResult;
                            if (result != 0) {
                                mTimeoutHandler.sendEmptyMessageDelayed(MSG_CHECK_VIEW, 500);
                                mCheckNativeViewResult = tempText + result + StringFog.decrypt("");
                                mCheckNum++;
                            }else if (mAdStatesMessage != null && mAdStatesMessage.platform == 118){
                                startSamplingCollect();
                            }

                            MetisLogger.d(TAG,StringFog.decrypt("") + mTu + StringFog.decrypt("")
                                    + getLogMessage() + StringFog.decrypt("") +result + StringFog.decrypt("") +mCheckNativeViewResult);
                        }
                    } else {
                        mTimeoutHandler.removeMessages(MSG_CHECK_VIEW);
                    }
                }
            }

        };
        if (mAdLastStatesMap == null) {
            mAdLastStatesMap = new ConcurrentHashMap<>();
        }
    }

    public boolean getCeratainAdFlag(){
        return mIsCertainAd;
    }


    private void startSamplingCollect(){
        if (mAdStatesMessage == null){
            return;
        }
        MetisLogger.d(Collector.TAG, StringFog.decrypt("") + mAdStatesMessage.tu + StringFog.decrypt("") + mAdStatesMessage.platform + StringFog.decrypt("") + mAdStatesMessage.requestAdType);

        Collector collector = new Collector.Builder()
                .setTu(mAdStatesMessage.tu)
                .setPlatform(mAdStatesMessage.platform)
                .setPid(mAdStatesMessage.placementId)
                .setAdType(mAdStatesMessage.requestAdType)
                .build();
        collector.collect();
    }

    public void setAdView(View view) {
        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        mAdViewRef = new WeakReference<>(view);

    }

    public void setAdKey(int adHashCode) {
        MetisLogger.d(TAG, StringFog.decrypt("") + adHashCode);
        mAdKey = adHashCode;
    }

    public void onSDKExpose() {
        if (!mIsNativeDraw && mAdStatesMessage != null && mAdStatesMessage.sdkAdExposeTime != null) {
            mAdStatesMessage.sdkAdExposeTime.add(getMetisCurrentTime());
            MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        }
    }

    public void onExpose() {
        if (mHasExposed || mAdStatesMessage == null) {
            return;
        }
        mHasExposed = true;
        mTimeoutHandler.removeCallbacksAndMessages(null);
        mTimeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, DELAY_TIME);
        mAdStatesMessage.tu = mTu;
        mAdRequestMessage.tu = mTu;
        mAdStatesMessage.adHashCode = mAdKey;
        mAdStatesMessage.impAdTime = getMetisCurrentTime();
        if (mIsCertainAd) {
            Metis.mThirdSdkActivityReadyToShowTime = mAdStatesMessage.impAdTime;
            startSamplingCollect();
        }
        if (mAdViewRef != null) {
            final View adView = mAdViewRef.get();
            if (adView != null) {
                if (StringFog.decrypt("").equals(mAdStatesMessage.requestAdType)) {
                    mTimeoutHandler.sendEmptyMessage(MSG_CHECK_VIEW);
                }
                mAdStatesMessage.is_ad_view_shown = MetisUtil.isViewShown(adView);

                mOMSession = OMSession.create(mTu, mAdStatesMessage.requestAdType, mAdStatesMessage.placementId);
                mOMSession.startTracking(adView);
                ViewMeasure measure = ViewMeasure.create(adView);
                if (measure.width == 0 && measure.height == 0) {
                    adView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdStatesMessage != null) {
                                ViewMeasure measure = ViewMeasure.create(adView);
                                mAdStatesMessage.viewPixelW = measure.width;
                                mAdStatesMessage.viewPixelH = measure.height;
                                mAdStatesMessage.viewPixelX = measure.x;
                                mAdStatesMessage.viewPixelY = measure.y;
                                mAdStatesMessage.impAdAreaPercent = ViewMeasure.getViewPercentInDisplay(adView);
                            }
                        }
                    }, 300);
                } else {
                    mAdStatesMessage.viewPixelW = measure.width;
                    mAdStatesMessage.viewPixelH = measure.height;
                    mAdStatesMessage.viewPixelX = measure.x;
                    mAdStatesMessage.viewPixelY = measure.y;
                    mAdStatesMessage.impAdAreaPercent = ViewMeasure.getViewPercentInDisplay(adView);
                }
            }
        }

        mAdStatesMessage.is_app_forground = !Metis.getInstance().isAppBackGround();
        if (Metis.mApplication != null) {
            mAdStatesMessage.is_locked = MetisUtil.isDeviceLocked(Metis.mApplication);
            mAdStatesMessage.is_screen_on = MetisUtil.isScreenStateOn(Metis.mApplication);
            mAdStatesMessage.is_usb_connected = MetisUtil.isUSBConnected(Metis.mApplication);
        }
        String placementID = mAdStatesMessage.placementId;
        AdLastStatesMessage lastMessage;
        if (mAdLastStatesMap.containsKey(placementID)) {
            lastMessage = mAdLastStatesMap.get(placementID);
            mLastRequestAdTime = lastMessage.lastRequestAdTime;
            mLastImpAdTime = lastMessage.lastImpAdTime;
            mLastClickAdTime = lastMessage.lastClickAdTime;
        } else {
            lastMessage = new AdLastStatesMessage();
        }
        lastMessage.lastRequestAdTime = mAdStatesMessage.requestAdTime;
        lastMessage.lastImpAdTime = mAdStatesMessage.impAdTime;
        mAdLastStatesMap.put(placementID, lastMessage);
        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        MetisLogger.d(TAG, StringFog.decrypt("") + (mAdStatesMessage.requestAdTime - mLastRequestAdTime));
        MetisLogger.d(TAG, StringFog.decrypt("") + (mAdStatesMessage.impAdTime - mLastImpAdTime));
        MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.toString());
    }

    public void onClicked() {
        if (mAdStatesMessage == null) {
            return;
        }
        mAdStatesMessage.clickAdNum++;
        mAdStatesMessage.clickAdTimeList.add(getMetisCurrentTime());
        if (!mIsNativeDraw) {
            mAdStatesMessage.sdkAdClickTimeList.add(getMetisCurrentTime());
        }
        long clickTime = getFirstItemFormList(mAdStatesMessage.clickAdTimeList);
        if (!mHasClicked) {
            String placementID = mAdStatesMessage.placementId;
            AdLastStatesMessage lastMessage;
            if (mAdLastStatesMap.containsKey(placementID)) {
                lastMessage = mAdLastStatesMap.get(placementID);
                lastMessage.lastClickAdTime = clickTime;
                mAdLastStatesMap.put(placementID, lastMessage);
            }
            mHasClicked = true;
        }
        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        MetisLogger.d(TAG, StringFog.decrypt("") + (clickTime - mLastClickAdTime) + StringFog.decrypt("") + mAdStatesMessage.clickAdNum);
        MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.toString());
    }

    public void onMetisAdClose() {
        if (mAdStatesMessage != null) {
            mAdStatesMessage.sdkAdCloseTime = getMetisCurrentTime();
        }
    }

    public void onMeitsAdSkipped() {
        if (mAdStatesMessage != null) {
            mAdStatesMessage.sdkVideoSkipTime = getMetisCurrentTime();
        }
    }

    public void onMeitsVideoAdComplete() {
        if (mAdStatesMessage != null) {
            mAdStatesMessage.sdkVideoCompleteTime = getMetisCurrentTime();
        }
    }

    public void onMeitsAdError() {
        if (mAdStatesMessage != null) {
            mAdStatesMessage.sdkVideoErrorTime = getMetisCurrentTime();
        }
    }

    public void onMeitsAdRewardVerify() {
        if (mAdStatesMessage != null) {
            mAdStatesMessage.sdkRewardVerifyTime = getMetisCurrentTime();
        }
    }

    public void onRenderSuccess() {
        if (mAdStatesMessage != null && mAdStatesMessage.adRenderSuccessTime == 0) {
            mAdStatesMessage.adRenderSuccessTime = getMetisCurrentTime();
        }
        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());

    }

    public void onRenderFail() {
        if (mAdStatesMessage != null && mAdStatesMessage.adRenderFailTime == 0) {
            mAdStatesMessage.adRenderFailTime = getMetisCurrentTime();
        }
        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());

    }

    public void onDestory() {
        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        if (mHasDestory || !mHasExposed) {
            return;
        }
        mHasDestory = true;

        mTimeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                record(false);
                mAdRequestMessage = null;
                mAdStatesMessage = null;
            }
        }, 1000);
    }

    private AdStatesMessage createStatesMessageFromAd(AdRequestStateMessage requestMessage) {
        if (requestMessage == null) {
            return null;
        }
        return AdStatesMessage.parse(requestMessage);
    }

    private void record(boolean isTimeout) {
        if (mAdStatesMessage == null) {
            return;
        }
        MetisLogger.d(TAG, StringFog.decrypt("") + mTu + StringFog.decrypt("") + isTimeout);
        MetisLogger.d(TAG, StringFog.decrypt("") + (mAdStatesMessage.filledAdTime - mAdStatesMessage.requestAdTime));
        MetisLogger.d(TAG, StringFog.decrypt("") + (mAdStatesMessage.impAdTime - mAdStatesMessage.filledAdTime));
        MetisLogger.d(TAG, StringFog.decrypt("") + (getFirstItemFormList(mAdStatesMessage.clickAdTimeList) - mAdStatesMessage.impAdTime));
        if (!mIsNativeDraw) {
            Long adExpose = getFirstItemFormList(mAdStatesMessage.sdkAdExposeTime);
            MetisLogger.d(TAG, StringFog.decrypt("") + (adExpose - mAdStatesMessage.filledAdTime));
            Long adClick = getFirstItemFormList(mAdStatesMessage.sdkAdClickTimeList);
            MetisLogger.d(TAG, StringFog.decrypt("") + (adClick - adExpose));
            if (mIsExpressAd) {
                MetisLogger.d(TAG, StringFog.decrypt("") + (mAdStatesMessage.adRenderSuccessTime - mAdStatesMessage.impAdTime));
                MetisLogger.d(TAG, StringFog.decrypt("") + (adExpose - mAdStatesMessage.impAdTime));
            }
        }else if (mAdRequestMessage != null && mAdRequestMessage.sdkAdStateMap != null && mAdRequestMessage.sdkAdStateMap.containsKey(mAdKey)) {
            AdRequestStateMessage.AdSdkCallBackMessage message = mAdRequestMessage.sdkAdStateMap.get(mAdKey);
            mAdStatesMessage.sdkAdExposeTime = message.sdkAdExposeTimeList;
            mAdStatesMessage.sdkAdClickTimeList = message.sdkAdClickTimeList;

            Long adExpose = getFirstItemFormList(mAdStatesMessage.sdkAdExposeTime);
            MetisLogger.d(TAG, StringFog.decrypt("") + (adExpose - mAdStatesMessage.filledAdTime));
            Long adClick = getFirstItemFormList(mAdStatesMessage.sdkAdClickTimeList);
            MetisLogger.d(TAG,StringFog.decrypt("") + (adClick - adExpose));

        }
        if (mOMSession != null) {
            mAdStatesMessage.impAdMaxViewableAreaPercent = mOMSession.getMaxViewPercent();
            mAdStatesMessage.impAdTotalTime = mOMSession.getViewableTime();
            mAdStatesMessage.impAdFullObstructedTotalTime = mOMSession.getFullObstructedTime();
            MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.impAdAreaPercent);
            MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.impAdMaxViewableAreaPercent);
            MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.impAdTotalTime);
            MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.impAdFullObstructedTotalTime);
        }

        if (mIsCertainAd && Metis.mThirdAdActivityDurationMap != null && Metis.mThirdAdActivityDurationMap.containsKey(mAdStatesMessage.impAdTime)) {
            mAdStatesMessage.impAdTotalTime = Metis.mThirdAdActivityDurationMap.remove(mAdStatesMessage.impAdTime);
            MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.impAdTotalTime);
        }

        if (!isTimeout) {
            mAdStatesMessage.recordReason = StringFog.decrypt("");
        } else {
            mAdStatesMessage.recordReason = StringFog.decrypt("");
        }

        doRecord(mAdStatesMessage);
        MetisLogger.d(TAG, StringFog.decrypt(""));

    }

    private void doRecord(AdStatesMessage message) {
        if (message == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringFog.decrypt(""), message.adHashCode);
        map.put(StringFog.decrypt(""), message.tu);
        map.put(StringFog.decrypt(""), message.requestAdType);
        map.put(StringFog.decrypt(""), message.platform);
        map.put(StringFog.decrypt(""), message.placementId);
        map.put(StringFog.decrypt(""), message.requestId);
        map.put(StringFog.decrypt(""), message.requestAdTime);
        map.put(StringFog.decrypt(""), message.filledAdTime);
        map.put(StringFog.decrypt(""), message.impAdTime);
        map.put(StringFog.decrypt(""), message.viewPixelW);
        map.put(StringFog.decrypt(""), message.viewPixelH);
        map.put(StringFog.decrypt(""), message.viewPixelX);
        map.put(StringFog.decrypt(""), message.viewPixelY);
        map.put(StringFog.decrypt(""), message.impAdAreaPercent);
        map.put(StringFog.decrypt(""), message.impAdTotalTime);
        map.put(StringFog.decrypt(""), message.impAdFullObstructedTotalTime);
        map.put(StringFog.decrypt(""), message.impAdMaxViewableAreaPercent);
        map.put(StringFog.decrypt(""), mLastRequestAdTime);
        map.put(StringFog.decrypt(""), mLastImpAdTime);
        map.put(StringFog.decrypt(""), mLastClickAdTime);
        map.put(StringFog.decrypt(""), message.clickAdNum);
        map.put(StringFog.decrypt(""), getFirstItemFormList(message.clickAdTimeList));
        map.put(StringFog.decrypt(""), getFirstItemFormList(message.sdkAdExposeTime));
        map.put(StringFog.decrypt(""), message.sdkAdExposeTime == null ? 0 : message.sdkAdExposeTime.size());
        map.put(StringFog.decrypt(""), MetisUtil.getItemsFormList(message.sdkAdExposeTime));
        map.put(StringFog.decrypt(""), getFirstItemFormList(message.sdkAdClickTimeList));
        map.put(StringFog.decrypt(""), message.sdkVideoErrorTime);
        map.put(StringFog.decrypt(""), message.sdkAdCloseTime);
        map.put(StringFog.decrypt(""), message.sdkVideoCompleteTime);
        map.put(StringFog.decrypt(""), message.sdkVideoSkipTime);
        map.put(StringFog.decrypt(""), message.sdkRewardVerifyTime);
        map.put(StringFog.decrypt(""), message.adRenderSuccessTime);
        map.put(StringFog.decrypt(""), message.adRenderFailTime);
        map.put(StringFog.decrypt(""), message.is_ad_view_shown);
        map.put(StringFog.decrypt(""), message.is_app_forground);
        map.put(StringFog.decrypt(""), message.is_locked);
        map.put(StringFog.decrypt(""), message.is_screen_on);
        map.put(StringFog.decrypt(""), message.is_usb_connected);
        map.put(StringFog.decrypt(""), mCheckNativeViewResult);
        map.put(StringFog.decrypt(""), MetisUtil.judgeMainProcess(Metis.mProcessName));
        map.put(StringFog.decrypt(""), message.recordReason);

        MetisLogger.d(TAG, StringFog.decrypt("") + mLastRequestAdTime + StringFog.decrypt("") + mLastImpAdTime + StringFog.decrypt("") + mLastClickAdTime);
        MetisLogger.d(TAG, StringFog.decrypt("") + message.toString());
        Metis.getInstance().onStatisticRecord(StringFog.decrypt(""), map);
        mTimeoutHandler.removeCallbacksAndMessages(null);
    }

    private Long getFirstItemFormList(ArrayList<Long> list) {
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return 0L;
    }

    private String getLogMessage() {
        return mAdStatesMessage != null ? mAdStatesMessage.requestAdType + StringFog.decrypt("") + mAdStatesMessage.hashCode() + StringFog.decrypt("") : null;
    }

    private boolean isCertainAd() {
        if (mAdRequestMessage == null) {
            return false;
        }
        ArrayList<String> certainAdList = new ArrayList<>();
        certainAdList.add(StringFog.decrypt(""));
        certainAdList.add(StringFog.decrypt(""));
        certainAdList.add(StringFog.decrypt(""));
        return certainAdList.contains(mAdRequestMessage.requestAdType);
    }

    private boolean isNativeOrDrawAd() {
        if (mAdRequestMessage == null) {
            return false;
        }
        return StringFog.decrypt("").equals(mAdRequestMessage.requestAdType) || StringFog.decrypt("").equals(mAdRequestMessage.requestAdType);
    }

    private boolean isExpressAd() {
        return mAdRequestMessage != null && StringFog.decrypt("").equals(mAdRequestMessage.requestAdType);
    }
    public AdStatesMessage getStateMessage(){
        return mAdStatesMessage;
    }

    public long getMetisCurrentTime(){
        if (mAdStatesMessage == null){
            return 0;
        }
        return (SystemClock.elapsedRealtime() - mAdStatesMessage.requestAdElapsedTime) + mAdStatesMessage.requestAdTime;
    }
}
