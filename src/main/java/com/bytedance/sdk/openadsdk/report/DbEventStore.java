package com.bytedance.sdk.openadsdk.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.PrefsManager;
import com.bytedance.sdk.openadsdk.event.cache.CachedEventLogger;
import com.bytedance.sdk.openadsdk.event.cache.CachedEventLogger.CachedEvent;
import com.bytedance.sdk.openadsdk.multipro.db.MultiProcessDb;
import com.bytedance.sdk.openadsdk.utils.CollectionUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DbEventStore implements EventStore<CachedEventLogger.CachedEvent> {
    private final Context context;
    protected final PrefsManager prefs;

    public DbEventStore(Context context) {
        this.context = context;
        this.prefs = PrefsManager.getInstance(getContext());
    }

    public Context getContext() {
        return context == null ? AdManager.getAppContext() : context;
    }

    public String getTableName() {
        return StringFog.decrypt("");
    }

    @Override
    public synchronized List<CachedEvent> queryAll() {
        List<CachedEvent> events = new LinkedList<>();
        String tableName = getTableName();
        Cursor cursor = MultiProcessDb.query(getContext(), tableName, new String[]{StringFog.decrypt(""), StringFog.decrypt("")}, null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String eventJsonString = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    try {
                        JSONObject eventJson = new JSONObject(eventJsonString);
                        CachedEvent event = new CachedEvent(id, eventJson);
                        events.add(event);
                    } catch (JSONException e) {
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return events;
    }

    @Override
    public synchronized void insert(CachedEvent cachedEvent) {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt(""), cachedEvent.id);
        values.put(StringFog.decrypt(""), cachedEvent.data != null ? cachedEvent.data.toString() : "");
        values.put(StringFog.decrypt(""), System.currentTimeMillis());
        values.put(StringFog.decrypt(""), 0);
        MultiProcessDb.insert(getContext(), getTableName(), values);
    }

    @Override
    public synchronized void removeSent(List<CachedEvent> cachedEvents) {
        if (CollectionUtils.isEmpty(cachedEvents)) {
            return;
        }
        List<String> eventIds = new LinkedList<>();
        for (CachedEvent event : cachedEvents) {
            eventIds.add(event.id);
        }
        final String sql = StringFog.decrypt("") + getTableName() + StringFog.decrypt("") + buildInClause(StringFog.decrypt(""), eventIds, 1000, true);
        MultiProcessDb.exec(getContext(), sql);
    }

    @Override
    public synchronized void recordFailure(int uploadId, long uploadStart) {
        writeStats(uploadId, uploadStart);
    }

    private synchronized void writeStats(int uploadId, long uploadStart) {
        long latency = System.currentTimeMillis() - uploadStart;
        MultiProcessDb.update(getContext(), getTableName(),
                StringFog.decrypt(""),
                new String[]{latency + "", uploadId + ""});
    }

    @Override
    public synchronized void removeAndRecord(List<CachedEvent> cachedEvents, int uploadId, long uploadStart) {
        if (CollectionUtils.isEmpty(cachedEvents)) {
            return;
        }
        try {
            deleteBatch(cachedEvents);
            writeStats(uploadId, uploadStart);
        } catch (Exception e){
        }
    }

    private synchronized void deleteBatch(List<CachedEvent> cachedEvents) {
        List<String> eventIds = new LinkedList<>();
        for (CachedEvent event : cachedEvents) {
            eventIds.add(event.id);
        }
        final String sql = StringFog.decrypt("") + getTableName() + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("") + buildInClause(StringFog.decrypt(""), eventIds, 1000, true);
        MultiProcessDb.exec(getContext(), sql);
    }

    @Override
    public void setEnabled(boolean disabled) {
        prefs.putBoolean(StringFog.decrypt(""), disabled);
    }

    @Override
    public boolean isEnabled() {
        return prefs.getBoolean(StringFog.decrypt(""), false);
    }

    @Override
    public int getStoredCount() {
        return prefs.getInt(StringFog.decrypt(""), 0);
    }

    @Override
    public void setStoredCount(int count) {
        prefs.putInt(StringFog.decrypt(""), count);
    }

    public static String createTableSql() {
        return StringFog.decrypt("") +
                StringFog.decrypt("") +
                StringFog.decrypt("") +
                StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("");
    }

    // Joins the values into batches of at most 1000 per IN list, chained together
    private static String buildInClause(String field, List<?> elements, int batchSize, boolean includeOp) {
        String whereOp = StringFog.decrypt(includeOp ? "" : "");
        String firstOp = StringFog.decrypt(includeOp ? "" : "");
        final int bs = Math.min(batchSize, 1000);
        final int size = elements.size();
        final int batches = size % bs == 0 ? size / bs : size / bs + 1;
        final StringBuilder whereSql = new StringBuilder();
        for (int i = 0; i < batches; i++) {
            final int start = i * bs;
            final int end = Math.min(start + bs, size);
            final List<?> subEventIds = elements.subList(start, end);
            final String subEventIdString = firstNonEmpty(TextUtils.join(StringFog.decrypt(""), subEventIds), "");
            if (i != 0) {
                whereSql.append(firstOp);
            }
            whereSql.append(field).append(whereOp).append(StringFog.decrypt("")).append(subEventIdString).append(StringFog.decrypt(""));
        }
        return firstNonEmpty(whereSql.toString(), field + whereOp + StringFog.decrypt(""));
    }

    private static String firstNonEmpty(String... ss) {
        for(String s : ss) {
            if(!TextUtils.isEmpty(s)) {
                return s;
            }
        }
        return "";
    }
}
