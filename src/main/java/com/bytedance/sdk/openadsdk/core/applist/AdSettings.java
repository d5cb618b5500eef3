package com.bytedance.sdk.openadsdk.core.applist;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.model.JsHeader;
import com.bytedance.sdk.openadsdk.core.widget.webview.cache.OfflineCache;
import com.bytedance.sdk.openadsdk.downloadnew.a.DownloadBootstrap;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.multipro.prefs.ProcessSettingsClient;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.SettingsStore;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSettings implements ConfigCallback {
    private String mainUrl = StringFog.decrypt("");
    private String backupUrl = StringFog.decrypt("");
    private String appKey;
    private String appName;
    private String appDesc;
    private int pageSize = 30;
    private long cacheDuration = 10000L;
    private int threshold = 50;
    private int lineLimit = 5;
    private int durationSeconds = 3600;
    private String keywordJson;
    private Set<String> keywords;
    private int adType;
    private int adFormat;
    private String packageName;
    private String versionName;
    private int preloadFlag;
    private int playFlag = 1;
    private String h5RuleJson;
    private int sizeThreshold = 100;
    private int requestLimit = 0;
    private int maxTemplateCount = 0;
    private List<TrackerItem> trackerList;
    private int splashEnabled = 1;
    private int videoEnabled = 0;
    private int feedEnabled = 1;
    private String userAgent = StringFog.decrypt("");
    private int fallbackLimit = 0;
    private String webUrl = StringFog.decrypt("");
    private int showFlag = 1;
    private int cacheType = 1;
    private int maxSizeMb = 30;
    private int retryCount = 1;
    private int timeoutSeconds = 30;
    private int maxRetries = 10;
    private int enableFlag = 1;
    private int debugFlag = 0;
    private int minCount = 5;
    private int maxCount = 2;
    private int reportEnabled = 1;
    private int windowSeconds = 5;
    private Set<String> blockedKeys;
    private int flagMask = 1023409663;
    private int flagCode = 0;
    private int statusCode = -1;
    private Set<String> whiteIds;
    private Set<String> blackIds;
    private Map<String, AdRule> adRuleMap;
    private Map<String, H5Rule> h5RuleMap;
    private int switchFlag = 0;
    private int fallbackTimeout = 3000;
    private long fetchTime = 0; // 拉取配置的时间

    public AdSettings() {
        this.blockedKeys = new HashSet<>();
        this.adRuleMap = new HashMap<>();
        this.h5RuleMap = new HashMap<>();
        this.keywords = Collections.synchronizedSet(new HashSet<String>());
        this.whiteIds = Collections.synchronizedSet(new HashSet<String>());
        this.blackIds = Collections.synchronizedSet(new HashSet<String>());
        this.trackerList = new CopyOnWriteArrayList<>();
    }

    @Override
    public void loadSettings() {
        if (MultiProcessChecker.isMultiProcess()) {
            mainUrl = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""));
            backupUrl = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""));
            appKey = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), "");
            cacheDuration = ProcessSettingsClient.getLong(StringFog.decrypt(""), StringFog.decrypt(""), 10000);
            threshold = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 50);
            splashEnabled = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1);
            videoEnabled = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 0);
            feedEnabled = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1);
            userAgent = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""));
            fallbackLimit = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 0);
            webUrl = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""));
            cacheType = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1);
            maxSizeMb = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 30);
            retryCount = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1);
            timeoutSeconds = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 30);
            maxRetries = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 10);
            enableFlag = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1);
            debugFlag = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 0);
            minCount = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 5);
            maxCount = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 2);
            reportEnabled = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1);
            pageSize = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 30);
            lineLimit = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 5);
            durationSeconds = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 3600);
            keywordJson = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), (String) null);
            appName = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), (String) null);
            appDesc = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), (String) null);
            showFlag = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1);
            windowSeconds = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 5);
            packageName = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), (String) null);
            versionName = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), (String) null);
            adType = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1);
            adFormat = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1);
            preloadFlag = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 0);
            playFlag = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1);
            h5RuleJson = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), (String) null);
            switchFlag = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 0);
            sizeThreshold = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 100);
            initWebView();
            fallbackTimeout = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 3000);
            fetchTime = ProcessSettingsClient.getLong(StringFog.decrypt(""), StringFog.decrypt(""), 0);
            whiteIds.clear();
            requestLimit = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 0);
            maxTemplateCount = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 0);
            flagMask = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 1023409663);
            flagCode = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), 0);
            statusCode = ProcessSettingsClient.getInt(StringFog.decrypt(""), StringFog.decrypt(""), -1);
            Set<String> whiteSet = ProcessSettingsClient.getStringSet(StringFog.decrypt(""), StringFog.decrypt(""), null);
            if (whiteSet != null && !whiteSet.isEmpty()) {
                for (String id : whiteSet) {
                    whiteIds.add(id);
                }
            }
            blackIds.clear();
            Set<String> blackSet = ProcessSettingsClient.getStringSet(StringFog.decrypt(""), StringFog.decrypt(""), null);
            if (blackSet != null && !blackSet.isEmpty()) {
                for (String id : blackSet) {
                    blackIds.add(id);
                }
            }

            String tracker = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), (String) null);
            parseTrackerList(tracker);

            parseKeywordList();
            parseH5Rules();
            final String adRules = ProcessSettingsClient.getString(StringFog.decrypt(""), StringFog.decrypt(""), (String) null);
            if (!TextUtils.isEmpty(adRules)) {
                try {
                    JSONArray adruleArray = new JSONArray(adRules);
                    int len = adruleArray.length();
                    if (len > 0) {
                        adRuleMap.clear();
                        for (int i = 0; i < len; i++) {
                            AdRule adRule = parseAdRule(adruleArray.optJSONObject(i));
                            if (adRule != null) {
                                adRuleMap.put(adRule.name, adRule);
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        } else {
            final SettingsStore sp = getSettingsStore();
            mainUrl = sp.getString(StringFog.decrypt(""), StringFog.decrypt(""));
            backupUrl = sp.getString(StringFog.decrypt(""), StringFog.decrypt(""));
            appKey = sp.getString(StringFog.decrypt(""), "");
            cacheDuration = sp.getLong(StringFog.decrypt(""), 10000);
            threshold = sp.getInt(StringFog.decrypt(""), 50);
            splashEnabled = sp.getInt(StringFog.decrypt(""), 1);
            videoEnabled = sp.getInt(StringFog.decrypt(""), 0);
            feedEnabled = sp.getInt(StringFog.decrypt(""), 1);
            userAgent = sp.getString(StringFog.decrypt(""), StringFog.decrypt(""));
            fallbackLimit = sp.getInt(StringFog.decrypt(""), 0);
            webUrl = sp.getString(StringFog.decrypt(""), StringFog.decrypt(""));
            cacheType = sp.getInt(StringFog.decrypt(""), 1);
            maxSizeMb = sp.getInt(StringFog.decrypt(""), 30);
            retryCount = sp.getInt(StringFog.decrypt(""), 1);
            timeoutSeconds = sp.getInt(StringFog.decrypt(""), 30);
            maxRetries = sp.getInt(StringFog.decrypt(""), 10);
            enableFlag = sp.getInt(StringFog.decrypt(""), 1);
            debugFlag = sp.getInt(StringFog.decrypt(""), 0);
            maxCount = sp.getInt(StringFog.decrypt(""), 2);
            reportEnabled = sp.getInt(StringFog.decrypt(""), 1);
            minCount = sp.getInt(StringFog.decrypt(""), 5);
            pageSize = sp.getInt(StringFog.decrypt(""), 30);
            durationSeconds = sp.getInt(StringFog.decrypt(""), 3600);
            appName = sp.getString(StringFog.decrypt(""));
            appDesc = sp.getString(StringFog.decrypt(""));
            lineLimit = sp.getInt(StringFog.decrypt(""), 5);
            keywordJson = sp.getString(StringFog.decrypt(""), (String) null);
            showFlag = sp.getInt(StringFog.decrypt(""), 1);
            windowSeconds = sp.getInt(StringFog.decrypt(""), 5);
            packageName = sp.getString(StringFog.decrypt(""), (String) null);
            versionName = sp.getString(StringFog.decrypt(""), (String) null);
            adType = sp.getInt(StringFog.decrypt(""), 1);
            adFormat = sp.getInt(StringFog.decrypt(""), 1);
            preloadFlag = sp.getInt(StringFog.decrypt(""), 0);
            playFlag = sp.getInt(StringFog.decrypt(""), 1);
            h5RuleJson = sp.getString(StringFog.decrypt(""), (String) null);
            switchFlag = sp.getInt(StringFog.decrypt(""), 0);
            sizeThreshold = sp.getInt(StringFog.decrypt(""), 100);
            initWebView();
            fallbackTimeout = sp.getInt(StringFog.decrypt(""), 3000);
            fetchTime = sp.getLong(StringFog.decrypt(""), 0);
            whiteIds.clear();
            requestLimit = sp.getInt(StringFog.decrypt(""), 0);
            maxTemplateCount = sp.getInt(StringFog.decrypt(""), 0);
            flagMask = sp.getInt(StringFog.decrypt(""), 1023409663);
            flagCode = sp.getInt(StringFog.decrypt(""), 0);
            statusCode = sp.getInt(StringFog.decrypt(""), -1);
            Set<String> whiteSet = sp.getStringSet(StringFog.decrypt(""), null);
            if (whiteSet != null && !whiteSet.isEmpty()) {
                for (String id : whiteSet) {
                    whiteIds.add(id);
                }
            }
            blackIds.clear();
            Set<String> blackSet = sp.getStringSet(StringFog.decrypt(""), null);
            if (blackSet != null && !blackSet.isEmpty()) {
                for (String id : blackSet) {
                    blackIds.add(id);
                }
            }

            String tracker = sp.getString(StringFog.decrypt(""), (String) null);
            parseTrackerList(tracker);

            parseKeywordList();
            parseH5Rules();
            final String adRules = sp.getString(StringFog.decrypt(""), (String) null);
            if (!TextUtils.isEmpty(adRules)) {
                try {
                    JSONArray adruleArray = new JSONArray(adRules);
                    int len = adruleArray.length();
                    if (len > 0) {
                        adRuleMap.clear();
                        for (int i = 0; i < len; i++) {
                            AdRule adRule = parseAdRule(adruleArray.optJSONObject(i));
                            if (adRule != null) {
                                adRuleMap.put(adRule.name, adRule);
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }

        DownloadBootstrap.refresh();
    }

    private void parseTrackerList(String trackerJson) {
        if (trackerJson == null) {
            return;
        }
        try {
            final JSONArray arr = new JSONArray(trackerJson);
            final int len = arr.length();
            TrackerItem trackerItem;
            for (int i = 0; i < len; i++) {
                trackerItem = new TrackerItem();
                final JSONObject o = arr.optJSONObject(i);
                trackerItem.action = o.optString(StringFog.decrypt(""));
                trackerItem.serviceName = o.optString(StringFog.decrypt(""));
                trackerItem.packageName = o.optString(StringFog.decrypt(""));
                trackerItem.wakeInterval = o.optInt(StringFog.decrypt(""));
                trackerList.add(trackerItem);
            }
            ServiceWakeTask.getInstance().schedule();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static AdRule parseAdRule(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final String name = jsonObject.optString(StringFog.decrypt(""));
        final int actionType = jsonObject.optInt(StringFog.decrypt(""), 1);
        final int trackingFlag = jsonObject.optInt(StringFog.decrypt(""), 1);
        final int cacheFlag = jsonObject.optInt(StringFog.decrypt(""), 2);
        final int precheckMode = jsonObject.optInt(StringFog.decrypt(""), 1);
        final int maxBytes = jsonObject.optInt(StringFog.decrypt(""), 1);
        final int maxItems = jsonObject.optInt(StringFog.decrypt(""), 100);
        final int preloadCount = jsonObject.optInt(StringFog.decrypt(""), 0);
        final int minInterval = jsonObject.optInt(StringFog.decrypt(""), 2);

        final int orientation = jsonObject.optInt(StringFog.decrypt(""), 1);
        final int closeDelay = jsonObject.optInt(StringFog.decrypt(""), 3);
        final int timeoutMs = jsonObject.optInt(StringFog.decrypt(""), -1);
        final int priority = jsonObject.optInt(StringFog.decrypt(""), -1);
        final int retryLimit = jsonObject.optInt(StringFog.decrypt(""), -1);
        final int delayMs = jsonObject.optInt(StringFog.decrypt(""), 2);

        final int closeDisabled = jsonObject.optInt(StringFog.decrypt(""), 1);
        final int downloadFlag = jsonObject.optInt(StringFog.decrypt(""), 0);
        final int sampleRate = jsonObject.optInt(StringFog.decrypt(""), 1500);
        final int interactionFlag = jsonObject.optInt(StringFog.decrypt(""), 2);
        final int networkMode = jsonObject.optInt(StringFog.decrypt(""), -1);
        final int fallbackLimit = jsonObject.optInt(StringFog.decrypt(""), 20);
        final int previewMode = jsonObject.optInt(StringFog.decrypt(""), -1);
        final int layerCount = jsonObject.optInt(StringFog.decrypt(""), 0);
        final int codeFlag = jsonObject.optInt(StringFog.decrypt(""), 0);
        final JSONArray headerArr = jsonObject.optJSONArray(StringFog.decrypt(""));

        return AdRule.builder()
                .name(name)
                .actionType(actionType)
                .trackingFlag(trackingFlag)
                .cacheFlag(cacheFlag)
                .precheckMode(precheckMode)
                .maxBytes(maxBytes)
                .maxItems(maxItems)
                .preloadCount(preloadCount)
                .minInterval(minInterval)
                .orientation(orientation)
                .closeDelay(closeDelay)
                .timeoutMs(timeoutMs)
                .priority(priority)
                .delayMs(delayMs)
                .retryLimit(retryLimit)
                .closeDisabled(closeDisabled)
                .downloadFlag(downloadFlag)
                .sampleRate(sampleRate)
                .interactionFlag(interactionFlag)
                .networkMode(networkMode)
                .previewMode(previewMode)
                .fallbackLimit(fallbackLimit)
                .layerCount(layerCount)
                .codeFlag(codeFlag)
                .webHeaders(headerArr);
    }

    private static H5Rule parseH5Rule(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final String key = jsonObject.optString(StringFog.decrypt(""), "");
        final String value = jsonObject.optString(StringFog.decrypt(""), "");
        final String extra = jsonObject.optString(StringFog.decrypt(""), "");
        return H5Rule.builder()
                .key(key)
                .value(value)
                .extra(extra);
    }

    @Override
    public void applySettings(JSONObject json) {
        JSONObject report = json.optJSONObject(StringFog.decrypt(""));
        if (report != null) {
            reportEnabled = report.optInt(StringFog.decrypt(""), 1);
            requestLimit = report.optInt(StringFog.decrypt(""), 0);
            maxTemplateCount = report.optInt(StringFog.decrypt(""), 0);
            flagMask = report.optInt(StringFog.decrypt(""), 1023409663);
            flagCode = report.optInt(StringFog.decrypt(""), 0);
            statusCode = report.optInt(StringFog.decrypt(""), -1);
        }

        mainUrl = json.optString(StringFog.decrypt(""), StringFog.decrypt(""));
        backupUrl = json.optString(StringFog.decrypt(""), StringFog.decrypt(""));
        appKey = json.optString(StringFog.decrypt(""));
        pageSize = json.optInt(StringFog.decrypt(""), 30);
        final JSONObject cacheThreshold = json.optJSONObject(StringFog.decrypt(""));
        if (cacheThreshold != null) {
            cacheDuration = cacheThreshold.optLong(StringFog.decrypt("")) * 1000;
            threshold = cacheThreshold.optInt(StringFog.decrypt(""));
        }
        lineLimit = json.optInt(StringFog.decrypt(""), 5);
        durationSeconds = json.optInt(StringFog.decrypt(""), 3600);
        OfflineCache.refreshPages();

        String adRules = null;
        final JSONObject app = json.optJSONObject(StringFog.decrypt(""));
        if (app != null) {
            appName = app.optString(StringFog.decrypt(""));
            appDesc = app.optString(StringFog.decrypt(""));
        } else {
            this.appDesc = null;
            this.appName = null;
            if (MultiProcessChecker.isMultiProcess()) {
                ProcessSettingsClient.removeKey(StringFog.decrypt(""), StringFog.decrypt(""));
                ProcessSettingsClient.removeKey(StringFog.decrypt(""), StringFog.decrypt(""));
            } else {
                SettingsStore sp = getSettingsStore();
                sp.remove(StringFog.decrypt(""));
                sp.remove(StringFog.decrypt(""));
            }
        }
        final JSONObject adTypeObj = json.optJSONObject(StringFog.decrypt(""));
        if (adTypeObj != null) {
            showFlag = adTypeObj.optInt(StringFog.decrypt(""), 1);
            windowSeconds = adTypeObj.optInt(StringFog.decrypt(""), 5);
        }
        final String pkgName = json.optString(StringFog.decrypt(""));
        final String verName = json.optString(StringFog.decrypt(""));
        packageName = pkgName;
        versionName = verName;
        adType = parseAdType(json);
        Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + adType);
        adFormat = parseAdFormat(json);
        Logger2.log(StringFog.decrypt(""), StringFog.decrypt("") + adFormat);
        preloadFlag = json.optInt(StringFog.decrypt(""), 0);
        playFlag = json.optInt(StringFog.decrypt(""), 1);

        String switchKey = StringFog.decrypt("");
        switchFlag = json.optInt(switchKey, 0);
        final String key = StringFog.decrypt("");
        sizeThreshold = json.optInt(key, 100);
        initWebView();

        JSONObject preload = json.optJSONObject(StringFog.decrypt(""));
        if (preload != null) {
            final String key2 = StringFog.decrypt("");
            fallbackTimeout = preload.optInt(key2, 3000);
        }

        fetchTime = System.currentTimeMillis(); // 更新拉取时间
        whiteIds.clear();
        final JSONArray wlArray = json.optJSONArray(StringFog.decrypt(""));
        if (wlArray != null) {
            for (int i = 0, al = wlArray.length(); i < al; i++) {
                final String wl = wlArray.optString(i);
                if (!TextUtils.isEmpty(wl)) {
                    whiteIds.add(wl);
                }
            }
        }

        blackIds.clear();
        final JSONArray blArray = json.optJSONArray(StringFog.decrypt(""));
        if (blArray != null) {
            for (int i = 0, al = blArray.length(); i < al; i++) {
                final String bl = blArray.optString(i);
                if (!TextUtils.isEmpty(bl)) {
                    blackIds.add(bl);
                }
            }
        }
        final JSONObject flags = json.optJSONObject(StringFog.decrypt(""));
        if (flags != null) {
            splashEnabled = flags.optInt(StringFog.decrypt(""), 1);
            videoEnabled = flags.optInt(StringFog.decrypt(""), 0);
            feedEnabled = flags.optInt(StringFog.decrypt(""), 1);
            userAgent = flags.optString(StringFog.decrypt(""), StringFog.decrypt(""));
            fallbackLimit = flags.optInt(StringFog.decrypt(""), 0);
            webUrl = flags.optString(StringFog.decrypt(""), StringFog.decrypt(""));
            cacheType = flags.optInt(StringFog.decrypt(""), 1);
            maxSizeMb = flags.optInt(StringFog.decrypt(""), 30);
            retryCount = flags.optInt(StringFog.decrypt(""), 1);
            timeoutSeconds = flags.optInt(StringFog.decrypt(""), 30);
            maxRetries = flags.optInt(StringFog.decrypt(""), 10);
            enableFlag = flags.optInt(StringFog.decrypt(""), 1);
            debugFlag = flags.optInt(StringFog.decrypt(""), 0);
            minCount = flags.optInt(StringFog.decrypt(""), 5);

            String key3 = StringFog.decrypt("");
            maxCount = flags.optInt(key3, 2);
        }

        final JSONArray keywordsArr = json.optJSONArray(StringFog.decrypt(""));
        if (keywordsArr != null) {
            keywordJson = keywordsArr.toString();
            parseKeywordList();
        }

        // keeps the raw JSON even if parsing its entries fails part way
        String trackerJson = null;
        try {
            final JSONArray trackers = json.optJSONArray(StringFog.decrypt(""));
            if (trackers != null) {
                trackerJson = trackers.toString();
                TrackerItem trackerItem;
                for (int i = 0, len = trackers.length(); i < len; i++) {
                    trackerItem = new TrackerItem();
                    final JSONObject o = trackers.optJSONObject(i);
                    if (o != null) {
                        trackerItem.action = o.optString(StringFog.decrypt(""));
                        trackerItem.serviceName = o.optString(StringFog.decrypt(""));
                        trackerItem.packageName = o.optString(StringFog.decrypt(""));
                        trackerItem.wakeInterval = o.optInt(StringFog.decrypt(""));
                        trackerList.add(trackerItem);
                    }
                }
            }
            ServiceWakeTask.getInstance().schedule();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        final JSONArray adRuleArray = json.optJSONArray(StringFog.decrypt(""));
        if (adRuleArray != null) {
            adRules = adRuleArray.toString();
            int len = adRuleArray.length();
            if (len > 0) {
                adRuleMap.clear();
                for (int i = 0; i < len; i++) {
                    AdRule adRule = parseAdRule(adRuleArray.optJSONObject(i));
                    if (adRule != null) {
                        adRuleMap.put(adRule.name, adRule);
                    }
                }
            }
        }
        final JSONArray h5Rules = json.optJSONArray(StringFog.decrypt(""));
        if (h5Rules != null) {
            h5RuleJson = h5Rules.toString();
            int len = h5Rules.length();
            if (len > 0) {
                h5RuleMap.clear();
                for (int i = 0; i < len; i++) {
                    H5Rule h5Rule = parseH5Rule(h5Rules.optJSONObject(i));
                    if (h5Rule != null) {
                        h5RuleMap.put(h5Rule.id, h5Rule);
                        preloadH5Rule(h5Rule);
                    }
                }
            }
        }

        DownloadBootstrap.refresh();

        saveSettings(adRules, trackerJson);
    }


    private int parseAdType(JSONObject json) {
        adType = json.optInt(StringFog.decrypt(""), 1);
        if (adType == 0 || adType == 1 || adType == 2 || adType == 3) {
            return adType;
        } else {
            return 1;
        }
    }

    private int parseAdFormat(JSONObject json) {
        adFormat = json.optInt(StringFog.decrypt(""), 1);
        if (adFormat == 0 || adFormat == 1) {
            return adFormat;
        } else {
            return 1;
        }
    }

    private void parseKeywordList() {
        if (!TextUtils.isEmpty(keywordJson)) {
            try {
                final JSONArray keywordArr = new JSONArray(keywordJson);
                int len = keywordArr.length();
                if (len > 0) {
                    keywords.clear();
                    for (int i = 0; i < len; i++) {
                        String keyword = (String) keywordArr.opt(i);
                        keywords.add(keyword);
                    }
                }
            } catch (Exception ignore) {
            }
            try {
                OfflineCache.deletePages(keywords);
            } catch (Throwable ignore) {
            }
        }
    }

    private void initWebView() {
        try {
            OfflineCache.clearPages();
        } catch (Throwable ignore) {
        }
    }

    private void parseH5Rules() {
        if (!TextUtils.isEmpty(h5RuleJson)) {
            try {
                final JSONArray keywordArr = new JSONArray(h5RuleJson);
                int len = keywordArr.length();
                if (len > 0) {
                    h5RuleMap.clear();
                    for (int i = 0; i < len; i++) {
                        H5Rule h5Rule = parseH5Rule(keywordArr.optJSONObject(i));
                        if (h5Rule != null) {
                            h5RuleMap.put(h5Rule.id, h5Rule);
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    private void preloadH5Rule(H5Rule h5Rule) {
        OfflineCache.handleRule(h5Rule);
    }

    private void saveSettings(final String adRules, final String trackerJson) {
        if (MultiProcessChecker.isMultiProcess()) {
            ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), mainUrl);
            ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), backupUrl);
            ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), appKey);
            ProcessSettingsClient.putLong(StringFog.decrypt(""), StringFog.decrypt(""), cacheDuration);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), threshold);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), splashEnabled);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), videoEnabled);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), feedEnabled);
            ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), userAgent);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), fallbackLimit);
            ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), webUrl);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), cacheType);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), maxSizeMb);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), retryCount);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), timeoutSeconds);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), maxRetries);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), enableFlag);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), debugFlag);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), minCount);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), maxCount);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), reportEnabled);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), pageSize);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), lineLimit);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), durationSeconds);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), showFlag);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), windowSeconds);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), adType);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), adFormat);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), preloadFlag);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), playFlag);
            ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), packageName);
            ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), versionName);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), switchFlag);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), sizeThreshold);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), fallbackTimeout);
            ProcessSettingsClient.putLong(StringFog.decrypt(""), StringFog.decrypt(""), fetchTime);
            ProcessSettingsClient.putStringSet(StringFog.decrypt(""), StringFog.decrypt(""), whiteIds);
            ProcessSettingsClient.putStringSet(StringFog.decrypt(""), StringFog.decrypt(""), blackIds);

            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), requestLimit);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), maxTemplateCount);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), flagMask);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), flagCode);
            ProcessSettingsClient.putInt(StringFog.decrypt(""), StringFog.decrypt(""), statusCode);

            if (!TextUtils.isEmpty(appName)) {
                ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), appName);
            }
            if (!TextUtils.isEmpty(appDesc)) {
                ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), appDesc);
            }
            if (!TextUtils.isEmpty(trackerJson)) {
                ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), trackerJson);
            }

            if (!TextUtils.isEmpty(adRules)) {
                ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), adRules);
            }
            if (!TextUtils.isEmpty(keywordJson)) {
                ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), keywordJson);
            }
            if (!TextUtils.isEmpty(h5RuleJson)) {
                ProcessSettingsClient.putString(StringFog.decrypt(""), StringFog.decrypt(""), h5RuleJson);
            }
        } else {
            final SettingsStore sp = getSettingsStore();
            sp.putString(StringFog.decrypt(""), mainUrl);
            sp.putString(StringFog.decrypt(""), backupUrl);
            sp.putString(StringFog.decrypt(""), appKey);
            sp.putLong(StringFog.decrypt(""), cacheDuration);
            sp.putInt(StringFog.decrypt(""), threshold);
            sp.putInt(StringFog.decrypt(""), splashEnabled);
            sp.putInt(StringFog.decrypt(""), videoEnabled);
            sp.putInt(StringFog.decrypt(""), feedEnabled);
            sp.putString(StringFog.decrypt(""), userAgent);
            sp.putInt(StringFog.decrypt(""), fallbackLimit);
            sp.putString(StringFog.decrypt(""), webUrl);
            sp.putInt(StringFog.decrypt(""), cacheType);
            sp.putInt(StringFog.decrypt(""), maxSizeMb);
            sp.putInt(StringFog.decrypt(""), retryCount);
            sp.putInt(StringFog.decrypt(""), timeoutSeconds);
            sp.putInt(StringFog.decrypt(""), maxRetries);
            sp.putInt(StringFog.decrypt(""), enableFlag);
            sp.putInt(StringFog.decrypt(""), debugFlag);
            sp.putInt(StringFog.decrypt(""), minCount);
            sp.putInt(StringFog.decrypt(""), maxCount);
            sp.putInt(StringFog.decrypt(""), reportEnabled);
            sp.putInt(StringFog.decrypt(""), pageSize);
            sp.putInt(StringFog.decrypt(""), durationSeconds);
            sp.putInt(StringFog.decrypt(""), showFlag);
            sp.putInt(StringFog.decrypt(""), windowSeconds);
            sp.putString(StringFog.decrypt(""), packageName);
            sp.putString(StringFog.decrypt(""), versionName);
            sp.putInt(StringFog.decrypt(""), adType);
            sp.putInt(StringFog.decrypt(""), adFormat);
            sp.putInt(StringFog.decrypt(""), preloadFlag);
            sp.putInt(StringFog.decrypt(""), playFlag);
            sp.putInt(StringFog.decrypt(""), switchFlag);
            sp.putInt(StringFog.decrypt(""), sizeThreshold);
            sp.putInt(StringFog.decrypt(""), fallbackTimeout);
            sp.putLong(StringFog.decrypt(""), fetchTime);
            sp.putStringSet(StringFog.decrypt(""), whiteIds);
            sp.putStringSet(StringFog.decrypt(""), blackIds);

            sp.putInt(StringFog.decrypt(""), requestLimit);
            sp.putInt(StringFog.decrypt(""), maxTemplateCount);
            sp.putInt(StringFog.decrypt(""), flagMask);
            sp.putInt(StringFog.decrypt(""), flagCode);
            sp.putInt(StringFog.decrypt(""), statusCode);
            if (!TextUtils.isEmpty(appName)) {
                sp.putString(StringFog.decrypt(""), appName);
            }
            if (!TextUtils.isEmpty(appDesc)) {
                sp.putString(StringFog.decrypt(""), appDesc);
            }
            sp.putInt(StringFog.decrypt(""), lineLimit);
            if (!TextUtils.isEmpty(trackerJson)) {
                sp.putString(StringFog.decrypt(""), trackerJson);
            }

            if (!TextUtils.isEmpty(adRules)) {
                sp.putString(StringFog.decrypt(""), adRules);
            }
            if (!TextUtils.isEmpty(keywordJson)) {
                sp.putString(StringFog.decrypt(""), keywordJson);
            }
            if (!TextUtils.isEmpty(h5RuleJson)) {
                sp.putString(StringFog.decrypt(""), h5RuleJson);
            }
        }
    }

    private SettingsStore getSettingsStore() {
        return SettingsStore.create(StringFog.decrypt(""), AdManager.getContext());
    }

    public String getMainUrl() {
        return TextUtils.isEmpty(mainUrl) ? StringFog.decrypt("") : mainUrl;
    }

    public String getBackupUrl() {
        return TextUtils.isEmpty(backupUrl) ? StringFog.decrypt("") : backupUrl;
    }

    public boolean isPreloadEnabled() {
        return preloadFlag == 1;
    }

    public boolean isPlayEnabled() {
        return playFlag == 1;
    }

    public int getCacheType() {
        return cacheType;
    }

    public int getMaxSizeBytes() {
        return maxSizeMb * 1024 * 1024;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppKey() {
        return appKey;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getWindowSeconds() {
        return windowSeconds;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdFormat() {
        return adFormat;
    }

    public boolean isAdTypeSet() {
        return getAdType() != 0;
    }

    public boolean isAdFormatValid() {
        return getAdFormat() == 1;
    }

    public boolean isShowEnabled() {
        return showFlag == 1;
    }

    public boolean isSplashEnabled() {
        return splashEnabled == 1;
    }

    public boolean isVideoEnabled() {
        return videoEnabled == 1;
    }

    public boolean isFeedEnabled() {
        return feedEnabled == 1;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int getFallbackLimit() {
        return fallbackLimit;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public boolean isEnableFlag() {
        return enableFlag == 1;
    }

    public boolean isDebugFlag() {
        return debugFlag == 1;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getRequestLimit() {
        return requestLimit;
    }

    public int getMaxTemplateCount() {
        return maxTemplateCount;
    }

    public int getFlagMask() {
        return flagMask;
    }

    public int getFlagCode() {
        return flagCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isReportEnabled() {
        return reportEnabled == 1;
    }

    public List<String> getWhiteIds() {
        if (fetchTime + 172800000 /*两天*/ < System.currentTimeMillis()) { // 两天后过期
            return null;
        }
        final List<String> ids = new ArrayList<>();
        for (String id : whiteIds) {
            ids.add(id);
        }
        return ids;
    }

    public List<String> getBlackIds() {
        if (fetchTime + 172800000 /*两天*/ < System.currentTimeMillis()) { // 两天后过期
            return null;
        }
        final List<String> ids = new ArrayList<>();
        for (String id : blackIds) {
            ids.add(id);
        }
        return ids;
    }

    public boolean isSwitchEnabled() {
        return switchFlag == 1;
    }

    public int getSizeThreshold() {
        return sizeThreshold;
    }

    public int getFallbackTimeout() {
        // a non-positive stored value is reset to the default
        if (fallbackTimeout <= 0) {
            fallbackTimeout = 3000;
        }
        return fallbackTimeout;
    }

    public int getLineLimit() {
        return lineLimit;
    }

    public List<TrackerItem> getTrackerList() {
        return trackerList;
    }


    public void addBlockedKey(String key) {
        blockedKeys.add(key);
    }

    public boolean isCodeAllowed(int code) {
        return getAdRule(String.valueOf(code)).codeFlag == 1;
    }

    public boolean isNetworkAllowed(String dialog) {
        final AdRule r = AdManager.getAdSettings().getAdRule(String.valueOf(dialog));
        int mode = r.networkMode;
        switch (mode) {
            case 1:
                return DeviceUtils.isWifi(AdManager.getContext());
            case 2:
                return DeviceUtils.getNetworkType(AdManager.getContext()) != 0;
            default:
                return false;
        }
    }

    public boolean isInteractionOn(String key) {
        return getAdRule(String.valueOf(key)).interactionFlag == 1;
    }

    public int getPreloadCount(String key) {
        return getAdRule(String.valueOf(key)).preloadCount;
    }

    public boolean isCacheAllowed(String key) {
        if (key == null) {
            return true;
        }
        return AdManager.getAdSettings().getAdRule(String.valueOf(key)).cacheFlag == 1;
    }

    public boolean isPrecheckAllowed(String key) {
        if (key == null) {
            return true;
        }
        return AdManager.getAdSettings().getAdRule(String.valueOf(key)).precheckMode == 0;
    }

    public int getMaxBytes(String key) {
        if (key == null) {
            return 1500;
        }

        return AdManager.getAdSettings().getAdRule(String.valueOf(key)).maxBytes;
    }

    public int getTimeoutMs(String key) {
        return AdManager.getAdSettings().getAdRule(String.valueOf(key)).timeoutMs;
    }

    public JSONArray getWebHeaders(String key) {
        try {
            final AdRule r = AdManager.getAdSettings().getAdRule(String.valueOf(key));
            if (r != null && r.webHeaders != null) {
                final JSONArray arr = new JSONArray();
                JSONObject o;
                for (String url : r.webHeaders) {
                    final JsHeader header = OfflineCache.getJsHeader(url);
                    if (header != null) {
                        o = new JSONObject();
                        o.put(StringFog.decrypt(""), header.getId());
                        o.put(StringFog.decrypt(""), header.getVersion());
                        arr.put(o);
                    }
                }
                return arr;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public boolean hasWebHeaders(String key) {
        try {
            final AdRule r = AdManager.getAdSettings().getAdRule(String.valueOf(key));
            if (r != null && r.webHeaders != null) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public int getDelayMs(String key) {
        return getAdRule(String.valueOf(key)).delayMs;
    }

    public int getRetryLimit(String key) {
        return getAdRule(key).retryLimit;
    }


    public int getCloseDelay(String key) {
        if (key == null) {
            return -1;
        }

        return AdManager.getAdSettings().getAdRule(String.valueOf(key)).closeDelay;
    }


    public int getDefaultOrientation(String key, boolean isVideo) {
        if (key == null) {
            return getDefaultValue(isVideo);
        }

        AdRule r = AdManager.getAdSettings().getAdRule(String.valueOf(key));

        if (r.orientation == -1) {
            return getDefaultValue(isVideo);
        } else {
            return r.orientation;
        }
    }


    public boolean isAutoCloseDisabled(String key) {
        if (key == null) {
            return true;
        }

        return AdManager.getAdSettings().getAdRule(String.valueOf(key)).closeDisabled != 1;
    }

    public boolean isPreviewAllowed(String typeOrCode) {
        return getAdRule(String.valueOf(typeOrCode)).previewMode == 0;
    }


    public int getMinInterval(String key) {
        if (key == null) {
            return 20;
        }

        return AdManager.getAdSettings().getAdRule(String.valueOf(key)).minInterval;
    }

    public int getActionType(String key) {
        if (key == null) {
            return -1;
        }

        return AdManager.getAdSettings().getAdRule(String.valueOf(key)).actionType;
    }

    public boolean isTrackingEnabled(int type) {
        if (type == 0) {
            return false;
        }
        return AdManager.getAdSettings().getAdRule(String.valueOf(type)).trackingFlag == 1;
    }


    public boolean isDownloadAllowed(String key) {
        if (key == null) {
            return true;
        }

        return AdManager.getAdSettings().getAdRule(String.valueOf(key)).downloadFlag == 1;
    }

    public int getLayerCount(int type) {
        return getAdRule(String.valueOf(type)).layerCount;
    }

    public int getPriority(int type) {
        return getAdRule(String.valueOf(type)).priority;
    }


    public AdRule getAdRule(String key) {
        final AdRule adRule = adRuleMap.get(key);
        if (adRule == null) {
            return buildDefaultRule(key);
        }
        return adRule;
    }

    // rule used when no rule was configured for the key
    private AdRule buildDefaultRule(String key) {
        final boolean isTracking = !blockedKeys.contains(key);
        return AdRule.builder()
                .name(key)
                .actionType(1)
                .trackingFlag(isTracking ? 1 : 0)
                .cacheFlag(2)
                .precheckMode(1)
                .maxBytes(1)
                .maxItems(100)
                .preloadCount(0)
                .orientation(1)
                .closeDelay(3)
                .timeoutMs(-1)
                .priority(-1)
                .delayMs(2)
                .retryLimit(-1)
                .closeDisabled(1)
                .networkMode(-1)
                .previewMode(-1)
                .fallbackLimit(20)
                .webHeaders((JSONArray) null);
    }

    private int getDefaultValue(boolean isVideo) {
        if (isVideo) {
            return 20;
        } else {
            return 5;
        }
    }

}
