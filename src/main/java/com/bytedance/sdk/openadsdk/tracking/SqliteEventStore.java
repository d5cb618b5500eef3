package com.bytedance.sdk.openadsdk.tracking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.multipro.db.MultiProcessDb;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.LinkedList;
import java.util.List;

public class SqliteEventStore implements EventStore {

    private Context context;

    public SqliteEventStore(Context context) {
        this.context = context;
    }

    @Override
    public synchronized List<TrackEvent> queryAll() {
        List<TrackEvent> trackEvents = new LinkedList<>();
        Cursor query = MultiProcessDb.query(this.context,
                StringFog.decrypt(""), null, null, null, null, null, null);
        if (query != null) {
            try {
                while (query.moveToNext()) {
                    String string = query.getString(query.getColumnIndex(StringFog.decrypt("")));
                    String string2 = query.getString(query.getColumnIndex(StringFog.decrypt("")));
                    boolean isReplay = query.getInt(query.getColumnIndex(StringFog.decrypt(""))) > 0;
                    int retryCount = query.getInt(query.getColumnIndex(StringFog.decrypt("")));
                    trackEvents.add(new TrackEvent(string, string2, isReplay, retryCount));
                }
            } finally {
                if (query != null) {
                    query.close();
                }
            }
        }
        return trackEvents;
    }

    @Override
    public synchronized void insert(TrackEvent event) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(StringFog.decrypt(""), event.getId());
        contentValues.put(StringFog.decrypt(""), event.getUrl());
        contentValues.put(StringFog.decrypt(""), Integer.valueOf(event.isReplaceEnabled() ? 1 : 0));
        contentValues.put(StringFog.decrypt(""), Integer.valueOf(event.getRetryCount()));
        MultiProcessDb.insert(this.context,
                StringFog.decrypt(""), contentValues);
    }

    @Override
    public synchronized void update(TrackEvent event) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(StringFog.decrypt(""), event.getId());
        contentValues.put(StringFog.decrypt(""), event.getUrl());
        contentValues.put(StringFog.decrypt(""), Integer.valueOf(event.isReplaceEnabled() ? 1 : 0));
        contentValues.put(StringFog.decrypt(""), Integer.valueOf(event.getRetryCount()));
        MultiProcessDb.update(this.context,
                StringFog.decrypt(""), contentValues,
                StringFog.decrypt(""),
                new String[]{
                        event.getId()
                });
    }

    @Override
    public synchronized void delete(TrackEvent event) {

        MultiProcessDb.delete(this.context,
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                new String[]{
                        event.getId()
                });
    }

    public static String getCreateSql() {
        return StringFog.decrypt("") + StringFog.decrypt("")
                + StringFog.decrypt("")
                + StringFog.decrypt("")
                + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("");
    }
}
