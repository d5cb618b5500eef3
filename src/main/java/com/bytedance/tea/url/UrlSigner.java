package com.bytedance.tea.url;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bytedance.frameworks.core.encrypt.TTEncryptUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UrlSigner {

    private static SignConfig config;
    private static boolean disabled = false;


    public static String sign(String url, List<Pair<String, String>> extraParams) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (config == null) {
            return url;
        }
        if (disabled) {
            return url;
        }

        Map<String, List<String>> map = new LinkedHashMap<>();
        try {
            Uri uri = Uri.parse(url);
            parseQuery(uri, map);

            List<Pair<String, List<String>>> params = new LinkedList<>();
            // 移走参数
            moveParams(map, params, StringFog.decrypt(""));
            moveParams(map, params, StringFog.decrypt(""));
            moveParams(map, params, StringFog.decrypt(""));
            moveParams(map, params, StringFog.decrypt(""));
            moveParams(map, params, StringFog.decrypt(""));

            // 签名此时的参数
            String allParam = joinParams(params, false, StringFog.decrypt(""));
            if (TextUtils.isEmpty(allParam)) {
                return url;
            }
            byte[] bytes = allParam.getBytes();
            byte[] cryptData = TTEncryptUtils.a(bytes, bytes.length);
            if (cryptData == null) {
                return url;
            }

            String param = Base64.encodeToString(cryptData, Base64.NO_WRAP);

            List<Pair<String, List<String>>> finalParams = new LinkedList<>();
            if (config.isEncryptionEnabled()) {
                List<String> list = new LinkedList<>();
                list.add(param);
                Pair<String, List<String>> encryptedPair = new Pair<>(StringFog.decrypt(""), list);
                finalParams.add(encryptedPair);
            }
            if (config.isReportEnabled() && extraParams != null) {
                extraParams.add(new Pair<>(StringFog.decrypt(""), urlEncode(param, StringFog.decrypt(""))));
            }
            if (!map.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    if (entry == null) {
                        continue;
                    }
                    finalParams.add(new Pair<>(entry.getKey(), entry.getValue()));
                }
            }
            String paramString = joinParams(finalParams, true, StringFog.decrypt(""));
            return buildUri(uri.getScheme(), uri.getHost(), uri.getPort(), uri.getPath(), paramString, uri.getFragment()).toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return url;
    }

    private static boolean moveParams(Map<String, List<String>> queryCache, List<Pair<String, List<String>>> dest, String key)
            throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (dest == null) {
            return false;
        }
        if (queryCache.containsKey(key)) {
            dest.add(new Pair<>(key, queryCache.get(key)));
            // 是否保持参数到最终的URL
            if (!config.isKeepParams()) {
                queryCache.remove(key);
            }
            return true;
        }
        return false;
    }

    public static void parseQuery(Uri src, Map<String, List<String>> params) throws IOException {
        if (src == null) {
            throw new IOException(StringFog.decrypt(""));
        }
        if (params == null) {
            return;
        }
        try {
            String query = src.getQuery();
            if (query != null) {
                for (String param : query.split(StringFog.decrypt(""))) {
                    int pos = param.indexOf(StringFog.decrypt(""));
                    if (pos >= 0) {
                        String key = URLDecoder.decode(param.substring(0, pos), StringFog.decrypt(""));
                        List<String> values = params.get(key);
                        if (values == null) {
                            values = new LinkedList<>();
                        }
                        String value = URLDecoder.decode(param.substring(pos + 1), StringFog.decrypt(""));
                        values.add(value);
                        params.put(key, values);
                    } else if (pos < 0) {
                        String key = URLDecoder.decode(param, StringFog.decrypt(""));
                        List<String> values = params.get(key);
                        if (values == null) {
                            values = new LinkedList<>();
                        }
                        String value = "";
                        values.add(value);
                        params.put(key, values);
                    }
                }
            }
        } catch (final Throwable ex) {
            ex.printStackTrace();
            throw new IOException(StringFog.decrypt(""));
        }
    }

    private static Uri buildUri(final String scheme, final String authority, final int port, final String path, final String query,
                                final String fragment) {
        final StringBuilder sb = new StringBuilder();
        if (authority != null) {
            if (scheme != null) {
                sb.append(scheme);
                sb.append(StringFog.decrypt(""));
            }
            sb.append(authority);
            if (port > 0) {
                sb.append(':').append(port);
            }
        }
        if (path != null && path.startsWith(StringFog.decrypt(""))) {
        } else {
            sb.append('/');
        }
        if (path != null) {
            sb.append(path);
        }
        if (query != null) {
            sb.append('?').append(query);
        }
        if (fragment != null) {
            sb.append('#').append(fragment);
        }
        return Uri.parse(sb.toString());
    }

    private static String joinParams(List<Pair<String, List<String>>> pairs, boolean withEncode, String charsetName) {
        final StringBuilder result = new StringBuilder();
        for (Pair pair : pairs) {
            String key = (String) pair.first;
            if (withEncode) {
                key = urlEncode((String) pair.first, charsetName);
            }
            List<String> values = (List<String>) pair.second;
            if (values == null || values.size() <= 0) {
                continue;
            }
            for (String value : values) {
                if (withEncode) {
                    value = value == null ? "" : urlEncode(value, charsetName);
                }
                if (result.length() > 0) {
                    result.append(StringFog.decrypt(""));
                }
                result.append(key).append(StringFog.decrypt("")).append(value);
            }
        }
        return result.toString();
    }


    private static String urlEncode(String str, String enc) {
        try {
            return URLEncoder.encode(str, enc == null ? StringFog.decrypt("") : enc);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }


    public interface SignConfig {

        boolean isEncryptionEnabled();

        boolean isReportEnabled();

        boolean isKeepParams();
    }

}
