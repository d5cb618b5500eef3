package com.daltedex.ezalter;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

class ModificationHandler {
    private static final String TAG = StringFog.decrypt("");

    private final Context mContext;
    private final DBHelper mDBHelper;

    ModificationHandler(Context context, DBHelper dbHelper) {
        mContext = context;
        mDBHelper = dbHelper;
    }

    /* package */ void handleTriggerDiversionResult(ArrayList<String> triggeredExpNames,
                                            HashMap<String, ChangedExpMeta> changedExpMetas) {
        SQLiteDatabase db = null;

        try {
            db = mDBHelper.getWritableDatabase();
            db.beginTransaction();

            doSaveTriggeredDiversions(db, triggeredExpNames);
            doSaveChangedExpMetas(db, changedExpMetas);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            UsageUtils.recordDatabaseException(StringFog.decrypt(""), e.getMessage());
            TLog.printStackTrace(e);
        } finally {
            Utils.endDBTransaction(db);
            DebugUtils.backupDatabase(mContext,StringFog.decrypt(""));
        }
    }

    /* package */ void handleSyncExpResult(HashMap<String, ChangedExpMeta> changedExpMetas) {
        doHandleChangedExpMetas(changedExpMetas);
    }

    /* package */ void handlePrefetchResult(HashMap<String, ChangedExpMeta> changedExpMetas,
                                            HashMap<String, ChangedDefaultParam> changedDefaultParams) {
        SQLiteDatabase db = null;
        try {
            db = mDBHelper.getWritableDatabase();
            db.beginTransaction();

            doSaveChangedExpMetas(db, changedExpMetas);
            doSaveChangedDefaultParams(db, changedDefaultParams);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            UsageUtils.recordDatabaseException(StringFog.decrypt(""), e.getMessage());
            TLog.printStackTrace(e);
        } finally {
            Utils.endDBTransaction(db);
            DebugUtils.backupDatabase(mContext, StringFog.decrypt(""));
        }
    }

    /* package */ void handleAssetsConfigChange(ArrayList<String> lostExps) {
        TLog.d(TAG, StringFog.decrypt(""),
                lostExps.toString());
        SQLiteDatabase db = null;
        try {
            db = mDBHelper.getWritableDatabase();
            db.beginTransaction();

            for (String lostExp : lostExps) {
                db.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[] { lostExp });
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            UsageUtils.recordDatabaseException(StringFog.decrypt(""), e.getMessage());
            TLog.printStackTrace(e);
        } finally {
            Utils.endDBTransaction(db);
            DebugUtils.backupDatabase(mContext, StringFog.decrypt(""));
        }
    }

    /* package */ void handleLocalDivertResult(HashMap<String, ChangedExpMeta> localDivertedChangedExpMetas) {
        doHandleChangedExpMetas(localDivertedChangedExpMetas);
    }

    private void doHandleChangedExpMetas(HashMap<String, ChangedExpMeta> changedExpMetas) {
        SQLiteDatabase db = null;
        try {
            db = mDBHelper.getWritableDatabase();
            db.beginTransaction();

            doSaveChangedExpMetas(db, changedExpMetas);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            UsageUtils.recordDatabaseException(StringFog.decrypt(""), e.getMessage());
            TLog.printStackTrace(e);
        } finally {
            Utils.endDBTransaction(db);
            DebugUtils.backupDatabase(mContext, StringFog.decrypt(""));
        }
    }

    private void doSaveChangedExpMetas(SQLiteDatabase db, HashMap<String, ChangedExpMeta> changedExpMetas) {
        // delete removed exps first
        for (String expName : changedExpMetas.keySet()) {
            ChangedExpMeta changedExpMeta = changedExpMetas.get(expName);
            if (changedExpMeta.expMeta == null
                    || changedExpMeta.changeType != ChangedExpMeta.ChangeType.DELETE) {
                continue;
            }
            db.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[] { expName } );
        }

