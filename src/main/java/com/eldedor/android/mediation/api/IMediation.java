package com.eldedor.android.mediation.api;

import android.content.Context;
import android.view.View;

/** Views and helpers of the mediation layer (Carrack.mediation). */
public interface IMediation {
    void allowNativeVideo(boolean allow);

    IMaterialMediaView createMaterialMediaView();

    View registerCustomMaterialView(ICustomMaterialView view, IEmbeddedMaterial material);

    View registerCustomMaterialView(ICustomMaterialView view, IEmbeddedMaterial material, float widthHeightRatio);

    void showInstallToast(Context context, IInstallToastListener listener);
}
