package com.daltedex.ads.naga.ui;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Argument checks of the proxy's byte copies, and URL decoding of proxy requests. */
public final class IoUtils {
    private IoUtils() {
    }

    /** Checks that count bytes from offset fit in the buffer. */
    public static void checkBounds(byte[] buffer, long offset, int count) {
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }
        if (offset < 0 || count < 0 || count > buffer.length) {
            throw new IllegalArgumentException("offset " + offset + " count " + count + " length " + buffer.length);
        }
    }

    /** Checks the arguments of a read of length bytes at offset into the buffer. */
    public static void checkReadArgs(byte[] buffer, long offset, int length) {
        checkBounds(buffer, offset, length);
    }

    public static String decode(String encoded) {
        try {
            return URLDecoder.decode(encoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
