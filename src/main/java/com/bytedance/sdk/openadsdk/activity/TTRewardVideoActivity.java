package com.bytedance.sdk.openadsdk.activity;

import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.core.TTRewardVideoAdImpl;
import com.bytedance.sdk.openadsdk.downloadnew.a_2;
import com.valdevan.games.free.merge.building.android.R;

/** The rewarded video screen: shows the ad that TTRewardVideoAd.showRewardVideoAd handed over and tells its listener. */
public class TTRewardVideoActivity extends TTBaseVideoActivity {
    private TTRewardVideoAd.RewardAdInteractionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTRewardVideoAdImpl ad = TTRewardVideoAdImpl.takeShowing();
        if (ad == null) {
            finish();
            return;
        }
        listener = ad.getListener();
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // the ad's app download goes through its controller over the ad download library (bound in onResume)
            appDownloadController = a_2.b(this, ad.getAdInfo(), eventTag);
            appDownloadController.a(ad.getDownloadListener(), false);
        }
        show(ad.getAdInfo());
        if (listener != null) {
            listener.onAdShow();
        }
    }

    /** Lays the screen out for the ad and, with no video to play, goes to the end card. */
    void show(com.bytedance.sdk.openadsdk.core.d.k ad) {
        adModel = ad;
        setContentView(R.layout.ad_sdk_video_screen);
        findViewById(R.id.ad_sdk_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        bindViews();
        setupCallbacks();
        resolveLandingUrl();
        setupWebView("");
        updateCardInfo();
        registerHomeWatcher(getApplicationContext());
        if (!a(videoPosition, false)) {
            showEndCard();
        }
    }

    void close() {
        if (listener != null) {
            listener.onAdClose();
        }
        finish();
    }

    @Override
    public boolean a(long position, boolean resume) {
        return videoController != null && videoController.w();
    }

    @Override
    public void a(View view, int x, int y, int w, int h) {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public void f(int code) {
        if (code == 10000 && !rewardEarned) {
            rewardEarned = true;
            if (listener != null) {
                listener.onRewardVerify(true, 0, "");
            }
        }
    }

    @Override
    public void P() {
    }

    @Override
    public void R() {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }
}
