package com.daltedex.metis.quality.abroad;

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

public class MetisMaterialRecord {
    public static final String TAG = StringFog.decrypt("");
    public static final long DELAY_TIME = 300000L;
    private static final int MSG_TIMEOUT = 1001;
    private static final int MSG_CHECK_VIEW = 1002;
    private static ConcurrentHashMap<String, AdLastStatesMessage> mAdLastStatesMap;
    private Handler mTimeoutHandler;
    private AdRequestStateMessage mAdRequestMessage;
    private AdStatesMessage mAdStatesMessage;
    private WeakReference<View> mAdViewRef;
    private boolean mHasExposed = false;
    private boolean mHasDestory = false;
    private boolean mHasClicked = false;
    private int mCheckNum = 0;
    private String mCheckNativeViewResult = "";
    private long mLastRequestAdTime = 0L;
    private long mLastImpAdTime = 0L;
    private long mLastClickAdTime = 0L;

    private int mTu;
    private OMSession mOMSession;

    public MetisMaterialRecord(int tu, AdRequestStateMessage message) {
        mTu = tu;
        mAdRequestMessage = message;
        mAdStatesMessage = createStatesMessageFromAd(mAdRequestMessage);
        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        mTimeoutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TIMEOUT) {
                    MetisLogger.d(TAG, StringFog.decrypt("") + mTu + StringFog.decrypt("") + mHasDestory);
                    if (!mHasDestory) {
                        mHasDestory = true;
                        record(true);
                    }
                } else if (msg.what == MSG_CHECK_VIEW) {
                    if (mCheckNum > 10 || mHasDestory) {
                        mTimeoutHandler.removeMessages(MSG_CHECK_VIEW);
                    } else {
                        if (mAdViewRef != null) {
                            View adView = mAdViewRef.get();
                            if (adView == null) {
                                return;
                            }

                            ViewGroup root = (ViewGroup)(adView instanceof ViewGroup ? adView : adView.getParent());
                            if (root == null) {
                                return;
                            }

                            int result = MetisVisibleChecker.checkViewResult(root, 1);
                            String msg_result = mCheckNativeViewResult;
                            if (result != 0) {
                                mTimeoutHandler.sendEmptyMessageDelayed(MSG_CHECK_VIEW, 500);
                                mCheckNativeViewResult = msg_result + result + StringFog.decrypt("");
                                mCheckNum++;
                            }

                            MetisLogger.d(TAG, StringFog.decrypt("") + mTu + StringFog.decrypt("") + getLogMessage() +
                                    StringFog.decrypt("") + result +
                                    StringFog.decrypt("") + mCheckNativeViewResult);
                        }
                    }
                }
            }
        };

        if (mAdLastStatesMap == null) {
            mAdLastStatesMap = new ConcurrentHashMap<String, AdLastStatesMessage>();
        }
    }

    public void setAdView(View adView) {
        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        mAdViewRef = new WeakReference<View>(adView);
    }

    public void onSDKExpose() {
        if (mAdStatesMessage == null) {
            return;
        }
        mAdStatesMessage.sdkAdExposeTime.add(SystemClock.elapsedRealtime() - mAdStatesMessage.requestAdElapsedTime + mAdStatesMessage.requestAdTime);
        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        if (isNativeAd() && !mHasDestory) {
            mTimeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startSamplingCollect();
                }
            }, 200);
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
        mAdStatesMessage.adHashCode = mAdStatesMessage.hashCode();
        mAdStatesMessage.impAdTime = SystemClock.elapsedRealtime() - mAdStatesMessage.requestAdElapsedTime + mAdStatesMessage.requestAdTime;
        if (isCertainAd()) {
            startSamplingCollect();
        }

        if (mAdViewRef != null) {
            final View adView = mAdViewRef.get();
            if (adView != null) {
                mTimeoutHandler.sendEmptyMessage(MSG_CHECK_VIEW);
                mAdStatesMessage.is_ad_view_shown = MetisUtil.isViewShown(adView);
                mOMSession = OMSession.create(mTu, mAdStatesMessage.requestAdType, mAdStatesMessage.placementId);
                mOMSession.startTracking(adView);

                ViewMeasure measure = ViewMeasure.create(adView);
                if (measure.width == 0 && measure.height == 0) {
                    adView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewMeasure measure = ViewMeasure.create(adView);
                            if (mAdStatesMessage != null) {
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

        String pid = mAdStatesMessage.placementId;
        if (pid != null) {
            AdLastStatesMessage map;
            if (mAdLastStatesMap.containsKey(pid)) {
                map = mAdLastStatesMap.get(pid);
                mLastRequestAdTime = map.lastRequestAdTime;
                mLastImpAdTime = map.lastImpAdTime;
                mLastClickAdTime = map.lastClickAdTime;
            } else {
                map = new AdLastStatesMessage();
            }

            map.lastRequestAdTime = mAdStatesMessage.requestAdTime;
            map.lastImpAdTime = mAdStatesMessage.impAdTime;
            mAdLastStatesMap.put(pid, map);

            MetisLogger.d(TAG, StringFog.decrypt("") + (mAdStatesMessage.requestAdTime - mLastRequestAdTime));
            MetisLogger.d(TAG, StringFog.decrypt("") + (mAdStatesMessage.impAdTime - mLastImpAdTime));
        }

        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.toString());
    }

    public void onClicked() {
        if (mAdStatesMessage == null) {
            return;
        }

        mAdStatesMessage.clickAdNum++;
        mAdStatesMessage.clickAdTimeList.add(SystemClock.elapsedRealtime() - mAdStatesMessage.requestAdElapsedTime + mAdStatesMessage.requestAdTime);
        mAdStatesMessage.sdkAdClickTimeList.add(SystemClock.elapsedRealtime() - mAdStatesMessage.requestAdElapsedTime + mAdStatesMessage.requestAdTime);

        long clickAdTime = getFirstItemFormList(mAdStatesMessage.clickAdTimeList);
        if (!mHasClicked) {
            String pid = mAdStatesMessage.placementId;
            if (pid != null && mAdLastStatesMap.containsKey(pid)) {
                AdLastStatesMessage map = mAdLastStatesMap.get(pid);
                map.lastClickAdTime = clickAdTime;
                mAdLastStatesMap.put(pid, map);
            }
            mHasClicked = true;
        }

        MetisLogger.d(TAG, StringFog.decrypt("") + getLogMessage());
        MetisLogger.d(TAG, StringFog.decrypt("") + (clickAdTime - mLastClickAdTime) + StringFog.decrypt("") + mAdStatesMessage.clickAdNum);
        MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.toString());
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

    private AdStatesMessage createStatesMessageFromAd(AdRequestStateMessage message) {
        if (message == null) {
            return null;
        }

        return AdStatesMessage.parse(message);
    }

    private void record(boolean timeout) {
        if (mAdStatesMessage == null) {
            return;
        }

        MetisLogger.d(TAG, StringFog.decrypt("") + mTu + StringFog.decrypt("") + timeout);
        MetisLogger.d(TAG, StringFog.decrypt("") + (mAdStatesMessage.filledAdTime - mAdStatesMessage.requestAdTime));
        MetisLogger.d(TAG, StringFog.decrypt("") + (mAdStatesMessage.impAdTime - mAdStatesMessage.filledAdTime));
        MetisLogger.d(TAG, StringFog.decrypt("") + (getFirstItemFormList(mAdStatesMessage.clickAdTimeList) - mAdStatesMessage.impAdTime));
        Long sdkExposeTime = getFirstItemFormList(mAdStatesMessage.sdkAdExposeTime);
        MetisLogger.d(TAG, StringFog.decrypt("") + (sdkExposeTime - mAdStatesMessage.filledAdTime));
        Long sdkClickTime = getFirstItemFormList(mAdStatesMessage.sdkAdClickTimeList);
        MetisLogger.d(TAG, StringFog.decrypt("") + (sdkClickTime - sdkExposeTime));

        if (mOMSession != null) {
            mAdStatesMessage.impAdMaxViewableAreaPercent = mOMSession.getMaxViewPercent();
            mAdStatesMessage.impAdTotalTime = mOMSession.getViewableTime();
            mAdStatesMessage.impAdFullObstructedTotalTime = mOMSession.getFullObstructedTime();

            MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.impAdAreaPercent);
            MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.impAdMaxViewableAreaPercent);
            MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.impAdTotalTime);
            MetisLogger.d(TAG, StringFog.decrypt("") + mAdStatesMessage.impAdFullObstructedTotalTime);
        }

        if (!timeout) {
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

        HashMap<String, Object> params = new HashMap<>();
        params.put(StringFog.decrypt(""), message.adHashCode);
        params.put(StringFog.decrypt(""), message.tu);
        params.put(StringFog.decrypt(""), message.requestAdType);
        params.put(StringFog.decrypt(""), message.platform);
        params.put(StringFog.decrypt(""), message.placementId);
        params.put(StringFog.decrypt(""), message.requestId);
        params.put(StringFog.decrypt(""), message.requestAdTime);
        params.put(StringFog.decrypt(""), message.filledAdTime);
        params.put(StringFog.decrypt(""), message.impAdTime);
        params.put(StringFog.decrypt(""), message.viewPixelW);
        params.put(StringFog.decrypt(""), message.viewPixelH);
        params.put(StringFog.decrypt(""), message.viewPixelX);
        params.put(StringFog.decrypt(""), message.viewPixelY);
        params.put(StringFog.decrypt(""), message.impAdAreaPercent);
        params.put(StringFog.decrypt(""), message.impAdTotalTime);
        params.put(StringFog.decrypt(""), message.impAdFullObstructedTotalTime);
        params.put(StringFog.decrypt(""), message.impAdMaxViewableAreaPercent);
        params.put(StringFog.decrypt(""), mLastRequestAdTime);
        params.put(StringFog.decrypt(""), mLastImpAdTime);
        params.put(StringFog.decrypt(""), mLastClickAdTime);
        params.put(StringFog.decrypt(""), message.clickAdNum);
        params.put(StringFog.decrypt(""), getFirstItemFormList(message.clickAdTimeList));
        params.put(StringFog.decrypt(""), getFirstItemFormList(message.sdkAdExposeTime));
        params.put(StringFog.decrypt(""), message.sdkAdExposeTime == null ? 0 : message.sdkAdExposeTime.size());
        params.put(StringFog.decrypt(""), MetisUtil.getItemsFormList(message.sdkAdExposeTime));
        params.put(StringFog.decrypt(""), getFirstItemFormList(message.sdkAdClickTimeList));
        params.put(StringFog.decrypt(""), message.is_ad_view_shown);
        params.put(StringFog.decrypt(""), message.is_app_forground);
        params.put(StringFog.decrypt(""), message.is_locked);
        params.put(StringFog.decrypt(""), message.is_screen_on);
        params.put(StringFog.decrypt(""), message.is_usb_connected);
        params.put(StringFog.decrypt(""), mCheckNativeViewResult);
        params.put(StringFog.decrypt(""), MetisUtil.judgeMainProcess(Metis.mProcessName));
        params.put(StringFog.decrypt(""), message.recordReason);

        MetisLogger.d(TAG, StringFog.decrypt("") + mLastRequestAdTime + StringFog.decrypt("") + mLastImpAdTime + StringFog.decrypt("") + mLastClickAdTime);
        MetisLogger.d(TAG, StringFog.decrypt("") + message.toString());

        Metis.getInstance().onStatisticRecord(StringFog.decrypt(""), params);
        mTimeoutHandler.removeCallbacksAndMessages(null);
    }

    private Long getFirstItemFormList(ArrayList<Long> list) {
        if (list != null && list.size() > 0) {
            return list.get(0);
        }

        return 0L;
    }

    private String getLogMessage() {
        return mAdStatesMessage != null ? (mAdStatesMessage.requestAdType + StringFog.decrypt("") + mAdStatesMessage.hashCode() + StringFog.decrypt("")) : null;
    }

    private boolean isNativeAd() {
        if (mAdStatesMessage != null && mAdStatesMessage.requestAdType != null) {
            String type = mAdStatesMessage.requestAdType;
            if (type.contains(StringFog.decrypt("")) || type.contains(StringFog.decrypt("")))
                return true;
        }
        return false;
    }

    private boolean isCertainAd() {
        if (mAdStatesMessage != null && mAdStatesMessage.requestAdType != null) {
            String type = mAdStatesMessage.requestAdType;
            if (type.contains(StringFog.decrypt("")) || type.contains(StringFog.decrypt("")))
                return true;
        }
        return false;
    }

    private void startSamplingCollect() {
        if (mAdStatesMessage == null) {
            return;
        }

        MetisLogger.d(Collector.TAG, StringFog.decrypt("") + mAdStatesMessage.tu + StringFog.decrypt("") + mAdStatesMessage.platform + StringFog.decrypt("") + mAdStatesMessage.requestAdType);
        new Collector.Builder()
                .setTu(mAdStatesMessage.tu)
                .setPlatform(mAdStatesMessage.platform)
                .setPid(mAdStatesMessage.placementId)
                .setAdType(mAdStatesMessage.requestAdType)
                .build()
                .collect();
    }
}
