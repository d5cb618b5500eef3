package com.bytedance.embedapplog.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.embedapplog.InitConfig;
import com.bytedance.embedapplog.database.BaseEvent;
import com.bytedance.embedapplog.util.Assertions;
import com.bytedance.embedapplog.util.ConfigUtils;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a shortcut, e.g: preferences etc.
 */
public class ConfigStore {

	private final Context context;
	private final SharedPreferences settingsPrefs;
	private final SharedPreferences cachePrefs;
	private final SharedPreferences userPrefs;
	private final InitConfig initConfig;
	private volatile JSONObject abConfigCache;
	private volatile JSONObject remoteConfig;

	public ConfigStore(Context context, InitConfig config) {
		this.context = context;
		initConfig = config;
		String spName = StringFog.decrypt("");
		settingsPrefs = this.context.getSharedPreferences(spName, Context.MODE_PRIVATE);
		spName = StringFog.decrypt("");
		cachePrefs = this.context.getSharedPreferences(spName, Context.MODE_PRIVATE);
		spName = StringFog.decrypt("");
		userPrefs = this.context.getSharedPreferences(spName, Context.MODE_PRIVATE);
	}

	public InitConfig getInitConfig() {
		return initConfig;
	}

	public String getAppImei() {
		String appImei = initConfig.getAppImei();
		return appImei == null ? "" : appImei;
	}

	public boolean isPlayEnable() {
		return initConfig.isPlayEnable();
	}

	public boolean isImeiEnable() {
		return initConfig.isImeiEnable();
	}

	public String getUdid() {
		String key = StringFog.decrypt("");
		return userPrefs.getString(key, "");
	}

	public void saveUdid(String udid, int udidCount) {
		String[] keys = {
				StringFog.decrypt(""),
				StringFog.decrypt("")
		};
		userPrefs.edit().putString(keys[0], udid).putInt(keys[1], udidCount).apply();
	}

	public int getUdidCount() {
		String key = StringFog.decrypt("");
		return userPrefs.getInt(key, 0);
	}

	public CharSequence getCloudPkg() {
		return initConfig.getZiJieCloudPkg();
	}

	String getCloudPkgId() {
		return null;
	}

	public SharedPreferences getSettingsPrefs() {
		return settingsPrefs;
	}

	public JSONObject getRemoteConfig() {
		return remoteConfig;
	}

	public void applyRemoteConfig(JSONObject config) {
		if (Logger2.sEnable) {
			Logger2.debug(StringFog.decrypt("") + config.toString(), null);
		}
		remoteConfig = config;
		long now = System.currentTimeMillis();
		SharedPreferences.Editor editor = settingsPrefs.edit();
		String batchIntervalKey = StringFog.decrypt("");
		int batchIntervalSecond = config.optInt(batchIntervalKey, 0);
		if (batchIntervalSecond > 0 && batchIntervalSecond <= 604800L) {
			// up to 7days
			editor.putLong(batchIntervalKey, batchIntervalSecond * 1000L);
		} else {
			editor.remove(batchIntervalKey);
		}
		String realtimeIntervalKey = StringFog.decrypt("");
		int realtimeIntervalSecond = config.optInt(realtimeIntervalKey, 0);
		if (realtimeIntervalSecond > 0 && realtimeIntervalSecond <= 604800L) {
			// up to 7days
			editor.putLong(realtimeIntervalKey, realtimeIntervalSecond * 1000L);
		} else {
			editor.remove(realtimeIntervalKey);
		}
		String ttKey = StringFog.decrypt("");
		int ttl = config.optInt(ttKey, 0);
		if (ttl > 0 && ttl <= 604800L) {
			editor.putInt(ttKey, ttl);
		} else {
			editor.remove(ttKey);
		}
		String launchIntervalKey = StringFog.decrypt("");
		int launchIntervalSecond = config.optInt(launchIntervalKey, 0);
		if (launchIntervalSecond > 20 && launchIntervalSecond <= 604800L) {
			// more than 20s and up to 7days
			editor.putLong(launchIntervalKey, launchIntervalSecond * 1000L);
		} else {
			editor.remove(launchIntervalKey);
		}
		String logEnableKey = StringFog.decrypt("");
		boolean logEnable = config.optBoolean(logEnableKey, true);
		if (logEnable) {
			editor.putBoolean(logEnableKey, true);
		} else {
			editor.remove(logEnableKey);
		}
		Logger2.sEnable = logEnable;
		String abKey = StringFog.decrypt("");
		boolean ab_sdk_version = config.optBoolean(abKey, false);
		if (ab_sdk_version) {
			editor.putBoolean(abKey, true);
		} else {
			editor.remove(abKey);
		}
		String samplingRateKey = StringFog.decrypt("");
		int rate = config.optInt(samplingRateKey, 0);
		if (rate > 0 && rate <= 100) {
			editor.putInt(samplingRateKey, rate);
			Assertions.setEnabled(true);
		} else {
			editor.remove(samplingRateKey);
			Assertions.setEnabled(false);
		}
		String lastFetchKey = StringFog.decrypt("");
		editor.putLong(lastFetchKey, now);
		editor.apply();
	}

	public long getLastFetchTime() {
		return settingsPrefs.getLong(StringFog.decrypt(""), 0);
	}

