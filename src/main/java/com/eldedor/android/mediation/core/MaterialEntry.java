package com.eldedor.android.mediation.core;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.SpaceConfig;

/** A cached native ad; its images can be fetched ahead of display. */
public class MaterialEntry extends LoadedMaterial {
    public MaterialEntry(SpaceConfig config, MaterialImpl material, long refreshInterval, int placementIndex) {
        super(config, material, refreshInterval, placementIndex);
    }

    public String getTitle() {
        return material instanceof EmbeddedMaterialImpl ? ((EmbeddedMaterialImpl) material).getTitle() : null;
    }

    /** Fetches the icon and banner into the image cache. */
    public void requestPreload() {
        if (!(material instanceof EmbeddedMaterialImpl) || MediationManager.sHostContext == null) return;
        EmbeddedMaterialImpl embedded = (EmbeddedMaterialImpl) material;
        for (String url : new String[]{embedded.getIconUrl(), embedded.getBannerUrl()}) {
            if (!TextUtils.isEmpty(url)) Glide.with(MediationManager.sHostContext).load(url).preload();
        }
    }
}
