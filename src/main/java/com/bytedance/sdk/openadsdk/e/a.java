package com.bytedance.sdk.openadsdk.e;

/** Gives the page bridge the size of the web view: a() height, b() width. */
public interface a {
    int a();

    int b();
}
