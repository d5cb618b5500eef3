package cn.jiguang.device;

import cn.jiguang.logging.Logger2;
import cn.jiguang.util.NetUtils2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.math.BigInteger;

public final class PacketWriter {
    private static final BigInteger TWO_POW_64 = BigInteger.ONE.shiftLeft(64);
    private byte[] buffer;
    private int position;
    private int mark;

    public PacketWriter() {
        this(32);
    }

    public PacketWriter(int initialSize) {
        this.buffer = new byte[initialSize];
        this.position = 0;
        this.mark = -1;
    }

    private static void checkRange(long value, int bits) {
        long max = 1L << bits;
        if (value < 0L || value > max) {
            Logger2.warn(StringFog.decrypt(""),
                value + StringFog.decrypt("") + bits +
                StringFog.decrypt("") + max);
        }
    }

    private void appendBytes(byte[] data, int offset, int length) {
        ensureCapacity(length);
        System.arraycopy(data, 0, this.buffer, this.position, length);
        this.position += length;
    }

    private void ensureCapacity(int required) {
        if (this.buffer.length - this.position < required) {
            int newSize = this.buffer.length * 2;
            if (newSize < this.position + required) {
                newSize = this.position + required;
            }
            byte[] newBuf = new byte[newSize];
            System.arraycopy(this.buffer, 0, newBuf, 0, this.position);
            this.buffer = newBuf;
        }
    }

    public final int size() {
        return this.position;
    }

    public final void writeUint8(int value) {
        checkRange(value, 8);
        ensureCapacity(1);
        this.buffer[this.position++] = (byte) (value & 0xFF);
    }

    // always overwrites the byte at index 4
    public final void patchUint8(int value, int offset) {
        checkRange(value, 8);
        if (4 > this.position - 1) {
            throw new IllegalArgumentException(
                StringFog.decrypt(""));
        }
        this.buffer[4] = (byte) (value & 0xFF);
    }

    public final void writeUint32(long value) {
        checkRange(value, 32);
        ensureCapacity(4);
        byte[] buf = this.buffer;
        buf[this.position++] = (byte) (value >>> 24 & 0xFFL);
        buf[this.position++] = (byte) (value >>> 16 & 0xFFL);
        buf[this.position++] = (byte) (value >>> 8 & 0xFFL);
        buf[this.position++] = (byte) (value & 0xFFL);
    }

    public final void writeString(String utf8Input) {
        byte[] encoded = NetUtils2.toBytes(utf8Input);
        writeUint16(encoded.length);
        appendBytes(encoded, 0, encoded.length);
    }

    public final void writeBytes(byte[] data) {
        appendBytes(data, 0, data.length);
    }

    public final void writeUint16(int value) {
        checkRange(value, 16);
        ensureCapacity(2);
        byte[] buf = this.buffer;
        buf[this.position++] = (byte) (value >>> 8 & 0xFF);
        buf[this.position++] = (byte) (value & 0xFF);
    }

    // always overwrites the first two bytes
    public final void patchUint16(int value, int offset) {
        checkRange(value, 16);
        if (this.position - 2 < 0) {
            throw new IllegalArgumentException(
                StringFog.decrypt(""));
        }
        byte[] buf = this.buffer;
        buf[0] = (byte) (value >>> 8 & 0xFF);
        buf[1] = (byte) (value & 0xFF);
    }

    public final void writeUint64(long value) {
        ensureCapacity(8);
        byte[] buf = this.buffer;
        buf[this.position++] = (byte) (value >>> 56 & 0xFFL);
        buf[this.position++] = (byte) (value >>> 48 & 0xFFL);
        buf[this.position++] = (byte) (value >>> 40 & 0xFFL);
        buf[this.position++] = (byte) (value >>> 32 & 0xFFL);
        buf[this.position++] = (byte) (value >>> 24 & 0xFFL);
        buf[this.position++] = (byte) (value >>> 16 & 0xFFL);
        buf[this.position++] = (byte) (value >>> 8 & 0xFFL);
        buf[this.position++] = (byte) (value & 0xFFL);
    }

    public final byte[] toByteArray() {
        byte[] result = new byte[this.position];
        System.arraycopy(this.buffer, 0, result, 0, this.position);
        return result;
    }
}
