package com.eldedor.android.mediation.sdk.commonres;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.IMaterialSettings;
import com.eldedor.android.mediation.http.HttpCmd;
import com.eldedor.android.mediation.http.OkHttpProcessor;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.utility.DebugLog;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;

import java.util.HashMap;

import okhttp3.Response;

import org.json.JSONObject;

public class CommonResLoader {
    private CommonResConfig config;
    private IMaterialSettings settings;

    public CommonResLoader(IMaterialSettings settings) {
        this.settings = settings;
        this.config = null;
    }

    public boolean reportEvent(String eventType) {
        boolean bResult = false;
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringFog.decrypt(""), eventType);
        Response response = null;
        try {
            response = requestEvent(params);
        } catch (Exception e) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringFog.decrypt(""), e.getClass().getSimpleName());
            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), map);
        }
        if (response != null && response.code() == 200) {
            try {
                bResult = new JSONObject(response.body().string()).optInt(StringFog.decrypt(""), 0) == 0;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return bResult;
    }

    public CommonResConfig fetchConfig() {
        int code = 0;
        CommonResConfig resCfg = new CommonResConfig();
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringFog.decrypt(""), MediationManager.sUtility.getVersionCode());
        params.put(StringFog.decrypt(""), MediationManager.sUtility.getCarrackVersionCode());
        if (this.config == null) {
            this.config = loadCachedConfig();
        }
        if (this.config != null && !TextUtils.isEmpty(this.config.getTransback())) {
            params.put(StringFog.decrypt(""), this.config.getTransback());
        }
        DeviceInfoUtils.appendDeviceParams(MediationManager.sHostContext, params);
        Response response = null;
        try {
            response = requestConfig(params);
        } catch (Exception e) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringFog.decrypt(""), e.getClass().getSimpleName());
            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), map);
        }
        int nCode = 0;
        if (response != null) {
            nCode = response.code();
            if (nCode != 200) {
                if (nCode != 304) {
                    resCfg.state = -2;
                } else {
                    // not modified: keep the previously known config
                    resCfg = this.config;
                }
            } else {
                try {
                    String json = response.body().string();
                    JSONObject obj = new JSONObject(json);
                    code = obj.optInt(StringFog.decrypt(""), 0);
                    if (code == 0) {
                        resCfg.parseConfig(json);
                        if (resCfg.getState() != 0 || this.config == null || this.config.getState() == 0) {
                            this.settings.setCommonResConfig(json);
                            this.config = resCfg;
                        } else {
                            resCfg = this.config;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            resCfg.state = -2;
        }
        if (MediationManager.sDebugMode) {
            DebugLog.e(StringFog.decrypt("") + nCode + StringFog.decrypt("") + code);
        }
        return resCfg;
    }

    public CommonResConfig loadCachedConfig() {
        CommonResConfig cfg = new CommonResConfig();
        String cachedConfigJson = this.settings.getCommonResConfig();
        if (!TextUtils.isEmpty(cachedConfigJson)) {
            cfg.parseConfig(cachedConfigJson);
        }
        return cfg;
    }

    Response requestConfig(HashMap<String, Object> params) throws Exception {
        params.put(StringFog.decrypt(""), true);
        return OkHttpProcessor.getInstance().getSync(HttpCmd.GET_COMMONRES_CONFIG.getUrl(), params);
    }

    Response requestEvent(HashMap<String, Object> params) throws Exception {
        params.put(StringFog.decrypt(""), true);
        return OkHttpProcessor.getInstance().getSync(HttpCmd.GET_COMMONRES_EVENT.getUrl(), params);
    }
}
