package com.daltedex.ezalter;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

class PrefetchHandler {
    private static final String TAG = StringFog.decrypt("");

    private final HashMap<String, ExpMeta> mExpMetaHashMap;
    private final HashSet<String> mTriggeredDiversions;

    PrefetchHandler(HashMap<String, ExpMeta> allExpMeta, HashSet<String> triggeredDiversions) {
        mExpMetaHashMap = allExpMeta;
        mTriggeredDiversions = triggeredDiversions;
    }

    /* package */ HashMap<String, ChangedExpMeta> onPrefetchResult(ArrayList<ExpMeta> expMetas) {
        HashMap<String, ChangedExpMeta> changedExpMetas = new HashMap<>();
        TLog.d(TAG, StringFog.decrypt(""), expMetas);
        TLog.d(TAG, StringFog.decrypt(""), mExpMetaHashMap);
        HashSet<String> expsBackup = new HashSet<>(mExpMetaHashMap.keySet());

        // Filter local divert from existing exp map, as local divert should not be affected by server prefetch result.
        for (String expName : mExpMetaHashMap.keySet()) {
            ExpMeta expMeta = mExpMetaHashMap.get(expName);
            if (expMeta.expAttribute == ExpAttribute.LOCAL_DIVERT) {
                expsBackup.remove(expName);
            }
        }

        for (ExpMeta expMeta : expMetas) {
            String expName = expMeta.expName;

            if (mExpMetaHashMap.containsKey(expName)) {
                ExpMeta backupExpMeta = mExpMetaHashMap.get(expName);
                try {
                    ChangedExpMeta.ChangeType changeType = diffChange(expMeta, backupExpMeta);
                    TLog.d(TAG, StringFog.decrypt(""), changeType);
                    if (changeType != ChangedExpMeta.ChangeType.NONE) {
                        changedExpMetas.put(expName, new ChangedExpMeta(expMeta, changeType));
                    }
                } catch (ChangedExpMeta.EzalterUnexpectedChangeException e) {
                    TLog.printStackTrace(e);
                }
            } else { // new
                if (expMeta.expAttribute == ExpAttribute.BIZ_SERVER_DIVERT) {
                    expMeta.expState = ExpState.JOIN_AND_SYNCED; // for biz server divert exps, treated as join_and_synced
                } else if (expMeta.expState != ExpState.JOIN_AND_SYNCED) {
                    // don't change synced state
                    expMeta.expState = ExpState.PREFETCH;
                }
                changedExpMetas.put(expName, new ChangedExpMeta(expMeta, ChangedExpMeta.ChangeType.NEW));
            }

            expsBackup.remove(expMeta.expName);
        }

        // If expsBackup contain any exp, means these exps are deleted from server.
        if (!expsBackup.isEmpty()) {
            for (String expName : expsBackup) {
                ExpMeta expMeta = mExpMetaHashMap.get(expName);
                changedExpMetas.put(expName, new ChangedExpMeta(expMeta, ChangedExpMeta.ChangeType.DELETE));
            }
        }

        return changedExpMetas;
    }

    private static ChangedExpMeta.ChangeType diffChange(ExpMeta newExp, ExpMeta backupExp)
            throws ChangedExpMeta.EzalterUnexpectedChangeException {
        ChangedExpMeta.ChangeType changeType = ChangedExpMeta.ChangeType.NONE;
        if (!TextUtils.equals(newExp.expName, backupExp.expName)) {
            String errorMsg = String.format(StringFog.decrypt(""), newExp.expName, backupExp.expName);
            throw new ChangedExpMeta.EzalterUnexpectedChangeException(errorMsg);
        }
        if (!TextUtils.equals(newExp.diversion, backupExp.diversion)) { // 1: check divert change. divert changes means exp change(delete and add), so treat as unexpected change
            String errorMsg = String.format(StringFog.decrypt(""), newExp.expName, newExp.diversion, backupExp.diversion);
            throw new ChangedExpMeta.EzalterUnexpectedChangeException(errorMsg);
        }

        // 2: check params change
        if (newExp.params.size() != backupExp.params.size()) {
            changeType = ChangedExpMeta.ChangeType.PARAM_CHANGE;
        } else {
            for (String paramName : newExp.params.keySet()) {
                if (!TextUtils.equals(newExp.params.get(paramName), backupExp.params.get(paramName))) {
                    changeType = ChangedExpMeta.ChangeType.PARAM_CHANGE;
                    break;
                }
            }
        }
        return changeType;
    }

}
