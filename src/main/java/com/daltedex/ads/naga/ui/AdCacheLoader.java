package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.database.Cursor;

import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdCacheLoader implements Runnable {

    public final AdLoadRegistry.LoadCallback callback;

    public AdCacheLoader(AdLoadRegistry registry, AdLoadRegistry.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        List<ResourceInfo> resources = new ArrayList<>();
        String orderBy = StringFog.decrypt("");
        Cursor cursor = null;
        try {
            cursor = AdDatabase.instance.getDatabase(NagaAds.getContext())
                    .query(StringFog.decrypt(""), null, null, null, null, null, orderBy);
            while (cursor.moveToNext()) {
                String key = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String fileName = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String label = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                long timestamp = cursor.getLong(cursor.getColumnIndex(StringFog.decrypt("")));
                int count = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
                String url = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String urlsText = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String trackingText = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String extra = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                int typeIndex = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
                String adId = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String slotId = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String channel = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String title = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String tag = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                String reportData = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                int source = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
                int priority = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
                int installCount = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
                resources.add(new ResourceInfo(key, fileName, label, timestamp, count,
                        ConvertUtils.split(urlsText, StringFog.decrypt("")),
                        ConvertUtils.split(trackingText, StringFog.decrypt("")),
                        new AdRequestParcel(AdTypes.AdKind.values()[typeIndex], priority, installCount,
                                new AdCreative(slotId, adId, url, tag, title, channel, null,
                                        reportData, source, extra))));
            }
        } catch (Exception ignored) {
            // Rows read before the failure are kept.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Context context = NagaAds.getContext();
        ArrayList<String> invalidKeys = new ArrayList<>();
        ResourceInfo resource = null;
        for (ResourceInfo res : resources) {
            if (NagaUtils.isPackageInstalled(res.key, context)) {
                String message = StringFog.decrypt("") + res;
                invalidKeys.add(res.key);
            } else {
                boolean resourceFileExists = false;
                if (res.fileName != null) {
                    try {
                        resourceFileExists = new File(res.fileName).exists();
                    } catch (SecurityException ignored) {
                    }
                }
                if (resourceFileExists) {
                    String message = StringFog.decrypt("") + res;
                    resource = res;
                    break;
                } else {
                    String message = StringFog.decrypt("") + res;
                    invalidKeys.add(res.key);
                }
            }
        }
        AdDatabase.instance.delete(invalidKeys);
        String message = StringFog.decrypt("") + resource;
        MainThread.post(new AdLoadRegistry.LoadResultNotifier(callback, resource));
    }
}
