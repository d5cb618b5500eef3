package com.qq.e.ads.nativ;

/** Stand-in for the GDT ad SDK's loaded native media (image or video) ad. */
public interface NativeMediaADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    /** 2 is a video ad. */
    int getAdPatternType();

    void preLoadVideo();

    void bindView(MediaView view, boolean useDefaultController);

    void play();
}
