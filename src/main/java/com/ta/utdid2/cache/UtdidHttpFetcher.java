package com.ta.utdid2.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ta.utdid2.b.a.ReflectedConfig;
import com.ta.utdid2.b.a.NetworkUtils;
import com.ut.device.UtdidCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class UtdidHttpFetcher {

    private static final String TAG = UtdidHttpFetcher.class.getName();

    private static UtdidHttpFetcher instance = null;

    private Context mContext;

    private Object lock = new Object();

    public UtdidHttpFetcher(Context context) {
        mContext = context;
    }

    public static synchronized UtdidHttpFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new UtdidHttpFetcher(context);
        }
        return instance;
    }

    /**
     * 异步方式获取Utdid
     */
    public void requestAsync(String namespace, String accesser, String appName, String cachedUtdid, UtdidCallback callback) {

        String url = buildUrl(namespace, accesser, appName, cachedUtdid);
        //debug
        if (ReflectedConfig.DEBUG) {
            Log.d(TAG, StringFog.decrypt("") + url + StringFog.decrypt("") + url.length());
        }

        HttpPost httpPost = new HttpPost(url);
        HttpRequestThread requestThread = new HttpRequestThread(httpPost, callback, cachedUtdid, namespace, accesser);
        requestThread.start();

    }

    /**
     * 同步方式获取Utdid
     */
    public String fetchSync(String namespace, String accesser, String appName, String cachedUtdid) {
        String url = buildUrl(namespace, accesser, appName, cachedUtdid);

        String response = "";

        int timeout = 1000;
        if (NetworkUtils.isWifi(mContext)) {
            timeout = 3000;
        }
        //debug
        if (ReflectedConfig.DEBUG) {
            Log.d(TAG, StringFog.decrypt("") + url + StringFog.decrypt("") + timeout);
        }

        //发送请求
        HttpPost httpPost = new HttpPost(url);
        HttpRequestThread requestThread = new HttpRequestThread(httpPost);
        requestThread.start();

        //等待
        try {
            synchronized (lock) {
                lock.wait(timeout);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        response = requestThread.getResult();
        //debug
        if (ReflectedConfig.DEBUG) {
            Log.d(TAG, StringFog.decrypt("") + response);
        }

        return parseResponse(response, cachedUtdid);
    }


    /**
     * 解析返回的结果
     */
    private static String parseResponse(String response, String defValue) {

        String utdid = defValue;
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject o = new JSONObject(response);
                if (o.has(StringFog.decrypt(""))) {
                    o = o.getJSONObject(StringFog.decrypt(""));
                    if (o.has(StringFog.decrypt("")) && o.has(StringFog.decrypt(""))) {
                        String outcome = o.getString(StringFog.decrypt(""));
                        if (outcome.equalsIgnoreCase(StringFog.decrypt(""))
                                || outcome.equalsIgnoreCase(StringFog.decrypt(""))) {
                            utdid = o.getString(StringFog.decrypt(""));
                        }
                    }
                } else if (o.has(StringFog.decrypt("")) && o.has(StringFog.decrypt(""))) {
                    String flagValue = o.getString(StringFog.decrypt(""));
                    String detailValue = o.getString(StringFog.decrypt(""));

                    if (flagValue.equalsIgnoreCase(StringFog.decrypt(""))
                            && (detailValue.equalsIgnoreCase(StringFog.decrypt(""))
                            || detailValue.equalsIgnoreCase(StringFog.decrypt("")))) {
                        if (ReflectedConfig.DEBUG) {
                            Log.d(TAG, StringFog.decrypt("") + detailValue);
                        }
                        utdid = "";
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, e.toString());
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }

        }
        return utdid;
    }

    /**
     * 创建服务端请求的URL
     */
    private static String buildUrl(String namespace, String accesser, String appName, String cachedUtdid) {
        StringBuilder urlSb = new StringBuilder();

        //特殊字符处理
        try {
            appName = URLEncoder.encode(appName, StringFog.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //URL格式
        urlSb.append(StringFog.decrypt("")).append(namespace);
        urlSb.append(StringFog.decrypt("")).append(StringFog.decrypt(""));
        urlSb.append(StringFog.decrypt("")).append(accesser).append(StringFog.decrypt(""));
        urlSb.append(StringFog.decrypt("")).append(StringFog.decrypt("")).append(appName);
        urlSb.append(StringFog.decrypt("")).append(cachedUtdid);

        return urlSb.toString();
    }

    /**
     * 请求线程
     *
     */
    class HttpRequestThread extends Thread {
        HttpPost request;
        UtdidCallback callback;
        String key;
        String response = "";
        String namespace;
        String accesser = "";

        public HttpRequestThread(HttpPost request) {
            this.request = request;
        }

        public HttpRequestThread(HttpPost request, UtdidCallback callback, String key, String namespace, String accesser) {
            this.request = request;
            this.callback = callback;
            this.key = key;
            this.namespace = namespace;
            this.accesser = accesser;
        }

        @Override
        public void run() {

            if (callback != null) {
                callback.onResult(1000, key);
            }

            HttpClient client = new DefaultHttpClient();

            HttpResponse response = null;
            try {
                response = client.execute(request);
            } catch (Exception e) {
                if (callback != null) {
                    callback.onResult(1002, key);
                }
                Log.e(TAG, e.toString());
            }

            BufferedReader reader = null;
            try {
                if (response != null) {
                    reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), Charset.forName(StringFog.decrypt(""))));
                } else {
                    Log.e(TAG, StringFog.decrypt(""));
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onResult(1002, key);
                }
                Log.e(TAG, e.toString());
            }

            try {
                String line;
                if (reader != null) {
                    while ((line = reader.readLine()) != null) {
                        if (ReflectedConfig.DEBUG) {
                            Log.d(TAG, line);
                        }

                        this.response = line;
                    }
                } else {
                    Log.e(TAG, StringFog.decrypt(""));
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onResult(1002, key);
                }
                Log.e(TAG, e.toString());
            }

            if (reader != null) {
                try {
                    reader.close();
                    if (ReflectedConfig.DEBUG) {
                        Log.d(TAG, StringFog.decrypt(""));
                    }
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }

            if (callback == null) {
                synchronized (lock) {
                    lock.notifyAll();
                }
            } else {
                String utdid = parseResponse(this.response, key);
                callback.onResult(1001, utdid);
                UtdidCache.saveToCache(mContext, namespace, utdid, accesser);
            }
        }

        public String getResult() {
            return response;
        }

    }
}
