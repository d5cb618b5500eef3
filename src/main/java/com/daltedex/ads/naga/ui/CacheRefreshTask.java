package com.daltedex.ads.naga.ui;

import androidx.collection.ArrayMap;

import com.daltedex.ads.naga.NagaAds;

import java.util.Map;

public class CacheRefreshTask implements Runnable {

    @Override
    public void run() {
        DownloadManager2 dm = DownloadManager2.getInstance(NagaAds.getContext());
        ArrayMap<String, CacheEntry> tasks = dm.tasks2;
        if (tasks == null) {
            return;
        }
        for (Map.Entry<String, CacheEntry> entry : tasks.entrySet()) {
            String adId = entry.getKey();
            CacheEntry task = entry.getValue();
            if (task.state == CacheEntry.CacheState.EXPIRED) {
                task.state = CacheEntry.CacheState.VALID;
                AdInfo adDetail = dm.findAdInfo(adId);
                if (adDetail != null) {
                    dm.bindEntry(task, adDetail, adId);
                    dm.storeEntry(adDetail, adId, task);
                    dm.startEntry(adId, adDetail, task.data, task.options);
                }
            }
        }
    }
}
