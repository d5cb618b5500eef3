package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.core.d.k;

/** A draw (full-height video) feed ad: a feed ad whose playback the host may pause with its own icon. */
public class TTDrawFeedAdImpl extends TTFeedAdImpl implements TTDrawFeedAd {
    private boolean canInterruptVideoPlay;
    private Bitmap pauseIcon;
    private int pauseIconSizeDp;
    private DrawVideoListener drawVideoListener;

    TTDrawFeedAdImpl(Context context, k ad) {
        super(context, ad);
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    public boolean canInterruptVideoPlay() {
        return canInterruptVideoPlay;
    }

    @Override
    public void setPauseIcon(Bitmap icon, int sizeDp) {
        pauseIcon = icon;
        pauseIconSizeDp = sizeDp;
    }

    @Override
    public void setDrawVideoListener(DrawVideoListener listener) {
        drawVideoListener = listener;
        getAdView().setOnClickListener(v -> {
            if (drawVideoListener != null) {
                drawVideoListener.onClick();
            }
            TTAdViews.openTarget(context, ad);
        });
    }
}
