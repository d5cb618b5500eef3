package com.eldedor.android.mediation.impl.tc;

import android.content.Context;

import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/** A loaded GDT native ad; the SDK reports its exposure and clicks through UnifiedEventListener. */
class UnifiedMaterial extends EmbeddedMaterialImpl {
    final NativeUnifiedADData adData;
    private final String actionTitle;

    UnifiedMaterial(Context context, NativeUnifiedADData adData) {
        this.adData = adData;
        this.actionTitle = context.getString(R.string.open_connection);
        adData.setNativeAdEventListener(new UnifiedEventListener(this));
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getActionTitle() {
        return actionTitle;
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public String getBannerUrl() {
        return adData.getImgUrl();
    }

    @Override
    public int getMaterialType() {
        return 57;
    }

    @Override
    public void destroy() {
        if (TCPlatform.platformUniform != null) TCPlatform.platformUniform.collectNativeResourceSample(this);
        adData.destroy();
    }
}
