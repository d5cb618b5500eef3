package com.daltedex.ads.naga.ui;

public class ViewBounds {
    public int right;
    public int gravity;
    public int bottom;
    public int top;
    public int left;
    public int duration;
    public int layoutType;
    public int widthPx;
    public int heightPx;
}
