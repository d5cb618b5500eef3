package com.bytedance.sdk.openadsdk.core.model;

/** A click on an express ad as its view reports it: touch points and times, the view's place and size. */
public class AdRequestInfo {
    public final float downX;
    public final float downY;
    public final float upX;
    public final float upY;
    public final long downTime;
    public final long upTime;
    public final int viewX;
    public final int viewY;
    public final int width;
    public final int height;

    private AdRequestInfo(Builder b) {
        downX = b.downX;
        downY = b.downY;
        upX = b.upX;
        upY = b.upY;
        downTime = b.downTime;
        upTime = b.upTime;
        viewX = b.viewX;
        viewY = b.viewY;
        width = b.width;
        height = b.height;
    }

    public static class Builder {
        float downX;
        float downY;
        float upX;
        float upY;
        long downTime;
        long upTime;
        int viewX;
        int viewY;
        int width;
        int height;

        public Builder setDownX(float downX) { this.downX = downX; return this; }

        public Builder setDownY(float downY) { this.downY = downY; return this; }

        public Builder setUpX(float upX) { this.upX = upX; return this; }

        public Builder setUpY(float upY) { this.upY = upY; return this; }

        public Builder setDownTime(long downTime) { this.downTime = downTime; return this; }

        public Builder setUpTime(long upTime) { this.upTime = upTime; return this; }

        public Builder setViewX(int viewX) { this.viewX = viewX; return this; }

        public Builder setViewY(int viewY) { this.viewY = viewY; return this; }

        public Builder setWidth(int width) { this.width = width; return this; }

        public Builder setHeight(int height) { this.height = height; return this; }

        public AdRequestInfo build() {
            return new AdRequestInfo(this);
        }
    }
}
