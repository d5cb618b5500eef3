package com.daltedex.ads.naga;

import android.view.View;

/** A native ad that the SDK renders into its own view. */
public interface NativeExpressAd extends Ad {
    View getExpressAdView();

    void render();

    void setDislikeCallback(DislikeInteractionCallback callback);

    void setExpressColor(ExpressColorConfig colorConfig);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view);

        void onAdShow(View view);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
