package com.daltedex.ezalter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.HashSet;

class ConfigLoader {

    private static final String TAG = StringFog.decrypt("");
    private final Context mContext;
    private final DBHelper mDBHelper;

    ConfigLoader(Context context, DBHelper dbHelper) {
        mContext = context;
        mDBHelper = dbHelper;
    }

    HashSet<String> loadTriggeredDiversions() {
        HashSet<String> result = new HashSet<>();
        Cursor c = null;
        try {
            SQLiteDatabase db = mDBHelper.getReadableDatabase();
            c = db.query(StringFog.decrypt(""), new String[]{StringFog.decrypt("")},
                    null, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                do {
                    result.add(c.getString(c.getColumnIndex(StringFog.decrypt(""))));
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        } finally {
            Utils.closeCursor(c);
            DebugUtils.backupDatabase(mContext, StringFog.decrypt(""));
        }
        return result;
    }

    HashMap<String, String> loadAllDefaultParamInfo() {
        HashMap<String, String> result = new HashMap<>();

        Cursor c = null;
        try {
            SQLiteDatabase db = mDBHelper.getReadableDatabase();
            c = db.query(StringFog.decrypt(""),
                    new String[]{StringFog.decrypt(""), StringFog.decrypt("")},
                    null, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                do {
                    String key = c.getString(c.getColumnIndex(StringFog.decrypt("")));
                    String value = c.getString(c.getColumnIndex(StringFog.decrypt("")));
                    if (!TextUtils.isEmpty(key)) {
                        result.put(key, value);
                    }
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        } finally {
            Utils.closeCursor(c);
            DebugUtils.backupDatabase(mContext, StringFog.decrypt(""));
        }
        return result;
    }

    HashMap<String, ExpMeta> loadExpMetas() {
        HashMap<String, ExpMeta> result = new HashMap<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDBHelper.getReadableDatabase();
            String exp = StringFog.decrypt("");
            String kvps = StringFog.decrypt("");
            // joins the experiment table with its parameter table
            String joinSql = String.format(StringFog.decrypt(""),
                    exp, kvps, exp, kvps);

            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(joinSql);

            cursor = queryBuilder.query(db, new String[] {
                            makeExplicitColumnName(exp, StringFog.decrypt("")),
                            makeExplicitColumnName(exp, StringFog.decrypt("")),
                            makeExplicitColumnName(exp, StringFog.decrypt("")),
                            makeExplicitColumnName(exp, StringFog.decrypt("")),
                            makeExplicitColumnName(exp, StringFog.decrypt("")),
                            makeExplicitColumnName(kvps, StringFog.decrypt("")),
                            makeExplicitColumnName(kvps, StringFog.decrypt("")),
                    },
                    null, null, null, null,
                    makeExplicitColumnName(exp, StringFog.decrypt("")));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String expName = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    int expAttribute = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
                    String expState = ExpState.JOIN_AND_SYNCED.stateStr;
                    String metaExpState = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    if (!TextUtils.isEmpty(metaExpState)) {
                        expState = metaExpState;
                    }
                    String diversionName = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    long joinTimestamp = cursor.getLong(cursor.getColumnIndex(StringFog.decrypt("")));
                    String k = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String v = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));

                    ExpMeta expMeta = result.get(expName);

                    TLog.d(TAG, StringFog.decrypt(""), expName, expState, k);

                    if (expAttribute >= 0 && expAttribute < ExpAttribute.values().length) {
                        if (!result.containsKey(expName)) {
                            ExpState state = ExpState.findExpState(expState);
                            expMeta = new ExpMeta(expName, state, ExpAttribute.values()[expAttribute], diversionName, joinTimestamp);
                            result.put(expName, expMeta);
                        }
                        if (!TextUtils.isEmpty(k)) {
                            expMeta.params.put(k, v);
                        }
                    } else {
                        TLog.w(TAG, StringFog.decrypt(""), expAttribute);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        } finally {
            Utils.closeCursor(cursor);
        }
        return result;
    }

    private static String makeExplicitColumnName(String table, String column) {
        return String.format(StringFog.decrypt(""), table, column);
    }

}
