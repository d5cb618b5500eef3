package com.bytedance.sdk.openadsdk.activity;

import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.core.TTFullScreenVideoAdImpl;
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
