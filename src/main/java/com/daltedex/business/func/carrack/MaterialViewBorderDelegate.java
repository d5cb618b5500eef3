package com.daltedex.business.func.carrack;

import android.view.View;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;

/** Fits a material's views to their container: the media fills the banner, edge to edge. */
public class MaterialViewBorderDelegate {
    public void adjustBorder(View container, IEmbeddedMaterial material) {
        container.setPadding(0, 0, 0, 0);
    }

    public void adjustBannerBorder(View banner, IEmbeddedMaterial material) {
        if (banner != null) {
            banner.setPadding(0, 0, 0, 0);
        }
    }
}