	public int getSampleRate() {
		String samplingRateKey = StringFog.decrypt("");
		return settingsPrefs.getInt(samplingRateKey, 0);
	}

	public boolean shouldSend(ArrayList<BaseEvent> eventList) {
		return true;
	}

	public String getAid() {
		return initConfig.getAid();
	}

	public String getAppName() {
		return initConfig.getAppName();
	}

	String getChannel() {
		return initConfig.getChannel();
	}

	String getGoogleAid() {
		return initConfig.getGoogleAid();
	}

	String getLanguage() {
		return initConfig.getLanguage();
	}

	String getRegion() {
		return initConfig.getRegion();
	}

	public int getVersionCode() {
		return initConfig.getVersionCode();
	}

	/**
	 * save header.
	 */
	void saveHeader(JSONObject header) {
		String headerKey = StringFog.decrypt("");
		String value = header != null ? header.toString() : "";
		cachePrefs.edit().putString(headerKey, value).apply();
	}

	String getFallbackId() {
		String key = StringFog.decrypt("");
		return cachePrefs.getString(key, null);
	}

	String getHeader() {
		String key = StringFog.decrypt("");
		return cachePrefs.getString(key, null);
	}

	void setDid(String did) {
		String key = StringFog.decrypt("");
		cachePrefs.edit().putString(key, did).apply();
	}

	String getDid() {
		String key = StringFog.decrypt("");
		return cachePrefs.getString(key, "");
	}

	String getReleaseBuild() {
		return initConfig.getReleaseBuild();
	}

	void setSessionId(String sessionId) {
		String key = StringFog.decrypt("");
		cachePrefs.edit().putString(key, sessionId).apply();
	}

	String getSessionId() {
		String key = StringFog.decrypt("");
		return cachePrefs.getString(key, null);
	}

	String getLastUserId() {
		String key = StringFog.decrypt("");
		return settingsPrefs.getString(key, null);
	}

	void setLastUserId(String userId) {
		String key = StringFog.decrypt("");
		settingsPrefs.edit().putString(key, userId).apply();
	}

	public boolean isMainProcess() {
		if (initConfig.getProcess() == 0) {
			String procName = ConfigUtils.getProcessName(context);
			String colon = StringFog.decrypt("");
			initConfig.setProcess(!procName.contains(colon));
		}
		return initConfig.getProcess() == 1;
	}

	public long getBatchInterval() {
		String key = StringFog.decrypt("");
		return settingsPrefs.getLong(key, 30 * 1000L);
	}

	public long getRealtimeInterval() {
		String key = StringFog.decrypt("");
		return settingsPrefs.getLong(key, 30 * 1000L);
	}

	public long getLaunchInterval() {
		String key = StringFog.decrypt("");
		return settingsPrefs.getLong(key, 0);
	}

	public long getMinInterval() {
		return 10000L;
	}

	public String getAbVersion() {
		String m = initConfig.getAbVersion();
		if (!TextUtils.isEmpty(m)) {
			return m;
		}
		String key = StringFog.decrypt("");
		return cachePrefs.getString(key, null);
	}

	public String getAbClient() {
		return initConfig.getAbClient();
	}

	public void setAbVersion(String abVersion) {
		String key = StringFog.decrypt("");
		cachePrefs.edit().putString(key, abVersion).apply();
	}

	public String getAbGroup() {
		return initConfig.getAbGroup();
	}

	public String getAbFeature() {
		return initConfig.getAbFeature();
	}

	public JSONObject getAbConfigItem(String key) {
		return getAbConfig().optJSONObject(key);
	}

	void saveAbConfig(JSONObject header) {
		String key = StringFog.decrypt("");
		Logger2.debug(key + header.toString(), null);
		String abKey = StringFog.decrypt("");
		cachePrefs.edit().putString(abKey, header.toString()).apply();
		abConfigCache = null;
	}

	public JSONObject getAbConfig() {
		JSONObject abConfig = abConfigCache;
		if (abConfig != null) {
			return abConfig;
		}
		synchronized (this) {
			abConfig = null;
			try {
				if (isAbEnabled()) {
					String abKey = StringFog.decrypt("");
					String s = cachePrefs.getString(abKey, "");
					abConfig = new JSONObject(s);
				}
			} catch (JSONException e) {
			}
			if (abConfig == null) {
				abConfig = new JSONObject();
			}
			abConfigCache = abConfig;
			return abConfig;
		}
	}

	public boolean isAbEnabled() {
		String abKey = StringFog.decrypt("");
		return settingsPrefs.getBoolean(abKey, false);
	}

	public boolean isLogEnabled() {
		String key = StringFog.decrypt("");
		return settingsPrefs.getBoolean(key, false);
	}

	public String getTweakedChannel() {
		return initConfig.getTweakedChannel();
	}

	public void updateFilters(HashSet<String> batchEvents, HashSet<String> realtimeEvents) {
		// default
	}

	public String getVersion() {
		return initConfig.getVersion();
	}

	public String getVersionMinor() {
		return initConfig.getVersionMinor();
	}

	public void setTimeout(long timeout) {
		// default
	}
	public int getManifestVersionCode() {
		return initConfig.getManifestVersionCode();
	}

	public int getUpdateVersionCode() {
		return initConfig.getUpdateVersionCode();
	}

	String getAliyunUdid() {
		return initConfig.getAliyunUdid();
	}
}
