package com.daltedex.ads.naga.ui;

import java.util.List;

/** The media of an ad (video or image) and the tracking URLs of its playback. */
public class AdImage {
    public int mode;
    /** URL of the media. */
    public String source;
    public String format;
    public int cacheType;
    public List<String> startUrls;
    public List<String> progressUrls;
    public List<String> midpointUrls;
    public List<String> thirdQuartileUrls;
    public List<String> completeUrls;
    public List<String> resumeUrls;
    public List<String> pauseUrls;
    public int width;
    /** Poster shown before the video plays. */
    public String fallbackUrl;
    public int closeSeconds;
    public int delay;
    public int maxRetries;
}
