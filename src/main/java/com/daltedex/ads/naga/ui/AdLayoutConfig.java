package com.daltedex.ads.naga.ui;

import java.util.List;

public class AdLayoutConfig {
    public String videoUrl;
    public int duration;
    public List<String> impressionTrackers;
    public List<String> clickTrackers;
    public boolean autoPlay;

    public String title;
    public float aspectRatio;
    public int width;
    public int height;
    public float scale;
    public int delay;
    public boolean enabled;
    public int styleType;
    public String styleValue;
    public String hintText;
    public List<String> hintTexts;
    public float ratio;
    public float displaySeconds;
    public List<String> trackingUrls;
    public String coverUrl;
}
