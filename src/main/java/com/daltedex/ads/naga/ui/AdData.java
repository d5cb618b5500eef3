package com.daltedex.ads.naga.ui;

public class AdData {

    public long timestamp;
    public String adId;
    public StringListHolder imageInfo;
    public String adTitle;
    public AppInfo appInfo;
    public String landingUrl;
    public AdDetails endCardInfo;
    public int status;
    public ViewBounds videoInfo;
    public double price;
    public int priority;
}
