package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.downloadnew.core.AppDownloadController;
import com.bytedance.sdk.openadsdk.utils.AdUtils;

/** Carries out a click on an ad: an app-download ad starts its download, any other ad opens its target address. */
public class AdClickDispatcher {
    private static boolean directOpen;

    /** Whether the next click opens the target at once (a draw ad's click). */
    public static void setDirectOpen(boolean direct) {
        directOpen = direct;
    }

    public static boolean openAd(Context context, AdInfo ad, int adType, TTNativeAd nativeAd, TTNativeExpressAd expressAd,
                                 String tag, AppDownloadController downloader, boolean valid) {
        boolean direct = directOpen;
        directOpen = false;
        if (context == null || ad == null) {
            return false;
        }
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD && downloader != null && !direct) {
            downloader.handleClick();
            return true;
        }
        return !TextUtils.isEmpty(ad.getTarget()) && AdUtils.openTarget(context, ad.getTarget());
    }
}
