package com.daltedex.ads.naga.ui;

/** An SDK error: a code and a message, reported to the listeners and to the event log. */
public class AdError2 extends ErrorInfo {
    public static final AdError2 UNKNOWN = new AdError2(-1, "unknown error");
    public static final AdError2 NO_CACHE = new AdError2(-2, "no cached ad");
    public static final AdError2 DETACHED = new AdError2(100, "ad view detached");
    public static final AdError2 INVALID_AD = new AdError2(101, "invalid ad");
    public static final AdError2 AD_PARSE_ERROR = new AdError2(102, "ad parse error");
    public static final AdError2 MEDIA_LOAD_FAILED = new AdError2(103, "media load failed");
    public static final AdError2 MEDIA_CACHE_FAILED = new AdError2(104, "media cache failed");
    public static final AdError2 AD_VIEW_CREATE_FAILED = new AdError2(105, "ad view create failed");
    public static final AdError2 RENDER_FAILED = new AdError2(106, "render failed");
    public static final AdError2 VIDEO_URL_EMPTY = new AdError2(107, "video url empty");
    public static final AdError2 INVALID_VIDEO_URL = new AdError2(108, "invalid video url");
    public static final AdError2 VIDEO_RENDER_FAILED = new AdError2(109, "video render failed");
    public static final AdError2 TEMPLATE_URL_EMPTY = new AdError2(110, "template url empty");
    public static final AdError2 INVALID_TEMPLATE_URL = new AdError2(111, "invalid template url");
    public static final AdError2 TEMPLATE_RENDER_FAILED = new AdError2(112, "template render failed");
    public static final AdError2 IMAGE_URL_INVALID = new AdError2(113, "invalid image url");
    public static final AdError2 IMAGE_SHOW_FAILED = new AdError2(114, "image show failed");
    public static final AdError2 SPLASH_VIDEO_INVALID = new AdError2(115, "invalid splash video");
    public static final AdError2 SPLASH_RENDER_FAILED = new AdError2(116, "splash render failed");
    public static final AdError2 INTERSTITIAL_VIDEO_INVALID = new AdError2(117, "invalid interstitial video");
    public static final AdError2 INTERSTITIAL_RENDER_FAILED = new AdError2(118, "interstitial render failed");
    public static final AdError2 DOWNLOAD_URL_INVALID = new AdError2(201, "download url invalid");
    public static final AdError2 DOWNLOAD_NETWORK_ERROR = new AdError2(202, "download network error");
    public static final AdError2 DOWNLOAD_HTTP_ERROR = new AdError2(203, "download http error");
    public static final AdError2 DOWNLOAD_IO_ERROR = new AdError2(204, "download io error");
    public static final AdError2 DOWNLOAD_STORAGE_FULL = new AdError2(205, "download storage full");
    public static final AdError2 DOWNLOAD_TIMEOUT = new AdError2(206, "download timeout");
    public static final AdError2 DOWNLOAD_CANCELED = new AdError2(207, "download canceled");
    public static final AdError2 DOWNLOAD_VERIFY_FAILED = new AdError2(208, "download verify failed");
    public static final AdError2 DOWNLOAD_OTHER_ERROR = new AdError2(209, "download error");
    public static final AdError2 INSTALL_FAILED = new AdError2(301, "install failed");
    public static final AdError2 INSTALL_TIMEOUT = new AdError2(302, "install timeout");
    public static final AdError2 INSTALL_UNVERIFIED = new AdError2(303, "install unverified");

    public AdError2(int code, String message) {
        super(code, message);
    }
}
