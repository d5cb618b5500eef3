package com.bytedance.sdk.openadsdk.core.widget.dialog;

/** What the user chose in a dialog over a playing video (e.g. the mobile-network tip). */
public enum WidgetAction {
    PAUSE,
    CLOSE,
    CONTINUE_PLAY
}
