package com.eldedor.android.mediation.impl.tt;

import com.eldedor.android.mediation.impl.MaterialImpl;

public class TTSplashMaterial extends MaterialImpl {

    @Override
    public void destroy() {
        // Do nothing.
    }

    @Override
    public int getMaterialType() {
        return 45;
    }
}
