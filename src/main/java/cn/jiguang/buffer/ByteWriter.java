package cn.jiguang.buffer;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.math.BigInteger;

public final class ByteWriter {
    private static final BigInteger ULONG_RANGE = BigInteger.ONE.shiftLeft(64);
    private byte[] buffer;
    private int writePos;
    @SuppressWarnings("unused")
    private int markPos;

    public ByteWriter() {
        this(32);
    }

    public ByteWriter(int capacity) {
        buffer = new byte[capacity];
        writePos = 0;
        markPos = -1;
    }

    private void ensureCapacity(int size) {
        if (buffer.length - writePos < size) {
            int newCap = Math.max(buffer.length * 2, writePos + size);
            byte[] newBuf = new byte[newCap];
            System.arraycopy(buffer, 0, newBuf, 0, writePos);
            buffer = newBuf;
        }
    }

    public final void writeShort(int value) {
        if (value < 0 || value > 0x10000) {
            cn.jiguang.log.Logger2.warn(StringFog.decrypt(""), value + StringFog.decrypt("") +
                    StringFog.decrypt(""));
        }
        ensureCapacity(2);
        buffer[writePos++] = (byte) ((value >>> 8) & 0xFF);
        buffer[writePos++] = (byte) (value & 0xFF);
    }

    public final void writeLong(long value) {
        ensureCapacity(8);
        buffer[writePos++] = (byte) ((value >>> 56) & 0xFF);
        buffer[writePos++] = (byte) ((value >>> 48) & 0xFF);
        buffer[writePos++] = (byte) ((value >>> 40) & 0xFF);
        buffer[writePos++] = (byte) ((value >>> 32) & 0xFF);
        buffer[writePos++] = (byte) ((value >>> 24) & 0xFF);
        buffer[writePos++] = (byte) ((value >>> 16) & 0xFF);
        buffer[writePos++] = (byte) ((value >>> 8) & 0xFF);
        buffer[writePos++] = (byte) (value & 0xFF);
    }

    public final void writeBytes(byte[] data, int offset, int length) {
        ensureCapacity(length);
        // the copy always starts at index 0 of data
        System.arraycopy(data, 0, buffer, writePos, length);
        writePos += length;
    }

    public final byte[] toByteArray() {
        byte[] result = new byte[writePos];
        System.arraycopy(buffer, 0, result, 0, writePos);
        return result;
    }
}
