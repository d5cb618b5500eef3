package com.qq.e.ads.nativ;

/** Stand-in for the GDT ad SDK's requested ad size, in dp. */
public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
