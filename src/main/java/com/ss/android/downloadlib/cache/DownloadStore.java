package com.ss.android.downloadlib.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.AdExecutor;
import com.ss.android.downloadlib.action.AdDownloadConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 维护某个数据集，用于持久存储
 */
public class DownloadStore {

    public static DownloadStore getInstance() {
        return DownloadStoreHolder.instance;
    }

    private static class DownloadStoreHolder {
        private static DownloadStore instance = new DownloadStore();
    }

    private DownloadStore() {
    }

    private SharedPreferences getPrefs() {
        return AdDownloadConfig.getAppContext().getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
    }

    ConcurrentHashMap<Long, AdDownloadTask> loadAll() {
        ConcurrentHashMap<Long, AdDownloadTask> result = new ConcurrentHashMap<>();
        try {
            //noinspection unchecked
            Map<String, String> store = (Map<String, String>) getPrefs().getAll();
            for (Map.Entry<String, String> info : store.entrySet()) {
                try {
                    long downloadId = Long.valueOf(info.getKey());
                    AdDownloadTask adInfo = AdDownloadTask.fromJson(new JSONObject(info.getValue()));
                    if (downloadId > 0 && adInfo != null) {
                        result.put(downloadId, adInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void save(AdDownloadTask info) {
        List<AdDownloadTask> infos = new ArrayList<>();
        infos.add(info);
        saveAll(infos);
    }

    public synchronized void saveAll(final List<AdDownloadTask> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        AdExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = getPrefs().edit();
                for (AdDownloadTask info : infos) {
                    if (info == null || info.getId() == 0) {
                        // invalid
                        continue;
                    }
                    editor.putString(String.valueOf(info.getId()), info.toJson().toString());
                }
                editor.apply();
            }
        });
    }

    public void removeAll(final List<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        AdExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = getPrefs().edit();
                for (String key : keys) {
                    editor.remove(key);
                }
                editor.apply();
            }
        });
    }
}
