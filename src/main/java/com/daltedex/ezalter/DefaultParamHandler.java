package com.daltedex.ezalter;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;

class DefaultParamHandler {

    private static final String TAG = StringFog.decrypt("");
    private final HashMap<String, String> mPrefetchResult;
    private final HashMap<String, String> mCurrentResult;

    DefaultParamHandler(HashMap<String, String> prefetchParams, HashMap<String, String> currentParams) {
        mPrefetchResult = prefetchParams;
        mCurrentResult = currentParams;
    }

    HashMap<String, ChangedDefaultParam> handleDefaultParamChange() {
        HashMap<String, ChangedDefaultParam> changedDefaultParams = new HashMap<>();

        TLog.d(TAG, StringFog.decrypt(""), mPrefetchResult.toString());
        TLog.d(TAG, StringFog.decrypt(""), mCurrentResult.toString());

        String serverValue;
        String currentValue;

        for (String key : mPrefetchResult.keySet()) {
            serverValue = mPrefetchResult.get(key);
            currentValue = mCurrentResult.get(key);
            if (currentValue == null) {
                changedDefaultParams.put(key, new ChangedDefaultParam(key, serverValue, ChangedDefaultParam.ChangeType.ADD));
            } else if (!TextUtils.equals(serverValue, currentValue)) {
                changedDefaultParams.put(key, new ChangedDefaultParam(key, serverValue, ChangedDefaultParam.ChangeType.MODIFY));
            }
        }

        for (String key : mCurrentResult.keySet()) {
            serverValue = mPrefetchResult.get(key);
            currentValue = mCurrentResult.get(key);
            if (serverValue == null) {
                changedDefaultParams.put(key, new ChangedDefaultParam(key, currentValue, ChangedDefaultParam.ChangeType.DELETE));
            } else if (!TextUtils.equals(serverValue, currentValue)) {
                changedDefaultParams.put(key, new ChangedDefaultParam(key, serverValue, ChangedDefaultParam.ChangeType.MODIFY));
            }
        }

        return changedDefaultParams;
    }
}
