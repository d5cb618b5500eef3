package com.daltedex.ads.naga.ui;

/** The notice shown over a rewarded ad: when and how long, its texts, and its material. */
public class AdButton {
    public int delay;
    public int duration;
    public String message;
    public String primaryLabel;
    public String secondaryLabel;
    public String contentText;
    public String actionText;
    public int type;
    public int maxCount;
    public AdMaterial material;
    public String url;
    public String logoUrl;
    public int delaySeconds;
}
