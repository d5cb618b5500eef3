package com.daltedex.ads.naga.ui;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpStreamSource implements SeekableStore {
    public final ResultCache cache;
    public final ParamProvider listener;

    public CacheEntry2 metadata;

    public HttpURLConnection connection;
    public InputStream inputStream;

    public HttpStreamSource(final String url, final ResultCache cache) {
        this(url, cache, new HashMapParamProvider());
    }

    public HttpStreamSource(final String url, final ResultCache cache, final ParamProvider listener) {
        this.cache = NagaUtils.checkNotNull(cache);
        this.listener = NagaUtils.checkNotNull(listener);

        CacheEntry2 data = cache.get(url);
        if (data == null) {
            long length = Integer.MIN_VALUE;
            String mime = UrlUtils.getMimeType(url);
            this.metadata = new CacheEntry2(url, length, mime);
        } else {
            this.metadata = data;
        }
    }

    public HttpStreamSource(HttpStreamSource streamSource) {
        this.cache = streamSource.cache;
        this.listener = streamSource.listener;
        this.metadata = streamSource.metadata;
    }

    @Override
    public synchronized long size() throws AdException2 {
        if (metadata.length == Integer.MIN_VALUE) {
            fetchMetadata();
        }
        return metadata.length;
    }

    public final void fetchMetadata() throws AdException2 {
        String format = (StringFog.decrypt("") + metadata.url);
        HttpURLConnection urlConnection = null;
        InputStream urlInputStream = null;
        try {
            try {
                urlConnection = createConnection(0, 10 * 1000);

                String lengthHeader = urlConnection.getHeaderField(StringFog.decrypt(""));
                long length = (lengthHeader == null ? -1 : Long.parseLong(lengthHeader));
                String mime = urlConnection.getContentType();
                urlInputStream = urlConnection.getInputStream();

                metadata = new CacheEntry2(metadata.url, length, mime);
                cache.put(metadata.url, metadata);
                String message = StringFog.decrypt("") + metadata;

            } catch (IOException e) {
                String message = StringFog.decrypt("") + metadata.url;
            }
        } finally {
            IoUtils2.closeQuietly(urlInputStream);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

        }
    }

    public synchronized String getContentType2() throws AdException2 {
        if (TextUtils.isEmpty(metadata.mime)) {
            fetchMetadata();
        }

        return metadata.mime;
    }

    @Override
    public void seek(long offset) throws AdException2 {
        try {
            connection = createConnection(offset, -1);

            String mime = connection.getContentType();
            inputStream = new BufferedInputStream(connection.getInputStream(), 8192);

            int responseCode = connection.getResponseCode();
            String lengthHeader = connection.getHeaderField(StringFog.decrypt(""));
            long length = lengthHeader == null ? -1 : Long.parseLong(lengthHeader);
            long totalSize;
            if (responseCode == 200) {
                totalSize = length;
            } else if (responseCode == 206) {
                totalSize = offset + length;
            } else {
                totalSize = metadata.length;
            }

            metadata = new CacheEntry2(metadata.url, totalSize, mime);
            cache.put(metadata.url, metadata);
        } catch (IOException e) {
            throw new AdException2(StringFog.decrypt("") + metadata.url + StringFog.decrypt("") + offset, e);
        }
    }

    @Override
    public void close() {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (NullPointerException | IllegalArgumentException e) {
                throw new RuntimeException(StringFog.decrypt(""), e);
            } catch (ArrayIndexOutOfBoundsException e) {
                String message = StringFog.decrypt("") + e;
            }

        }
    }

    @Override
    public int write(byte[] buffer) throws AdException2 {
        int readBytes;
        if (inputStream == null) {
            throw new AdException2(StringFog.decrypt("") + metadata.url + StringFog.decrypt(""));
        }
        try {
            readBytes = inputStream.read(buffer, 0, buffer.length);
        } catch (InterruptedIOException e) {
            throw new ReadTimeoutException(StringFog.decrypt("") + metadata.url + StringFog.decrypt(""), e);
        } catch (IOException e) {
            throw new AdException2(StringFog.decrypt("") + metadata.url, e);
        }
        return readBytes;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + metadata + StringFog.decrypt("");
    }

    public final HttpURLConnection createConnection(long offset, int timeout) throws AdException2, IOException {
        String currentUrl = metadata.url;
        boolean redirected;
        int redirectCount = 0;
        HttpURLConnection c;
        do {
            String format1 = (StringFog.decrypt("") + (offset > 0 ? StringFog.decrypt("") + offset : "") + StringFog.decrypt("") + currentUrl);
            c = (HttpURLConnection) new URL(currentUrl).openConnection();
            for (Map.Entry<String, String> param : listener.getParams(currentUrl).entrySet()) {
                c.setRequestProperty(param.getKey(), param.getValue());
            }
            if (offset > 0) {
                String rangeHeader = StringFog.decrypt("") + offset + StringFog.decrypt("");
                c.setRequestProperty(StringFog.decrypt(""), rangeHeader);
            }
            if (timeout > 0) {
                c.setConnectTimeout(timeout);
                c.setReadTimeout(timeout);
            }
            int responseCode = c.getResponseCode();
            redirected = responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER;
            if (redirected) {
                currentUrl = c.getHeaderField(StringFog.decrypt(""));
                redirectCount++;
                c.disconnect();
            }
            if (redirectCount > 5) {
                throw new AdException2(StringFog.decrypt("") + redirectCount);
            }
        } while (redirected);
        return c;
    }
}
