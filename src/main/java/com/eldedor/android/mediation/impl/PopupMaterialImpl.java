package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IPopupMaterial;

/** A full-screen or interstitial ad. */
public abstract class PopupMaterialImpl extends MaterialImpl implements IPopupMaterial {
    @Override
    public boolean isExpired() {
        return getOwner() != null && getOwner().isExpired();
    }
}
