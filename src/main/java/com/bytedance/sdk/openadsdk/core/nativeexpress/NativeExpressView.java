package com.bytedance.sdk.openadsdk.core.nativeexpress;

/** Marks a click handler that is an express ad's own view (its clicks are never the video's). */
public interface NativeExpressView {
}
