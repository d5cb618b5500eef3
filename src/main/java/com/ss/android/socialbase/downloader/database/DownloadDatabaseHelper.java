package com.ss.android.socialbase.downloader.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.logging.Logger2;

import java.io.File;

public class DownloadDatabaseHelper extends SQLiteOpenHelper {
    private static volatile DownloadDatabaseHelper instance = null;
    private boolean dbReady = false;

    public static DownloadDatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadDatabaseHelper.class) {
                if (instance == null) {
                    instance = new DownloadDatabaseHelper();
                }
            }
        }
        return instance;
    }

    private DownloadDatabaseHelper() {
        super(com.ss.android.socialbase.downloader.downloader.DownloadEnvironment.getAppContext(), StringFog.decrypt(""), null, 12);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        Context context = com.ss.android.socialbase.downloader.downloader.DownloadEnvironment.getAppContext();
        if (!dbReady && context != null) {
            try {
                String dataBasePath = StringFog.decrypt("") + context.getPackageName() + StringFog.decrypt("");
                File dir = new File(dataBasePath);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                super.getReadableDatabase().execSQL(StringFog.decrypt(""));
                dbReady = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.getReadableDatabase();
        } else {
            return super.getReadableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringFog.decrypt(""));
        db.execSQL(StringFog.decrypt(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1:
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
            case 2:
                db.execSQL(StringFog.decrypt(""));
            case 3:
                db.execSQL(StringFog.decrypt(""));
            case 4:
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
            case 5:
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
            case 6:
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
            case 7:
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
            case 8:
                db.execSQL(StringFog.decrypt(""));
            case 9:
                db.execSQL(StringFog.decrypt(""));
            case 10:
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
            case 11:
                db.execSQL(StringFog.decrypt(""));
            default:
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (Logger2.isDebugEnabled()) {
            Logger2.debug(StringFog.decrypt(""));
        }
    }
}
