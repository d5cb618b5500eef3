package com.bytedance.embedapplog.header;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.embedapplog.util.Logger2;
import com.bytedance.embedapplog.util.TelephonyUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

class NetworkOperatorHeader extends HeaderCollector {

    private final Context context;
    private final ConfigStore config;

    NetworkOperatorHeader(Context context, ConfigStore config) {
        super(true, false);
        this.context = context;
        this.config = config;
    }

    @Override
    protected boolean fill(JSONObject header) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringFog.decrypt(""));
        if (tm != null) {
            try {
                // carrier name
                String carrierName = tm.getNetworkOperatorName();
                HeaderUtils.putIfNotEmpty(header, StringFog.decrypt(""), carrierName);
                // carrier code
                String carrierCode = tm.getNetworkOperator();
                HeaderUtils.putIfNotEmpty(header, StringFog.decrypt(""), carrierCode);
                String imei;
                if (config.isImeiEnable()) {
                    imei = TelephonyUtils.getDeviceId(tm);
                } else {
                    imei = config.getAppImei();
                }
                HeaderUtils.putIfNotEmpty(header, StringFog.decrypt(""), imei);
            } catch (Exception e) {
                Logger2.error(e);
                return false;
            }
        } else {
            return false;
        }
        return true;
    }
}
