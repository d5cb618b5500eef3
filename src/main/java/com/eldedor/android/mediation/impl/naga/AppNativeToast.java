package com.eldedor.android.mediation.impl.naga;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.daltedex.ads.naga.AppNativeAd;
import com.eldedor.android.mediation.api.IInstallToast;

/**
 * Thin wrapper that passes the install-toast calls straight to the app ad.
 */
class AppNativeToast implements IInstallToast {

    /**
     * Kept so the toast holds a strong reference to its loader while the toast is in use.
     */
    final AppInstallToastLoader loader;
    final AppNativeAd ad;

    AppNativeToast(AppInstallToastLoader loader, AppNativeAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public Drawable getIcon() {
        return ad.getIcon();
    }

    @Override
    public String getPackageName() {
        return ad.getPackageName();
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public void onClicked(View view) {
        ad.onClicked(view);
    }

    @Override
    public void onExposed(View view) {
        ad.onExposed(view);
    }
}
