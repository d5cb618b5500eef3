package com.bytedance.sdk.openadsdk.core.video.request;

/** What the video player is asked to play: the URL, the file's hash (its cache key), the ad type and the play mode. */
public class VideoRequest {
    public String url;
    public String detailId;
    public String adType;
    public int mode;
}
