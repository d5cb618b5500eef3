package com.ss.android.common.applog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.common.utility.Logger;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONArray;
import org.json.JSONObject;

class EventDatabase {

    static final String[] packColumns = { StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("") };

    static final String[] eventColumns = { StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("") };

    static final String[] sessionColumns = { StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("") };

    static final String[] recordColumns = { StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("") };

    static final String[] pendingColumns = { StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("") };

    static final String[] journalColumns = { StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("") };

    private final Context context;

    private SQLiteDatabase database;

    private static EventDatabase instance;

    private static final Object lock = new Object();

    public static EventDatabase getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) instance = new EventDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public static void closeDB() {
        synchronized (lock) {
            if (instance != null) instance.closeDatabase();
        }
    }

    protected static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) cursor.close();
        } catch (Exception ignored) {}
    }

    protected static void closeCursorAndEndTransaction(Cursor cursor, SQLiteDatabase db) {
        closeCursor(cursor);
        try {
            if (db != null && db.inTransaction()) db.endTransaction();
        } catch (Exception ignored) {}
    }

    private EventDatabase(Context context) {
        database = new DatabaseHelper(context).getWritableDatabase();
        this.context = context;
    }

    private synchronized void closeDatabase() {
        try {
            if (database != null && database.isOpen()) {
                database.close();
                database = null;
            }
        } catch (Throwable e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
    }

    public synchronized long insertEvent(LogEvent event) {
        if (database == null || !database.isOpen()) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return -1;
        }
        ContentValues cv = new ContentValues();
        cv.put(StringFog.decrypt(""), event.category);
        cv.put(StringFog.decrypt(""), event.label);
        if (!com.bytedance.common.utility.e.a(event.refer)) cv.put(StringFog.decrypt(""), event.refer);
        cv.put(StringFog.decrypt(""), event.value);
        cv.put(StringFog.decrypt(""), event.forerunnerId);
        if (!com.bytedance.common.utility.e.a(event.metaJson)) cv.put(StringFog.decrypt(""), event.metaJson);
        cv.put(StringFog.decrypt(""), event.duration);
        cv.put(StringFog.decrypt(""), event.time);
        cv.put(StringFog.decrypt(""), event.sessionId);
        cv.put(StringFog.decrypt(""), event.eventIndex);
        return database.insert(StringFog.decrypt(""), null, cv);
    }

    public synchronized long insertSession(EventRecord record) {
        if (database == null || !database.isOpen()) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return -1;
        }
        int isAutoStart = record.autoStart ? 1 : 0;
        ContentValues cv = new ContentValues();
        cv.put(StringFog.decrypt(""), record.sessionId);
        cv.put(StringFog.decrypt(""), record.timestamp);
        cv.put(StringFog.decrypt(""), record.duration);
        cv.put(StringFog.decrypt(""), isAutoStart);
        cv.put(StringFog.decrypt(""), record.versionName);
        cv.put(StringFog.decrypt(""), record.versionCode);
        cv.put(StringFog.decrypt(""), record.eventIndex);
        return database.insert(StringFog.decrypt(""), null, cv);
    }

    long insertText(String text) {
        return insertTextWithFlag(text, 1);
    }

    private long insertTextWithoutFlag(String text) {
        return insertTextWithFlag(text, 0);
    }

    synchronized long insertTextWithFlag(String text, int flag) {
        ContentValues cv = new ContentValues();
        cv.put(StringFog.decrypt(""), text);
        cv.put(StringFog.decrypt(""), System.currentTimeMillis());
        cv.put(StringFog.decrypt(""), 0);
        cv.put(StringFog.decrypt(""), 0L);
        cv.put(StringFog.decrypt(""), flag);
        return database.insert(StringFog.decrypt(""), null, cv);
    }

    synchronized long insertPackEntry(long recordId, String eventName, String packString) {
        ContentValues cv = new ContentValues();
        cv.put(StringFog.decrypt(""), eventName);
        cv.put(StringFog.decrypt(""), packString);
        cv.put(StringFog.decrypt(""), recordId);
        return database.insert(StringFog.decrypt(""), null, cv);
    }

    public synchronized LogRecord queryLogRecordById(long recordId) {
        if (database == null || !database.isOpen()) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return null;
        }
        LogRecord result = null;
        Cursor cursor = null;
        try {
            cursor = database.query(StringFog.decrypt(""),
                eventColumns,
                StringFog.decrypt(""),
                new String[] { String.valueOf(recordId) },
                null, null,
                StringFog.decrypt(""),
                StringFog.decrypt(""));
            if (cursor.moveToNext()) {
                result = new LogRecord();
                result.id = cursor.getInt(0);
                result.text = cursor.getString(1);
                boolean isV3Event = cursor.getInt(2) > 0;
                result.timestamp = cursor.getLong(3);
                result.retryCount = cursor.getInt(4);
                result.retryTime = cursor.getLong(5);
                result.logType = cursor.getInt(6);
                if (result.logType == 0 && isV3Event) result.logType = 1;
            }
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
            result = null;
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    public synchronized EventRecord querySessionById(long recordId) {
        if (database == null || !database.isOpen()) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return null;
        }
        EventRecord result = null;
        Cursor cursor = null;
        try {
            cursor = database.query(StringFog.decrypt(""),
                sessionColumns,
                recordId > 0 ? StringFog.decrypt("") : null,
                recordId > 0 ? new String[] { String.valueOf(recordId) } : null,
                null, null,
                StringFog.decrypt(""),
                StringFog.decrypt(""));
            if (cursor.moveToNext()) {
                result = new EventRecord();
                result.id = cursor.getInt(0);
                result.sessionId = cursor.getString(1);
                result.timestamp = cursor.getLong(2);
                result.autoStart = cursor.getInt(4) > 0;
                result.versionName = cursor.getString(5);
                result.versionCode = cursor.getInt(6);
                result.pauseTime = cursor.getInt(7);
                result.sent = cursor.getInt(8) > 0;
                result.eventIndex = cursor.getLong(9);
                result.newSession = false;
            }
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
            result = null;
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    public synchronized void markAsSent(long recordId) {
        if (database == null || !database.isOpen()) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        try {
            String where = StringFog.decrypt("");
            String[] args = new String[] { String.valueOf(recordId) };
            ContentValues values = new ContentValues();
            values.put(StringFog.decrypt(""), 1);
            database.update(StringFog.decrypt(""), values, where, args);
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
    }

    public synchronized long buildPackage(EventRecord record, EventRecord prevRecord, JSONObject packExtra, boolean shouldReplace, long[] packSizeHolder, String[] packStringHolder, AppLog.PackListener listener, boolean effective, JSONObject immediateExtra) {
        if (database == null || !database.isOpen()) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return -1;
        }
        long result = 0;
        Cursor cursor = null;
        String recordIdStr = String.valueOf(record.id);
        try {
            JSONObject headerInfo = packExtra;
            if (!com.bytedance.common.utility.e.a(record.versionName) && record.versionCode > 0) {
                headerInfo = new JSONObject(packExtra, AppLog.HEADER_KEYS);
                headerInfo.put(StringFog.decrypt(""), record.versionName);
                headerInfo.put(StringFog.decrypt(""), record.versionCode);
            }
            database.beginTransaction();
            JSONObject result_evt = new JSONObject();
            JSONArray evtArray = new JSONArray();
            // Set when the pack table had nothing for this session
            boolean addSession = false;
            String opt = StringFog.decrypt("");
            if (!record.autoStart && !shouldReplace) {
                JSONArray packArray = null;
                cursor = database.query(StringFog.decrypt(""),
                      packColumns,
                      StringFog.decrypt(""),
                      new String[] { recordIdStr },
                      null, null, opt,
                      StringFog.decrypt(""));
                int hasPackEvents = 0;
                int hasPackDuration = 0;
                packArray = new JSONArray();
                while (cursor.moveToNext()) {
                    String packName = cursor.getString(1);
                    int packDuration = cursor.getInt(2);
                    if (com.bytedance.common.utility.e.a(packName) || packDuration <= 0) continue;
                    JSONArray packEntry = new JSONArray();
                    packEntry.put(0, packName);
                    packEntry.put(1, packDuration);
                    hasPackDuration = hasPackDuration + packDuration;
                    hasPackEvents = hasPackEvents + 1;
                    packArray.put(packEntry);
                }
                cursor.close();
                if (hasPackEvents > 0) {
                    JSONObject packSession = new JSONObject();
                    packSession.put(StringFog.decrypt(""), hasPackDuration);
                    packSession.put(StringFog.decrypt(""), AppLog.formatDate(record.timestamp));
                    packSession.put(StringFog.decrypt(""), record.sessionId);
                    packSession.put(StringFog.decrypt(""), packArray);
                    packSession.put(StringFog.decrypt(""), System.currentTimeMillis());
                    AppLog.notifyPackSession(packSession);
                    if (listener != null) {
                        try {
                            listener.onPackSession(record.id, record.sessionId, packSession);
                        } catch (Exception ignored) {}
                    }
                    JSONArray packArr = new JSONArray();
                    packArr.put(packSession);
                    result_evt.put(StringFog.decrypt(""), packArr);
                    if (AppLog.pendingCount > 0) {
                        result_evt.put(StringFog.decrypt(""), AppLog.pendingCount);
                        AppLog.pendingCount = 0;
                    }
                } else {
                    addSession = true;
                }
            }

            String selection = StringFog.decrypt("");
            String[] selectionArgs = new String[] { recordIdStr };
            String limit = StringFog.decrypt("");
            if (shouldReplace && packSizeHolder[0] > 0) {
                selection = StringFog.decrypt("");
                selectionArgs = new String[] { String.valueOf(packSizeHolder[0]), recordIdStr };
            }
            cursor = database.query(StringFog.decrypt(""),
                    recordColumns,
                    selection, selectionArgs,
                    null, null, opt, limit);
            JSONArray event_and_launch = new JSONArray();
            JSONArray body_info = new JSONArray();
            long max_saved_event_id = 0;
            int row_count = 0;
            int event_count = 0;
            int ul_count = 0;
            while (cursor.moveToNext()) {
                long dbId = cursor.getLong(0);
                String category = cursor.getString(1);
                String label = cursor.getString(2);
                String refer = !cursor.isNull(3) ? cursor.getString(3) : null;
                long value = !cursor.isNull(4) ? cursor.getLong(4) : 0;
                long forerunnerId = !cursor.isNull(5) ? cursor.getLong(5) : 0;
                String metaJson = !cursor.isNull(6) ? cursor.getString(6) : null;
                long duration = !cursor.isNull(7) ? cursor.getLong(7) : 0;
                long time = cursor.getLong(8);
                long session_id = cursor.getLong(10);
                if (max_saved_event_id < dbId) {
                    max_saved_event_id = dbId;
                }
                JSONObject metas = null;
                if (!com.bytedance.common.utility.e.a(metaJson)) {
                    try {
                        metas = new JSONObject(metaJson);
                    } catch (Exception ignored) {}
                }
                if (metas == null) {
                    metas = new JSONObject();
                }
                metas.put(StringFog.decrypt(""), session_id);
                metas.put(StringFog.decrypt(""), time);
                if (metas.optInt(StringFog.decrypt(""), 0) == 1 && !com.bytedance.common.utility.e.a(category) && category.equalsIgnoreCase(StringFog.decrypt(""))) {
                    try {
                        JSONObject header = new JSONObject();
                        if (metas.has(StringFog.decrypt(""))) {
                            int pack_version = metas.optInt(StringFog.decrypt(""));
                            header.put(StringFog.decrypt(""), pack_version);
                        }
                        metas.remove(StringFog.decrypt(""));
                        metas.remove(StringFog.decrypt(""));
                        if (duration > 0) {
                            header.put(StringFog.decrypt(""), duration);
                        }
                        header.put(StringFog.decrypt(""), label);
                        header.put(StringFog.decrypt(""), metas);
                        header.put(StringFog.decrypt(""), record.sessionId);
                        header.put(StringFog.decrypt(""), AppLog.formatDate(time));
                        body_info.put(header);
                        ul_count++;
                    } catch (Exception ignored) {}
                    row_count++;
                    continue;
                }
                metas.put(StringFog.decrypt(""), category);
                metas.put(StringFog.decrypt(""), label);
                if (!com.bytedance.common.utility.e.a(refer)) metas.put(StringFog.decrypt(""), refer);
                if (value != 0) metas.put(StringFog.decrypt(""), value);
                if (forerunnerId != 0) metas.put(StringFog.decrypt(""), forerunnerId);
                if (duration > 0) {
                    metas.put(StringFog.decrypt(""), duration);
                }
                metas.put(StringFog.decrypt(""), record.sessionId);
                metas.put(StringFog.decrypt(""), AppLog.formatDate(time));
                event_and_launch.put(metas);
                event_count++;
                row_count++;
            }

            if (event_count > 0) {
                result_evt.put(StringFog.decrypt(""), event_and_launch);
            }
            if (ul_count > 0 && AppLog.shouldSendBodyInfo()) {
                result_evt.put(StringFog.decrypt(""), body_info);
            }
            boolean sendSession = row_count > 0 || addSession;
            JSONArray pendingItems = collectPendingItems(effective, record.id, record.sessionId, headerInfo, immediateExtra);
            if (pendingItems != null && pendingItems.length() > 0) {
                result_evt.put(StringFog.decrypt(""), pendingItems);
                sendSession = true;
            }

            if (listener != null) {
                try {
                    listener.onPackBuilt(record.id, record.sessionId, result_evt);
                } catch (Exception e) {
                    Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
                }
            }
            boolean includeSession = record.sent ? false : sendSession;
            if (shouldReplace && effective) {
                includeSession = false;
            }
            // Add any session items that aren't included in other items
            if (includeSession && result_evt.isNull(StringFog.decrypt(""))) {
                JSONObject one_session = new JSONObject();
                one_session.put(StringFog.decrypt(""), AppLog.formatDate(record.timestamp));
                one_session.put(StringFog.decrypt(""), record.sessionId);
                one_session.put(StringFog.decrypt(""), record.timestamp);
                one_session.put(StringFog.decrypt(""), record.eventIndex);
                if (record.autoStart) {
                   one_session.put(StringFog.decrypt(""), true);
                }
                evtArray.put(one_session);
            }

            if (prevRecord != null && !prevRecord.autoStart) {
                // Also report the previous session
                JSONObject one_session = new JSONObject();
                one_session.put(StringFog.decrypt(""), AppLog.formatDate(prevRecord.timestamp));
                one_session.put(StringFog.decrypt(""), prevRecord.sessionId);
                one_session.put(StringFog.decrypt(""), prevRecord.timestamp);
                one_session.put(StringFog.decrypt(""), prevRecord.eventIndex);
                evtArray.put(one_session);
            }

            if (row_count >= 200) {
                String delete_selection = StringFog.decrypt("");
                String[] delete_selectionArgs = new String[] { String.valueOf(record.id), String.valueOf(max_saved_event_id) };
                database.delete(StringFog.decrypt(""), delete_selection, delete_selectionArgs);
                packSizeHolder[0] = max_saved_event_id;
            } else {
                database.delete(StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        new String[] { recordIdStr });
                if (effective) {
                    database.delete(StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        new String[] { recordIdStr });
                }
            }

            if (effective) {
                database.delete(StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        new String[] { recordIdStr });
                database.delete(StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        new String[] { recordIdStr });
            }

            if (evtArray.length() > 0) {
                result_evt.put(StringFog.decrypt(""), evtArray);
            }

            // Don't store the package if there is nothing to send.
            if (result_evt.isNull(StringFog.decrypt("")) &&
                    result_evt.isNull(StringFog.decrypt("")) &&
                    result_evt.isNull(StringFog.decrypt("")) &&
                    result_evt.isNull(StringFog.decrypt("")) &&
                    result_evt.isNull(StringFog.decrypt("")) &&
                    result_evt.isNull(StringFog.decrypt(""))) {
                result = 0;
            } else {
                result_evt.put(StringFog.decrypt(""), StringFog.decrypt(""));
                if (immediateExtra != null) result_evt.put(StringFog.decrypt(""), immediateExtra);
                result_evt.put(StringFog.decrypt(""), headerInfo);
                result_evt.put(StringFog.decrypt(""), System.currentTimeMillis());

                String result_event_string = result_evt.toString();
                packStringHolder[0] = result_event_string;

                result = insertTextWithoutFlag(result_event_string);
                if (Logger.debug()) {
                    TrackLogFiles.trackLogInsert(context, result, result_event_string);
                }
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
            result = 0;
        } finally {
            closeCursorAndEndTransaction(cursor, database);
        }
        return result;
    }

    private JSONArray collectPendingItems(boolean hasEvent, long eventId, String eventString, JSONObject header, JSONObject immediateExtra) {
        JSONArray result = null;
        long cursor0 = 0;
        Cursor pendingCursor = null;
        // Reads the pending items in batches; only the first batch is returned, later ones are stored separately
        while (true) {
            try {
                pendingCursor = database.query(StringFog.decrypt(""),
                        pendingColumns,
                        StringFog.decrypt(""),
                        new String[] {String.valueOf(cursor0), String.valueOf(eventId)}, null, null,
                        StringFog.decrypt(""),
                        StringFog.decrypt(""));
                pendingCursor.getCount();
                long last_key = 0;
                JSONArray errors = new JSONArray();
                while (pendingCursor.moveToNext()) {
                    long key = pendingCursor.getLong(0);
                    if (key <= 0) {
                        continue;
                    }
                    if (key > last_key) {
                        last_key = key;
                    }
                    String type = pendingCursor.getString(1);
                    String errorString = pendingCursor.getString(2);
                    JSONObject error = null;
                    if (com.bytedance.common.utility.e.a(errorString)) {
                        continue;
                    }
                    if (!com.bytedance.common.utility.e.a(type)) {
                        try {
                            error = new JSONObject(errorString);
                            error.put(StringFog.decrypt(""), key);
                            error.put(StringFog.decrypt(""), type);
                            errors.put(error);
                        } catch (Exception ignored) {}
                    }
                }
                if (cursor0 == 0) {
                    result = errors;
                }
                if (cursor0 < last_key) {
                    database.delete(StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        new String[] {String.valueOf(last_key)});
                } else {
                    break;
                }
                if (cursor0 != 0 && errors.length() > 0) {
                    JSONObject build = new JSONObject();
                    build.put(StringFog.decrypt(""), StringFog.decrypt(""));
                    if (immediateExtra != null) {
                        build.put(StringFog.decrypt(""), immediateExtra);
                    }
                    build.put(StringFog.decrypt(""), errors);
                    if (header != null) {
                        build.put(StringFog.decrypt(""), header);
                    }
                    build.put(StringFog.decrypt(""), System.currentTimeMillis());
                    insertTextWithoutFlag(build.toString());
                }
                cursor0 = last_key;
            } catch (Exception ignored) {
                break;
            } finally {
                closeCursor(pendingCursor);
            }
        }
        closeCursor(pendingCursor);
        return result;
    }

    public synchronized long flushPendingItems(JSONObject header, JSONObject immediateExtra) {
        String result_event_string = null;
        Cursor pendingCursor = null;
        try {
            pendingCursor = database.query(StringFog.decrypt(""),
                    journalColumns,
                    null, null, null, null,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
            long pending_id = 0;
            JSONArray errors = new JSONArray();
            while (pendingCursor.moveToNext()) {
                long pendingId = pendingCursor.getLong(0);
                String pendingType = pendingCursor.getString(1);
                String pendingString = pendingCursor.getString(2);
                if (pending_id < pendingId) {
                    pending_id = pendingId;
                }
                JSONObject error = null;
                try {
                    error = new JSONObject(pendingString);
                    error.put(StringFog.decrypt(""), pendingId);
                    if (!com.bytedance.common.utility.e.a(pendingType)) {
                        error.put(StringFog.decrypt(""), pendingType);
                    }
                    errors.put(error);
                } catch (Exception ignored) {}
            }
            pendingCursor.close();
            pendingCursor = null;
            if (pending_id > 0) {
                database.delete(StringFog.decrypt(""),
                        StringFog.decrypt(""),
                        new String[] { String.valueOf(pending_id) });
            }
            if (errors.length() > 0) {
                JSONObject build = new JSONObject();
                build.put(StringFog.decrypt(""), StringFog.decrypt(""));
                if (immediateExtra != null) {
                    build.put(StringFog.decrypt(""), immediateExtra);
                }
                build.put(StringFog.decrypt(""), errors);
                if (header != null) {
                    build.put(StringFog.decrypt(""), header);
                }
                result_event_string = build.toString();
            }
        } catch (Exception ignored) {} finally {
            closeCursor(pendingCursor);
        }
        if (result_event_string != null) {
            return insertTextWithFlag(result_event_string, 2);
        }
        return 0;
    }

    public synchronized long updateAndInsertPackItem(PackItem item, long recordId) {
        if (database == null || !database.isOpen()) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return -1;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(StringFog.decrypt(""), recordId);
            String[] args = { String.valueOf(item.sessionId) };
            database.update(StringFog.decrypt(""),
                    values, StringFog.decrypt(""), args);
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
        try {
            ContentValues cv = new ContentValues();
            cv.put(StringFog.decrypt(""), item.name);
            cv.put(StringFog.decrypt(""), item.duration);
            cv.put(StringFog.decrypt(""), item.sessionId);
            return database.insert(StringFog.decrypt(""), null, cv);
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
        return 0;
    }

    public synchronized boolean checkRetryLimit(long recordId, boolean shouldDelete) {
        if (database == null || !database.isOpen()) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }
        if (recordId <= 0) {
            return false;
        }
        // Whether the record gets deleted; a failed lookup keeps it
        boolean error = true;
        boolean shouldTrackDelete = false;
        String[] whereArgs = new String[] { String.valueOf(recordId) };
        if (!shouldDelete) {
            Cursor cursor = null;
            try {
                cursor = database.query(StringFog.decrypt(""),
                        new String[] {
                                StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("")},
                        StringFog.decrypt(""),
                        whereArgs, null, null, null);
                if (!cursor.moveToNext()) {
                    return false;
                }
                long beginTime = cursor.getLong(0);
                int retry = cursor.getInt(1);
                long currentTimeMillis = System.currentTimeMillis();
                // Retried at most five times within five days
                if (currentTimeMillis - beginTime < 432000000L && retry < 5) {
                    ContentValues values = new ContentValues();
                    values.put(StringFog.decrypt(""), retry + 1);
                    values.put(StringFog.decrypt(""), currentTimeMillis);
                    database.update(StringFog.decrypt(""), values, StringFog.decrypt(""), whereArgs);
                    return true;
                } else {
                    shouldTrackDelete = true;
                }
            } catch (Exception e) {
                error = false;
                Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
            } finally {
                closeCursor(cursor);
            }
        }
        if (shouldTrackDelete && Logger.debug()) {
            TrackLogFiles.trackLogDiscard(context, recordId);
        }
        if (error) {
            try {
                database.delete(StringFog.decrypt(""), StringFog.decrypt(""), whereArgs);
            } catch (Throwable ignored) {}
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + recordId);
            return false;
        }
        return false;
    }

    public synchronized void deleteExpired() {
        if (database == null || !database.isOpen()) {
            Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        String where = StringFog.decrypt("");
        String[] whereArgs = new String[] { String.valueOf(System.currentTimeMillis() - 432000000L) };
        try {
            database.delete(StringFog.decrypt(""), where, whereArgs);
        } catch (Exception e) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, StringFog.decrypt(""), null, 9);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
            } catch (Exception e) {
                Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion < 2) {
                db.execSQL(StringFog.decrypt(""));
            }
            if (oldVersion < 3) {
                db.execSQL(StringFog.decrypt(""));
            }
            if (oldVersion < 4) {
                db.execSQL(StringFog.decrypt(""));
            }
            if (oldVersion < 5) {
                db.execSQL(StringFog.decrypt(""));
            }
            if (oldVersion < 6) {
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
            }
            if (oldVersion < 7) {
                db.execSQL(StringFog.decrypt(""));
            }
            if (oldVersion < 8) {
                db.execSQL(StringFog.decrypt(""));
            }
            if (oldVersion < 9) {
                db.execSQL(StringFog.decrypt(""));
            }
        }
    }
}
