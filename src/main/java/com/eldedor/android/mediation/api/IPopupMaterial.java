package com.eldedor.android.mediation.api;

public interface IPopupMaterial extends IMaterial {
    boolean showAsPopup();

    boolean isExpired();

    void setOnMaterialCloseListener(OnMaterialCloseListener listener);
}
