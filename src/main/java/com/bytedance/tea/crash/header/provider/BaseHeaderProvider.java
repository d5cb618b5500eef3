package com.bytedance.tea.crash.header.provider;

import android.content.Context;
import android.os.Process;

import com.bytedance.tea.crash.CrashCollector;
import com.bytedance.tea.crash.CrashConfig;
import com.bytedance.tea.crash.CrashInfo;
import com.bytedance.tea.crash.CrashManager;
import com.bytedance.tea.crash.model.CrashEvent;
import com.bytedance.tea.crash.header.BatteryUtils;
import com.bytedance.tea.crash.util.NetworkUtils;
import com.bytedance.tea.crash.util.ProcessInfo;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * header的生成器都从这里继承实现，每个生成器负责一类的事件的header生成。
 */

 public abstract class BaseHeaderProvider {

    protected CrashInfo crashType;
    protected Context context;
    protected HeaderConfig config;
    protected BatteryMonitor batteryMonitor;
    protected CrashConfig settings;

    BaseHeaderProvider(CrashInfo crashInfo, Context context, HeaderConfig headerConfig, BatteryMonitor batteryMonitor) {
        this.crashType = crashInfo;
        this.context = context;
        this.config = headerConfig;
        this.batteryMonitor = batteryMonitor;
        settings = CrashManager.getCommonParams().getConfig();
    }
    /**
     * 填充header，生成对应的header类型和各种通用字段
     */
    public CrashEvent fill(CrashEvent body) {
        if (body == null) {
            body = new CrashEvent();
        }

        addBaseParams(body);
        addJsonExtras(body);

        return body;
    }

    /**
     * 添加基础的公共参数字段
     *
     */
    void addBaseParams(CrashEvent body) {



        if (shouldAddBaseParams()) {
            if (config != null) {
                body.add(config);
            }

        }


        body.add(CrashManager.getHeaderInfo());

        body.put(StringFog.decrypt(""), !ProcessInfo.isMainProcess(context));
        body.put(StringFog.decrypt(""), Process.myPid());
        body.put(StringFog.decrypt(""), batteryMonitor.getBatteryLevel());
        body.add(settings.getBaseHeader());
        body.addExtra(CrashManager.getExtraInfo());
        body.put(CrashManager.getExtraKey(), CrashManager.getExtraValue());
        body.add(settings.getAppHeader());
        body.add(NetworkUtils.getNetworkInfo(context));

        if (shouldAddBattery()) {
            addBatteryInfo(body);
        }

        body.add(settings.getExtraHeader());

        String urlPrefix = CrashManager.getUrlPrefix();
        if (urlPrefix != null) {
            body.put(StringFog.decrypt(""), urlPrefix);
        }

        if (CrashManager.isDebug()) {

            body.put(StringFog.decrypt(""), 1);
        }

        body.setCommonData(CrashManager.getCollectorRegistry().getCommonData());

        body.put(StringFog.decrypt(""), UUID.randomUUID().toString());
    }


    void addCustomParams(CrashEvent body) {

        Map<String, Object> customParams = CrashManager.getCommonParams().getParams();
        if (customParams == null) {
            return;
        }

        if (customParams.containsKey(StringFog.decrypt(""))) {
            body.put(StringFog.decrypt(""), customParams.get(StringFog.decrypt("")));
        }

        if (customParams.containsKey(StringFog.decrypt(""))) {
            body.put(StringFog.decrypt(""), customParams.get(StringFog.decrypt("")));
        }

        if (customParams.containsKey(StringFog.decrypt(""))) {
            try {
                body.put(StringFog.decrypt(""), Integer.parseInt(customParams.get(StringFog.decrypt("")).toString()));
            } catch (Exception e) {
                body.put(StringFog.decrypt(""), customParams.get(StringFog.decrypt("")));
            }
        }

        if (customParams.containsKey(StringFog.decrypt(""))) {
            try {
                body.put(StringFog.decrypt(""), Integer.parseInt(customParams.get(StringFog.decrypt("")).toString()));
            } catch (Exception e) {
                body.put(StringFog.decrypt(""), customParams.get(StringFog.decrypt("")));
            }
        }
    }

    /**
     * 添加json通用字段
     */
    private void addJsonExtras(CrashEvent body) {
        List<CrashCollector> crashCollectors = CrashManager.getCollectorRegistry().getCollectors(crashType);
        if (crashCollectors != null) {
            JSONObject extras = new JSONObject();
            for (CrashCollector crashCollector : crashCollectors) {
                Map<String, Object> map = crashCollector.collect(crashType);
                if (map != null) {
                    try {
                        for (String key : map.keySet()) {
                            extras.put(key, map.get(key));
                        }
                    } catch (Throwable thr) {
                        // ignore
                    }
                }
            }
            body.put(StringFog.decrypt(""), extras);
        }
    }

    protected void addBatteryInfo(CrashEvent body) {
        JSONObject batteryObj = BatteryUtils.toJson(CrashManager.getBatteryState().getLevel(), CrashManager.getBatteryState().getStatus());
        body.addExtra(batteryObj);
    }



    /**
     * the header provider need add battery info
     */
    protected boolean shouldAddBattery() {
        return true;
    }

    /**
     * the header provider need add base params
     */
    protected boolean shouldAddBaseParams() {
        return true;
    }
}
