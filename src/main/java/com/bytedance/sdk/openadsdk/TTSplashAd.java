package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Map;

/** A splash (launch screen) ad. */
public interface TTSplashAd {
    View getSplashView();

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
