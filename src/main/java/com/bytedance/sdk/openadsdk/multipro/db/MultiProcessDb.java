package com.bytedance.sdk.openadsdk.multipro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.openadsdk.utils.Logger2;

/** The SDK's one SQLite database (event caches, page cache), opened on first use; failures are logged. */
public final class MultiProcessDb {
    static final String NAME = "ttopensdk.db";
    static final int VERSION = 1;

    private static Helper helper;

    private MultiProcessDb() {
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static synchronized SQLiteDatabase db(Context context) {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }

    public static Cursor query(Context context, String table, String[] columns, String selection, String[] args,
                               String groupBy, String having, String orderBy) {
        try {
            return db(context).query(table, columns, selection, args, groupBy, having, orderBy);
        } catch (Exception e) {
            Logger2.error("MultiProcessDb", "query " + table, e);
            return null;
        }
    }

    public static void insert(Context context, String table, ContentValues values) {
        try {
            db(context).insert(table, null, values);
        } catch (Exception e) {
            Logger2.error("MultiProcessDb", "insert " + table, e);
        }
    }

    public static int update(Context context, String table, ContentValues values, String where, String[] args) {
        try {
            return db(context).update(table, values, where, args);
        } catch (Exception e) {
            Logger2.error("MultiProcessDb", "update " + table, e);
            return 0;
        }
    }

    public static int delete(Context context, String table, String where, String[] args) {
        try {
            return db(context).delete(table, where, args);
        } catch (Exception e) {
            Logger2.error("MultiProcessDb", "delete " + table, e);
            return 0;
        }
    }

    public static void exec(Context context, String sql) {
        try {
            db(context).execSQL(sql);
        } catch (Exception e) {
            Logger2.error("MultiProcessDb", "exec", e);
        }
    }

    public static void execSql(Context context, String sql) {
        exec(context, sql);
    }

    /** Runs a statement given in two parts with bound arguments. */
    public static void executeWithArgs(Context context, String sql, String sqlRest, String[] args) {
        try {
            db(context).execSQL(sql + sqlRest, args);
        } catch (Exception e) {
            Logger2.error("MultiProcessDb", "exec", e);
        }
    }

    /** Updates the table with a SET ... WHERE ... clause and its bound arguments. */
    public static void update(Context context, String table, String setAndWhere, String[] args) {
        try {
            db(context).execSQL("UPDATE " + table + " " + setAndWhere, args);
        } catch (Exception e) {
            Logger2.error("MultiProcessDb", "update " + table, e);
        }
    }
}
