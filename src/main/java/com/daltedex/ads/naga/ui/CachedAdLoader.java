package com.daltedex.ads.naga.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.daltedex.ads.naga.NagaAdLoader;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CachedAdLoader implements Runnable {

    public AdSession session;
    public AdCallback callback;

    public CachedAdLoader(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        File file = null;
        BufferedReader reader = null;
        try {
            file = new File(NagaUtils.getCacheDirFile(), StringFog.decrypt(""));
            if(file.exists()) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line;
                String[] attr;
                Map<String, String> map = new HashMap<>(4);
                while((line = reader.readLine()) != null && line.length() !=0) {
                    attr = line.split(StringFog.decrypt(""), 2);
                    map.put(attr[0].trim(), attr[1].trim());
                }
                String md5_url_prefix = map.get(StringFog.decrypt(""));
                String prefix = map.get(StringFog.decrypt(""));
                if(!TextUtils.isEmpty(md5_url_prefix) && !TextUtils.isEmpty(prefix)) {
                    session = new AdSession(prefix);
                    JSONObject jsonObject = new JSONObject(md5_url_prefix);
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = (String) jsonObject.get(key);
                        session.putExtra(key, value);
                    }
                    StringBuilder response = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    String items = map.get(StringFog.decrypt(""));
                    StringListHolder set = null;
                    if(items != null) {
                        set = new StringListHolder();
                        JSONArray jsonArray = new JSONObject(items).optJSONArray(StringFog.decrypt(""));
                        if(jsonArray != null) {
                            List<String> itemList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                itemList.add(jsonArray.getString(i));
                            }
                            set.items = itemList;
                        }
                    }
                    AdData adData = new AdConfigParser(set).parse(response.toString());
                    String time = map.get(StringFog.decrypt(""));
                    if(time == null)
                        time = "0";
                    adData.timestamp = Long.parseLong(time);
                    String status = map.get(StringFog.decrypt(""));
                    if(status == null)
                        status = "0";
                    adData.status = Integer.parseInt(status);
                    session.adSpec = adData.appInfo;
                    session.request = adData;
                }
            }
        }catch (Exception e){
        }finally {
            try {
                if(reader != null)
                    reader.close();
                if(file != null)
                    file.delete();
            } catch (Exception ignored) {}
        }

        MainThread.post(new Runnable() {
            @Override
            public void run() {
                AdSession cached = session;
                SplashAdDelegate cacheCallback = (SplashAdDelegate) callback;
                // a cached ad is only shown while it has not expired
                if (cached != null && cached.request != null && SystemClock.elapsedRealtime() < cached.request.timestamp) {
                    cacheCallback.adHandler.adHolder = new CachedAdHolder(cached);
                    SplashAdHandler request = cacheCallback.adHandler;
                    cached.source = request.adHolder.source;
                    new SplashAdPresenter(request).show(cacheCallback.adHandler.context, cached);
                } else {
                    SplashAdHandler request = cacheCallback.adHandler;
                    AdError2 error = AdError2.NO_CACHE;
                    NagaAdLoader.SplashAdListener listener = request.listener;
                    if (listener != null) {
                        listener.onError(error.code, error.message);
                    }
                }
                SplashAdHandler request = cacheCallback.adHandler;
                new AdReport().report(request.context, request.adLoader, request);
            }
        });
    }
}
