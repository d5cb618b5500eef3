package com.daltedex.ads.naga;

import android.graphics.drawable.Drawable;
import android.view.View;

/** An app-install toast ad: an app that was downloaded and not yet installed. */
public interface AppNativeAd {
    Drawable getIcon();

    String getPackageName();

    String getTitle();

    void onClicked(View clickedView);

    void onExposed(View itemView);

    void setAdListener(AdListener adListener);

    interface AdListener {
        void onAppInstalled();
    }
}
