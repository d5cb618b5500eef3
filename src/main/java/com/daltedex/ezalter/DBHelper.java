package com.daltedex.ezalter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The experiment client's store: experiments, their parameters, default parameters, triggered diversions. */
class DBHelper extends SQLiteOpenHelper {
    static final String DB_NAME = "ezalter.db";
    private static final int DB_VERSION = 1;

    DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE exp (exp_name TEXT PRIMARY KEY, exp_attribute INTEGER, exp_state TEXT,"
                + " diversion TEXT, join_timestamp INTEGER)");
        db.execSQL("CREATE TABLE exp_kvps (exp_name TEXT, k TEXT, v TEXT)");
        db.execSQL("CREATE TABLE default_params (k TEXT PRIMARY KEY, v TEXT)");
        db.execSQL("CREATE TABLE triggered_diversions (diversion TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
