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
            // a download stopped by a lost network starts again when the network is back
            if (task.state == CacheEntry.CacheItemState.NO_NETWORK) {
                dm.resumeTask(adId);
            }
        }
    }
}
