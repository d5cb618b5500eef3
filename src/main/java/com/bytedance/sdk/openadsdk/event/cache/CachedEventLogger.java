package com.bytedance.sdk.openadsdk.event.cache;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.report.CacheItem;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.applist.ModeSwitch;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.bytedance.sdk.openadsdk.stats.event.EventData;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class CachedEventLogger implements EventLogger {

    private final EventStore store;
    private final List<CachedEvent> pendingEvents = Collections.synchronizedList(new LinkedList<>());

    public CachedEventLogger() {
        store = EventStore.getInstance();
    }

    @Override
    public void init() {

    }

    @Override
    public void flush() {
        // flush events from persistent storage.
        ExecutorManager.getInstance().postIo(new Runnable() {
            @Override
            public void run() {
                List<CachedEvent> events = store.loadCachedEvents();
                if (events != null) {
                    pendingEvents.addAll(events);
                }
                store.trimCache();
            }
        }, 5);
    }

    @Override
    public void log(EventData eventData) {
        log(eventData, false);
    }

    @Override
    public void log(EventData eventData, boolean isFull) {
        if (eventData == null || !ModeSwitch.isDefaultState()) {
            return;
        }
        CachedEvent event = new CachedEvent(UUID.randomUUID().toString(), eventData.toJson());
        if (isFull) {
            AdManager.getFullEventDispatcher().add(event);
        } else {
            AdManager.getEventDispatcher().add(event);
        }
    }

    public static EventLogger getInstance() {
        return EventLoggerHolder.get();
    }

    public static class CachedEvent implements CacheItem {
        public final String id;
        public final JSONObject data;

        public CachedEvent(String id, JSONObject data) {
            this.id = id;
            this.data = data;
        }

        public static CachedEvent fromJson(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            try {
                JSONObject jsonObject = new JSONObject(json);
                String id = jsonObject.optString(StringFog.decrypt(""), null);
                JSONObject data = jsonObject.optJSONObject(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(id) && data != null) {
                    return new CachedEvent(id, data);
                }
            } catch (Throwable e) {
                /* Ignore */
            }

            return null;
        }

        @Override
        public String getId() {
            return id;
        }

        public String toJson() {
            if (!TextUtils.isEmpty(id) && data != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringFog.decrypt(""), id);
                    jsonObject.put(StringFog.decrypt(""), data);
                } catch (Throwable e) {
                    /* Ignore */
                }
                return jsonObject.toString();
            }
            return null;
        }
    }
}
