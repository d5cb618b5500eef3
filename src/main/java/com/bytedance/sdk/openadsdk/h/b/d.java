package com.bytedance.sdk.openadsdk.h.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valdevan.games.free.merge.building.android.StringFog;

public class d extends SQLiteOpenHelper {

    public d(Context context) {
        super(context, StringFog.decrypt(""), null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(StringFog.decrypt(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion == 1) {
            sqLiteDatabase.execSQL(StringFog.decrypt(""));
            sqLiteDatabase.execSQL(StringFog.decrypt(""));
        } else if (oldVersion == 2) {
            sqLiteDatabase.execSQL(StringFog.decrypt(""));
        } else {
            sqLiteDatabase.execSQL(StringFog.decrypt(""));
            onCreate(sqLiteDatabase);
        }
    }

}
