package com.bytedance.sdk.openadsdk.downloadnew.core;

/** The app-download controller that a page's download request drives (a.a_2 creates it for an ad). */
public interface b extends com.bytedance.sdk.openadsdk.downloadnew.core.a {
    /** A page's listener of the download's dialogs; none of its calls is needed (all default). */
    interface a {
    }

    default void a(a listener) {
    }
}
