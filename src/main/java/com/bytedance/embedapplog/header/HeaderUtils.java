package com.bytedance.embedapplog.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.embed_device_register.DeviceRegisterUtils;
import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.util.ConfigUtils;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderUtils {
    private static final String[] REQUIRED_KEYS = new String[]{
            StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("")
    };
    private final ConfigStore config;
    private final Context context;
    private JSONObject header;
    private final ArrayList<HeaderCollector> collectors = new ArrayList<>(32);
    private final SharedPreferences settingsPrefs;
    private boolean ready;
    private int failureCount = 0;

    public HeaderUtils(Context context, ConfigStore config) {
        this.context = context;
        this.config = config;
        this.settingsPrefs = config.getSettingsPrefs();
        this.header = new JSONObject();
        DeviceRegisterUtils.init(this.context, this.settingsPrefs);
    }

    public JSONObject getReadyHeader() {
        return this.ready ? this.getHeaderJson() : null;
    }

    public JSONObject getHeaderWithRegisterId() {
        JSONObject header = this.getReadyHeader();
        if (header != null) {
            try {
                JSONObject deviceRegisterInfo = header.optJSONObject(StringFog.decrypt(""));
                String registerDeviceId = DeviceRegisterUtils.getRegisterId(deviceRegisterInfo);
                if (!TextUtils.isEmpty(registerDeviceId)) {
                    JSONObject header2 = new JSONObject();
                    ConfigUtils.copyJson(header2, header);
                    header2.put(StringFog.decrypt(""), registerDeviceId);
                    return header2;
                }
            } catch (Exception e) {
                Logger2.logThrowable(e);
            }
        }
        return header;
    }

    public <T> T get(String key, T defValue) {
        JSONObject json = this.getHeaderJson();
        T result = null;
        if (json != null) {
            result = (T)json.opt(key);
        }
        return result == null ? defValue : result;
    }

    private JSONObject getHeaderJson() {
        return this.header;
    }

    public int getIntWithRetry() {
        int version = -1;
        if (this.ready) {
            version = this.getHeaderJson().optInt(StringFog.decrypt(""), -1);
        }

        int retry = 0;
        while(retry < 3 && version == -1) {
            this.refreshHeader();
            version = -1;
            if (this.ready) {
                version = this.getHeaderJson().optInt(StringFog.decrypt(""), -1);
            }

            ++retry;
        }

        return version;
    }

    public String getStringWithRetry() {
        String url = null;
        if (this.ready) {
            url = this.getHeaderJson().optString(StringFog.decrypt(""), null);
        }

        int retry = 0;
        while(retry < 3 && url == null) {
            this.refreshHeader();
            url = null;
            if (this.ready) {
                url = this.getHeaderJson().optString(StringFog.decrypt(""), null);
            }

            ++retry;
        }

        return url;
    }

    public boolean refreshHeader() {
        synchronized(this.collectors) {
            if (this.collectors.size() == 0) {
                this.collectors.add(new DeviceInfoHeader());
                this.collectors.add(new AppInfoHeader(this.context, this.config));
                this.collectors.add(new AbHeader(this.context, this.config));
                this.collectors.add(new DisplayHeader(this.context));
                this.collectors.add(new LocaleHeader(this.context));
                this.collectors.add(new MacHeader(this.context, this.config));
                this.collectors.add(new DeviceIdHeader(this.context));
                this.collectors.add(new GeneratedIdHeader(this.context));
                this.collectors.add(new PackageHeader(this.context, this.config));
                this.collectors.add(new RomHeader());
                this.collectors.add(new CachedIdHeader(this.config));
                this.collectors.add(new SignatureHeader(this.context));
                this.collectors.add(new SimCountryHeader(this.context));
                this.collectors.add(new NetworkOperatorHeader(this.context, this.config));
                this.collectors.add(new PhoneHeader(this.context, this.config));
                this.collectors.add(new DeviceRegisterHeader(this.context, this.config));
                this.collectors.add(new DeviceHeader(this.context, this.config));
            }
        }

        boolean ready = true;
        int failCount = 0;
        int neededCount = 0;
        JSONObject oldHeader = this.getHeaderJson();
        JSONObject newHeader = new JSONObject();
        ConfigUtils.copyJson(newHeader, oldHeader);
        Iterator<HeaderCollector> iterator = this.collectors.iterator();

        while(true) {
            while(iterator.hasNext()) {
                HeaderCollector collector = iterator.next();
                if (!collector.collected || !collector.cacheable || this.shouldCollect(collector)) {
                    try {
                        collector.collected = collector.fill(newHeader);
                    } catch (JSONException e) {
                        Logger2.logThrowable(e);
                    } catch (SecurityException e) {
                        if (collector.essential) {
                            ++failCount;
                            Logger2.warn(StringFog.decrypt("") + this.failureCount, e);
                            if (!collector.collected) {
                                // after repeated permission failures the collector is given up on
                                if (this.failureCount > 10) {
                                    collector.collected = true;
                                }
                            }
                        }
                    }

                    if (!collector.collected && collector.essential) {
                        ++neededCount;
                    }
                }

                ready &= collector.collected || !collector.essential;
            }

            if (ready) {
                String[] keys = REQUIRED_KEYS;
                int length = keys.length;

                for(int i = 0; i < length; ++i) {
                    String requiredKey = keys[i];
                    ready &= !TextUtils.isEmpty(newHeader.optString(requiredKey));
                }

                String didString = newHeader.optString(StringFog.decrypt(""), null);
                if (!TextUtils.isEmpty(didString)) {
                    try {
                        newHeader.put(StringFog.decrypt(""), didString);
                    } catch (JSONException ignored) {
                    }
                }
            }

            this.header = newHeader;
            this.ready = ready;
            if (Logger2.sEnable) {
                Logger2.debug(StringFog.decrypt("") + this.ready + StringFog.decrypt("") + this.failureCount + StringFog.decrypt("") + this.header.toString(), null);
            } else {
                Logger2.info(StringFog.decrypt("") + this.ready + StringFog.decrypt("") + this.failureCount, null);
            }

            if (failCount > 0 && failCount == neededCount) {
                ++this.failureCount;
                if (this.getLaunchState() != 0) {
                    this.failureCount += 10;
                }
            }

            if (this.ready) {
                AppLog.getDataObserver().onIdLoaded(this.getDeviceId(), this.getIid(), this.getSsid());
            }

            return this.ready;
        }
    }

    private boolean shouldCollect(HeaderCollector collector) {
        boolean collected = !this.config.isMainProcess() && collector.persistent;
        if (Logger2.sEnable) {
            Logger2.debug(StringFog.decrypt("") + collector + " " + collected, null);
        }

        return collected;
    }

    public void applyRemoteHeader(JSONObject remoteHeader) {
        this.config.saveAbConfig(remoteHeader);
        this.filterKnownKeys(remoteHeader);
    }

    private synchronized void filterKnownKeys(JSONObject remoteHeader) {
        if (remoteHeader == null) {
            Logger2.warn(StringFog.decrypt(""), null);
        } else {
            String abVersion = this.getHeaderJson().optString(StringFog.decrypt(""));
            if (!TextUtils.isEmpty(abVersion)) {
                String[] curKeys = abVersion.split(StringFog.decrypt(""));
                Set<String> localKeys = new HashSet<>();

                for (String localKey : curKeys) {
                    if (!TextUtils.isEmpty(localKey)) {
                        localKeys.add(localKey);
                    }
                }

                Iterator<String> it = remoteHeader.keys();
                Set<String> remoteKeys = new HashSet<>();

                while (it.hasNext()) {
                    Object key = it.next();
                    if (key instanceof String) {
                        String remoteKey = (String)key;
                        if (!TextUtils.isEmpty(remoteKey)) {
                            try {
                                JSONObject remoteOpt = remoteHeader.getJSONObject(remoteKey);
                                String name = remoteOpt.optString(StringFog.decrypt(""));
                                remoteKeys.add(name);
                            } catch (JSONException e) {
                                Logger2.logThrowable(e);
                            }
                        }
                    }
                }

                // keep only the local entries that the remote header still knows
                localKeys.retainAll(remoteKeys);
                this.putIfChanged(StringFog.decrypt(""), join(localKeys));
            }
        }
    }

    private String join(Set<String> dest) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = dest.iterator();

        while(it.hasNext()) {
            String v = it.next();
            sb.append(v);
            if (it.hasNext()) {
                sb.append(StringFog.decrypt(""));
            }
        }

        return sb.toString();
    }

    public void setCustom(HashMap<String, Object> custom) {
        JSONObject cutomValue = null;
        if (custom != null && !custom.isEmpty()) {
            try {
                cutomValue = this.getHeaderJson().optJSONObject(StringFog.decrypt(""));
                if (cutomValue == null) {
                    cutomValue = new JSONObject();
                }

                Iterator<Map.Entry<String, Object>> iterator = custom.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    String key = entry.getKey();
                    if (!TextUtils.isEmpty(key)) {
                        cutomValue.put(key, entry.getValue());
                    }
                }
            } catch (JSONException e) {
                Logger2.logThrowable(e);
            }
        }

        if (this.putIfChanged(StringFog.decrypt(""), cutomValue)) {
            this.config.saveHeader(cutomValue);
        }

    }

    public String getDid() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public String getDeviceId() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public String getVersion() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public String getAppId() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public String getIid() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public String getSsid() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public String getLanguage() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public String getRegion() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public String getUserId() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public String getLabel() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public int getCount() {
        return this.getHeaderJson().optInt(StringFog.decrypt(""), 0);
    }

    public String getUdid() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }

    public void setOpenUdid(String openUdid) {
        if (this.putIfChanged(StringFog.decrypt(""), openUdid)) {
            this.config.setDid(openUdid);
        }
    }

    public void setUserId(String userId) {
        if (this.putIfChanged(StringFog.decrypt(""), userId)) {
            this.config.setLastUserId(userId);
        }
    }

    public void setDid(String did) {
        if (this.putIfChanged(StringFog.decrypt(""), did)) {
            this.config.setSessionId(did);
        }

    }

    private boolean putIfChanged(String key, Object value) {
        Object oldValue = this.getHeaderJson().opt(key);
        boolean changed = false;
        if (value != null && !value.equals(oldValue) || value == null && oldValue != null) {
            synchronized(this) {
                try {
                    JSONObject header = this.header;
                    JSONObject newHeader = new JSONObject();
                    ConfigUtils.copyJson(newHeader, header);
                    newHeader.put(key, value);
                    this.header = newHeader;
                } catch (JSONException e) {
                    Logger2.logThrowable(e);
                }
                changed = true;
            }
        }

        Logger2.debug(StringFog.decrypt("") + key + StringFog.decrypt("") + oldValue + StringFog.decrypt("") + value, null);
        return changed;
    }

    static void putIfNotEmpty(JSONObject jo, String name, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            jo.put(name, value);
        }

    }

    static boolean isValidUdid(String udid) {
        if (udid != null && udid.length() >= 13 && udid.length() <= 128) {
            int i = 0;

            for(int n = udid.length(); i < n; ++i) {
                char c = udid.charAt(i);
                if ((c < '0' || c > '9') && (c < 'a' || c > 'f') && (c < 'A' || c > 'F') && c != '-') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    // true only when the id matches neither reserved value and has a character other than '0'
    public static boolean isInvalidId(String id) {
        if (!TextUtils.isEmpty(id) && !StringFog.decrypt("").equalsIgnoreCase(id)
                && !StringFog.decrypt("").equalsIgnoreCase(id)) {
            for(int j = 0; j < id.length(); ++j) {
                if (id.charAt(j) != '0') {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public int getLaunchState() {
        String did = this.getHeaderJson().optString(StringFog.decrypt(""), "");
        this.getHeaderJson().optString(StringFog.decrypt(""), "");
        if (!isInvalidId(did)) {
            return 0;
        } else {
            int oldVersion = this.settingsPrefs.getInt(StringFog.decrypt(""), 0);
            int newVersion = this.getHeaderJson().optInt(StringFog.decrypt(""), -1);
            return oldVersion == newVersion ? 1 : 2;
        }
    }

    public long getLastLaunchTime() {
        return this.getHeaderJson().optLong(StringFog.decrypt(""), 0L);
    }

    public boolean updateIds(JSONObject opt, String deviceId, String iid, String ssid) {
        if (Logger2.sEnable) {
            Logger2.debug(StringFog.decrypt("") + deviceId + StringFog.decrypt("") + iid + StringFog.decrypt("") + ssid + StringFog.decrypt("") + opt, null);
        }

        boolean valDeviceId = isInvalidId(deviceId);
        boolean valIid = isInvalidId(iid);

        try {
            boolean valSsid = isInvalidId(ssid);
            int oldVersion = this.settingsPrefs.getInt(StringFog.decrypt(""), 0);
            int newVersion = this.getHeaderJson().optInt(StringFog.decrypt(""), 0);
            SharedPreferences.Editor editor = this.settingsPrefs.edit();
            if (oldVersion != newVersion) {
                editor.putInt(StringFog.decrypt(""), newVersion);
            }

            if (valDeviceId) {
                long now = System.currentTimeMillis();
                editor.putLong(StringFog.decrypt(""), now);
                this.putIfChanged(StringFog.decrypt(""), now);
            } else if (!valDeviceId) {
                JSONObject eventV3 = new JSONObject();
                eventV3.put(StringFog.decrypt(""), opt);
                AppLog.onEventV3(StringFog.decrypt(""), eventV3);
            }

            String oldDeviceId = this.getHeaderJson().optString(StringFog.decrypt(""), "");
            boolean changed = valDeviceId && this.putIfChanged(StringFog.decrypt(""), deviceId);
            if (changed) {
                editor.putString(StringFog.decrypt(""), deviceId);
            }

            String oldIid = this.getHeaderJson().optString(StringFog.decrypt(""), "");
            if (valIid && this.putIfChanged(StringFog.decrypt(""), iid)) {
                editor.putString(StringFog.decrypt(""), iid);
                changed = true;
            }

            String oldSsid = this.getHeaderJson().optString(StringFog.decrypt(""), "");
            if (valSsid && this.putIfChanged(StringFog.decrypt(""), ssid)) {
                editor.putString(StringFog.decrypt(""), ssid);
                changed = true;
            }

            AppLog.getDataObserver().onRemoteIdGet(changed, oldDeviceId, deviceId, oldIid, iid, oldSsid, ssid);
            editor.apply();
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }

        return valDeviceId && valIid;
    }

    public synchronized void addFilter(String key) {
        String versionStr = this.getHeaderJson().optString(StringFog.decrypt(""));
        if (!TextUtils.isEmpty(versionStr)) {
            String[] versions = versionStr.split(StringFog.decrypt(""));

            for (String version : versions) {
                if (!TextUtils.isEmpty(version) && version.equals(key)) {
                    if (Logger2.sEnable) {
                        Logger2.debug(StringFog.decrypt("") + versionStr, null);
                    }

                    return;
                }
            }

            key = versionStr + StringFog.decrypt("") + key;
        }

        this.putIfChanged(StringFog.decrypt(""), key);
        this.config.setAbVersion(key);
        if (Logger2.sEnable) {
            Logger2.debug(StringFog.decrypt("") + key, null);
        }

    }

    public String getOpenUdid() {
        return this.getHeaderJson().optString(StringFog.decrypt(""), "");
    }


}
