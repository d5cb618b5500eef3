package com.daltedex.ads.naga.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valdevan.games.free.merge.building.android.StringFog;

public class CacheDatabase extends SQLiteOpenHelper implements ResultCache
{
    public static final String[] columnNames;
    
    public CacheDatabase(final Context context) {
        super(context, StringFog.decrypt(""), (SQLiteDatabase.CursorFactory)null, 1);
        NagaUtils.checkNotNull(context);
    }
    
    @Override
    public CacheEntry2 get(final String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        final SQLiteDatabase readableDatabase = this.getReadableDatabase();
        Cursor query = null;
        CacheEntry2 cacheEntry2;
        try {
            query = readableDatabase.query(StringFog.decrypt(""), CacheDatabase.columnNames, StringFog.decrypt(""), new String[] { key }, (String)null, (String)null, (String)null);
            if (query != null && query.moveToFirst()) {
                cacheEntry2 = new CacheEntry2(query.getString(query.getColumnIndexOrThrow(StringFog.decrypt(""))), query.getLong(query.getColumnIndexOrThrow(StringFog.decrypt(""))), query.getString(query.getColumnIndexOrThrow(StringFog.decrypt(""))));
                return cacheEntry2;
            }
            cacheEntry2 = null;
            return cacheEntry2;
        }
        finally {
            if (query != null) {
                query.close();
            }
        }
    }
    
    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        if (sqLiteDatabase == null) {
            throw new NullPointerException();
        }
        sqLiteDatabase.execSQL(StringFog.decrypt(""));
    }
    
    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        throw new IllegalStateException(StringFog.decrypt(""));
    }
    
    @Override
    public void put(final String key, final CacheEntry2 cacheEntry2) {
        if (key == null || cacheEntry2 == null) {
            throw new NullPointerException();
        }
        final boolean exists = this.get(key) != null;
        final ContentValues contentValues = new ContentValues();
        contentValues.put(StringFog.decrypt(""), cacheEntry2.url);
        contentValues.put(StringFog.decrypt(""), cacheEntry2.length);
        contentValues.put(StringFog.decrypt(""), cacheEntry2.mime);
        if (exists) {
            this.getWritableDatabase().update(StringFog.decrypt(""), contentValues, StringFog.decrypt(""), new String[] { key });
            return;
        }
        this.getWritableDatabase().insert(StringFog.decrypt(""), (String)null, contentValues);
    }
    
    static {
        columnNames = new String[] { StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("") };
    }
}
