package com.taobao.accs.c;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.taobao.accs.ut.monitor.TrafficsMonitor;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.StorageChecker;
import com.taobao.accs.utl.UtilityImpl;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final Lock lock = new ReentrantLock();

    private Context context;
    private static volatile DatabaseHelper instance;
    public int writeCount = 0;


    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase sqldb = super.getWritableDatabase();
        if (!StorageChecker.isUsable(sqldb.getPath(), 100*1024)) {
            return null;
        }
        return super.getWritableDatabase();
    }
    /**
     * Creates a helper to manage database creation and version management.
     *
     * @param context Any {@link Context} belonging to your package.
     * @param name The database name.
     * @param version  The database version.
     */
    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory , int version){
        super(context, name, factory, version);
        this.context = context;
    }

    public static DatabaseHelper getInstance(Context context) {
        if(instance == null){
            synchronized (DatabaseHelper.class){
                if(instance == null ) {
                    instance = new DatabaseHelper(context, StringFog.decrypt(""), null, 3);
                }
            }
        }
        return instance;
    }

    /**
     * @see SQLiteOpenHelper#onCreate(SQLiteDatabase)
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            if (!lock.tryLock()) {
                return;
            } else {
                //Create a table
                db.execSQL(StringFog.decrypt(""));
            }
        } finally {
            lock.unlock();
        }
    }
    /**
     * @see SQLiteOpenHelper#onUpgrade(SQLiteDatabase, int, int)
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion < newVersion){
            db.execSQL(StringFog.decrypt(""));
            db.execSQL(StringFog.decrypt(""));
            db.execSQL(StringFog.decrypt(""));
            db.execSQL(StringFog.decrypt(""));
            db.execSQL(StringFog.decrypt(""));
            db.execSQL(StringFog.decrypt(""));
            db.execSQL(StringFog.decrypt(""));
            db.execSQL(StringFog.decrypt(""));
            db.execSQL(StringFog.decrypt(""));
            onCreate(db);
        }
    }

    /**
     * Stores the record, updating it when it already exists.
     */
    public void     record(final String transId, final String dataId, final String service, final boolean send,
                           final long size, final String userId) {

        boolean exist = exists(transId, service, send, userId);
        if (!exist) {
            execute(StringFog.decrypt(""),
                new Object[]{userId, transId, dataId, service, String.valueOf(send), size }, true);
        } else {
            execute(StringFog.decrypt(""),
                new Object[]{size, userId, transId, service, String.valueOf(send) }, true);
        }
    }

    private synchronized boolean exists(final String transId, String service, boolean send, String userId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase sqldb = getWritableDatabase();
            if (null == sqldb) {
                return false;
            }
            cursor = sqldb.query(StringFog.decrypt(""), new String[] {StringFog.decrypt(""), StringFog.decrypt(""),
                            StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
                            StringFog.decrypt(""), StringFog.decrypt("")},
                StringFog.decrypt(""), new String[]{userId, transId, service, String.valueOf(send) }, null, null, null, String.valueOf(100));
            if ((cursor != null) && cursor.getCount() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            ALog.w(StringFog.decrypt(""), e.toString());
            return false;
        }
        finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    public void clear() {
        String sql = StringFog.decrypt("");
            execute(sql, null, true);
    }


    public synchronized List<TrafficsMonitor.TrafficRecord> queryTraffics(final boolean current){
        Cursor cursor = null;
        List<TrafficsMonitor.TrafficRecord> list = new ArrayList<TrafficsMonitor.TrafficRecord>();
        try {
            SQLiteDatabase sqldb = getWritableDatabase();
            if (null == sqldb) {
                return null;
            }
            if (current) {
                cursor = sqldb.query(StringFog.decrypt(""), new String[] {StringFog.decrypt(""), StringFog.decrypt(""),
                                StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
                                StringFog.decrypt(""), StringFog.decrypt("")}, StringFog.decrypt(""), new String[]{UtilityImpl.formatTime(System.currentTimeMillis())}, null, null, null, String.valueOf(100));
            } else {
                cursor = sqldb.query(StringFog.decrypt(""), new String[] {StringFog.decrypt(""), StringFog.decrypt(""),
                                StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
                                StringFog.decrypt(""), StringFog.decrypt("")}, null, null,
                        null, null, null, String.valueOf(100));
            }

            if (cursor == null) {
                return null;
            }
            // loop through cursor result and add to list
            if (cursor.moveToFirst()) {
                do {
                    String data = cursor.getString(1);
                    String uid = cursor.getString(2);
                    String serv = cursor.getString(3);
                    String trans = cursor.getString(4);
                    boolean send = Boolean.valueOf(cursor.getString(5));
                    long size = cursor.getLong(6);
                    if (trans != null && size > 0) {
                        TrafficsMonitor.TrafficRecord t = new TrafficsMonitor.TrafficRecord(data, trans, serv, send, uid, size);
                        list.add(t);
                    }
                } while (cursor.moveToNext());
            }
            return list;

        } catch (Exception e) {
            ALog.w(StringFog.decrypt(""), e.toString());
        } finally {
            if (null != cursor) {
                cursor.close();
                cursor = null;
            }
        }

        return list;
    }

    LinkedList<PendingSql> pending = new LinkedList();

    private class PendingSql{
        String sql;
        Object[] args;

        private PendingSql(String sql, Object[] args) {
            this.sql = sql;
            this.args = args;
        }
    }

    private synchronized void execute(String sql, Object[] args, boolean direct){
        try {
            pending.add(new PendingSql(sql, args));
            if (pending.size() > 5 || direct) {
                SQLiteDatabase sqldb = getWritableDatabase();
                if (null == sqldb) {
                    return;
                }
                try {
                    while (pending.size() > 0) {
                        PendingSql p = pending.removeFirst();
                        if (p.args != null) {
                            sqldb.execSQL(p.sql, p.args);
                        } else {
                            sqldb.execSQL(p.sql);
                        }
                        if (p.sql.contains(StringFog.decrypt(""))) {
                            writeCount ++;
                            if (writeCount > 4000) {
                                ALog.d(StringFog.decrypt(""), StringFog.decrypt(""));
                                onUpgrade(sqldb, 0, 1);
                                writeCount = 0;
                                return;
                            }
                        }
                    }
                } finally {
                    if (null != sqldb) {
                        sqldb.close();
                        sqldb = null;
                    }
                }
            }
        } catch (Exception e) {
            ALog.d(StringFog.decrypt(""), e.toString());
        }
    }

}
