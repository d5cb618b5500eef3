package com.bytedance.sdk.openadsdk.tracking;

import java.util.List;

/** Sends an ad's third-party tracking URLs; the ones not yet sent are kept and sent again later. */
public interface EventSender {
    void sendEvents(String tag, List<String> urls, boolean replaceEnabled);

    void sendPending(String tag);

    void flush();
}
