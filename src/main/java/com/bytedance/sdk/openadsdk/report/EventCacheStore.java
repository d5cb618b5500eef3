package com.bytedance.sdk.openadsdk.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.PrefsManager;
import com.bytedance.sdk.openadsdk.multipro.db.MultiProcessDb;
import com.bytedance.sdk.openadsdk.utils.CollectionUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventCacheStore implements EventStore<AdEvent> {

    private final Context context;
    private final PrefsManager prefs;

    public EventCacheStore(Context context) {
        this.context = context;
        this.prefs = PrefsManager.getInstance(getContext());
    }

    public Context getContext() {
        if (context == null) {
            return AdManager.getAppContext();
        }
        return context;
    }

    @Override
    public synchronized List<AdEvent> queryAll() {
        List<AdEvent> result = new LinkedList<>();
        Cursor cursor = MultiProcessDb.query(getContext(), 
                StringFog.decrypt(""), new String[]{StringFog.decrypt(""), StringFog.decrypt("")}, 
                null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String data = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    try {
                        JSONObject json = new JSONObject(data);
                        result.add(new AdEvent(id, json));
                    } catch (JSONException e) {
                        // ignore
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

    @Override
    public synchronized void insert(AdEvent event) {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt(""), event.id);
        values.put(StringFog.decrypt(""), event.data != null ? event.data.toString() : "");
        values.put(StringFog.decrypt(""), System.currentTimeMillis());
        values.put(StringFog.decrypt(""), 0);
        MultiProcessDb.insert(getContext(), StringFog.decrypt(""), values);
    }

    @Override
    public synchronized void removeSent(List<AdEvent> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        List<Object> ids = new LinkedList<>();
        for (AdEvent item : items) {
            ids.add(item.id);
        }
        String sql = StringFog.decrypt("") 
                + buildInClause(StringFog.decrypt(""), ids, 1000, true);
        MultiProcessDb.execSql(getContext(), sql);
    }

    @Override
    public synchronized void recordFailure(int maxRetries, long timeoutMillis) {
        updateFailure(maxRetries, timeoutMillis);
    }

    private synchronized void updateFailure(int maxRetries, long timeoutMillis) {
        long threshold = System.currentTimeMillis() - timeoutMillis;
        MultiProcessDb.executeWithArgs(getContext(),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                new String[]{"" + threshold, "" + maxRetries});
    }

    @Override
    public synchronized void removeAndRecord(List<AdEvent> items, int maxRetries, long timeoutMillis) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        try {
            deleteByIds(items);
            updateFailure(maxRetries, timeoutMillis);
        } catch (Exception e) {
            // ignore
        }
    }

    private synchronized void deleteByIds(List<AdEvent> items) {
        List<Object> ids = new LinkedList<>();
        for (AdEvent item : items) {
            ids.add(item.id);
        }
        String sql = StringFog.decrypt("") 
                + StringFog.decrypt("") 
                + StringFog.decrypt("") 
                + StringFog.decrypt("") 
                + StringFog.decrypt("")
                + StringFog.decrypt("") 
                + StringFog.decrypt("") 
                + StringFog.decrypt("") 
                + buildInClause(StringFog.decrypt(""), ids, 1000, true);
        MultiProcessDb.execSql(getContext(), sql);
    }

    @Override
    public void setEnabled(boolean enabled) {
        prefs.putBoolean(StringFog.decrypt(""), enabled);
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


    public static String getCreateTableSql() {
        StringBuilder sql = new StringBuilder();
        sql.append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""))
           .append(StringFog.decrypt(""));
        return sql.toString();
    }

    // Splits the values into groups of at most maxOperands, each group forming its own clause on the column.
    private static String buildInClause(String columnName, List<?> items, int maxOperands, boolean isIn) {
        String conditionOperator = StringFog.decrypt(isIn ? "" : "");
        String logicalOperator = StringFog.decrypt(isIn ? "" : "");
        maxOperands = Math.min(maxOperands, 1000);
        int count = items.size();
        int partitions = count % maxOperands == 0 ? count / maxOperands : count / maxOperands + 1;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < partitions; i++) {
            int start = i * maxOperands;
            int end = Math.min(start + maxOperands, count);
            String joined = TextUtils.join(StringFog.decrypt(""), items.subList(start, end));
            joined = firstNonEmpty(joined, "");
            if (i != 0) {
                builder.append(logicalOperator);
            }
            builder.append(columnName)
                    .append(conditionOperator)
                    .append(StringFog.decrypt(""))
                    .append(joined)
                    .append(StringFog.decrypt(""));
        }
        return firstNonEmpty(builder.toString(), columnName + conditionOperator + StringFog.decrypt(""));
    }

    private static String firstNonEmpty(String text, String defaultOperator) {
        return TextUtils.isEmpty(text) ? defaultOperator : text;
    }
}
