package com.bytedance.sdk.openadsdk.e;

/** Told when the page reports the reward check: success, status code, extra info. */
public interface b {
    void a(boolean success, int status, String extraInfo);
}