        for (String expName : changedExpMetas.keySet()) {
            ChangedExpMeta changedExpMeta = changedExpMetas.get(expName);
            ExpMeta expMeta = changedExpMeta.expMeta;
            if (expMeta == null) {
                continue;
            }

            TLog.i(TAG, StringFog.decrypt(""), expName, changedExpMeta.changeType);

            long currentTime = System.currentTimeMillis();
            switch (changedExpMeta.changeType) {
                case NEW:
                    // 1: Insert new Exp
                    ContentValues expValues = new ContentValues();
                    expValues.put(StringFog.decrypt(""), expName);
                    expValues.put(StringFog.decrypt(""), expMeta.expAttribute.ordinal());
                    expValues.put(StringFog.decrypt(""), expMeta.expState.stateStr);
                    expValues.put(StringFog.decrypt(""), expMeta.diversion);
                    if (expMeta.expState == ExpState.JOIN_NOT_SYNCED ||
                            expMeta.expState == ExpState.JOIN_AND_SYNCED) { // for new exp, join_xxx_synced should also set accessTime
                        expValues.put(StringFog.decrypt(""), currentTime);
                    }
                    db.insertWithOnConflict(StringFog.decrypt(""), null, expValues, SQLiteDatabase.CONFLICT_REPLACE);

                    // 2: Insert params for new join exp
                    HashMap<String, String> params = expMeta.params;
                    for (String name : params.keySet()) {
                        ContentValues paramValues = new ContentValues();
                        paramValues.put(StringFog.decrypt(""), expName);
                        paramValues.put(StringFog.decrypt(""), name);
                        paramValues.put(StringFog.decrypt(""), params.get(name));
                        TLog.d(TAG, StringFog.decrypt(""), expName, name);
                        db.insertOrThrow(StringFog.decrypt(""), null, paramValues);
                    }
                    break;

                case PARAM_CHANGE:
                    // 1: Delete params for old join exp
                    db.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[] { expName });

                    // 2: Insert params for join exp
                    params = expMeta.params;
                    for (String name : params.keySet()) {
                        ContentValues paramValues = new ContentValues();
                        paramValues.put(StringFog.decrypt(""), expName);
                        paramValues.put(StringFog.decrypt(""), name);
                        paramValues.put(StringFog.decrypt(""), params.get(name));
                        db.insertOrThrow(StringFog.decrypt(""), null, paramValues);
                    }
                    break;

                case STATE_CHANGE:
                    expValues = new ContentValues();
                    expValues.put(StringFog.decrypt(""), expMeta.expState.stateStr);
                    if (expMeta.expState == ExpState.JOIN_NOT_SYNCED) {
                        expValues.put(StringFog.decrypt(""), currentTime);
                    }
                    db.update(StringFog.decrypt(""), expValues, StringFog.decrypt(""), new String[] { expMeta.expName });
                    break;

                case DELETE: // Handled before this loop.
                default:
                    break;
            }
        }
    }

    private void doSaveChangedDefaultParams(SQLiteDatabase db, HashMap<String, ChangedDefaultParam> changedDefaultParams) {
        for (String paramName : changedDefaultParams.keySet()) {
            ChangedDefaultParam changedParam = changedDefaultParams.get(paramName);

            TLog.d(TAG, StringFog.decrypt(""), paramName, changedParam.changeType);
            switch (changedParam.changeType) {
                case ADD:
                case MODIFY:
                    ContentValues paramValues = new ContentValues();
                    paramValues.put(StringFog.decrypt(""), paramName);
                    paramValues.put(StringFog.decrypt(""), changedParam.paramValue);
                    db.insertWithOnConflict(StringFog.decrypt(""), null, paramValues, SQLiteDatabase.CONFLICT_REPLACE);
                    break;

                case DELETE:
                    db.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[] { paramName } );
                    break;

                default:
                    break;
            }
        }
    }

    private void doSaveTriggeredDiversions(SQLiteDatabase db, ArrayList<String> triggeredExpNames) {
        for (String expName : triggeredExpNames) {
            ContentValues triggeredDiversionValues = new ContentValues();
            triggeredDiversionValues.put(StringFog.decrypt(""), expName);
            db.insertWithOnConflict(StringFog.decrypt(""), null, triggeredDiversionValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
