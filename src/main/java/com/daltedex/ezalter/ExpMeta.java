package com.daltedex.ezalter;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;

class ExpMeta {
    private static final String TAG = StringFog.decrypt("");
    public String expName;
    public ExpState expState;
    public ExpAttribute expAttribute;
    public String diversion;
    public long joinTimestamp;
    public HashMap<String, String> params = new HashMap<>();

    public ExpMeta() {
    }

    public ExpMeta(String expName, ExpState expState, ExpAttribute expAttribute, String diversion, long joinTimestamp) {
        this.expName = expName;
        this.expState = expState;
        this.expAttribute = expAttribute;
        this.diversion = diversion;
        this.joinTimestamp = joinTimestamp;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringFog.decrypt("")).append(expName).append('\'').append(StringFog.decrypt("")).append(expState).append(StringFog.decrypt("")).append(expAttribute).append(StringFog.decrypt("")).append(diversion).append('\'').append(StringFog.decrypt("")).append(joinTimestamp).append(StringFog.decrypt("")).append(params).append('}');
        return sb.toString();
    }
}
