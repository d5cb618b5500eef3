package cn.jiguang.ag;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;
import cn.jiguang.net.SSLTrustManager;

import cn.jiguang.at.StringCipher;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.util.DateFormats;
import cn.jiguang.util.FileUtils;
import cn.jiguang.util.JsonHelper;
import cn.jiguang.util.NetUtils2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class b {
    public static SSLTrustManager a_4;

    public static n a(Context context, String url, byte[] body, int reportType, int retry, int abConf) {
        try {
            HttpRequest httpRequest = new HttpRequest(url);
            httpRequest.setConnectTimeout(30000);
            httpRequest.setReadTimeout(30000);
            httpRequest.setDoOutPut(true);
            httpRequest.setDoInPut(true);
            httpRequest.setUseCaches(false);
            httpRequest.setBody(body);
            httpRequest.setRequestProperty(StringFog.decrypt(""), String.valueOf(body.length));
            httpRequest.setNeedRetryIfHttpsFailed(true);
            // the trust manager is built once and shared by all requests
            if (a_4 == null) {
                try {
                    String decrypt = StringFog.decrypt("");
                    if (!TextUtils.isEmpty(decrypt)) {
                        a_4 = new SSLTrustManager(decrypt);
                    }
                } catch (Throwable th) {
                }
            }
            if (a_4 != null) {
                httpRequest.setSslTrustManager(a_4);
            }
            httpRequest.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
            httpRequest.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
            httpRequest.setRequestProperty(StringFog.decrypt(""), cn.jiguang.ae.a.a(context));
            httpRequest.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
            String authKey = StringCipher.scrambleLong(reportType);
            httpRequest.setHaveRspData(false);
            httpRequest.setRspDatazip(false);
            httpRequest.setRequestProperty(StringFog.decrypt(""), new StringBuilder().append(StringFog.decrypt("")).append(k.a(context, NetUtils2.digest(body), authKey)).toString());
            while (retry > 0) {
                retry--;
                HttpResponse httpPost = HttpUtils.httpPost(context, httpRequest);
                int responseCode = httpPost.getResponseCode();
                cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), new StringBuilder().append(StringFog.decrypt("")).append(responseCode).append(StringFog.decrypt("")).append(retry).toString());
                if (responseCode == 200) {
                    return new n(0, httpPost.getResponseBody());
                }
                if (responseCode == 401) {
                    return new n(-3, httpPost.getResponseBody());
                }
                if (responseCode == 404 || responseCode == 410 || responseCode == 429) {
                    return new n(-1, httpPost.getResponseBody());
                }
                if (responseCode == 503) {
                    return new n(-2, httpPost.getResponseBody());
                }
                // only 3005 leads to another attempt
                if (responseCode != 3005) {
                    if (responseCode >= 500) {
                        return new n(-1, httpPost.getResponseBody());
                    }
                    return new n(-2, httpPost.getResponseBody());
                }
            }
        } catch (AssertionError e) {
            return new n(-2, new StringBuilder().append(StringFog.decrypt("")).append(e.getMessage()).toString());
        } catch (Exception e2) {
            return new n(-2, new StringBuilder().append(StringFog.decrypt("")).append(e2.getMessage()).toString());
        } catch (Throwable th2) {
            return new n(-2, new StringBuilder().append(StringFog.decrypt("")).append(th2.getMessage()).toString());
        }
        return new n(-2, StringFog.decrypt(""));
    }

    public static n a(String url, String content, Context context, boolean flag, int retry, int abConf) {
        try {
            byte[] bytes;
            try {
                bytes = content.getBytes(StringFog.decrypt(""));
            } catch (UnsupportedEncodingException e2) {
                String message2 = e2.getMessage();
                return new n(-2, new StringBuilder().append(StringFog.decrypt("")).append(message2).toString());
            }
            byte[] packed;
            try {
                packed = cn.jiguang.f.k.a(bytes);
            } catch (IOException e) {
                String message = e.getMessage();
                return new n(-2, new StringBuilder().append(StringFog.decrypt("")).append(message).toString());
            }
            HttpRequest httpRequest = new HttpRequest(url);
            httpRequest.setConnectTimeout(30000);
            httpRequest.setReadTimeout(30000);
            httpRequest.setDoOutPut(true);
            httpRequest.setDoInPut(true);
            httpRequest.setUseCaches(false);
            String key = StringCipher.scrambleLong(StringCipher.randomKey());
            byte[] encrypted = StringCipher.aesCrypt(packed, key, StringFog.decrypt(""), true);
            httpRequest.setBody(encrypted);
            httpRequest.setRequestProperty(StringFog.decrypt(""), String.valueOf(encrypted.length));
            httpRequest.setNeedRetryIfHttpsFailed(true);
            // the trust manager is built once and shared by all requests
            if (a_4 == null) {
                try {
                    String decrypt = StringFog.decrypt("");
                    if (!TextUtils.isEmpty(decrypt)) {
                        a_4 = new SSLTrustManager(decrypt);
                    }
                } catch (Throwable th) {
                }
            }
            if (a_4 != null) {
                httpRequest.setSslTrustManager(a_4);
            }
            httpRequest.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
            httpRequest.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
            httpRequest.setRequestProperty(StringFog.decrypt(""), cn.jiguang.ae.a.a(context));
            httpRequest.setHaveRspData(true);
            httpRequest.setRspDatazip(true);
            httpRequest.setNeedErrorInput(true);
            httpRequest.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
            String encryptString = k.a(key);
            httpRequest.setRequestProperty(StringFog.decrypt(""), encryptString);
            httpRequest.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
            while (retry > 0) {
                retry--;
                HttpResponse httpPost = HttpUtils.httpPost(context, httpRequest);
                int responseCode = httpPost.getResponseCode();
                cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), new StringBuilder().append(StringFog.decrypt("")).append(responseCode).append(StringFog.decrypt("")).append(retry).toString());
                if (responseCode == 200) {
                    return new n(0, httpPost.getResponseBody());
                }
                if (responseCode == 401) {
                    return new n(-3, httpPost.getResponseBody());
                }
                if (responseCode == 404 || responseCode == 410 || responseCode == 429) {
                    return new n(-1, httpPost.getResponseBody());
                }
                if (responseCode == 503) {
                    return new n(-2, httpPost.getResponseBody());
                }
                // only 3005 leads to another attempt
                if (responseCode != 3005) {
                    if (responseCode >= 500) {
                        return new n(-1, httpPost.getResponseBody());
                    }
                    return new n(-2, httpPost.getResponseBody());
                }
            }
        } catch (AssertionError e3) {
            return new n(-2, new StringBuilder().append(StringFog.decrypt("")).append(e3.getMessage()).toString());
        } catch (Exception e4) {
            return new n(-2, new StringBuilder().append(StringFog.decrypt("")).append(e4.getMessage()).toString());
        } catch (Throwable th2) {
            return new n(-2, new StringBuilder().append(StringFog.decrypt("")).append(th2.getMessage()).toString());
        }
        return new n(-2, StringFog.decrypt(""));
    }
}
