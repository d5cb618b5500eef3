package com.eldedor.android.mediation.api;

import android.view.View;

/** A view that shows the media of an embedded material. */
public interface IMaterialMediaView {
    void setMediaStyle(int style);

    void setEmbeddedMaterial(IEmbeddedMaterial material);

    void setFitType(int fitType);

    View getView();
}
