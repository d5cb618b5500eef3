package com.qq.e.comm.services;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.net.NetworkCallBack;
import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.StringUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class StatusReportCallback implements NetworkCallBack {

    private long startTime;
    private StatusReporter owner;
    private PM pluginManager;

    StatusReportCallback(StatusReporter owner, PM manager, long startTime) {
        this.owner = owner;
        this.pluginManager = manager;
        this.startTime = startTime;
    }

    @Override
    public void onException(Exception e) {
        GDTLogger.e(StringFog.decrypt(""), e);
        RetCodeService.getInstance().send(new RetCodeService.RetCodeInfo(StringFog.decrypt(""),
                StringFog.decrypt("")
                , "", -1, (int) (System.currentTimeMillis() - this.startTime), 0, 0, 1));
    }

    @Override
    public void onResponse(Request request, Response response) {
        try {
            if (response.getStatusCode() == 200) {
                String content = response.getStringContent();
                GDTLogger.d(new StringBuilder(StringFog.decrypt("")).append(content).toString());
                if (StringUtil.isEmpty(content)) {
                    GDTLogger.report(StringFog.decrypt(""));
                    return;
                }

                JSONObject jo = new JSONObject(content);
                int retCode = -1;
                if (jo.has(StringFog.decrypt(""))) {
                    retCode = jo.getInt(StringFog.decrypt(""));
                }
                if (retCode == 0) {
                    if (this.pluginManager != null) {
                        try {
                            this.pluginManager.getPOFactory().config(1, content);
                        } catch (PluginException e) {
                            e.printStackTrace();
                        }
                        if (jo.has(StringFog.decrypt(""))) {
                            JSONObject setting = jo.getJSONObject(StringFog.decrypt(""));
                            if (setting.has(StringFog.decrypt("")) && setting.has(StringFog.decrypt(""))) {
                                String sig = setting.getString(StringFog.decrypt(""));
                                String interfaceVersion = setting.getString(StringFog.decrypt(""));
                                this.pluginManager.update(sig, interfaceVersion);
                            }
                        }
                    }
                } else {
                    GDTLogger.e(new StringBuilder(StringFog.decrypt("")).append(retCode).toString());
                }
            } else {
                GDTLogger.e(new StringBuilder(StringFog.decrypt("")).append(response.getStatusCode()).toString());
            }
        } catch (IOException e) {
            GDTLogger.e(StringFog.decrypt(""), e);
        } catch (JSONException e) {
            GDTLogger.e(StringFog.decrypt(""), e);
        } finally {
            RetCodeService.getInstance().send(new RetCodeService.RetCodeInfo(StringFog.decrypt(""),
                    StringFog.decrypt("")
                    , "", response.getStatusCode(), (int) (System.currentTimeMillis() - this.startTime), 0, 0, 1));
        }
    }
}
