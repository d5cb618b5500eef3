package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the app-install ads (AdDatabase, RecordWriter, AdCacheLoader). Its table and
 * column names are hidden strings in this copy, so no table is created here.
 */
public class CacheOpenHelper extends SQLiteOpenHelper {
    public static final String NAME = "naga_ad_cache.db";

    public CacheOpenHelper(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
