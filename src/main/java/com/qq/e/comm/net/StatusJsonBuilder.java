package com.qq.e.comm.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.setting.SM;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.DeviceStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.StringUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusJsonBuilder {
    private static String getNetworkType3() {
        Context context = GDTADManager.getInstance().getAppContext();
        String networkType = null;
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context
                    .getSystemService(StringFog.decrypt(""))).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = "" + ((TelephonyManager) context.getSystemService(StringFog.decrypt("")))
                        .getNetworkType();
            }
        } catch (Exception e) {
        }
        return networkType;
    }

    public static JSONObject pluginToJson(PM pm) throws JSONException {
        JSONObject pluginState = new JSONObject();
        pluginState.putOpt(StringFog.decrypt(""), SDKStatus.getSDKVersion());
        pluginState.putOpt(StringFog.decrypt(""), pm.getPluginVersion());
        pluginState.putOpt(StringFog.decrypt(""), SDKStatus.STUB_IDENTITY);
        return pluginState;
    }

    public static JSONObject userToJson(SM sm) throws JSONException {
        JSONObject user = new JSONObject();
        if (null != sm) {
            user.putOpt(StringFog.decrypt(""), sm.getSuid());
            user.putOpt(StringFog.decrypt(""), sm.getSid());
        }
        return user;
    }

    public static JSONObject appToJson(APPStatus app) throws JSONException {
        JSONObject appStatus = new JSONObject();
        if (null != app) {
            appStatus.putOpt(StringFog.decrypt(""), app.getAPPName());
            appStatus.putOpt(StringFog.decrypt(""), app.getAPPID());
            appStatus.putOpt(StringFog.decrypt(""), app.getAPPVersion());
            appStatus.putOpt(StringFog.decrypt(""), app.getAPPRealName());
        }
        return appStatus;
    }

    public static JSONObject deviceToJson(DeviceStatus device) throws JSONException {
        JSONObject deviceJson = new JSONObject();
        if (null != device) {
            deviceJson.putOpt(StringFog.decrypt(""), device.getScreenOrientation());
            deviceJson.putOpt(StringFog.decrypt(""), device.getDataNet());
            String network3 = getNetworkType3();
            if (!StringUtil.isEmpty(network3)) {
                deviceJson.putOpt(StringFog.decrypt(""), network3);
            }
            deviceJson.putOpt(StringFog.decrypt(""), device.getLat());
            deviceJson.putOpt(StringFog.decrypt(""), device.getLng());
            Map<String, String> locationMap = device.getLacAndCeilId();
            Iterator<Map.Entry<String, String>> iterator = locationMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                deviceJson.putOpt(entry.getKey(), entry.getValue());
            }
        }
        return deviceJson;
    }
}
