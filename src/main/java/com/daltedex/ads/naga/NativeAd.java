package com.daltedex.ads.naga;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

/** A native ad whose view the host draws from these values. */
public interface NativeAd extends Ad {
    int getWidth();

    int getHeight();

    Bitmap getAdLogo();

    String getImage();

    List<String> getImages();

    String getIcon();

    String getTitle();

    String getDescription();

    float getRating();

    String getCallToAction();

    String getSource();

    void onExposed(View view);

    void onClicked(View view);

    void onCreativeClicked(View view);

    Media getMedia();

    DownloadStatusController getDownloadStatusController();
}
