package com.daltedex.ads.naga;

/** Handle on the app download of a native ad, given by NativeAd.getDownloadStatusController. */
public interface DownloadStatusController {
}
