package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.core.AdClickDispatcher;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.ResourceUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

public class DrawClickHandler extends BaseClickHandler {
    private TTDrawFeedAd.DrawVideoListener drawListener;
    private int videoType;
    private boolean reportEnabled = true;
    private boolean forceReport = false;
    private boolean suppressed = false;

    public DrawClickHandler(Context context, AdInfo adData, String tag, int adType) {
        super(context, adData, tag, adType);
    }

    public void setDrawVideoListener(TTDrawFeedAd.DrawVideoListener listener) {
        this.drawListener = listener;
    }

    public void setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
    }

    public void setForceReport(boolean force) {
        this.forceReport = force;
    }

    @Override
    public void onClick(View v, int realW, int realH, int clickType, int fixType) {
        if (dispatchExpressClick(2)) return;

        if (shouldHandleVideoClick() && isExcludedView(v) && !suppressed) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            super.onClick(v, realW, realH, clickType, fixType);
            return;
        }
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        if (context == null) {
            context = AdManager.getContext();
        }
        if (context == null) {
            return;
        }
        this.clickData = buildClickInfo(realW, realH, clickType, fixType, downTime, upTime, clickView == null ? null : clickView.get(), extraView == null ? null : extraView.get());
        int actionType = adData.getActionType();
        boolean openSuccess;
        switch (actionType) {
            case 2:
            case 3:
                if (nativeAd != null || forceReport) {
                    AdEventReporter.reportEventWithExtra(context, StringFog.decrypt(""), adData, clickData, tag, true, extraParams);
                }
                AdClickDispatcher.setDirectOpen(true);
                openSuccess = AdClickDispatcher.openAd(context, adData, adType, nativeAd, expressAd, AdUtils.getTag(adType), downloadHandler, true);
                if (reportEnabled) {
                    AdEventReporter.reportEventWithExtra(context, StringFog.decrypt(""), adData, clickData, tag, openSuccess, extraParams);
                }
                break;
            case 4:
                if (adData.isValid() && (nativeAd != null || expressAd != null)) {
                    openSuccess = AdClickDispatcher.openAd(context, adData, adType, nativeAd, expressAd, tag, downloadHandler, true);
                    if (reportEnabled) {
                        AdEventReporter.reportEventWithExtra(context, StringFog.decrypt(""), adData, clickData, tag, openSuccess, extraParams);
                    }
                } else if (downloadHandler != null) {
                    downloadHandler.handleClick();
                    if (reportEnabled && downloadHandler.isStarted()) {
                        AdEventReporter.reportEventWithExtra(context, StringFog.decrypt(""), adData, clickData, tag, true, extraParams);
                    }
                }
                break;
            case 5:
                String eventLabel = getEventLabel(tag);
                if (!TextUtils.isEmpty(eventLabel)) {
                    AdEventReporter.reportEventWithExtra(context, StringFog.decrypt(""), adData, clickData, eventLabel, true, extraParams);
                }
                boolean isImage = AdUtils.openTarget(v.getContext(), adData.getTarget());
                AdEventReporter.reportEventWithExtra(context, StringFog.decrypt(""), adData, clickData, tag, isImage, extraParams);
                break;
            default:
                actionType = -1;
                break;
        }
        if (clickListener != null) {
            clickListener.onClick(v, actionType);
        }
        if (AdUtils.isDrawAd(adData) && drawListener != null) {
            drawListener.onClick();
        }
    }

    protected boolean isClickBlocked() {
        if (adData == null) {
            return true;
        }
        int sourceType = AdUtils.getSourceType(adData.getSourceName());
        int level = AdManager.getSettings().getAdRule(String.valueOf(sourceType)).networkMode;
        switch (level) {
            case 1:
                return DeviceUtils.isWifiConnected(context);
            case 2:
                if (DeviceUtils.isMobileConnected(context) || DeviceUtils.isWifiConnected(context)) {
                    return true;
                }
                return false;
            default:
                return level != 3;
        }
    }

    private boolean isDrawVideoAd() {
        if (adData == null) {
            return false;
        }
        return adData.getRefreshInterval() == 1 && (adData.getImageMode() == 5 || adData.getImageMode() == 15);
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isSkipped() {
        return false;
    }

    private boolean isExcludedView(View v) {
        if (v == null) {
            return false;
        }
        if (v instanceof NativeVideoTsView) {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
            return true;
        }
        if (v.getId() == ResourceUtils.getId(context, StringFog.decrypt(""))
                || v.getId() == ResourceUtils.getId(context, StringFog.decrypt(""))
                || v.getId() == ResourceUtils.getId(context, StringFog.decrypt(""))
                || v.getId() == ResourceUtils.getId(context, StringFog.decrypt(""))
                || v.getId() == ResourceUtils.getId(context, StringFog.decrypt(""))) {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
            return true;
        } else {
            if (v.getId() == ResourceUtils.getId(context, StringFog.decrypt("")) || v.getId() == ResourceUtils.getId(context, StringFog.decrypt(""))) {
                Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
                return true;
            } else if (!(v instanceof ViewGroup)) {
                return false;
            } else {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    if (isExcludedView(((ViewGroup) v).getChildAt(i))) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    private boolean isNativeExpress() {
        return this instanceof NativeExpressView;
    }

    private boolean shouldHandleVideoClick() {
        if (adData == null) {
            return false;
        }
        if (isNativeExpress()) {
            return false;
        }
        if (adData.getImageMode() != 5 && adData.getImageMode() != 15) {
            return false;
        }
        if (videoType == 0) {
            videoType = AdUtils.getVideoType(adData.getSourceName());
        }
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + (!isFullScreen()) + StringFog.decrypt("") + isClickBlocked() + StringFog.decrypt("") + (!isSkipped()));
        if (videoType == 5 && isDrawVideoAd() && isClickBlocked() && !isFullScreen() && !isSkipped()) {
            return false;
        }
        return videoType == 1 || videoType == 2 || videoType == 5;
    }

    // Maps the click tag to the label of the extra click event; empty when none applies
    private String getEventLabel(String eventTag) {
        if (eventTag.equals(StringFog.decrypt("")) || eventTag.equals(StringFog.decrypt(""))) {
            return StringFog.decrypt("");
        }
        if (eventTag.equals(StringFog.decrypt("")) || eventTag.equals(StringFog.decrypt(""))) {
            return StringFog.decrypt("");
        }
        if (eventTag.equals(StringFog.decrypt(""))) {
            return StringFog.decrypt("");
        }
        if (eventTag.equals(StringFog.decrypt(""))) {
            return StringFog.decrypt("");
        }
        return "";
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }
}
