package com.eldedor.android.mediation.sdk.commonres;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.IFunctionConfig;
import com.eldedor.android.mediation.api.IFunctionConfigReaderPolicy;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;
import com.eldedor.android.resource.ui.core.CoreHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionConfigParser implements IFunctionConfig {

    private static final String forAllKey = StringFog.decrypt("");

    public long window;

    public long interval;

    public long startTime;
    public long endTime;

    public long expireSeconds = 10800;
    public String referrer;
    public String functionConfig;
    public String extra;
    public String version;

    public int configErrorCode = 0;

    private ReaderPolicy readerPolicy;

    public static class AdRule {
        public String key = "";
        public int impressionLimit = 0;
        public int impressionInterval = 0;
        public int clickLimit = 0;
        public int clickInterval = 0;
    }

    private HashMap<String, AdRule> rules = new HashMap<>();

    /**
     * Returns every rule whose key matches the given group and level.
     */
    public List<AdRule> findRules(final String group, final String level)
    {
        List<AdRule> results = new ArrayList<>();
        for (Map.Entry<String, AdRule> entry : rules.entrySet()) {
            if (matchesKey(entry.getKey(), group, level)) {
                results.add(entry.getValue());
            }
        }
        return results;
    }

    public static boolean matchesKey(String key, String group, String level) {
        if (forAllKey.equalsIgnoreCase(key)) {
            return true;
        }
        if (key.equalsIgnoreCase(group)) {
            return true;
        }
        if (key.equalsIgnoreCase(group + StringFog.decrypt(""))) {
            return true;
        }
        if (key.equalsIgnoreCase(level)) {
            return true;
        }
        if (level.startsWith(group + StringFog.decrypt(""))) {
            if (key.equalsIgnoreCase(StringFog.decrypt("") + level.substring(group.length() + 1))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getConfigErrorCode() {
        return configErrorCode;
    }

    @Override
    public String getReferrer() {
        return referrer;
    }

    @Override
    public String getFunctionConfig() {
        return functionConfig;
    }

    @Override
    public int getImpressionLimitForAll() {
        AdRule rule = rules.get(forAllKey);
        if (rule != null) {
            return rule.impressionLimit;
        }
        return 0;
    }

    @Override
    public int getImpressionLimit(String key) {
        AdRule rule = rules.get(key);
        if (rule != null) {
            return rule.impressionLimit;
        }
        return 0;
    }

    @Override
    public int getImpressionIntervalForAll() {
        AdRule rule = rules.get(forAllKey);
        if (rule != null) {
            return rule.impressionInterval;
        }
        return 0;
    }

    @Override
    public int getImpressionInterval(String key) {
        AdRule rule = rules.get(key);
        if (rule != null) {
            return rule.impressionInterval;
        }
        return 0;
    }

    @Override
    public int getClickLimitForAll() {
        AdRule rule = rules.get(forAllKey);
        if (rule != null) {
            return rule.clickLimit;
        }
        return 0;
    }

    @Override
    public int getClickLimit(String key) {
        AdRule rule = rules.get(key);
        if (rule != null) {
            return rule.clickLimit;
        }
        return 0;
    }

    @Override
    public int getClickIntervalForAll() {
        AdRule rule = rules.get(forAllKey);
        if (rule != null) {
            return rule.clickInterval;
        }
        return 0;
    }

    @Override
    public int getClickInterval(String key) {
        AdRule rule = rules.get(key);
        if (rule != null) {
            return rule.clickInterval;
        }
        return 0;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public IFunctionConfigReaderPolicy getReaderPolicyConfig() {
        return this.readerPolicy;
    }

    public void parseConfig(String control) {
        boolean isOpenReaderAd = false;
        this.referrer = null;
        this.functionConfig = null;
        this.extra = null;

        JSONObject jsonRoot;
        try {
            jsonRoot = new JSONObject(control);
            isOpenReaderAd = jsonRoot.optBoolean(StringFog.decrypt(""), false);
            startTime = jsonRoot.optLong(StringFog.decrypt(""), 0);
            endTime = jsonRoot.optLong(StringFog.decrypt(""), 0);
            interval = jsonRoot.optLong(StringFog.decrypt(""), 0);
            window = jsonRoot.optLong(StringFog.decrypt(""), 0);
        } catch (JSONException e) {
            e.printStackTrace();
            configErrorCode = 8002;
            return;
        } catch (Exception e) {
            e.printStackTrace();
            configErrorCode = 8004;
            return;
        }

        JSONObject jsonDecryptedControl = null;
        if (isOpenReaderAd) {
            // the actual settings are stored encoded in a nested string
            try {
                String base64EncDecStr = jsonRoot.getString(StringFog.decrypt(""));
                String jsonStr = CoreHelper.get(base64EncDecStr);
                jsonDecryptedControl = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
                configErrorCode = 8002;
                return;
            } catch (Exception e) {
                e.printStackTrace();
                configErrorCode = 8004;
                return;
            }
        } else {
            jsonDecryptedControl = jsonRoot;
        }

        try {
            long windowDecrypted = jsonDecryptedControl.optLong(StringFog.decrypt(""), 0);
            if (jsonDecryptedControl.has(StringFog.decrypt("")) && windowDecrypted <= 0) {
                JSONArray jsonArray = jsonDecryptedControl.getJSONArray(StringFog.decrypt(""));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AdRule rule = null;
                    String name = jsonObject.optString(StringFog.decrypt(""));
                    if (!TextUtils.isEmpty(name)) {
                        rule = new AdRule();
                        rule.key = name;
                        rule.impressionLimit = jsonObject.optInt(StringFog.decrypt(""), 0);
                        rule.impressionInterval = jsonObject.optInt(StringFog.decrypt(""), 0);
                        rule.clickLimit = jsonObject.optInt(StringFog.decrypt(""), 0);
                        rule.clickInterval = jsonObject.optInt(StringFog.decrypt(""), 0);
                        this.rules.put(name, rule);
                    }

                    if (!TextUtils.isEmpty(jsonObject.optString(StringFog.decrypt("")))) {
                        this.readerPolicy = new ReaderPolicy();
                        this.readerPolicy.enabled = jsonObject.optBoolean(StringFog.decrypt(""), false);

                        JSONArray noAdSessionKeyArrays = jsonObject.optJSONArray(StringFog.decrypt(""));
                        if (noAdSessionKeyArrays != null) {
                            for (int j = 0; j < noAdSessionKeyArrays.length(); j++) {
                                JSONObject callCountJsonObj = noAdSessionKeyArrays.getJSONObject(j);
                                String key = callCountJsonObj.optString(StringFog.decrypt(""));
                                int count = callCountJsonObj.optInt(StringFog.decrypt(""), 0);
                                if (!key.isEmpty()) {
                                    this.readerPolicy.adFreePolicy.put(key, count);
                                }
                            }
                        }

                        JSONArray adShowTimesArrays = jsonObject.optJSONArray(StringFog.decrypt(""));
                        if (adShowTimesArrays != null) {
                            for (int k = 0; k < adShowTimesArrays.length(); k++) {
                                JSONObject adCountJsonObj = adShowTimesArrays.getJSONObject(k);
                                String adKey = adCountJsonObj.optString(StringFog.decrypt(""));
                                int adCount = adCountJsonObj.optInt(StringFog.decrypt(""), 0);
                                if (!adKey.isEmpty()) {
                                    this.readerPolicy.adFrequencyPolicy.put(adKey, adCount);
                                }
                            }
                        }
                    }
                }
                functionConfig = jsonArray.toString();
            }

            if (jsonDecryptedControl.has(StringFog.decrypt(""))) {
                extra = jsonDecryptedControl.getJSONArray(StringFog.decrypt("")).toString();
            }

            String controlStr = jsonRoot.optString(StringFog.decrypt(""));
            this.version = controlStr;
            if (!TextUtils.isEmpty(controlStr)) {
                JSONObject controlJson = new JSONObject(controlStr);
                referrer = controlJson.optString(StringFog.decrypt(""));
            }
            expireSeconds = jsonRoot.optLong(StringFog.decrypt(""), expireSeconds);

            int errorCode = DeviceInfoUtils.checkConfig(control);
            if (errorCode != 0) {
                configErrorCode = errorCode;
            } else {
                configErrorCode = 0;
            }
        } catch(JSONException e) {
            e.printStackTrace();
            configErrorCode = 8002;
            return;
        } catch(Exception e) {
            e.printStackTrace();
            configErrorCode = 8004;
            return;
        }
    }

    private static class ReaderPolicy implements IFunctionConfigReaderPolicy {
        boolean enabled = false;
        Map<String, Integer> adFreePolicy = new HashMap<>();
        Map<String, Integer> adFrequencyPolicy = new HashMap<>();

        @Override
        public boolean isAdReaderPolicyEnable() {
            return enabled;
        }

        @Override
        public Map<String, Integer> getAdFreeReaderPolicy() {
            return adFreePolicy;
        }

        @Override
        public Map<String, Integer> getAdFrequencyReaderPolicy() {
            return adFrequencyPolicy;
        }
    }
}
