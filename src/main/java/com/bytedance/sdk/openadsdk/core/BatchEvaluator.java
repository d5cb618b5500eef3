package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.report.BatchResult;

import org.json.JSONObject;

import java.util.List;

/** Uploads a batch of items (or an already built payload) and tells how it went. */
public interface BatchEvaluator<T> {
    BatchResult evaluate(List<T> items);

    BatchResult evaluate(JSONObject payload);
}
