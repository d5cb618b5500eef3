package com.bytedance.embedapplog.database;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.header.ConfigStore;
import com.bytedance.embedapplog.header.HeaderUtils;
import com.bytedance.embedapplog.network.NetworkClient2;
import com.bytedance.embedapplog.network.UrlBuilder;
import com.bytedance.embedapplog.scheduler.EventDispatcher;
import com.bytedance.embedapplog.scheduler.SessionManager;
import com.bytedance.embedapplog.util.Assertions;
import com.bytedance.embedapplog.util.ConfigUtils;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDatabase {
    private static int droppedCount = 0;
    private static String selectStatSql = StringFog.decrypt("") + EventRecord.tableName + StringFog.decrypt("") +
            StringFog.decrypt("") + StringFog.decrypt("") +
            StringFog.decrypt("") + StringFog.decrypt("");
    private static String updateStatSql = StringFog.decrypt("") + EventRecord.tableName + StringFog.decrypt("") +
            StringFog.decrypt("") + StringFog.decrypt("") +
            StringFog.decrypt("") + StringFog.decrypt("") +
            StringFog.decrypt("") + StringFog.decrypt("");

    static final HashMap<String, BaseEvent> handlers = new HashMap<>();
    private final DbHelper dbHelper;
    private final HeaderUtils headerUtils;
    private final ConfigStore configStore;
    private static String queryPendingSql = StringFog.decrypt("") + EventRecord.tableName + StringFog.decrypt("") +
            StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt("");

    private static String deleteOlderSql = StringFog.decrypt("") + EventRecord.tableName + StringFog.decrypt("") + StringFog
            .decrypt("VQ5bB1hqEVELVGkORQ==") + StringFog.decrypt("");

    static {
        register(new SessionRecord());
        register(new TaggedEvent());
        register(new PageEvent(null, false, null));
        register(new GenericEvent());
        register(new TerminateRecord());
        register(new CompressedBatch());
        register(new CustomEvent("", new JSONObject()));
        register(new EventRecord());
    }

    private String buildSelectSql(BaseEvent event, String sessionId, int limit) {
        return StringFog.decrypt("") + event.getEventName() + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("") + sessionId
                + StringFog.decrypt("") + StringFog.decrypt("")
                + StringFog.decrypt("") + limit;
    }

    private String buildTrimSql(BaseEvent event, String sessionId, long maxTime) {
        return StringFog.decrypt("") + event.getEventName() + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("") + sessionId + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("") + maxTime;
    }

    private String buildRetrySql(long createTime, int retryCount) {
        return StringFog.decrypt("") + retryCount + StringFog.decrypt("")
                + StringFog.decrypt("") + StringFog.decrypt("") + createTime;
    }

    public EventDatabase(Application application, HeaderUtils headerUtils, ConfigStore configStore) {
        this.dbHelper = new DbHelper(application, StringFog.decrypt(""), null, 29);
        this.headerUtils = headerUtils;
        this.configStore = configStore;
    }

    private static void register(BaseEvent event) {
        handlers.put(event.getEventName(), event);
    }

    public boolean saveEvent(JSONObject header, GenericEvent event, boolean include) {
        PageEvent page = (PageEvent) handlers.get(StringFog.decrypt(""));
        TaggedEvent category = (TaggedEvent) handlers.get(StringFog.decrypt(""));
        CustomEvent custom = (CustomEvent) handlers.get(StringFog.decrypt(""));
        CompressedBatch batch = (CompressedBatch) handlers.get(StringFog.decrypt(""));
        ContentValues values = new ContentValues();
        SQLiteDatabase database = null;

        try {
            database = this.dbHelper.getWritableDatabase();
            database.beginTransaction();
            BaseEvent[] sources = new BaseEvent[]{category, page, custom};
            JSONArray[] batches = new JSONArray[3];
            int index = fillBatches(sources, 0, database, event.sessionId, batches);
            if ((batches[0] != null && batches[0].length() > 0)
                    || (batches[1] != null && batches[1].length() > 0)
                    || (batches[2] != null && batches[2].length() > 0)
                    || shouldPack(event, include)) {
                long now = System.currentTimeMillis();
                GenericEvent packed = shouldPack(event, include) ? event : null;

                batch.init(now, header, packed, null, null, batches[0], batches[1], batches[2]);
                values = batch.fillValues(values);
                database.insert(StringFog.decrypt(""), null, values);
                if (Logger2.sEnable && shouldPack(event, include)) {
                    Logger2.log(StringFog.decrypt("") + event.sessionId + StringFog
                            .decrypt("FUFQB1BgLAI=") + include, null);
                }

                event.closed = true;
            }

            // Remaining rows are packed in further batches of at most 200
            while (index < sources.length) {
                index = this.fillBatches(sources, index, database, event.sessionId, batches);
                if ((batches[0] != null && batches[0].length() > 0)
                        || (batches[1] != null && batches[1].length() > 0)
                        || (batches[2] != null && batches[2].length() > 0)) {
                    batch.init(System.currentTimeMillis(), header, null, null, null, batches[0], batches[1], batches[2]);
                    values = batch.fillValues(values);
                    database.insert(StringFog.decrypt(""), null, values);
                }
            }

            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Logger2.logThrowable(e);
            return false;
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Logger2.logThrowable(e);
                }
            }
        }
    }

    private boolean shouldPack(GenericEvent event, boolean include) {
        return !event.closed && include;
    }

    public boolean flushEvents(JSONObject header) {
        GenericEvent launch = (GenericEvent) handlers.get(StringFog.decrypt(""));
        TerminateRecord terminate = (TerminateRecord) handlers.get(StringFog.decrypt(""));
        SessionRecord session = (SessionRecord) handlers.get(StringFog.decrypt(""));
        PageEvent page = (PageEvent) handlers.get(StringFog.decrypt(""));
        TaggedEvent category = (TaggedEvent) handlers.get(StringFog.decrypt(""));
        CustomEvent custom = (CustomEvent) handlers.get(StringFog.decrypt(""));
        CompressedBatch batch = (CompressedBatch) handlers.get(StringFog.decrypt(""));
        ContentValues values = new ContentValues();
        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = this.dbHelper.getWritableDatabase();
            database.beginTransaction();
            cursor = database.rawQuery(StringFog.decrypt(""), null);
            JSONObject baseHeader = header;
            long maxTime = Long.MIN_VALUE;
            long minTime = Long.MAX_VALUE;

            while (cursor.moveToNext()) {
                launch.fromCursor(cursor);
                // rows matching the dispatcher's current value are left alone
                if (TextUtils.equals(launch.sessionId, EventDispatcher.getAppPackageName())) {
                    continue;
                }

                boolean sameLabel = TextUtils.equals(launch.label, this.headerUtils.getLabel());
                JSONObject sessionHeader;
                if (sameLabel && launch.count == this.headerUtils.getCount()) {
                    sessionHeader = baseHeader;
                } else {
                    sessionHeader = new JSONObject();
                    ConfigUtils.copy(sessionHeader, baseHeader);
                    sessionHeader.put(StringFog.decrypt(""), launch.label);
                    sessionHeader.put(StringFog.decrypt(""), launch.count);
                }

                if (launch.createTime < minTime) {
                    minTime = launch.createTime;
                }
                maxTime = launch.createTime > maxTime ? launch.createTime : maxTime;

                JSONArray sessions = this.queryPending(launch, terminate, session, database);
                BaseEvent[] sources = new BaseEvent[]{category, page, custom};
                JSONArray[] batches = new JSONArray[3];
                int index = this.fillBatches(sources, 0, database, launch.sessionId, batches);
                if (sessions.length() > 0) {
                    batch.init(launch.createTime, sessionHeader, null, terminate, sessions, batches[0], batches[1], batches[2]);
                } else {
                    launch.closed = true;
                    batch.init(launch.createTime, sessionHeader, launch, null, null, batches[0], batches[1], batches[2]);
                }

                if (Logger2.sEnable) {
                    Logger2.log(StringFog.decrypt("") + (sessions.length() <= 0) + StringFog.decrypt("") + launch.sessionId, null);
                }

                values = batch.fillValues(values);
                database.insert(StringFog.decrypt(""), null, values);

                while (index < sources.length) {
                    index = this.fillBatches(sources, index, database, launch.sessionId, batches);
                    if (batches[0] == null && batches[1] == null && batches[2] == null) {
                        continue;
                    }
                    batch.init(launch.createTime, sessionHeader, null, null, null, batches[0], batches[1], batches[2]);
                    values = batch.fillValues(values);
                    database.insert(StringFog.decrypt(""), null, values);
                }

                baseHeader = sessionHeader;
            }

            if (minTime != Long.MAX_VALUE && maxTime != Long.MIN_VALUE) {
                database.execSQL(StringFog.decrypt(""),
                        new String[]{String.valueOf(minTime), String.valueOf(maxTime)});
            }

            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Logger2.logThrowable(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Logger2.logThrowable(e);
                }
            }
        }
    }

    public void reportStats(Context context, JSONObject header) {
        if (Assertions.shouldReport()) {
            CompressedBatch batch = (CompressedBatch) handlers.get(StringFog.decrypt(""));
            long maxTime = this.uploadPending(header, batch);
            if (maxTime > 0L) {
                if (this.upload(context, batch)) {
                    this.deleteOlderThan(maxTime);
                } else {
                    if (Logger2.sEnable) {
                        Logger2.log(StringFog.decrypt(""), null);
                    }

                    Assertions.onReportFailed();
                }
            } else {
                Assertions.onNothingToReport();
            }
        }
    }

    public void reportDropped(Context context) {
        if (droppedCount > 0) {
            CompressedBatch batch = new CompressedBatch();
            int count = droppedCount;
            EventRecord record = new EventRecord(StringFog.decrypt(""), StringFog.decrypt(""), count);
            PageEvent event = new PageEvent(StringFog.decrypt(""), true, record.toUploadJson().toString());
            if (EventDispatcher.getSessionManager() != null) {
                EventDispatcher.getSessionManager().fillHeader(event);
            }

            JSONArray events = new JSONArray();
            events.put(event.toUploadJson());
            batch.init(System.currentTimeMillis(), this.headerUtils.getHeaderWithRegisterId(), null, null, null, null, events, null);
            if (this.upload(context, batch)) {
                droppedCount -= count;
            }
        }
    }

    private void deleteOlderThan(long maxTime) {
        if (maxTime > 0L) {
            Logger2.log(StringFog.decrypt("") + maxTime, null);
            this.dbHelper.getWritableDatabase().execSQL(deleteOlderSql, new String[]{String.valueOf(maxTime)});
        }
    }

    private boolean upload(Context context, CompressedBatch batch) {
        return NetworkClient2.fetchConfig(new String[]{UrlBuilder.buildSuccRateUrl(context, this.headerUtils.getHeaderWithRegisterId())}, AppLog.toEncryptByte(batch.toUploadJson().toString()), this.configStore) == 200;
    }

    private long uploadPending(JSONObject header, CompressedBatch batch) {
        EventRecord record = (EventRecord) handlers.get(EventRecord.tableName);
        JSONArray events = new JSONArray();
        PageEvent event = new PageEvent(StringFog.decrypt(""), true, null);
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt(""));
        SQLiteDatabase database = null;
        long maxTime = 0L;

        try {
            database = this.dbHelper.getWritableDatabase();
            database.beginTransaction();
            long period = Assertions.getPeriod();
            Cursor cursor = database.rawQuery(queryPendingSql, new String[]{String.valueOf(period), String.valueOf(200)});

            while (cursor.moveToNext()) {
                record.fromCursor(cursor);
                JSONObject json = record.toUploadJson();
                event.payload = json.toString();
                if (EventDispatcher.getSessionManager() != null) {
                    EventDispatcher.getSessionManager().fillHeader(event);
                }

                if (record.createTime > maxTime) {
                    maxTime = record.createTime;
                }

                builder.append(json.toString());
                builder.append(StringFog.decrypt(""));
                events.put(event.toUploadJson());
            }

            builder.append(StringFog.decrypt(""));
            cursor.close();

            if (Logger2.sEnable) {
                Logger2.log(StringFog.decrypt("") + builder.toString(), null);
            }

            batch.init(System.currentTimeMillis(), header, null, null, null, null, events, null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger2.logThrowable(e);
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Logger2.logThrowable(e);
                }
            }
        }

        return maxTime;
    }

    // Fills the batches from the given sources until 200 rows are read; returns the index to resume from.
    private int fillBatches(BaseEvent[] baseEvents, int start, SQLiteDatabase database, String sessionId, JSONArray[] batches) {
        int index;
        for (index = 0; index < start; ++index) {
            batches[index] = null;
        }

        int remaining = 200;
        while (remaining > 0 && index < baseEvents.length) {
            batches[index] = this.queryBatch(database, baseEvents[index], sessionId, remaining);
            remaining -= batches[index].length();
            if (remaining > 0) {
                index++;
            }
        }

        return index;
    }

    private JSONArray queryBatch(SQLiteDatabase database, BaseEvent event, String sessionId, int limit) {
        JSONArray events = new JSONArray();
        Cursor cursor = null;
        long maxTime = 0L;

        try {
            cursor = database.rawQuery(buildSelectSql(event, sessionId, limit), null);
            while (cursor.moveToNext()) {
                event.fromCursor(cursor);
                if (Logger2.sEnable) {
                    Logger2.log(StringFog.decrypt("") + sessionId + StringFog.decrypt("") + event, null);
                }

                events.put(event.toUploadJson());
                if (event.createTime > maxTime) {
                    maxTime = event.createTime;
                }
            }

            if (maxTime > 0L) {
                database.execSQL(buildTrimSql(event, sessionId, maxTime));
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Logger2.log(StringFog.decrypt("") + event + StringFog.decrypt("") + events.length() + StringFog.decrypt("") + maxTime, null);
        return events;
    }

    private JSONArray queryPending(GenericEvent launch, TerminateRecord terminate, SessionRecord session, SQLiteDatabase database) {
        String[] args = new String[]{launch.sessionId};
        boolean found = false;
        JSONArray sessions = new JSONArray();
        long duration = 0L;
        Cursor cursor = null;

        try {
            cursor = database.rawQuery(StringFog.decrypt(""), args);

            while (cursor.moveToNext()) {
                session.fromCursor(cursor);
                if (Logger2.sEnable) {
                    Logger2.log(StringFog.decrypt("") + args[0] + StringFog.decrypt("") + session, null);
                }

                if (session.isUnset()) {
                    sessions.put(session.toUploadJson());
                } else {
                    duration += session.duration;
                }

                found = true;
            }

            if (found) {
                database.execSQL(StringFog.decrypt(""), args);
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (sessions.length() > 0) {
            if (duration <= 1000L) {
                duration = 1000L;
            }

            terminate.duration = duration;
            terminate.sessionId = launch.sessionId;
            terminate.createTime = launch.createTime;
            terminate.processId = (launch.createTime + duration) / 1000L;
            terminate.dateStr = this.configStore.getUdid();
            terminate.extra = launch.extra;
            terminate.extraJson = launch.extraJson;
        }

        if (Logger2.sEnable) {
            Logger2.log(StringFog.decrypt("") + terminate + StringFog.decrypt("") + sessions.length(), null);
        }

        return sessions;
    }

    public ArrayList<CompressedBatch> loadAllEvents() {
        ArrayList<CompressedBatch> list = new ArrayList<>();
        CompressedBatch batch = (CompressedBatch) handlers.get(StringFog.decrypt(""));
        Cursor cursor = null;

        try {
            cursor = this.dbHelper.getWritableDatabase().rawQuery(StringFog.decrypt(""), null);

            while (cursor.moveToNext()) {
                batch = (CompressedBatch) batch.copy();
                batch.fromCursor(cursor);
                list.add(batch);
            }
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Logger2.log(StringFog.decrypt("") + list.size() + StringFog.decrypt("") + list, null);
        return list;
    }

    public void persistSessions(ArrayList<CompressedBatch> list, ArrayList<CompressedBatch> list2) {
        Logger2.log(StringFog.decrypt("") + list + StringFog.decrypt("") + list2, null);
        SQLiteDatabase database = null;
        HashMap<String, Integer> firstCounts = new HashMap<>();
        HashMap sequenceCounts = new HashMap<>();
        HashMap<String, Integer> expiredCounts = new HashMap<>();
        HashMap<String, Integer> resentCounts = new HashMap<>();
        HashMap<String, Integer> retryCounts = new HashMap<>();
        if (list != null && list.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                if (list.get(index).retryCount == 0) {
                    this.countEvents(list.get(index), firstCounts, true);
                } else {
                    this.countEvents(list.get(index), resentCounts, false);
                }
            }
        }

        Iterator<CompressedBatch> iterator = list2.iterator();

        while (iterator.hasNext()) {
            CompressedBatch batch = iterator.next();
            if (batch.retryCount == 0) {
                HashMap counts = (HashMap) sequenceCounts.get(batch.sequence);
                if (counts == null) {
                    counts = new HashMap<>();
                    sequenceCounts.put(batch.sequence, counts);
                }

                this.countEvents(batch, counts, false);
            } else if (batch.retryCount + 1 > 5L) {
                // too many retries: handled like a sent batch and dropped
                this.countEvents(batch, expiredCounts, false);
                list.add(batch);
                iterator.remove();
            } else {
                this.countEvents(batch, retryCounts, false);
            }
        }

        try {
            database = this.dbHelper.getWritableDatabase();
            database.beginTransaction();

            for (CompressedBatch batch : list) {
                database.execSQL(StringFog.decrypt(""), new String[]{String.valueOf(batch.createTime)});
            }

            for (CompressedBatch batch : list2) {
                ++batch.retryCount;
                database.execSQL(buildRetrySql(batch.createTime, batch.retryCount));
            }

            Iterator keys = sequenceCounts.keySet().iterator();

            while (keys.hasNext()) {
                Integer sequence = (Integer) keys.next();
                this.saveCounts((HashMap) sequenceCounts.get(sequence), database, String.valueOf(sequence));
            }

            this.saveCounts(firstCounts, database, StringFog.decrypt(""));
            this.saveCounts(resentCounts, database, StringFog.decrypt(""));
            this.saveCounts(expiredCounts, database, StringFog.decrypt(""));
            this.saveCounts(retryCounts, database, StringFog.decrypt(""));
            database.setTransactionSuccessful();
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Logger2.logThrowable(e);
                }
            }
        }
    }

    private void countEvents(CompressedBatch batch, HashMap<String, Integer> counts, boolean sample) {
        String payload = batch.decompressPayload();

        try {
            JSONObject json = new JSONObject(payload);
            JSONArray launches = json.optJSONArray(StringFog.decrypt(""));
            JSONArray terminates = json.optJSONArray(StringFog.decrypt(""));
            if (launches == null && terminates == null && sample) {
                int roll = (int) (Math.random() * 100.0D) + 1;
                if (roll > AppLog.getSuccRate()) {
                    if (Logger2.sEnable) {
                        Logger2.log(StringFog.decrypt("") + AppLog.getSuccRate() + StringFog.decrypt("") + roll, null);
                    }

                    return;
                }
            }

            if (launches != null && launches.length() > 0) {
                counts.put(StringFog.decrypt(""), launches.length());
            }

            if (terminates != null && terminates.length() > 0) {
                counts.put(StringFog.decrypt(""), terminates.length());
            }

            JSONArray logData = json.optJSONArray(StringFog.decrypt(""));
            if (logData != null && logData.length() > 0) {
                counts.put(StringFog.decrypt(""), logData.length());
            }

            JSONArray categoryEvents = json.optJSONArray(StringFog.decrypt(""));
            if (categoryEvents != null && categoryEvents.length() > 0) {
                for (int index = 0; index < categoryEvents.length(); ++index) {
                    JSONObject item = categoryEvents.getJSONObject(index);
                    String key = item.optString(StringFog.decrypt("")) + item.optString(StringFog.decrypt(""));
                    Integer count = counts.get(key);
                    counts.put(key, count == null ? 1 : count.intValue() + 1);
                }
            }

            JSONArray pageEvents = json.optJSONArray(StringFog.decrypt(""));
            if (pageEvents != null && pageEvents.length() > 0) {
                for (int index = 0; index < pageEvents.length(); ++index) {
                    String key = pageEvents.getJSONObject(index).optString(StringFog.decrypt(""));
                    Integer count = counts.get(key);
                    counts.put(key, count == null ? 1 : count.intValue() + 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveCounts(HashMap<String, Integer> counts, SQLiteDatabase database, String type) {
        if (counts != null && counts.size() != 0 && Assertions.isCountingEnabled()) {
            ContentValues values = null;

            for (String key : counts.keySet()) {
                Cursor cursor = database.rawQuery(selectStatSql, new String[]{key, type});
                Integer count = counts.get(key);
                if (Logger2.sEnable) {
                    Logger2.log(StringFog.decrypt("") + key + StringFog.decrypt("") + type + StringFog.decrypt("") + count + StringFog.decrypt("") + Assertions.getPeriod(), null);
                }

                if (cursor.moveToNext()) {
                    int existing = cursor.getInt(8);
                    database.execSQL(updateStatSql, new String[]{String.valueOf(existing + count.intValue()), key, type});
                } else {
                    EventRecord record = new EventRecord(key, type, count.intValue());
                    String table = record.getEventName();
                    values = record.fillValues(values);
                    database.insert(table, null, values);
                }

                cursor.close();
            }
        }
    }

    public void insertAll(ArrayList<BaseEvent> list) {
        Logger2.log(StringFog.decrypt("") + list.toString(), null);
        SQLiteDatabase database = null;

        try {
            database = this.dbHelper.getWritableDatabase();
            database.beginTransaction();
            Iterator<BaseEvent> iterator = list.iterator();
            ContentValues values = null;

            while (iterator.hasNext()) {
                BaseEvent event = iterator.next();
                String table = event.getEventName();
                values = event.fillValues(values);
                database.insert(table, null, values);
            }

            database.setTransactionSuccessful();
        } catch (Throwable t) {
            droppedCount += list.size();
            Logger2.logThrowable(t);
            return;
        } finally {
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Throwable t) {
                    Logger2.logThrowable(t);
                }
            }
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            try {
                database.beginTransaction();

                for (BaseEvent event : EventDatabase.handlers.values()) {
                    String sql = event.describeColumns();
                    if (sql != null) {
                        database.execSQL(sql);
                    }
                }

                database.setTransactionSuccessful();
            } catch (Throwable t) {
                Logger2.logThrowable(t);
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Logger2.logThrowable(e);
                }
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            Logger2.logInfo(StringFog.decrypt("") + oldVersion + StringFog.decrypt("") + newVersion, null);

            try {
                database.beginTransaction();

                for (BaseEvent event : EventDatabase.handlers.values()) {
                    database.execSQL(StringFog.decrypt("") + event.getEventName());
                }

                database.setTransactionSuccessful();
            } catch (Throwable t) {
                Logger2.logError("", t);
            } finally {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    Logger2.logThrowable(e);
                }
            }

            this.onCreate(database);
        }

        @Override
        public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            this.onUpgrade(database, oldVersion, newVersion);
        }
    }
}
