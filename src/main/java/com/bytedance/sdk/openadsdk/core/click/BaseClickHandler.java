package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.AdClickDispatcher;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.AdRequestInfo;
import com.bytedance.sdk.openadsdk.core.model.ViewabilityConfig;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressListener;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.VideoController;
import com.bytedance.sdk.openadsdk.downloadnew.core.AppDownloadController;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.ScreenUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.ref.WeakReference;
import java.util.Map;

public class BaseClickHandler extends BaseClickView {
    protected final AdInfo adData;
    protected ViewabilityConfig clickData;
    protected ClickListener clickListener;
    protected WeakReference<View> clickView;
    protected Context context;
    protected AppDownloadController downloadHandler;
    protected Map<String, Object> extraParams;
    protected WeakReference<View> extraView;
    protected TTNativeExpressAd expressAd;
    protected ExpressListener expressListener;
    protected boolean ignoreClick = false;
    protected TTNativeAd nativeAd;
    protected final String tag;
    protected VideoController videoController;
    protected final int adType;

    public interface ClickListener {
        void onClick(View view, int actionType);
    }

    public BaseClickHandler(Context context, AdInfo adData, String tag, int adType) {
        this.context = context;
        this.adData = adData;
        this.tag = tag;
        this.adType = adType;
    }

    public void setDownloadHandler(AppDownloadController appDownloadController) {
        this.downloadHandler = appDownloadController;
    }

    public void setExpressListener(ExpressListener expressListener) {
        this.expressListener = expressListener;
    }

    public void setNativeAd(TTNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setExpressAd(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    public void setIgnoreClick(boolean ignoreClick) {
        this.ignoreClick = ignoreClick;
    }

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setClickView(View clickView) {
        this.clickView = new WeakReference<>(clickView);
    }

    public void setExtraView(View extraView) {
        this.extraView = new WeakReference<>(extraView);
    }

    public void setExtraParams(Map<String, Object> params) {
        this.extraParams = params;
    }

    @Override
    public void onClick(View v, int realW, int realH, int clickType, int fixType) {
        if (!dispatchExpressClick(1)) {
            if (this.context == null) {
                this.context = AdManager.getContext();
            }
            if (this.context != null) {
                long downTime = this.downTime;
                long upTime = this.upTime;
                this.clickData = buildClickInfo(realW, realH, clickType, fixType, downTime, upTime, this.clickView == null ? null : this.clickView.get(), this.extraView == null ? null : this.extraView.get());
                if (this.clickListener != null) {
                    this.clickListener.onClick(v, -1);
                }
                boolean isValid = this.adData.isValid();
                boolean success = AdClickDispatcher.openAd(this.context, this.adData, this.adType, this.nativeAd, this.expressAd, isValid ? this.tag : AdUtils.getTag(this.adType), this.downloadHandler, isValid);
                if (success || this.adData == null || this.adData.getReportInfo() == null || this.adData.getReportInfo().getMode() != 2) {
                    AdEventReporter.reportEventWithExtra(this.context, StringFog.decrypt(""), this.adData, this.clickData, this.tag, success, this.extraParams);
                }
            }
        }
    }

    protected ViewabilityConfig buildClickInfo(int realW, int realH, int clickType, int fixType, long downTime, long upTime, View viewAd, View viewAd2) {
        return new ViewabilityConfig.Builder().setRealW(realW).setRealH(realH).setClickType(clickType).setFixType(fixType).setDownTime(downTime).setUpTime(upTime).setViewLocation(ScreenUtils.getLocationOnScreen(viewAd)).setExtraViewLocation(ScreenUtils.getLocationOnScreen(viewAd2)).setViewSize(ScreenUtils.getSize(viewAd)).setExtraViewSize(ScreenUtils.getSize(viewAd2)).setToolType(this.toolType).setDeviceId(this.deviceId).setInputSource(this.inputSource).setTouchPoints(this.touchPoints).setMode(AppConfigManager.getInstance().isEnabled() ? 1 : 2).build();
    }

    protected boolean dispatchExpressClick(int adClickSource) {
        if (this.expressListener == null) {
            return false;
        }
        int[] viewLocation = new int[2];
        int[] viewSize = new int[2];
        if (this.extraView != null) {
            viewLocation = ScreenUtils.getLocationOnScreen(this.extraView.get());
            viewSize = ScreenUtils.getSize(this.extraView.get());
        }
        this.expressListener.onExpressClick(adClickSource, new AdRequestInfo.Builder().setDownX(this.downX).setDownY(this.downY).setUpX(this.upX).setUpY(this.upY).setDownTime(this.downTime).setUpTime(this.upTime).setViewX(viewLocation[0]).setViewY(viewLocation[1]).setWidth(viewSize[0]).setHeight(viewSize[1]).build());
        return true;
    }
}
