package cn.jiguang.crash;

import android.content.Context;

import cn.jiguang.logging.Logger2;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.ReportCallBack;
import cn.jiguang.common.JsonUtils;
import cn.jiguang.internal.JConstants;
import cn.jiguang.util.AppUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportThread extends Thread implements ReportCallBack {
    private static JSONObject buildReportJson(Context context) {
        JSONArray item = CrashHandler.readCrashRecords(context);
        if (item == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringFog.decrypt(""), item);
            json.put(StringFog.decrypt(""), AppUtils.getNetworkTypeName(context));
            JsonUtils.putCommonInfo(context, json, StringFog.decrypt(""));
            Object obj = JCoreManager.onEvent(context, null, 68, null, null);
            JSONObject info = obj instanceof JSONObject ? (JSONObject) obj : null;
            if (info != null && info.length() > 0) {
                json.put(StringFog.decrypt(""), info);
            }
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public final void onFinish(int resCode) {
        Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + resCode);
        if (resCode == 0) {
            CrashHandler.clearCrashRecords(JConstants.getAppContext(null));
        }
    }

    @Override
    public final void run() {
        try {
            Context app = JConstants.getAppContext(null);
            if (app == null) {
                Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }
            JSONObject content = buildReportJson(app);
            if (content != null) {
                JCoreManager.onEvent(app, null, 15, null, null, content, this);
            }
        } catch (Throwable e) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
    }
}
