package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.request.RequestFuture;
import com.bytedance.sdk.adnet.request.StringRequest;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.applist.H5Rule;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.JsHeader;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.bytedance.sdk.openadsdk.net.ImageLoader;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

class OfflinePageUpdater {
    private static final int ACTION_UPDATE_CACHED_PAGES = 1;

    private static volatile OfflinePageUpdater sInstance;
    private final AtomicLong mIntervalMs = new AtomicLong(AdManager.getSettings().getDurationSeconds() * 1000);
    private AtomicBoolean mTrimScheduled = new AtomicBoolean(false);
    private ScheduledFuture<?> mUpdateFuture;

    public static OfflinePageUpdater getInstance() {
        if (sInstance == null) {
            synchronized (OfflinePageUpdater.class) {
                if (sInstance == null) {
                    sInstance = new OfflinePageUpdater();
                }
            }
        }
        return sInstance;
    }

    private OfflinePageUpdater() {
        new HandlerThread(StringFog.decrypt("")).start();
        mUpdateFuture = ExecutorManager.getInstance()
                .scheduleFuture(new UpdateTask(ACTION_UPDATE_CACHED_PAGES), 0);
    }

    public JsHeader getPage(String url) {
        if (TextUtils.isEmpty(url)) return null;
        return PageCache.getInstance().getPage(url);
    }

    public void onIntervalChanged() {
        int newMs = AdManager.getSettings().getDurationSeconds() * 1000;
        if (mIntervalMs.get() != newMs) {
            if (mUpdateFuture != null && mUpdateFuture.isCancelled()) {
                mUpdateFuture.cancel(true);
            }
            mIntervalMs.set(newMs);
            mUpdateFuture = ExecutorManager.getInstance()
                    .scheduleFuture(new UpdateTask(ACTION_UPDATE_CACHED_PAGES), 0);
        }
    }

    // Refreshes the cached pages and then reschedules itself with the current interval.
    private class UpdateTask implements Runnable {
        private int mAction = 0;
        public UpdateTask(int action) { this.mAction = action; }
        @Override
        public void run() {
            if (mAction == ACTION_UPDATE_CACHED_PAGES) {
                refreshCachedPages();
                ExecutorManager.getInstance().scheduleFuture(new UpdateTask(ACTION_UPDATE_CACHED_PAGES), mIntervalMs.get());
            }
        }
    }

    private void refreshCachedPages() {
        List<JsHeader> pages = PageCache.getInstance().getAllPages();
        if (pages.isEmpty()) return;
        for (JsHeader page : pages) {
            if (TextUtils.isEmpty(page.getUrl())) continue;
            JSONObject json = fetchConfig(page.getUrl());
            if (json == null) continue;
            String entryVersion = json.optString(StringFog.decrypt(""));
            String globalVersion = json.optString(StringFog.decrypt(""));
            String updateTime = json.optString(StringFog.decrypt(""));
            if (!TextUtils.isEmpty(entryVersion) && !TextUtils.isEmpty(globalVersion) && !TextUtils.isEmpty(updateTime)) {
                if (!entryVersion.equals(page.getVersion())) {
                    page.setVersion(entryVersion).setUpdateTime(updateTime);
                    if (OfflineConfigStore.isNewerVersion(globalVersion)) {
                        page.setGlobalVersion(globalVersion);
                        OfflinePackageManager.getInstance().doUpdate(true);
                    }
                    PageCache.getInstance().savePage(page);
                }
            }
        }
    }

