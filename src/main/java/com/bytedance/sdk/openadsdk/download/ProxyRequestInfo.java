package com.bytedance.sdk.openadsdk.download;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.h.g.d;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ProxyRequestInfo {

    public final RequestLine requestLine;
    public final List<HeaderLine> headers;
    public final ProxyRequestParams params;

    public ProxyRequestInfo(RequestLine requestLine, List<HeaderLine> headers, ProxyRequestParams params) {
        this.requestLine = requestLine;
        this.headers = headers;
        this.params = params;
    }

    public static ProxyRequestInfo parse(InputStream input)
            throws IOException, ProxyParseException {
        final BufferedReader reader = new BufferedReader(new InputStreamReader(input, d.a));
        final ArrayList<HeaderLine> headers = new ArrayList<>();
        RequestLine requestLine = null;
        while (true) {
            final String line = reader.readLine();
            if (TextUtils.isEmpty(line)) {
                break;
            }

            String trim = line.trim();
            if (requestLine == null) {
                requestLine = RequestLine.parse(trim);
            } else {
                headers.add(HeaderLine.parse(trim));
            }
        }

        if (requestLine == null) {
            throw new ProxyParseException(StringFog.decrypt(""));
        }
        return new ProxyRequestInfo(requestLine, headers, ProxyRequestParams.parse(requestLine, headers));
    }

    /**
     * 限制请求长度不超过 3072 个字符，超长时逐个移除末尾的备用地址；只剩一个仍超长则返回 null
     */
    static String buildUrl(String mainUrl, String uri, List<String> backupUrls) {
        StringBuilder sb = new StringBuilder(512);
        String result = null;
        while (true) {
            if (result != null) {
                if (backupUrls.size() == 1) {
                    return null;
                }
                backupUrls.remove(backupUrls.size() - 1);
            }
            result = appendQuery(sb, mainUrl, uri, backupUrls);

            if (result.length() <= 3072) {
                return result;
            }
        }
    }

    private static String appendQuery(StringBuilder sb, String mainUrl, String uri, List<String> backupUrls) {
        sb.delete(0, sb.length());
        sb.append(StringFog.decrypt(""));
        sb.append(StringFog.decrypt(""));
        sb.append(Uri.encode(mainUrl));
        sb.append(StringFog.decrypt(""));
        sb.append(StringFog.decrypt(""));
        sb.append(StringFog.decrypt(""));
        sb.append(Uri.encode(uri));

        for (int i = 0, size = backupUrls.size(); i < size; i++) {
            String url = backupUrls.get(i);
            sb.append(StringFog.decrypt(""));
            sb.append(StringFog.decrypt(""));
            sb.append(i);
            sb.append(StringFog.decrypt(""));
            sb.append(Uri.encode(url));
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + requestLine +
                StringFog.decrypt("") + headers +
                StringFog.decrypt("") + params +
                "}";
    }

    final static class RequestLine {
        final String method;
        final String uri;
        final String version;

        private RequestLine(String method, String uri, String version) {
            this.method = method;
            this.uri = uri;
            this.version = version;
        }

        static RequestLine parse(String line) throws ProxyParseException {
            final int firstSpacePos = line.indexOf(' ');
            if (firstSpacePos == -1) {
                throw new ProxyParseException(
                        StringFog.decrypt("") + line);
            }
            final int lastSpacePos = line.lastIndexOf(' ');
            if (lastSpacePos <= firstSpacePos) {
                throw new ProxyParseException(
                        StringFog.decrypt("") + line);
            }
            final String method = line.substring(0, firstSpacePos).trim();
            final String uri = line.substring(firstSpacePos + 1, lastSpacePos).trim();
            final String version = line.substring(lastSpacePos + 1).trim();

            if (method.length() == 0 || uri.length() == 0 || version.length() == 0) {
                throw new ProxyParseException(
                        StringFog.decrypt("") + line);
            }
            return new RequestLine(method, uri, version);
        }

        @Override
        public String toString() {
            return StringFog.decrypt("") + method + "'" +
                    StringFog.decrypt("") + uri + "'" +
                    StringFog.decrypt("") + version + "'}";
        }
    }

    public final static class HeaderLine {
        public final String key;
        public final String value;

        public HeaderLine(String key, String value) {
            this.key = key;
            this.value = value;
        }

        static HeaderLine parse(String line) throws ProxyParseException {
            final int index = line.indexOf(StringFog.decrypt(""));
            if (index == -1) {
                throw new ProxyParseException(
                        StringFog.decrypt("") + line);
            }
            final String name = line.substring(0, index).trim();
            final String value = line.substring(index + 1).trim();

            if (name.length() == 0 || value.length() == 0) {
                throw new ProxyParseException(
                        StringFog.decrypt("") + line);
            }

            return new HeaderLine(name, value);
        }

        @Override
        public String toString() {
            return StringFog.decrypt("") + key + "'" +
                    StringFog.decrypt("") + value + "'}";
        }
    }

    final static class ProxyRequestParams {

        final int rangeFlag;
        final String host;
        final String path;
        final int startIndex;
        final int endIndex;
        final String name;
        final List<String> segments;

        private ProxyRequestParams(int rangeFlag, String host, String path,
                                   int startIndex, int endIndex, String name,
                                   List<String> segments) {
            this.rangeFlag = rangeFlag;
            this.host = host;
            this.path = path;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.name = name;
            this.segments = segments;
        }

        static ProxyRequestParams parse(RequestLine requestLine, List<HeaderLine> headers)
                throws ProxyParseException {
            int paramPos = requestLine.uri.indexOf(StringFog.decrypt(""));
            if (paramPos == -1) {
                throw new ProxyParseException(
                        StringFog.decrypt("") + requestLine.uri);
            }
            int rangeFlag = 0;
            String host = null;
            String path = null;
            ArrayList<String> segments = new ArrayList<>();
            String name = null;
            for (String item : requestLine.uri.substring(paramPos + 1).split(StringFog.decrypt(""))) {
                String[] kpv = item.split(StringFog.decrypt(""));
                if (kpv.length != 2) {
                    continue;
                }

                if (StringFog.decrypt("").equals(kpv[0])) {
                    host = Uri.decode(kpv[1]);
                } else if (StringFog.decrypt("").equals(kpv[0])) {
                    path = Uri.decode(kpv[1]);
                } else if (kpv[0].startsWith(StringFog.decrypt(""))) {
                    segments.add(Uri.decode(kpv[1]));
                } else if (StringFog.decrypt("").equals(kpv[0])) {
                    if (d.b(kpv[1]) == 1) {
                        rangeFlag = 1;
                    }
                }
            }
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path)) {
                throw new ProxyParseException(
                        StringFog.decrypt("") + requestLine.uri);
            }

            int start = 0;
            int end = 0;
            if (headers != null) {
                for (HeaderLine item : headers) {
                    if (item == null || !StringFog.decrypt("").equalsIgnoreCase(item.key)) {
                        continue;
                    }

                    int pos = item.value.indexOf(StringFog.decrypt(""));
                    if (pos == -1) {
                        throw new ProxyParseException(
                                StringFog.decrypt("") + item.value);
                    }

                    final String rk = item.value.substring(0, pos).trim();
                    if (!StringFog.decrypt("").equalsIgnoreCase(rk)) {
                        throw new ProxyParseException(
                                StringFog.decrypt("") + item.value);
                    }

                    final String rangeVal = item.value.substring(pos + 1);
                    if (rangeVal.contains(StringFog.decrypt(""))) {
                        throw new ProxyParseException(
                                StringFog.decrypt("") + item.value);
                    }
                    pos = rangeVal.indexOf(StringFog.decrypt(""));
                    if (pos == -1) {
                        throw new ProxyParseException(
                                StringFog.decrypt("") + item.value);
                    }

                    final String rangeStart = rangeVal.substring(0, pos).trim();
                    final String rangeEnd = rangeVal.substring(pos + 1).trim();
                    try {
                        if (rangeStart.length() > 0) {
                            start = Integer.parseInt(rangeStart);
                        }

                        if (rangeEnd.length() > 0) {
                            end = Integer.parseInt(rangeEnd);

                            if (start > end) {
                                throw new ProxyParseException(
                                        StringFog.decrypt("") + item.value);
                            }
                        }
                    } catch (NumberFormatException e) {
                        throw new ProxyParseException(
                                StringFog.decrypt("") + item.value);
                    }
                    name = item.value;
                }
            }

            if (segments.isEmpty()) {
                throw new ProxyParseException(
                        StringFog.decrypt("") + requestLine.uri);
            }
            return new ProxyRequestParams(rangeFlag, host, path, start, end, name, segments);
        }

        @Override
        public String toString() {
            return StringFog.decrypt("") + rangeFlag +
                    StringFog.decrypt("") + host + "'" +
                    StringFog.decrypt("") + path + "'" +
                    StringFog.decrypt("") + startIndex +
                    StringFog.decrypt("") + endIndex +
                    StringFog.decrypt("") + segments +
                    "}";
        }
    }

    static final class ProxyParseException extends Exception {
        ProxyParseException(String message) {
            super(message);
        }
    }

}
