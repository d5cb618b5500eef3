package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.core.d.k;

import java.util.Map;

/** A rewarded video ad: showing it opens the SDK's reward video screen, which reports to the listener. */
public class TTRewardVideoAdImpl implements TTRewardVideoAd {
    public static final String REWARD_ACTIVITY = "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity";

    private static TTRewardVideoAdImpl showing;

    private final k ad;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAdImpl(k ad) {
        this.ad = ad;
    }

    /** The ad the reward video screen shows now (set by showRewardVideoAd, taken once by the screen). */
    public static synchronized TTRewardVideoAdImpl takeShowing() {
        TTRewardVideoAdImpl ad = showing;
        showing = null;
        return ad;
    }

    public k getAdInfo() {
        return ad;
    }

    public RewardAdInteractionListener getListener() {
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
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        synchronized (TTRewardVideoAdImpl.class) {
            showing = this;
        }
        activity.startActivity(new Intent().setClassName(activity, REWARD_ACTIVITY));
    }
}
