package com.eldedor.android.mediation.api;

import android.view.ViewGroup;

public interface IStripMaterial extends IMaterial {
    boolean addStrip(ViewGroup container);

    void setOnMaterialCloseListener(OnMaterialCloseListener listener);
}
