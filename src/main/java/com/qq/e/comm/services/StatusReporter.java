package com.qq.e.comm.services;

import android.content.Context;
import android.os.Build;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.setting.SM;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.DeviceStatus;
import com.qq.e.comm.net.NetworkClient;
import com.qq.e.comm.net.NetworkClientImpl;
import com.qq.e.comm.net.StatusJsonBuilder;
import com.qq.e.comm.net.rr.S2SSRequest;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.StringUtil;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * StatusReport
 *
 */
public class StatusReporter {
    private static final StatusReporter instance = new StatusReporter();

    private volatile Boolean reported = false;

    public static StatusReporter getInstance() {
        return instance;
    }

    private static String buildReportJson(
            SM smServiceProvider, PM pluginProvider,
            DeviceStatus deviceStatus, APPStatus appStatus, long initTime) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject = StatusJsonBuilder.userToJson(smServiceProvider);
            JSONObject setting = new JSONObject();
            if (smServiceProvider != null) {
                setting.putOpt(StringFog.decrypt(""), smServiceProvider.getDevCloudSettingSig());
                setting.putOpt(StringFog.decrypt(""), smServiceProvider.getSdkCloudSettingSig());
            }
            if (pluginProvider != null) {
                setting.putOpt(StringFog.decrypt(""), pluginProvider.getLocalSig());
                setting.putOpt(StringFog.decrypt(""), pluginProvider.getPluginVersion());
            }
            jsonObject.put(StringFog.decrypt(""), setting);

            JSONObject device = new JSONObject();
            if (deviceStatus != null) {
                device.putOpt(StringFog.decrypt(""), deviceStatus.getPlainDid());
                device.putOpt(StringFog.decrypt(""), deviceStatus.model);
                device.putOpt(StringFog.decrypt(""), deviceStatus.getLanguage());
                device.putOpt(StringFog.decrypt(""), deviceStatus.getDeviceWidth());
                device.putOpt(StringFog.decrypt(""), deviceStatus.getDeviceHeight());
                device.putOpt(StringFog.decrypt(""), deviceStatus.getDeviceDensity());
                device.putOpt(StringFog.decrypt(""), deviceStatus.getVersion());
                device.putOpt(StringFog.decrypt(""), StringFog.decrypt(""));
                device.putOpt(StringFog.decrypt(""), deviceStatus.getOperator());
                device.putOpt(StringFog.decrypt(""), Build.MANUFACTURER);
            }
            jsonObject.put(StringFog.decrypt(""), device);

            JSONObject app = StatusJsonBuilder.appToJson(appStatus);
            jsonObject.put(StringFog.decrypt(""), app);

            JSONObject deviceJSON = StatusJsonBuilder.deviceToJson(deviceStatus);
            jsonObject.put(StringFog.decrypt(""), deviceJSON);

            JSONObject pluginJSON = StatusJsonBuilder.pluginToJson(pluginProvider);
            jsonObject.put(StringFog.decrypt(""), pluginJSON);

            JSONObject dur = new JSONObject();
            JSONObject value = new JSONObject();
            // elapsed time since init, in milliseconds
            value.put(StringFog.decrypt(""), (System.nanoTime() - initTime) / 1000000);
            dur.put(StringFog.decrypt(""), value);
            jsonObject.put(StringFog.decrypt(""), dur);
        } catch (JSONException e) {
            GDTLogger.e(StringFog.decrypt(""), e);
        }

        return jsonObject.toString();
    }

    public static void reportError(String desc, Throwable e) {
        // 未初始化未准备好 不进行上报
        if (null == GDTADManager.getInstance() || !GDTADManager.getInstance().isInitialized()) {
            GDTLogger.w(StringFog.decrypt(""));
            return;
        }

        try {
            JSONObject jsonObject = StatusJsonBuilder.userToJson(GDTADManager.getInstance().getSM());
            JSONObject deviceJSON = StatusJsonBuilder.deviceToJson(GDTADManager.getInstance().getDeviceStatus());
            jsonObject.put(StringFog.decrypt(""), deviceJSON);

            JSONObject app = StatusJsonBuilder.appToJson(GDTADManager.getInstance().getAppStatus());
            jsonObject.put(StringFog.decrypt(""), app);

            Map<String, String> mError = new HashMap<>();
            if (e != null) {
                mError.put(StringFog.decrypt(""), e.getClass().getName());
                mError.put(StringFog.decrypt(""), desc + "\r" + e.getMessage() + "\r" + Arrays.toString(e.getStackTrace()));
            } else {
                mError.put(StringFog.decrypt(""), "");
                mError.put(StringFog.decrypt(""), desc);
            }

            JSONObject error = new JSONObject(mError);
            jsonObject.put(StringFog.decrypt(""), error);

            S2SSRequest sssReq = new S2SSRequest(StringFog.decrypt(""),
                    jsonObject.toString().getBytes(Charset.forName(StringFog.decrypt(""))));
            NetworkClientImpl.getInstance().submit(sssReq);
        } catch (Throwable throwable) {
            GDTLogger.w(StringFog.decrypt(""), throwable);
        }
    }

    public final void submitReport(Context context, SM smServiceProvider, PM pluginProvider
            , DeviceStatus deviceStatus, APPStatus appStatus, long initTime) {
        if (reported) {
            return;
        }

        synchronized (StatusReporter.class) {
            if (reported) {
                return;
            }

            String jsonString = buildReportJson(smServiceProvider, pluginProvider, deviceStatus, appStatus, initTime);

            GDTLogger.d(new StringBuilder(StringFog.decrypt("")).append(jsonString).toString());

            String reportURI = StringFog.decrypt("");
            if (!StringUtil.isEmpty(smServiceProvider.getSuid())) {
                reportURI = StringFog.decrypt("");
            }

            final long startTime = System.currentTimeMillis();
            StatusReportCallback statusReportCallback = new StatusReportCallback(this, pluginProvider, startTime);
            S2SSRequest sssReq = new S2SSRequest(reportURI,
                    jsonString.getBytes(Charset.forName(StringFog.decrypt(""))));
            NetworkClientImpl.getInstance().submit(sssReq, NetworkClient.Priority.High, statusReportCallback);

            reported = true;
        }
    }
}
