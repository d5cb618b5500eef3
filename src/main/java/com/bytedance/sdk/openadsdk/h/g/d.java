package com.bytedance.sdk.openadsdk.h.g;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.download.net.ContentRange;
import com.bytedance.sdk.openadsdk.download.net.NetResponse;
import com.bytedance.sdk.openadsdk.download.ProxyRequestInfo;
import com.bytedance.sdk.openadsdk.download.SdkConfig;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Closeable;
import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class d {

    private static final Handler b = new Handler(Looper.getMainLooper());

    private static final ExecutorService c =
            new ThreadPoolExecutor(
                    0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public static final Charset a = Charset.forName(StringFog.decrypt(""));

    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void a(ServerSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void a(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void a(RandomAccessFile socket) {
        if (socket != null) {
            try {
                socket.getFD().sync();
                socket.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static boolean a(String url) {
        return url != null && (url.startsWith(StringFog.decrypt("")) || url.startsWith(StringFog.decrypt("")));
    }

    public static int b(String intStr) {
        return a(intStr, 0);
    }

    public static int a(String intStr, int defaultValue) {
        if (TextUtils.isEmpty(intStr)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(intStr);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String a(NetResponse response, int offset) {
        if (response != null && response.isSuccess()) {
            StringBuilder builder = new StringBuilder();
            builder.append(response.getContentType().toUpperCase());
            builder.append(' ');
            builder.append(response.getStatusCode());
            builder.append(' ');
            builder.append(response.getReasonPhrase());
            builder.append("\r\n");

            if (SdkConfig.sDebug) {
                Log.i(StringFog.decrypt(""),
                        response.getContentType().toUpperCase() + " " + response.getStatusCode()
                                + " " + response.getReasonPhrase());
            }

            boolean needWriteContentRange = true;
            List<ProxyRequestInfo.HeaderLine> headers = a(response.getHeaders());
            if (headers != null) {
                for (int i = 0, size = headers.size(); i < size; i++) {
                    ProxyRequestInfo.HeaderLine headerLine = headers.get(i);
                    String key, value;
                    if (headerLine != null) {
                        key = headerLine.key;
                        value = headerLine.value;
                        builder.append(key);
                        builder.append(StringFog.decrypt(""));
                        builder.append(value);
                        builder.append("\r\n");
                        if (StringFog.decrypt("").equalsIgnoreCase(key) ||
                                StringFog.decrypt("").equalsIgnoreCase(key) &&
                                        StringFog.decrypt("").equalsIgnoreCase(value)) {
                            needWriteContentRange = false;
                        }
                    }
                }
            }

            if (needWriteContentRange) {
                int contentLength = a(response);
                if (contentLength > 0) {
                    builder.append(StringFog.decrypt(""));
                    builder.append(Math.max(offset, 0));
                    builder.append(StringFog.decrypt(""));
                    builder.append(contentLength - 1);
                    builder.append(StringFog.decrypt(""));
                    builder.append(contentLength);
                    builder.append("\r\n");
                }
            }

            builder.append(StringFog.decrypt("")).append("\r\n").append("\r\n");
            String headerStr = builder.toString();
            if (SdkConfig.sDebug) {
                Log.i(StringFog.decrypt(""),
                        headerStr);
            }
            return headerStr;
        } else {
            return null;
        }
    }

    public static String a(int from, int to) {
        String valueStr = b(from, to);
        if (valueStr == null) {
            return null;
        }
        return StringFog.decrypt("") + valueStr;
    }

    public static String b(int from, int to) {
        if (from >= 0 && to > 0) {
            return from + StringFog.decrypt("") + to;
        } else if (from > 0) {
            return from + StringFog.decrypt("");
        } else if (from < 0 && to > 0) {
            return StringFog.decrypt("") + to;
        } else {
            return null;
        }
    }

    public static List<String> a(String... urls) {
        if (urls == null || urls.length == 0) {
            return null;
        }
        List<String> httpUrls = new ArrayList<>(urls.length);
        for (String url : urls) {
            if (a(url)) {
                httpUrls.add(url);
            }
        }
        return httpUrls.isEmpty() ? null : httpUrls;
    }

    public static String a(com.bytedance.sdk.openadsdk.h.b.a cacheEntry, int pos) {
        StringBuilder builder = new StringBuilder();
        if (pos <= 0) {
            builder.append(StringFog.decrypt(""));
            builder.append("\r\n");
        } else {
            builder.append(StringFog.decrypt(""));
            builder.append("\r\n");
        }

        builder.append(StringFog.decrypt(""));
        builder.append("\r\n");

        builder.append(StringFog.decrypt("")).append(cacheEntry.b).append("\r\n");

        if (pos <= 0) {
            builder.append(StringFog.decrypt("")).append(cacheEntry.c).append(
                    "\r\n");
        } else {
            builder.append(StringFog.decrypt(""));
            builder.append(pos).append(StringFog.decrypt("")).append(cacheEntry.c - 1).append(
                    StringFog.decrypt("")).append(cacheEntry.c);
            builder.append("\r\n");
            builder.append(StringFog.decrypt("")).append(cacheEntry.c - pos).append(
                    "\r\n");
        }

        builder.append(StringFog.decrypt("")).append("\r\n").append("\r\n");
        String headerStr = builder.toString();
        if (SdkConfig.sDebug) {
            Log.i(StringFog.decrypt(""),
                    headerStr);
        }
        return headerStr;
    }

    public static int a() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Math.max(Runtime.getRuntime().availableProcessors(), 1);
        }

        // Older releases: count the matching entries of a system directory instead.
        try {
            File devicesDir = new File(StringFog.decrypt(""));
            if (devicesDir.exists()) {
                File[] cpus = devicesDir.listFiles(new FilenameFilter() {
                    private Pattern a = Pattern.compile(StringFog.decrypt(""));

                    @Override
                    public boolean accept(File pathname, String name) {
                        return a.matcher(name).matches();
                    }
                });
                if (cpus != null) {
                    return Math.max(cpus.length, 1);
                }
            }
        } catch (Throwable ignored) {
        }

        return 1;
    }

    public static int a(NetResponse response) {
        if (response == null) {
            return -1;
        }
        if (response.getStatusCode() == 200) {
            return a(response.getHeader(StringFog.decrypt(""), null), -1);
        } else if (response.getStatusCode() == 206) {
            String value = response.getHeader(StringFog.decrypt(""), null);
            if (!TextUtils.isEmpty(value)) {
                int lastPosOfSlash = value.lastIndexOf(StringFog.decrypt(""));
                if (lastPosOfSlash >= 0 && lastPosOfSlash < value.length() - 1) {
                    return a(value.substring(lastPosOfSlash + 1), -1);
                }
            }
        }
        return -1;
    }

    public static String a(NetResponse response, boolean checkRange, boolean checkContent) {
        if (response == null) {
            if (SdkConfig.sDebug) {
                Log.e(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
            return StringFog.decrypt("");
        }

        if (!response.isSuccess()) {
            if (SdkConfig.sDebug) {
                Log.e(StringFog.decrypt(""),
                        StringFog.decrypt("") + response.getStatusCode());
            }
            return StringFog.decrypt("") + response.getStatusCode();
        }

        String path = response.getHeader(StringFog.decrypt(""), null);
        if (!c(path)) {
            if (SdkConfig.sDebug) {
                Log.e(StringFog.decrypt(""),
                        StringFog.decrypt("") + path);
            }
            return StringFog.decrypt("") + path;
        }

        int totalLength = a(response);
        if (totalLength <= 0) {
            if (SdkConfig.sDebug) {
                Log.e(StringFog.decrypt(""),
                        StringFog.decrypt("") + totalLength);
            }
            return StringFog.decrypt("") + totalLength;
        }

        if (checkRange) {
            String acceptRanges = response.getHeader(StringFog.decrypt(""), null);
            if (acceptRanges == null || !acceptRanges.contains(StringFog.decrypt(""))) {
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""),
                            StringFog.decrypt("") + acceptRanges);
                }
                return StringFog.decrypt("") + acceptRanges;
            }
        }

        if (checkContent && response.getContent() == null) {
            if (SdkConfig.sDebug) {
                Log.e(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
            return StringFog.decrypt("");
        }

        return null;
    }

    public static boolean c(String path) {
        return path != null && (path.startsWith(StringFog.decrypt("")) ||
                StringFog.decrypt("").equals(path)
                        || StringFog.decrypt("").equals(path));
    }

    public static boolean b() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static void a(Runnable runnable) {
        if (runnable != null) {
            if (d.b()) {
                c.execute(runnable);
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                }
            } else {
                runnable.run();
                if (SdkConfig.sDebug) {
                    Log.e(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                }
            }
        }
    }

    public static void b(Runnable runnable) {
        if (runnable != null) {
            if (d.b()) {
                runnable.run();
            } else {
                b.post(runnable);
            }
        }
    }

    public static List<ProxyRequestInfo.HeaderLine> a(List<ProxyRequestInfo.HeaderLine> headers) {
        if (headers == null || headers.size() == 0) {
            return null;
        }

        if (SdkConfig.sDebug) {
            for (int i = 0, size = headers.size(); i < size; i++) {
                ProxyRequestInfo.HeaderLine header = headers.get(i);
                if (header != null) {
                    Log.i(StringFog.decrypt(""),
                            header.key + StringFog.decrypt("") + header.value);
                }
            }
        }

        // Remove the headers that must not be passed on.
        List<ProxyRequestInfo.HeaderLine> throwOff = new ArrayList<>();
        for (ProxyRequestInfo.HeaderLine header : headers) {
            if (StringFog.decrypt("").equals(header.key)
                    || StringFog.decrypt("").equals(header.key)
                    || StringFog.decrypt("").equals(header.key)
                    || StringFog.decrypt("").equals(header.key)) {
                throwOff.add(header);
            }
        }

        headers.removeAll(throwOff);

        if (SdkConfig.sDebug) {
            for (int i = 0, size = headers.size(); i < size; i++) {
                ProxyRequestInfo.HeaderLine header = headers.get(i);
                if (header != null) {
                    Log.i(StringFog.decrypt(""),
                            header.key + StringFog.decrypt("") + header.value);
                }
            }
        }

        return headers;
    }

    public static List<ProxyRequestInfo.HeaderLine> a(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return null;
        }
        try {
            Set<Map.Entry<String, String>> entrySet = headers.entrySet();
            List<ProxyRequestInfo.HeaderLine> headerList = new ArrayList<>();
            for (Map.Entry<String, String> entry : entrySet) {
                headerList.add(new ProxyRequestInfo.HeaderLine(entry.getKey(), entry.getValue()));
            }
            return headerList;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static com.bytedance.sdk.openadsdk.h.b.a a(NetResponse response,
                                                      com.bytedance.sdk.openadsdk.h.b.c cacheStore,
                                                      String sourceUrl, int version) {
        com.bytedance.sdk.openadsdk.h.b.a cacheEntry = cacheStore.a(sourceUrl, version);
        if (cacheEntry == null) {
            int totalLength = d.a(response);
            String path = response.getHeader(StringFog.decrypt(""), null);
            if (totalLength > 0 && !TextUtils.isEmpty(path)) {
                String requestUrl = "";
                String requestHeaders = "";
                ContentRange request = response.getRequest();
                if (request != null) {
                    requestUrl = request.url;
                    requestHeaders = d.b(request.headers);
                }

                String responseHeaders = d.b(response.getHeaders());
                String ext = "";
                try {
                    JSONObject extra = new JSONObject();
                    extra.put(StringFog.decrypt(""), requestUrl);
                    extra.put(StringFog.decrypt(""), requestHeaders);
                    extra.put(StringFog.decrypt(""), responseHeaders);
                    ext = extra.toString();
                } catch (Throwable ignored) {
                }

                cacheEntry = new com.bytedance.sdk.openadsdk.h.b.a(
                        sourceUrl,
                        path,
                        totalLength,
                        version,
                        ext);

                cacheStore.a(cacheEntry);
            }
        }
        return cacheEntry;
    }

    public static String b(List<ProxyRequestInfo.HeaderLine> httpHeadList) {
        if (httpHeadList == null || httpHeadList.size() == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = httpHeadList.size(); i < size; i++) {
            ProxyRequestInfo.HeaderLine headerLine = httpHeadList.get(i);
            if (headerLine != null) {
                builder.append(headerLine.key).append(StringFog.decrypt("")).append(headerLine.value).append(
                        "\r\n");
            }
        }
        return builder.toString();
    }

    public static String b(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            builder.append(e.getKey()).append(StringFog.decrypt("")).append(e.getValue()).append("\r\n");
        }

        return builder.toString();
    }

    public static String a(int[] ranges) {
        if (ranges == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ranges.length; i++) {
            if (i < ranges.length - 1) {
                buffer.append(ranges[i] + StringFog.decrypt(""));
            } else {
                buffer.append(ranges[i]);
            }
        }
        return buffer.toString();
    }
}
