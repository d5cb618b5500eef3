package com.ss.android.socialbase.downloader.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ss.android.socialbase.downloader.util.SqlUtils;

/** The compiled insert, update and delete statements of one table, made on first use. */
public class TableStatements {
    private final SQLiteDatabase db;
    private final String table;
    private final String[] columns;
    private final String[] keyColumns;
    private SQLiteStatement insert;
    private SQLiteStatement update;
    private SQLiteStatement delete;

    public TableStatements(SQLiteDatabase db, String table, String[] columns, String[] keyColumns) {
        this.db = db;
        this.table = table;
        this.columns = columns;
        this.keyColumns = keyColumns;
    }

    public synchronized SQLiteStatement getInsertStatement() {
        if (insert == null) insert = db.compileStatement(SqlUtils.buildInsertSql("INSERT INTO ", table, columns));
        return insert;
    }

    public synchronized SQLiteStatement getUpdateStatement() {
        if (update == null) update = db.compileStatement(SqlUtils.buildInsertSql("INSERT OR REPLACE INTO ", table, columns));
        return update;
    }

    public synchronized SQLiteStatement getDeleteStatement() {
        if (delete == null) delete = db.compileStatement(SqlUtils.buildUpdateSql(table, keyColumns));
        return delete;
    }
}
