package com.bytedance.sdk.openadsdk.report;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.BatchEvaluator;
import com.bytedance.sdk.openadsdk.core.applist.ModeSwitch;
import com.bytedance.sdk.openadsdk.event.cache.CachedEventLogger;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CachedEventUploadThread extends BatchUploadThread<CachedEventLogger.CachedEvent> {
    private BatchEvaluator<AdEvent> adEvaluator;

    public CachedEventUploadThread(String serviceName, String tag, EventStore store, BatchEvaluator evaluator, UploadConfig config, NetworkAvailability networkAvailability) {
        super(serviceName, tag, store, evaluator, config, networkAvailability);
        adEvaluator = AdManager.getAdEvaluator();
        trimEnabled = true;
    }

    @Override
    public BatchResult evaluate(List<CachedEventLogger.CachedEvent> batch) {
        if (adEvaluator == null) {
            adEvaluator = AdManager.getAdEvaluator();
        }
        if (batch == null || batch.size() == 0 || !ModeSwitch.isDefaultState()) {
            return null;
        }
        JSONObject post = new JSONObject();
        try {
            JSONArray events = new JSONArray();
            for (CachedEventLogger.CachedEvent event : batch) {
                events.put(event.data);
            }
            post.put(StringFog.decrypt(""), events);
        } catch (Exception e) {
        }
        return adEvaluator.evaluate(post);
    }
}
