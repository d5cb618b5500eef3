package com.bytedance.sdk.openadsdk.stats.event;

import org.json.JSONObject;

/** An event the SDK logs, as the JSON it is sent as. */
public interface EventData {
    JSONObject toJson();
}