    private void trimCache() {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));

        if (AdManager.getSettings() == null) {
            return;
        }
        int maxCacheSize = AdManager.getSettings().getPageSize() * 3;
        if (maxCacheSize <= 0) return;
        List<JsHeader> all = PageCache.getInstance().getAllPages();
        if (!all.isEmpty() && maxCacheSize < all.size()) {
            int removeCount = (int) (all.size() - maxCacheSize * 0.75F);
            Logger2.debug(StringFog.decrypt(""),
                    StringFog.decrypt("")
                            + maxCacheSize + StringFog.decrypt("") + all.size() + StringFog.decrypt("") + removeCount);
            Set<String> removeUrls = new HashSet<>();
            for (int i = 0; i < removeCount; i++) {
                JsHeader header = all.get(i);
                removeUrls.add(header.getId());
            }
            removeUnused(removeUrls);
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            mTrimScheduled.set(false);
        } else {
            Logger2.debug(StringFog.decrypt(""),
                    StringFog.decrypt("")
                            + maxCacheSize + StringFog.decrypt("") + all.size());
        }
    }

    public void scheduleTrim() {
        if (!mTrimScheduled.getAndSet(true)) {
            ExecutorManager.getInstance().scheduleFuture(new Runnable() {
                @Override
                public void run() {
                    trimCache();
                }
            }, 60 * 1000);
        }
    }

    private JSONObject fetchConfig(String endpoint) {
        RequestFuture<String> latch = RequestFuture.newFuture();
        StringRequest nr = new StringRequest(0, endpoint, latch);
        nr.setShouldCache(false);
        nr.build(ImageLoader.getInstance(AdManager.getContext()).getRequestQueue());
        NetResponse wrapper = null;
        try {
            wrapper = latch.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wrapper != null && wrapper.isSuccess() && wrapper.result != null) {
            try {
                return new JSONObject((String) wrapper.result);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public void cacheFromAd(AdInfo ad) {
        if (ad == null) return;
        if (ad.getAppInfo() == null) return;
        String packageName = ad.getAppInfo().getId();
        String endpoint = ad.getAppInfo().getUrl();
        String ruleReleaseTime = ad.getAppInfo().getVersion();
        int ratePercent = AdUtils.getSourceType(ad.getSourceName());
        cachePage(H5Rule.create().setId(packageName).setVersion(ruleReleaseTime).setUrl(endpoint), ratePercent + "");
    }

    public synchronized void cachePage(final H5Rule rule, String owner) {
        if (rule == null) return;
        final String packageName = rule.id;
        final String endpoint = rule.url;
        final String ruleRelease = rule.version;
        final String owner1 = TextUtils.isEmpty(owner) ? AppConfigManager.getInstance().getAppId() : owner;
        if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(ruleRelease) || TextUtils.isEmpty(packageName)) return;
        ExecutorManager.getInstance().postLowPriority(new Runnable() {
            @Override
            public void run() {
                JsHeader cached = getPage(packageName);
                if (cached != null && ruleRelease.equals(cached.getVersion())) {
                    if (!OfflineCache.isReady()) {
                        OfflinePackageManager.getInstance().doUpdate(true);
                    }
                    return;
                }
                JSONObject json = fetchConfig(endpoint);
                if (json == null) return;
                String entryVersion = json.optString(StringFog.decrypt(""));
                String globalVersion = json.optString(StringFog.decrypt(""));
                String updateTime = json.optString(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(entryVersion) && !TextUtils.isEmpty(globalVersion) && !TextUtils.isEmpty(updateTime)) {
                    JsHeader header = new JsHeader()
                            .setOwner(owner1)
                            .setId(packageName)
                            .setVersion(entryVersion)
                            .setUrl(endpoint)
                            .setUpdateTime(updateTime)
                            .setGlobalVersion(globalVersion);
                    PageCache.getInstance().savePage(header);
                    if (OfflineConfigStore.isNewerVersion(globalVersion)) {
                        header.setGlobalVersion(globalVersion);
                        OfflinePackageManager.getInstance().doUpdate(true);
                    }
                }
            }
        }, 10);
    }

    public void removeUnused(Set<String> unusedUrls) {
        try { PageCache.getInstance().deleteExcept(unusedUrls); } catch (Throwable ignored) {}
    }
}
