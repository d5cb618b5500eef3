package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.core.d.k;

import java.util.Map;

/** A full-screen video ad: showing it opens the SDK's full-screen video screen, which reports to the listener. */
public class TTFullScreenVideoAdImpl implements TTFullScreenVideoAd {
    public static final String FULL_SCREEN_ACTIVITY = "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity";

    private static TTFullScreenVideoAdImpl showing;

    private final k ad;
    private FullScreenVideoAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTFullScreenVideoAdImpl(k ad) {
        this.ad = ad;
    }

    /** The ad the full-screen video screen shows now (set by showFullScreenVideoAd, taken once by the screen). */
    public static synchronized TTFullScreenVideoAdImpl takeShowing() {
        TTFullScreenVideoAdImpl ad = showing;
        showing = null;
        return ad;
    }

    public k getAdInfo() {
        return ad;
    }

    public FullScreenVideoAdInteractionListener getListener() {
        return listener;
    }

    public TTAppDownloadListener getDownloadListener() {
        return downloadListener;
    }

    @Override
    public int getInteractionType() {
        return ad.C();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return ad.Y();
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        synchronized (TTFullScreenVideoAdImpl.class) {
            showing = this;
        }
        activity.startActivity(new Intent().setClassName(activity, FULL_SCREEN_ACTIVITY));
    }
}
