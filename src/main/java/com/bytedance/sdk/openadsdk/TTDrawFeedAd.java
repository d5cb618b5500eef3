package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;

/** A full-height ("draw") video feed ad. */
public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setPauseIcon(Bitmap icon, int sizeDp);

    void setDrawVideoListener(DrawVideoListener listener);

    interface DrawVideoListener {
        void onClick();

        void onClickRetry();
    }
}
