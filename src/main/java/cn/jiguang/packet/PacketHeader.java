package cn.jiguang.packet;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.nio.ByteBuffer;

public final class PacketHeader {
    public int version; // (2byte)
    public int type;    // (1byte)
    public int subtype; // (1byte)
    public byte algorithm;
    public int extraValue;
    public long serial; // (2byte)
    public long uid; // (8byte)
    private boolean hasExtra = false;

    public PacketHeader(boolean hasExtra, byte[] b) {
        try {
            this.hasExtra = false;
            ByteBuffer byteBuffer = ByteBuffer.wrap(b);
            version = byteBuffer.getShort();
            version &= 0x7FFF;
            type = byteBuffer.get();
            subtype = byteBuffer.get();
            algorithm = byteBuffer.get();
            byteBuffer.get();
            byteBuffer.getInt();
            this.serial = byteBuffer.getShort();
            this.uid = byteBuffer.getLong();
        } catch (Throwable e) {
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringFog.decrypt("")).append(this.version).append(StringFog.decrypt("")).append(this.type).append(StringFog.decrypt("")).append(this.subtype).append(StringFog.decrypt("")).append(this.serial).append(this.hasExtra ? StringFog.decrypt("") + this.extraValue : "").append(StringFog.decrypt("")).append(this.uid).toString();
    }
}
