package cn.jpush.android.schedule;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of the local notifications: id, pending count, type, status, content (JSON), the time to show it
 * and when it was added.
 */
public final class CacheDatabase extends SQLiteOpenHelper {
    static final String NAME = "jpush_local_notification.db";
    static final String TABLE = "local_notification";
    private static final String[] COLUMNS = {"id", "count", "type", "status", "content", "broadcast_time", "create_time"};
    private static volatile CacheDatabase instance;
    private SQLiteDatabase db;
    private int openCount;

    private CacheDatabase(Context context) {
        super(context.getApplicationContext(), NAME, null, 1);
    }

    public static CacheDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheDatabase.class) {
                if (instance == null) {
                    instance = new CacheDatabase(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, count INTEGER, type INTEGER, "
                + "status INTEGER, content TEXT, broadcast_time INTEGER, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(database);
    }

    /** Opens the database for a series of calls; false when it can't be opened. */
    public synchronized boolean open(boolean readOnly) {
        try {
            if (db == null || !db.isOpen()) {
                db = readOnly ? getReadableDatabase() : getWritableDatabase();
            }
            openCount++;
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public synchronized void close(boolean readOnly) {
        if (openCount > 0 && --openCount == 0 && db != null) {
            db.close();
            db = null;
        }
    }

    private static ContentValues values(long id, int count, int type, int status, String content, long broadcastTime, long createTime) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("count", count);
        values.put("type", type);
        values.put("status", status);
        values.put("content", content);
        values.put("broadcast_time", broadcastTime);
        values.put("create_time", createTime);
        return values;
    }

    public synchronized long insert(long id, int count, int type, int status, String content, long broadcastTime, long createTime) {
        return getWritableDatabase().insert(TABLE, null, values(id, count, type, status, content, broadcastTime, createTime));
    }

    public synchronized int update(long id, int count, int type, int status, String content, long broadcastTime, long createTime) {
        return getWritableDatabase().update(TABLE, values(id, count, type, status, content, broadcastTime, createTime),
                "id = ?", new String[]{String.valueOf(id)});
    }

    public synchronized int delete(long id) {
        return getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    /** The notification with this id and status, or null. */
    public synchronized CacheEntry find(long id, int status) {
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, "id = ? AND status = ?",
                new String[]{String.valueOf(id), String.valueOf(status)}, null, null, null);
        try {
            return cursor.moveToFirst() ? readEntry(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized int[] getAllIds() {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"}, null, null, null, null, null);
        try {
            int[] ids = new int[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = cursor.getInt(0);
            }
            return ids;
        } finally {
            cursor.close();
        }
    }

    /** Notifications with {@code count} pending showings whose time has come by {@code now}. */
    public Cursor queryDue(int count, long now) {
        return db.query(TABLE, COLUMNS, "count = ? AND broadcast_time <= ?",
                new String[]{String.valueOf(count), String.valueOf(now)}, null, null, null);
    }

    /** Notifications to show within {@code range} ms from {@code start}. */
    public Cursor queryUpcoming(long start, long range) {
        return db.query(TABLE, COLUMNS, "broadcast_time > ? AND broadcast_time <= ?",
                new String[]{String.valueOf(start), String.valueOf(start + range)}, null, null, null);
    }

    public static CacheEntry readEntry(Cursor cursor) {
        return new CacheEntry(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3),
                cursor.getString(4), cursor.getLong(5), cursor.getLong(6));
    }
}
