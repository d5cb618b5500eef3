package com.eldedor.android.mediation.impl.tc;

import android.view.View;
import android.view.ViewGroup;

import com.eldedor.android.mediation.impl.StripMaterialImpl;
import com.qq.e.ads.nativ.NativeExpressADView;

class ExpressStripMaterial extends StripMaterialImpl {

    private NativeExpressADView adView;

    ExpressStripMaterial(NativeExpressADView adView) {
        this.adView = adView;
    }
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public int getMaterialType() {
        return 51;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public boolean addStrip(ViewGroup parent) {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        parent.addView(adView);
        adView.render();
        return true;
    }
}
