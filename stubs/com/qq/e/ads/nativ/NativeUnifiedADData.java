package com.qq.e.ads.nativ;

/** Stand-in for the GDT ad SDK's loaded native ad. */
public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    String getECPMLevel();

    void setNativeAdEventListener(NativeADEventListener listener);

    void destroy();
}
