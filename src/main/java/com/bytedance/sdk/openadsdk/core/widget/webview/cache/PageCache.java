package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.model.JsHeader;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.multipro.db.MultiProcessDb;
import com.bytedance.sdk.openadsdk.multipro.prefs.ProcessSettingsClient;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class PageCache {
    private static volatile PageCache sInstance;
    private LruCache<String, JsHeader> mCache = new LruCache<String, JsHeader>(512 * 1024) { 
        @Override
        protected int sizeOf(String key, JsHeader value) {
            int size = 0;
            if (value != null) {
                if (!TextUtils.isEmpty(value.getId())) {
                    try { size += value.getId().getBytes().length; } catch (Throwable ignored) {}
                }
                if (!TextUtils.isEmpty(value.getVersion())) {
                    try { size += value.getVersion().getBytes().length; } catch (Throwable ignored) {}
                }
                if (!TextUtils.isEmpty(value.getOwner())) {
                    try { size += value.getOwner().getBytes().length; } catch (Throwable ignored) {}
                }
                if (!TextUtils.isEmpty(value.getUrl())) {
                    try { size += value.getUrl().getBytes().length; } catch (Throwable ignored) {}
                }
                if (!TextUtils.isEmpty(value.getGlobalVersion())) {
                    try { size += value.getGlobalVersion().getBytes().length; } catch (Throwable ignored) {}
                }
                if (!TextUtils.isEmpty(value.getUpdateTime())) {
                    try { size += value.getUpdateTime().getBytes().length; } catch (Throwable ignored) {}
                }
            }
            return size > 0 ? size : super.sizeOf(key, value);
        }
    };
    private Set<String> mCachedUrls = Collections.synchronizedSet(new HashSet<String>());

    private PageCache() {}

    public static PageCache getInstance() {
        if (sInstance == null) {
            synchronized (PageCache.class) {
                if (sInstance == null) {
                    sInstance = new PageCache();
                }
            }
        }
        return sInstance;
    }

    JsHeader getPage(String url) {
        if (TextUtils.isEmpty(url)) return null;
        JsHeader cached = mCache.get(String.valueOf(url));
        if (cached != null) return cached;
        Cursor cursor = MultiProcessDb.query(AdManager.getContext(), StringFog.decrypt(""), null,
                StringFog.decrypt(""), new String[]{url}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String packageName = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String hostUrl = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String version = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String desc = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String updateTime = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String sdkVersion = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    JsHeader hit = new JsHeader()
                            .setOwner(packageName)
                            .setId(hostUrl)
                            .setVersion(version)
                            .setUrl(desc)
                            .setUpdateTime(updateTime)
                            .setGlobalVersion(sdkVersion);
                    mCache.put(hostUrl, hit);
                    mCachedUrls.add(hostUrl);
                    return hit;
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return null;
    }

    List<JsHeader> getAllPages() {
        List<JsHeader> pages = new ArrayList<>();
        Cursor cursor = MultiProcessDb.query(AdManager.getContext(), StringFog.decrypt(""), null,
                null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String packageName = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String hostUrl = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String version = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String desc = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String updateTime = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    String sdkVersion = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                    pages.add(new JsHeader()
                            .setOwner(packageName)
                            .setId(hostUrl)
                            .setVersion(version)
                            .setUrl(desc)
                            .setUpdateTime(updateTime)
                            .setGlobalVersion(sdkVersion));
                    mCache.put(hostUrl, pages.get(pages.size() - 1));
                    mCachedUrls.add(hostUrl);
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return pages;
    }

    void savePage(JsHeader page) {
        if (TextUtils.isEmpty(page.getId())) return;
        Cursor probe = MultiProcessDb.query(AdManager.getContext(), StringFog.decrypt(""), null,
                StringFog.decrypt(""), new String[]{page.getId()}, null, null, null);
        boolean existed = probe != null && probe.getCount() > 0;
        try {
            if (probe != null) probe.close();
        } catch (Throwable ignored) {}
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt(""), page.getOwner());
        values.put(StringFog.decrypt(""), page.getId());
        values.put(StringFog.decrypt(""), page.getVersion());
        values.put(StringFog.decrypt(""), page.getUrl());
        values.put(StringFog.decrypt(""), page.getUpdateTime());
        values.put(StringFog.decrypt(""), page.getGlobalVersion());
        if (existed) {
            MultiProcessDb.update(AdManager.getContext(), StringFog.decrypt(""), values,
                    StringFog.decrypt(""), new String[]{page.getId()});
        } else {
            MultiProcessDb.insert(AdManager.getContext(), StringFog.decrypt(""), values);
        }
        mCache.put(page.getId(), page);
        mCachedUrls.add(page.getId());
    }

    void deleteExcept(Set<String> keepUrls) {
        if (keepUrls == null || keepUrls.isEmpty()) return;
        if (!isCleanupDue()) return;
        List<String> toRemove = new ArrayList<>();
        for (String url : mCachedUrls) {
            if (!keepUrls.contains(url)) toRemove.add(url);
        }
        String[] arr = new String[0];
        if (toRemove.size() > 0) {
            MultiProcessDb.delete(AdManager.getContext(), StringFog.decrypt(""),
                    StringFog.decrypt(""), toRemove.toArray(arr));
        }
    }

    private boolean isCleanupDue() {
        Long last = MultiProcessChecker.isMultiProcess()
                ? ProcessSettingsClient.getLong(StringFog.decrypt(""),
                        StringFog.decrypt(""), 0L)
                : getPrefs().getLong(StringFog.decrypt(""), 0L);
        long now = System.currentTimeMillis();
        long weekMs = 7 * 24 * 60 * 60 * 1000L;
        if (now - last < weekMs) return false;
        if (MultiProcessChecker.isMultiProcess()) {
            ProcessSettingsClient.putLong(StringFog.decrypt(""),
                    StringFog.decrypt(""), Long.valueOf(now));
        } else {
            getPrefs().edit().putLong(StringFog.decrypt(""), now).apply();
        }
        return true;
    }

    private SharedPreferences getPrefs() {
        return AdManager.getContext().getSharedPreferences(StringFog.decrypt(""),
                Context.MODE_PRIVATE);
    }

    public static String getCreateTableSql() {
        return StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("") +
                StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("") + StringFog.decrypt("") +
                StringFog.decrypt("");
    }
}
