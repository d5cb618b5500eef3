package com.daltedex.ezalter;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

class PrefetchResult extends HTTPServiceResult {
    private static final String TAG = StringFog.decrypt("");

    private static int requestSequence = 0;
    ArrayList<ExpMeta> expMetas;
    HashMap<String, String> defaultParams;

    PrefetchResult(String serverAddress, int networkStatus) {
        super(serverAddress, networkStatus);
    }

    @Override
    /* package */ String getType() {
        return StringFog.decrypt("");
    }

    @Override
    /* package */ int getSequence() {
        return requestSequence;
    }

    /* package */ PrefetchResult update(int httpResponseCode, int resultCode, String errorMessage,
                           ArrayList<ExpMeta> expMetas, HashMap<String, String> defaultParams) {

        // Null fields are taken as empty values.
        if (expMetas == null) {
            this.expMetas = new ArrayList<>();
        } else {
            this.expMetas = expMetas;
        }

        if (defaultParams == null) {
            this.defaultParams = new HashMap<>();
        } else {
            this.defaultParams = defaultParams;
        }

        requestSequence++;

        super.updateResult(httpResponseCode, resultCode, errorMessage);

        return this;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + httpResponseCode
                + StringFog.decrypt("") + resultCode
                + StringFog.decrypt("") + errorMessage + '\'' + StringFog.decrypt("") + expMetas
                + StringFog.decrypt("") + defaultParams + '}';
    }
}
