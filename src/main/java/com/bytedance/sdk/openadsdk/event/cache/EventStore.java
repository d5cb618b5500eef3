package com.bytedance.sdk.openadsdk.event.cache;

import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.multipro.db.MultiProcessDb;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class EventStore {

    private static volatile EventStore instance;
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private Context context;

    private EventStore() {
        init();
    }

    public static EventStore getInstance() {
        if (instance == null) {
            synchronized (EventStore.class) {
                if (instance == null) {
                    instance = new EventStore();
                }
            }
        }
        return instance;
    }

    public void init() {
        if (initialized.get()) {
            return;
        }

        if (AdManager.getContext() == null) {
            return;
        }

        context = AdManager.getContext();
        initialized.set(true);
    }

    public synchronized void trimCache() {
        if (!initialized.get()) {
            init();
            return;
        }

        try {
            MultiProcessDb.delete(context, StringFog.decrypt(""), StringFog.decrypt(""), new String[]{String.valueOf(5)});
        } catch (Throwable e) {
            /* Don't care */
        }
    }

    public synchronized List<CachedEventLogger.CachedEvent> loadCachedEvents() {
        List<CachedEventLogger.CachedEvent> result = new LinkedList<>();

        if (!initialized.get()) {
            init();
            return result;
        }

        Cursor cursor = MultiProcessDb.query(context, StringFog.decrypt(""), new String[]{StringFog.decrypt(""), StringFog.decrypt("")}, StringFog.decrypt(""), new String[]{String.valueOf(5)}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String dataJson = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    try {
                        JSONObject data = new JSONObject(dataJson);
                        result.add(new CachedEventLogger.CachedEvent(id, data));
                    } catch (Exception e) {
                        /* Ignore */
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return result;
    }
}
