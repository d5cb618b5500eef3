package com.bytedance.embedapplog.header;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class SimCountryHeader extends HeaderCollector {

    private final Context context;

    SimCountryHeader(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    protected boolean fill(JSONObject header) throws JSONException {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringFog.decrypt(""));
        String simCountryIso = telephonyManager.getSimCountryIso();
        HeaderUtils.putIfNotEmpty(header, StringFog.decrypt(""), simCountryIso);
        return true;
    }
}
