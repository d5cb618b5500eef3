package com.daltedex.ads.naga.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A request to the local video proxy: the (encoded) path and the byte offset it asks from. */
public class CacheControl {
    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d*)-");
    private static final Pattern PATH = Pattern.compile("GET /(.*) HTTP");

    /** The requested path: the encoded source URL. */
    public final String value;
    /** Whether the request asks for a range. */
    public final boolean cacheable;
    /** Offset of the requested range (0 without one). */
    public final long maxAgeSeconds;

    public CacheControl(String request) throws AdException2 {
        Matcher range = RANGE.matcher(request);
        long offset = -1;
        if (range.find()) {
            String digits = range.group(1);
            offset = digits.isEmpty() ? 0 : Long.parseLong(digits);
        }
        this.maxAgeSeconds = Math.max(0, offset);
        this.cacheable = offset >= 0;
        Matcher path = PATH.matcher(request);
        if (!path.find()) {
            throw new AdException2("not a GET request: " + request);
        }
        this.value = path.group(1);
    }

    /** Reads the request line and headers, up to the blank line. */
    public static CacheControl parse(InputStream in) throws IOException, AdException2 {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder request = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            request.append(line).append('\n');
        }
        return new CacheControl(request.toString());
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "GET /%s offset=%d partial=%b", value, maxAgeSeconds, cacheable);
    }
}
