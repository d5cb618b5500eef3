package com.bytedance.sdk.openadsdk.stats;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.KeyProvider;
import com.bytedance.sdk.openadsdk.core.PrefsManager;
import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.AdIdProvider;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.CipherUtils;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.EventPayload;
import com.bytedance.sdk.openadsdk.stats.event.BaseEvent;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.LocationInfo;
import com.bytedance.sdk.openadsdk.utils.LocationProvider;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventReporter {

    private static volatile EventReporter instance;

    private EventReporter() {}

    public static EventReporter getInstance() {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 通用事件上报
     */
    public void reportEvent(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setTimestamp(System.currentTimeMillis() / 1000L);
        AdManager.getEventManager().log(event);
    }

    public void reportMessage(String version) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringFog.decrypt(""), version);
        } catch (Throwable ignored) {
        }

        BaseEvent<?> event = BaseEvent.create()
                .setEventType(StringFog.decrypt(""))
                .setPayload(payload.toString());

        AdManager.getEventManager().log(event, false);
    }

    public void reportAction(String version) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringFog.decrypt(""), version);
        } catch (Throwable ignored) {
        }

        BaseEvent<?> event = BaseEvent.create()
                .setEventType(StringFog.decrypt(""))
                .setPayload(payload.toString());

        AdManager.getEventManager().log(event, false);
    }

    /**
     * 详细事件上报
     */
    public void reportDetail(String key, int status, String message) {
        JSONObject detail = new JSONObject();
        try {
            detail.put(StringFog.decrypt(""), key);
            detail.put(StringFog.decrypt(""), status);
            detail.put(StringFog.decrypt(""), message);
        } catch (Throwable ignored) {
        }

        BaseEvent<?> event = BaseEvent.create()
                .setEventType(StringFog.decrypt(""))
                .setPayload(detail.toString());

        AdManager.getEventManager().log(event, false);
    }

    /**
     * 权限状态上报
     */
    public void reportPermissionState() {
        boolean alist = AppConfigManager.getInstance().getPrivacyConfig().alist();
        boolean location = AppConfigManager.getInstance().getPrivacyConfig().isCanUseLocation();
        boolean storage = AppConfigManager.getInstance().getPrivacyConfig().isCanUseWriteExternal();
        boolean wifi = AppConfigManager.getInstance().getPrivacyConfig().isCanUseWifiState();
        boolean phone = AppConfigManager.getInstance().getPrivacyConfig().isCanUsePhoneState();

        JSONObject permission = new JSONObject();
        try {
            permission.put(StringFog.decrypt(""), location ? 1 : 0);
            permission.put(StringFog.decrypt(""), alist ? 1 : 0);
            permission.put(StringFog.decrypt(""), storage ? 1 : 0);
            permission.put(StringFog.decrypt(""), wifi ? 1 : 0);
            permission.put(StringFog.decrypt(""), phone ? 1 : 0);
        } catch (Throwable ignored) {
        }

        BaseEvent<?> event = BaseEvent.create()
                .setEventType(StringFog.decrypt(""))
                .setPayload(permission.toString());

        AdManager.getEventManager().log(event, false);
    }

    public void reportDisplay(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setEventType(StringFog.decrypt(""));
        event.setTimestamp(System.currentTimeMillis() / 1000L);
        AdManager.getEventManager().log(event, true);
    }

    public void reportClick(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setEventType(StringFog.decrypt(""));
        event.setTimestamp(System.currentTimeMillis() / 1000L);
        AdManager.getEventManager().log(event, true);
    }

    public void reportClose(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setEventType(StringFog.decrypt(""));
        event.setTimestamp(System.currentTimeMillis() / 1000L);
        AdManager.getEventManager().log(event, true);
    }

    public void reportSkip(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setEventType(StringFog.decrypt(""));
        event.setTimestamp(System.currentTimeMillis() / 1000L);
        AdManager.getEventManager().log(event);
    }

    public void reportComplete(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setEventType(StringFog.decrypt(""));
        event.setTimestamp(System.currentTimeMillis() / 1000L);
        AdManager.getEventManager().log(event, true);
    }

    public void reportPlay(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setEventType(StringFog.decrypt(""));
        event.setTimestamp(System.currentTimeMillis() / 1000L);
        AdManager.getEventManager().log(event,true);
    }

    public void reportInstall(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setEventType(StringFog.decrypt(""));
        event.setTimestamp(System.currentTimeMillis() / 1000L);
        AdManager.getEventManager().log(event);
    }

    /**
     * 判断是否应该上报事件（控制重复上报）
     *
     * @return true 表示可以上报，false 表示已经上报过无需再报
     */
    private boolean shouldReport(String eventName, int step) {

        PrefsManager prefs = PrefsManager.getInstance(AdManager.getContext());
        int flags = prefs.getInt(eventName, 0);

        boolean shouldReport = (flags & (1 << 1)) == 0   // 首次
                || ((flags & 1) != step);          // 或者状态变化

        if (shouldReport) {
            prefs.putInt(eventName, step + 2);       // 标记“曾经上报过”+最新状态
        }

        return shouldReport;
    }

    /**
     * 异步上报（按上报状态去重）
     */
    public void reportDelayed(BaseEvent<?> event) {
        if (isNull(event)) return;

        ExecutorManager.getInstance().postIo(new Runnable() {
            @Override
            public void run() {
                if (isNull(event)) return;
                String eventName = event.getEventName();
                if (shouldReport(eventName, 1)) {
                    event.setEventType(StringFog.decrypt(""));
                    AdManager.getEventManager().log(event);
                }
            }
        }, 5);
    }

    /**
     * 异步上报（按上报状态去重）
     */
    public void reportDelayedRetry(BaseEvent<?> event) {
        if (isNull(event)) return;

        ExecutorManager.getInstance().postIo(new Runnable() {
            @Override
            public void run() {
                if (isNull(event)) return;
                String eventName = event.getEventName();
                if (shouldReport(eventName, 0)) {
                    event.setEventType(StringFog.decrypt(""));
                    AdManager.getEventManager().log(event);
                }
            }
        }, 5);
    }

    public void reportRaw(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setEventType(StringFog.decrypt(""));
        AdManager.getEventManager().log(event);
    }

    public void reportLaunch(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setEventType(StringFog.decrypt(""));
        event.setTimestamp(System.currentTimeMillis() / 1000L);
        AdManager.getEventManager().log(event);
    }

    public void reportDirect(BaseEvent<?> event) {
        if (isNull(event)) return;
        AdManager.getEventManager().log(event);
    }

    public void reportEnd(BaseEvent<?> event) {
        if (isNull(event)) return;
        event.setEventType(StringFog.decrypt(""));
        event.setTimestamp(System.currentTimeMillis() / 1000L);
        AdManager.getEventManager().log(event, true);
    }

    /**
     * 上报用户授权结果
     *
     * @param success 是否授权成功
     * @param permissions 权限列表
     */
    public void reportPermissionsGranted(boolean success, String[] permissions) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringFog.decrypt(""), success ? 1 : 0);
            if (permissions != null && permissions.length > 0) {
                StringBuilder permissionsStr = new StringBuilder();
                for (String permission : permissions) {
                    if (!TextUtils.isEmpty(permission)) {
                        permissionsStr.append(permission).append(StringFog.decrypt(""));
                    }
                }
                payload.put(StringFog.decrypt(""), permissionsStr.toString());
            }

        } catch (Throwable ignored) {
        }

        BaseEvent<?> event = BaseEvent.create()
                .setEventType(StringFog.decrypt(""))
                .setTimestamp(System.currentTimeMillis() / 1000L)
                .setPayload(payload.toString());

        AdManager.getEventManager().log(event);
    }

    /**
     * 批量上报事件
     */
    public void reportEventList(List<EventPayload> events, AdInfo adInfo, JSONObject extra) {
        if (events == null || events.size() == 0 || adInfo == null) return;

        ExecutorManager.getInstance().postIo(new Runnable() {
            @Override
            public void run() {
                // 受限时仅在网络类型为 4 时上报
                if (!(com.bytedance.sdk.openadsdk.core.h_2.c().isWifiOnly() && DeviceUtils.getNetworkType(AdManager.getContext()) != 4)) {
                    JSONObject json = buildEventJson(events, adInfo, extra);
                    AdManager.getAdEvaluator().evaluate(json);
                }
            }
        }, 5);
    }

    private JSONObject buildEventJson(List<EventPayload> events, AdInfo adInfo, JSONObject extra) {
        if (events == null || events.size() == 0 || adInfo == null) return null;

        JSONObject payload = new JSONObject();
        JSONObject eventData = new JSONObject();

        try {
            eventData.put(StringFog.decrypt(""), adInfo.getSourceName());
            eventData.put(StringFog.decrypt(""), DeviceUtils.getNetworkType(AdManager.getContext()));
            eventData.put(StringFog.decrypt(""), (System.currentTimeMillis() / 1000L));
            eventData.put(StringFog.decrypt(""), adInfo.getAdId());
            eventData.put(StringFog.decrypt(""), StringFog.decrypt(""));
            eventData.put(StringFog.decrypt(""), AppConfigManager.getInstance().getAppId());
            eventData.put(StringFog.decrypt(""), AdIdProvider.getDeviceId(AdManager.getContext()));

            LocationInfo locationInfo = LocationProvider.getLocation(AdManager.getContext());
            JSONObject positionJson = new JSONObject();
            if (locationInfo != null) {
                positionJson.put(StringFog.decrypt(""), locationInfo.longitude);
                positionJson.put(StringFog.decrypt(""), locationInfo.latitude);
            }
            eventData.put(StringFog.decrypt(""), positionJson);

            JSONArray dataArray = new JSONArray();
            for (EventPayload event : events) {
                if (event != null) dataArray.put(event.toJson());
            }
            eventData.put(StringFog.decrypt(""), dataArray);

            if (extra != null) {
                eventData.put(StringFog.decrypt(""), extra);
                Logger2.debug(StringFog.decrypt(""),
                        StringFog.decrypt("") + extra.toString());
            }

            String encrypted = CipherUtils.encrypt(AdUtils.preprocess(eventData.toString()),
                    KeyProvider.getKey());
            payload.put(StringFog.decrypt(""), encrypted);

            Logger2.error(StringFog.decrypt(""),
                    StringFog.decrypt("") + encrypted);
        } catch (Exception ignored) {}

        return payload;
    }

    private boolean isNull(BaseEvent<?> event) {
        return event == null;
    }
}
