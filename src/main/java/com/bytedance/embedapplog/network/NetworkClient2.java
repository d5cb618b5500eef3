package com.bytedance.embedapplog.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.header.ConfigStore;
import com.bytedance.embedapplog.util.UriConfig;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求类
 */
public class NetworkClient2 {

    private static final String[] httpMethods = {StringFog.decrypt(""),
            StringFog.decrypt("")};

    public static JSONObject timeSyncInfo;

    /**
     * 整个query加密后仍以明文保留的参数
     */
    private static final String[] encryptedQueryKeys = new String[]{
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt("")
    };

    static final String[] paramKeys = {
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt(""),
            StringFog.decrypt("")
    };

    public static final String[] headerKeys = new String[]{StringFog.decrypt(""), StringFog.decrypt("")};

    private static UriConfig uriConfig = UriConfig.creatUriConfig(0);

    /**
     * 重新生成url，只保留部分明文参数，再把加密并base64编码的整个query附加到末尾
     *
     * @param url 请求地址
     * @return 加了加密字段的url
     */
    private static String encryptUrlQuery(String url) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (!AppLog.getEncryptAndCompress()) {
            return url;
        }
        Uri o = Uri.parse(url);
        String query = o.getQuery();

        List<Pair<String, String>> q = new ArrayList<>();
        for (String key : encryptedQueryKeys) {
            String value = o.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                q.add(new Pair<>(key, value));
            }
        }

        Uri.Builder builder = o.buildUpon();
        builder.clearQuery();
        for (Pair p : q) {
            builder.appendQueryParameter((String) p.first, (String) p.second);
        }
        //将query加密，并base64
        byte[] bs = Base64.encode(AppLog.toEncryptByte(query), Base64.URL_SAFE);

        //noinspection UnnecessaryLocalVariable
        String key = StringFog.decrypt("");
        builder.appendQueryParameter(key, new String(bs));

        return builder.build().toString();
    }

    public static String filterQueryParams(String url, String[] filter) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        Uri o = Uri.parse(url);
        HashMap<String, String> q = new HashMap<>(filter.length);
        for (String key : filter) {
            String value = o.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                q.put(key, value);
            }
        }

        Uri.Builder builder = o.buildUpon();
        builder.clearQuery();
        for (String key : q.keySet()) {
            builder.appendQueryParameter(key, q.get(key));
        }
        return builder.build().toString();
    }

    /**
     * 发起http请求，接收JSONObject数据
     *
     * @param requestType    请求类型
     * @param urlString      请求的url
     * @param postHeaderList 请求header
     * @param postData       POST  BODY
     * @return 返回的json数据结果
     */
    public static String doRequest(int requestType, String urlString, HashMap<String, String> postHeaderList, byte[] postData) {
        if (Logger2.sEnable) {
            Logger2.debug(StringFog.decrypt("") + urlString, null);
            if (postHeaderList != null) {
                for (Map.Entry<String, String> entry : postHeaderList.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        Logger2.debug(StringFog.decrypt("") + entry.getKey() + StringFog.decrypt("") + entry.getValue(), null);
                    }
                }
            }
            if (postData != null) {
                Logger2.debug(StringFog.decrypt("") + postData.length, null);
            }
        }

        HttpURLConnection urlConnection = null;
        DataOutputStream dos = null;
        BufferedReader reader = null;

        String jsonResponse = null;

        try {
            URL url = new URL(urlString);

            urlConnection = (HttpURLConnection) url.openConnection();

            if (requestType == 0) {
                urlConnection.setDoOutput(false);
            } else if (requestType == 1) {
                urlConnection.setDoOutput(true);
            } else {
                Logger2.error(null);
            }

            urlConnection.setRequestMethod(httpMethods[requestType]);

            if (postHeaderList != null && !postHeaderList.isEmpty()) {
                for (Map.Entry<String, String> entry : postHeaderList.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
                    } else {
                        Logger2.error(null);
                    }
                }
            }
            urlConnection.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));

            if (postData != null && postData.length > 0) {
                dos = new DataOutputStream(urlConnection.getOutputStream());
                dos.write(postData);
                dos.flush();
                dos.close();
            }

            int responseCode = urlConnection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                if (urlConnection.getContentLength() < 10 * 1024) {
                    InputStream inputStream = urlConnection.getInputStream();

                    String encoding = urlConnection.getContentEncoding();
                    if (StringFog.decrypt("").equalsIgnoreCase(encoding)) {
                        reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(inputStream)));
                    } else {
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                    }
                    StringBuilder buffer = new StringBuilder(inputStream.available());
                    String line;
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line).append("\n");
                    }
                    jsonResponse = buffer.toString();

                    JSONObject obj = new JSONObject(jsonResponse);
                    obj.put(StringFog.decrypt(""), HttpURLConnection.HTTP_OK);
                    jsonResponse = obj.toString();
                } else {
                    Logger2.error(null);
                }
            } else {
                JSONObject obj = new JSONObject();
                obj.put(StringFog.decrypt(""), responseCode);
                jsonResponse = obj.toString();

                new RuntimeException(StringFog.decrypt("") + responseCode).printStackTrace();
            }
        } catch (Throwable e) {
            Logger2.error(e);
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        if (Logger2.sEnable) {
            Logger2.debug(StringFog.decrypt("") + jsonResponse, null);
        }

        return jsonResponse;
    }

    public static void setUriConfig(int type) {
        uriConfig = UriConfig.creatUriConfig(type);
    }

    public static UriConfig getUriConfig() {
        return uriConfig;
    }

    /**
     * POST 加密数据到服务
     *
     * @param url host url
     * @param log 待发送的log  (未加密，未压缩)
     * @return 返回服务器的数据
     */
    public static JSONObject postEncryptedJson(String url, JSONObject log) {
        HashMap<String, String> header = new HashMap<>(2);
        if (AppLog.getEncryptAndCompress()) {
            header.put(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            header.put(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        url = encryptUrlQuery(url);
        byte[] bytes = AppLog.toEncryptByte(log.toString());
        String json = doRequest(1, url, header, bytes);
        JSONObject ret = null;
        if (json != null) {
            try {
                ret = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static boolean reportAndVerify(String url, JSONObject request) {
        StringBuilder builder = new StringBuilder(url);
        float timezone = TimeZone.getDefault().getRawOffset() * 1.0f / (3600 * 1000);
        timezone = Math.max(timezone, -12.0f);
        timezone = Math.min(timezone, 12.0f);
        appendQueryParam(builder, StringFog.decrypt(""), "" + timezone);
        JSONArray eventArray = request.optJSONArray(StringFog.decrypt(""));
        if (eventArray != null) {
            String eventParam = null;
            try {
                // json need unwrapped
                JSONObject firstJson = (JSONObject) eventArray.get(0);
                eventParam = firstJson.optString(StringFog.decrypt(""));

                for (int i = 1; i < eventArray.length(); i++) {
                    JSONObject json = (JSONObject) eventArray.get(i);
                    String event = json.optString(StringFog.decrypt(""));
                    eventParam += StringFog.decrypt("") + event;
                }
                appendQueryParam(builder, StringFog.decrypt(""), eventParam);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String requestURL = encryptUrlQuery(builder.toString());
        String jsonResponse = doRequest(0, requestURL, null, null);
        JSONObject jsonObject = null;
        if (jsonResponse != null) {
            try {
                jsonObject = new JSONObject(jsonResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        boolean retry = (jsonObject != null && StringFog.decrypt("").equals(jsonObject.optString(StringFog.decrypt(""), "")));
        return retry;
    }

    protected static void appendQueryParam(StringBuilder builder, String key, String value) {
        if (builder == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        if (builder.toString().indexOf('?') < 0) {
            builder.append(StringFog.decrypt(""));
        } else {
            builder.append(StringFog.decrypt(""));
        }
        builder.append(key).append(StringFog.decrypt("")).append(Uri.encode(value));
    }

    /**
     * 发送heartbeat请求获取服务器上的配置信息
     *
     * @param hostArray  向该数组的每个url发送请求，直到有一个返回非空结果为止
     * @param heartbeat  请求的数据
     * @param configNode 保存结果的地方
     * @return 返回Http请求的结果，200表示成功
     */
    public static int fetchConfig(String[] hostArray, byte[] heartbeat, ConfigStore configNode) {
        HashMap<String, String> header = new HashMap<>(2);
        if (AppLog.getEncryptAndCompress()) {
            header.put(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            header.put(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        String configString = null;
        for (String url : hostArray) {
            configString = doRequest(1, url, header, heartbeat);
            if (!TextUtils.isEmpty(configString)) {
                break;
            }
        }

        JSONObject jsonOb = null;
        int responseCode = 0;
        try {
            if (!TextUtils.isEmpty(configString)) {
                jsonOb = new JSONObject(configString);
                responseCode = jsonOb.optInt(StringFog.decrypt(""));

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String msg = jsonOb.optString(StringFog.decrypt(""));
                    if (StringFog.decrypt("").equals(msg)) {

                        String success = jsonOb.optString(StringFog.decrypt(""));
                        if (StringFog.decrypt("").equals(success)) {
                            responseCode = 200;
                        } else {
                            responseCode = Integer.valueOf(StringFog.decrypt(""));
                        }
                    } else {
                        responseCode = Integer.valueOf(StringFog.decrypt(""));
                    }
                }
            }
        } catch (JSONException e) {
            Logger2.error(e);
        }

        if (responseCode == HttpURLConnection.HTTP_OK) {
            // 本地时间校准
            try {
                long serverTime = jsonOb.optLong(StringFog.decrypt(""));
                if (serverTime > 0) {
                    JSONObject obj = new JSONObject();
                    obj.put(StringFog.decrypt(""), serverTime);
                    long localTime = System.currentTimeMillis() / 1000;
                    obj.put(StringFog.decrypt(""), localTime);
                    timeSyncInfo = obj;
                }
            } catch (Exception e) {
                Logger2.error(e);
            }

            // 配置filter
            JSONObject configFromServer = jsonOb.optJSONObject(StringFog.decrypt(""));
            if (configFromServer != null) {
                JSONArray ev_list = configFromServer.optJSONArray(StringFog.decrypt(""));
                int evLength = ev_list != null ? ev_list.length() : 0;
                HashSet<String> evFilter = new HashSet<>(evLength);
                for (int i = 0; i < evLength; i++) {
                    String evName = ev_list.optString(i, null);
                    if (!TextUtils.isEmpty(evName)) {
                        evFilter.add(evName);
                    }
                }

                JSONArray lv_list = configFromServer.optJSONArray(StringFog.decrypt(""));
                int lvLength = lv_list != null ? lv_list.length() : 0;
                HashSet<String> lvFilter = new HashSet<>(lvLength);
                for (int i = 0; i < lvLength; i++) {
                    String lvName = lv_list.optString(i, null);
                    if (!TextUtils.isEmpty(lvName)) {
                        lvFilter.add(lvName);
                    }
                }
                //将本次服务器端下发的过滤条件更新到configNode中
                configNode.updateFilters(evFilter, lvFilter);
            }
        }

        return responseCode;
    }

    public static JSONObject postForData(String encodedUrl, JSONObject data) {
        byte[] params = data.toString().getBytes();
        String response = NetworkClient2.doRequest(1, encodedUrl, null, params);
        JSONObject result = null;
        if (response != null) {
            try {
                result = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        boolean isRet = result != null ? StringFog.decrypt("").equals(result.optString(StringFog.decrypt(""), "")) : false;
        JSONObject statusData = null;
        if (isRet) {
            statusData = result.optJSONObject(StringFog.decrypt(""));
        }
        return statusData;
    }

    public static JSONObject postForContent(String encodedUrl, JSONObject log) {
        byte[] params = log.toString().getBytes();
        String response = NetworkClient2.doRequest(1, encodedUrl, null, params);
        JSONObject result = null;
        if (response != null) {
            try {
                result = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        boolean isRet = result != null ? StringFog.decrypt("").equals(result.optString(StringFog.decrypt(""), "")) : false;
        JSONObject statusData = null;
        if (isRet) {
            statusData = result.optJSONObject(StringFog.decrypt(""));
        }
        return statusData;
    }

}
