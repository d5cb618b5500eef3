package com.bytedance.sdk.openadsdk.core.applist;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** The settings' rule for one code id or ad type (keyed by name), built field by field from the settings JSON. */
public class AdRule {
    public String name;
    public int actionType;
    public int trackingFlag;
    public int cacheFlag;
    public int precheckMode;
    public int maxBytes;
    public int maxItems;
    public int preloadCount;
    public int minInterval;
    public int orientation;
    public int closeDelay;
    public int timeoutMs;
    public int priority;
    public int delayMs;
    public int retryLimit;
    public int closeDisabled;
    public int downloadFlag;
    public int sampleRate;
    public int interactionFlag;
    public int networkMode;
    public int previewMode;
    public int fallbackLimit;
    public int layerCount;
    public int codeFlag;
    /** The URLs of the JS headers to add to the rule's pages (null: none). */
    public List<String> webHeaders;

    public static AdRule builder() {
        return new AdRule();
    }

    public AdRule name(String name) {
        this.name = name;
        return this;
    }

    public AdRule actionType(int value) {
        actionType = value;
        return this;
    }

    public AdRule trackingFlag(int value) {
        trackingFlag = value;
        return this;
    }

    public AdRule cacheFlag(int value) {
        cacheFlag = value;
        return this;
    }

    public AdRule precheckMode(int value) {
        precheckMode = value;
        return this;
    }

    public AdRule maxBytes(int value) {
        maxBytes = value;
        return this;
    }

    public AdRule maxItems(int value) {
        maxItems = value;
        return this;
    }

    public AdRule preloadCount(int value) {
        preloadCount = value;
        return this;
    }

    public AdRule minInterval(int value) {
        minInterval = value;
        return this;
    }

    public AdRule orientation(int value) {
        orientation = value;
        return this;
    }

    public AdRule closeDelay(int value) {
        closeDelay = value;
        return this;
    }

    public AdRule timeoutMs(int value) {
        timeoutMs = value;
        return this;
    }

    public AdRule priority(int value) {
        priority = value;
        return this;
    }

    public AdRule delayMs(int value) {
        delayMs = value;
        return this;
    }

    public AdRule retryLimit(int value) {
        retryLimit = value;
        return this;
    }

    public AdRule closeDisabled(int value) {
        closeDisabled = value;
        return this;
    }

    public AdRule downloadFlag(int value) {
        downloadFlag = value;
        return this;
    }

    public AdRule sampleRate(int value) {
        sampleRate = value;
        return this;
    }

    public AdRule interactionFlag(int value) {
        interactionFlag = value;
        return this;
    }

    public AdRule networkMode(int value) {
        networkMode = value;
        return this;
    }

    public AdRule previewMode(int value) {
        previewMode = value;
        return this;
    }

    public AdRule fallbackLimit(int value) {
        fallbackLimit = value;
        return this;
    }

    public AdRule layerCount(int value) {
        layerCount = value;
        return this;
    }

    public AdRule codeFlag(int value) {
        codeFlag = value;
        return this;
    }

    public AdRule webHeaders(JSONArray urls) {
        if (urls == null) {
            webHeaders = null;
            return this;
        }
        webHeaders = new ArrayList<>();
        for (int i = 0; i < urls.length(); i++) {
            String url = urls.optString(i);
            if (url != null && !url.isEmpty()) {
                webHeaders.add(url);
            }
        }
        return this;
    }
}
