package com.bytedance.embedapplog.network;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.IAppParam;
import com.bytedance.embedapplog.util.ConfigUtils;
import com.bytedance.embedapplog.util.DeviceUtils;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;

import org.json.JSONObject;

public class UrlBuilder {

    private static final String[] sourceKeys = {
       StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt("")
    };
    private static final String[] targetKeys = {
        StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt(""), StringFog.decrypt(""),
        StringFog.decrypt("")
    };

    public static String buildUrl(Context context, JSONObject config, String baseUrl, boolean encrypt, IAppParam appParam) {
        if (TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        HashMap<String, String> commonParams = new HashMap<>(sourceKeys.length + 10);
        for (int i = 0; i < sourceKeys.length; i++) {
            String value = config.optString(sourceKeys[i], null);
            if (!TextUtils.isEmpty(value)) {
                commonParams.put(targetKeys[i], value);
            }
        }
        try {
            HashMap<String, String> params = appParam != null ? appParam.getAppSSIDs(context) : null;
            if (ConfigUtils.isAllowed(context) && params != null) {
                commonParams.putAll(params);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        try {
            HashMap<String, String> params = AppLog.getExtraParams() == null ? null : AppLog.getExtraParams().getExtraParams();
            if (params != null) {
                commonParams.putAll(params);
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
        if (AppLog.sCustomNetParams.size() > 0) {
            commonParams.putAll(AppLog.sCustomNetParams);
        }
        if (encrypt) {
            commonParams.put(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        String deviceId = DeviceUtils.getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            commonParams.put(StringFog.decrypt(""), deviceId);
        }

        String userUniqueID = AppLog.getHeaderValue(StringFog.decrypt(""), "");
        if (TextUtils.isEmpty(userUniqueID)) {
            userUniqueID = AppLog.getHeaderValue(StringFog.decrypt(""), "");
        }
        if (!TextUtils.isEmpty(userUniqueID)) {
            commonParams.put(StringFog.decrypt(""), userUniqueID);
        }
        String sessionId = config.optString(StringFog.decrypt(""), null);
        if (sessionId != null && sessionId.length() > 10) {
            sessionId = sessionId.substring(0, 10);
        }
        commonParams.put(StringFog.decrypt(""), sessionId);
        commonParams.put(StringFog.decrypt(""), String.valueOf(System.currentTimeMillis()));
        commonParams.put(StringFog.decrypt(""), StringFog.decrypt(""));
        int dynamicUpdateInterval = AppLog.getHeaderValue(StringFog.decrypt(""), -1);
        if (dynamicUpdateInterval != -1) {
            commonParams.put(StringFog.decrypt(""), String.valueOf(dynamicUpdateInterval));
        }
        int configUpdateInterval = AppLog.getHeaderValue(StringFog.decrypt(""), -1);
        if (configUpdateInterval != -1) {
            commonParams.put(StringFog.decrypt(""), String.valueOf(configUpdateInterval));
        }
        int dynamicConfigUpdateInterval = AppLog.getHeaderValue(StringFog.decrypt(""), -1);
        if (dynamicConfigUpdateInterval != -1) {
            commonParams.put(StringFog.decrypt(""), String.valueOf(dynamicConfigUpdateInterval));
        }
        JSONObject result = config.optJSONObject(StringFog.decrypt(""));
        String result2 = com.bytedance.embed_device_register.JsonHelper.stringify(result);
        if (!TextUtils.isEmpty(result2)) {
            commonParams.put(StringFog.decrypt(""), result2);
        }
        String cdid = config.optString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(cdid)) {
            commonParams.put(StringFog.decrypt(""), cdid);
        }
        if (!baseUrl.endsWith(StringFog.decrypt(""))) {
            baseUrl += StringFog.decrypt("");
        }

        boolean firstFlag = baseUrl.indexOf('?') >= 0;
        return ConfigUtils.appendParams(baseUrl + (firstFlag ? '&' : '?'), commonParams, StringFog.decrypt(""));
    }

    public static String[] buildSendHeadersUrls(Context context, JSONObject config) {
        String params = AppLog.getEncryptAndCompress() ? StringFog.decrypt("") : StringFog.decrypt("");
        String[] result = new String[NetworkClient2.getUriConfig().getSendHeadersUris().length];
        for (int i = 0; i < NetworkClient2.getUriConfig().getSendHeadersUris().length; i++) {
            String host = NetworkClient2.getUriConfig().getSendHeadersUris()[i];
            String url = buildUrl(context, config, host + params, true, AppLog.getIAppParam());
            result[i] = NetworkClient2.filterQueryParams(url, NetworkClient2.paramKeys);
        }
        return result;
    }

    public static String buildSuccRateUrl(Context context, JSONObject config){
        String params = AppLog.getEncryptAndCompress() ? StringFog.decrypt("") : StringFog.decrypt("");
        return buildUrl(context, config, NetworkClient2.getUriConfig().getSuccRateUri() + params, true, AppLog.getIAppParam());
    }
}
