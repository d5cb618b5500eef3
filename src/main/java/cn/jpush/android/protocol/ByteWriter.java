package cn.jpush.android.protocol;

import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.math.BigInteger;

public class ByteWriter {
    private static final BigInteger UINT64_RANGE = BigInteger.ONE.shiftLeft(64);
    private byte[] buffer;
    private int mark;
    private int position;

    public ByteWriter() {
        this(32);
    }

    public ByteWriter(int initialSize) {
        this.buffer = new byte[initialSize];
        this.position = 0;
        this.mark = -1;
    }

    private void checkRange(long value, int bits) {
        long upperBound = 1L << bits;
        if (value < 0 || value > upperBound) {
            Logger.w(StringFog.decrypt(""), value
                    + StringFog.decrypt("") + bits
                    + StringFog.decrypt("") + upperBound);
        }
    }

    private void ensureCapacity(int required) {
        if (this.buffer.length - this.position < required) {
            int newSize = this.buffer.length * 2;
            if (newSize < this.position + required) {
                newSize = this.position + required;
            }
            byte[] newBuffer = new byte[newSize];
            System.arraycopy(this.buffer, 0, newBuffer, 0, this.position);
            this.buffer = newBuffer;
        }
    }

    public void writeByte(int value) {
        checkRange(value, 8);
        ensureCapacity(1);
        byte[] buf = this.buffer;
        int index = this.position;
        this.position = index + 1;
        buf[index] = (byte) (value & 255);
    }

    public void writeShort(int value) {
        checkRange(value, 16);
        ensureCapacity(2);
        byte[] buf = this.buffer;
        int index = this.position;
        this.position = index + 1;
        buf[index] = (byte) ((value >>> 8) & 255);
        buf = this.buffer;
        index = this.position;
        this.position = index + 1;
        buf[index] = (byte) (value & 255);
    }

    public void writeLong(long value) {
        ensureCapacity(8);
        byte[] buf = this.buffer;
        int index = this.position;
        this.position = index + 1;
        buf[index] = (byte) ((int) ((value >>> 56) & 255));
        buf = this.buffer;
        index = this.position;
        this.position = index + 1;
        buf[index] = (byte) ((int) ((value >>> 48) & 255));
        buf = this.buffer;
        index = this.position;
        this.position = index + 1;
        buf[index] = (byte) ((int) ((value >>> 40) & 255));
        buf = this.buffer;
        index = this.position;
        this.position = index + 1;
        buf[index] = (byte) ((int) ((value >>> 32) & 255));
        buf = this.buffer;
        index = this.position;
        this.position = index + 1;
        buf[index] = (byte) ((int) ((value >>> 24) & 255));
        buf = this.buffer;
        index = this.position;
        this.position = index + 1;
        buf[index] = (byte) ((int) ((value >>> 16) & 255));
        buf = this.buffer;
        index = this.position;
        this.position = index + 1;
        buf[index] = (byte) ((int) ((value >>> 8) & 255));
        buf = this.buffer;
        index = this.position;
        this.position = index + 1;
        buf[index] = (byte) ((int) (value & 255));
    }

    public void writeLengthPrefixed(byte[] data) {
        writeShort(data.length);
        writeBytes(data, 0, data.length);
    }

    public void writeBytes(byte[] data, int offset, int len) {
        ensureCapacity(len);
        System.arraycopy(data, offset, this.buffer, this.position, len);
        this.position += len;
    }

    public byte[] toByteArray() {
        byte[] result = new byte[this.position];
        System.arraycopy(this.buffer, 0, result, 0, this.position);
        return result;
    }
}
