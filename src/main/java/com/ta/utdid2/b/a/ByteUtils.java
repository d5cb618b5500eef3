package com.ta.utdid2.b.a;

public final class ByteUtils {
    private ByteUtils() {
    }

    /** The four bytes of an int, most significant first. */
    public static byte[] getBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
