package com.bytedance.sdk.openadsdk.activity;

import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.core.TTFullScreenVideoAdImpl;
import com.bytedance.sdk.openadsdk.downloadnew.a_2;
import com.valdevan.games.free.merge.building.android.R;

/** The full-screen video screen: shows the ad that TTFullScreenVideoAd.showFullScreenVideoAd handed over. */
public class TTFullScreenVideoActivity extends TTBaseVideoActivity {
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTFullScreenVideoAdImpl ad = TTFullScreenVideoAdImpl.takeShowing();
        if (ad == null) {
            finish();
            return;
        }
        listener = ad.getListener();
        adModel = ad.getAdInfo();
        if (adModel.C() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // the ad's app download goes through its controller over the ad download library (bound in onResume)
            appDownloadController = a_2.b(this, adModel, eventTag);
            appDownloadController.a(ad.getDownloadListener(), false);
        }
        setContentView(R.layout.ad_sdk_video_screen);
        findViewById(R.id.ad_sdk_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClose();
                }
                finish();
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
        if (listener != null) {
            listener.onAdShow();
        }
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
