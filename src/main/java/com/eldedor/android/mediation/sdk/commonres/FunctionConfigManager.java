package com.eldedor.android.mediation.sdk.commonres;

import android.os.Handler;
import android.text.TextUtils;

import com.daltedex.ezalter.EzalterClient;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.IMaterialSettings;
import com.eldedor.android.mediation.http.HttpCmd;
import com.eldedor.android.mediation.http.OkHttpProcessor;
import com.eldedor.android.mediation.sdk.FunctionConfigEvent;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.switches.SwitchParser;
import com.eldedor.android.mediation.utility.DebugLog;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;
import com.eldedor.android.mediation.utility.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionConfigManager {
    private IMaterialSettings settings;
    private ConcurrentHashMap<Integer, FunctionConfigParser> functionConfigs = new ConcurrentHashMap<>();
    private RequestThrottle requestThrottle;

    public FunctionConfigManager(IMaterialSettings settings) {
        this.settings = settings;
        requestThrottle = new RequestThrottle(settings);
        new PreloadScheduler(MediationManager.sHostContext, this);
    }

    private void setErrorCode(int materialCategoryId, int errorCode) {
        int count = settings.getFunctionConfigRequestTimes(materialCategoryId);
        settings.setFunctionConfigRequestTimes(materialCategoryId, ++ count);
        settings.setFunctionConfigErrorCode(materialCategoryId, errorCode);
    }

    private void setNoneedRequestConfig(int functionType) {
        long lastRequestTime = TimeUtils.currentTime();
        settings.setFunctionConfigUpdateTime(functionType, lastRequestTime);
        settings.setFunctionConfigRequestTimes(functionType, 0);
    }

    public FunctionConfigParser loadConfig(int functionType) {
        FunctionConfigParser cachedParser = getCachedConfig(functionType);
        long updateTime = settings.getFunctionConfigUpdateTime(functionType);
        long expireSeconds = cachedParser.expireSeconds;
        long currentTime = TimeUtils.currentTime();
        if (currentTime - updateTime < expireSeconds * 1000) {
            if (MediationManager.sDebugMode) {
                DebugLog.postEvent(new FunctionConfigEvent(functionType), StringFog.decrypt(""));
            }
            return cachedParser;
        }

        if (!requestThrottle.shouldRequest(functionType)) {
            return cachedParser;
        }

        settings.setFunctionConfigLastRequestTime(functionType, currentTime);
        FunctionConfigParser parser = new FunctionConfigParser();
        parser.functionConfig = cachedParser.functionConfig;
        parser.referrer = cachedParser.referrer;
        parser.version = cachedParser.version;
        parser.configErrorCode = cachedParser.configErrorCode;

        HashMap<String, Object> params = new HashMap<>();
        params.put(StringFog.decrypt(""), functionType);
        if (!TextUtils.isEmpty(cachedParser.version)) {
            params.put(StringFog.decrypt(""), cachedParser.version);
        }

        String imei = DeviceInfoUtils.getImei(MediationManager.sHostContext);
        if (!TextUtils.isEmpty(imei)) {
            params.put(StringFog.decrypt(""), imei);
        }

        String imsi = DeviceInfoUtils.getImsi(MediationManager.sHostContext);

        String mcc = null;
        if (!TextUtils.isEmpty(imsi) && imsi.length() >= 5) {
            mcc = imsi.substring(0, 3);
        }
        if (!TextUtils.isEmpty(mcc)) {
            params.put(StringFog.decrypt(""), mcc);
        }
        String androidId = DeviceInfoUtils.getAndroidId(MediationManager.sHostContext);
        if (!TextUtils.isEmpty(androidId)) {
            params.put(StringFog.decrypt(""), androidId);
        }
        String versionCodeStr = MediationManager.sUtility.getVersionCode();
        params.put(StringFog.decrypt(""), versionCodeStr);

        String carrackVersionCodes = MediationManager.sUtility.getCarrackVersionCode();
        params.put(StringFog.decrypt(""), carrackVersionCodes);

        final String ab = EzalterClient.getInstance().getParamValue(StringFog.decrypt(""), "");
        params.put(StringFog.decrypt(""), ab);
        DeviceInfoUtils.appendDeviceParams(MediationManager.sHostContext, params);

        Response response = null;
        long requestConfigStart = System.currentTimeMillis();
        try{
            response = requestConfig(params);
        }catch(Exception e){
            e.printStackTrace();
        }

        long requestConfigConsumeTime = System.currentTimeMillis() - requestConfigStart;

        int responseCode = 0;
        int errorCode = 0;
        if (response != null)
        {
            if ( (responseCode = response.code()) == 200)
            {
                try {
                    String configStr = response.body().string();
                    JSONObject json = new JSONObject(configStr);
                    errorCode = json.optInt(StringFog.decrypt(""), 0);
                    if (errorCode == 0) {
                        parser.parseConfig(configStr);
                        settings.setFunctionConfig(functionType, configStr);

                        parseSwitches(parser.extra);
                        if (MediationManager.sDebugMode) {
                            DebugLog.log(StringFog.decrypt("") + functionType + StringFog.decrypt("") + parser.functionConfig);
                            DebugLog.log(StringFog.decrypt("") + functionType + StringFog.decrypt("") + parser.referrer);
                            DebugLog.log(StringFog.decrypt("") + functionType + StringFog.decrypt("") + parser.expireSeconds);
                        }

                        // report roughly one in a hundred successful responses
                        if (new Random().nextInt(100) == 0) {
                            HashMap<String, Object> recordDataMap = new HashMap<>();
                            recordDataMap.put(StringFog.decrypt(""), functionType);
                            recordDataMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
                            if (!TextUtils.isEmpty(mcc))
                                recordDataMap.put(StringFog.decrypt(""), mcc);
                            if (!TextUtils.isEmpty(imei))
                                recordDataMap.put(StringFog.decrypt(""), imei);
                            recordDataMap.put(StringFog.decrypt(""), configStr);
                            if (MediationManager.getInstance().isInternalSpace(functionType)) {
                                MediationManager.sDataCollect.recordInternalData(StringFog.decrypt(""), recordDataMap);
                            } else {
                                MediationManager.sDataCollect.recordData(StringFog.decrypt(""), recordDataMap);
                            }
                        }

                        setNoneedRequestConfig(functionType);

                        functionConfigs.put(functionType, parser);

                    } else {
                        // the server's error code is reported in place of the HTTP code
                        responseCode = errorCode;
                        parser.configErrorCode = errorCode;
                        setErrorCode(functionType, errorCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    parser.configErrorCode = 8002;
                    setErrorCode(functionType, 8002);
                } catch (Exception e) {
                    e.printStackTrace();
                    parser.configErrorCode = 8004;
                    setErrorCode(functionType, 8004);
                }
            }
            else if (responseCode == 304) {
                setNoneedRequestConfig(functionType);
            }
            else {
                parser.configErrorCode = responseCode;
                setErrorCode(functionType, responseCode);
            }
        }
        else
        {
            parser.configErrorCode = 8004;
            setErrorCode(functionType, 8004);
        }

        if (cachedParser.configErrorCode != 0)
            cachedParser.configErrorCode = parser.configErrorCode;

        if (MediationManager.sDebugMode)
            DebugLog.log(StringFog.decrypt("") + functionType + StringFog.decrypt("") + responseCode + StringFog.decrypt("") + errorCode);
        HashMap<String, Object> map = new HashMap<>();
        if (responseCode == 200 && errorCode == 0) {
            if (parser.endTime > 0 && parser.endTime > MediationManager.sSettings.getFunctionConfigVersionTimestamp(functionType)) {
                MediationManager.sSettings.setFunctionConfigVersionTimestamp(functionType, parser.endTime);
                MediationManager.sSettings.setFunctionConfigUpdateServerTimestamp(functionType, parser.startTime);
            }
            if (parser.interval > 0 && parser.interval > MediationManager.sSettings.getFunctionConfigConfigTimestamp(functionType)) {
                MediationManager.sSettings.setFunctionConfigConfigTimestamp(functionType, parser.interval);
                MediationManager.sSettings.setFunctionConfigUpdateServerTimestamp(functionType, parser.startTime);
            }

            map.put(StringFog.decrypt(""), true);
        } else if (responseCode == 304) {
            map.put(StringFog.decrypt(""), true);
        } else {
            map.put(StringFog.decrypt(""), false);
        }
        map.put(StringFog.decrypt(""), parser.startTime);
        map.put(StringFog.decrypt(""), MediationManager.sSettings.getFunctionConfigUpdateServerTimestamp(functionType));
        map.put(StringFog.decrypt(""), parser.endTime);
        map.put(StringFog.decrypt(""), parser.interval);
        map.put(StringFog.decrypt(""), parser.window);
        map.put(StringFog.decrypt(""), MediationManager.sSettings.getLastVersionCode());
        map.put(StringFog.decrypt(""), MediationManager.sSettings.getCurrentVersionCode());
        map.put(StringFog.decrypt(""), functionType);
        map.put(StringFog.decrypt(""), StringFog.decrypt(""));
        map.put(StringFog.decrypt(""), responseCode);
        map.put(StringFog.decrypt(""), errorCode);
        map.put(StringFog.decrypt(""), requestConfigConsumeTime);
        if (MediationManager.getInstance().isInternalSpace(functionType)) {
            MediationManager.sDataCollect.recordInternalData(StringFog.decrypt(""), map);
        } else {
            MediationManager.sDataCollect.recordData(StringFog.decrypt(""), map);
        }

        return parser;
    }

    Response requestConfig(HashMap<String,Object> params) throws Exception{
        params.put(StringFog.decrypt(""), Boolean.valueOf(true));
        Response response = OkHttpProcessor.getInstance().getSync(HttpCmd.GET_FUNCTION_CONFIG.getUrl(), params);
        return response;
    }

    public IMaterialSettings getSettings() {
        return settings;
    }

    public FunctionConfigParser getCachedConfig(int functionType) {
        if (functionConfigs.containsKey(functionType))
        {
            return functionConfigs.get(functionType);
        }

        FunctionConfigParser cachedParser = new FunctionConfigParser();

        String functionConfigStr = settings.getFunctionConfig(functionType);
        String backupConfig = settings.getBackupFunctionConfig(functionType);
        cachedParser.configErrorCode = settings.getFunctionConfigErrorCode(functionType);
        if (TextUtils.isEmpty(functionConfigStr))
            functionConfigStr = backupConfig;
        if (!TextUtils.isEmpty(functionConfigStr)) {
            cachedParser.parseConfig(functionConfigStr);
        }
        else
        {
            if (cachedParser.configErrorCode == 0) {
                cachedParser.configErrorCode = 8001;
            }
        }
        functionConfigs.put(functionType, cachedParser);

        return cachedParser;
    }

    private void parseSwitches(String extra) {
        if (TextUtils.isEmpty(extra))
            return;

        try {
            JSONArray jsonArr = new JSONArray(extra);
            List cachedSwitches = new ArrayList<>();
            List cachedExtraSwitches = new ArrayList<>();
            SwitchParser.parseConfig(jsonArr, null, cachedSwitches, cachedExtraSwitches);
            if ( (cachedSwitches.size() > 0 || cachedExtraSwitches.size() > 0) && MediationManager.sHostContext != null) {
                new Handler(MediationManager.sHostContext.getMainLooper()).post(new SwitchDispatchTask(this, cachedSwitches, cachedExtraSwitches));
            }
        } catch (JSONException e) {

        }

    }

    ConcurrentHashMap<Integer, FunctionConfigParser> getFunctionConfigs() {
        return functionConfigs;
    }

}
