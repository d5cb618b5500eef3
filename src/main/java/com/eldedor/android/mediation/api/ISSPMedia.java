package com.eldedor.android.mediation.api;

import android.view.View;

/** The media (image, image list or video) of a native material. */
public interface ISSPMedia {
    View getMediaView();

    boolean supportCut();

    void loadMedia();

    void recycle();
}
