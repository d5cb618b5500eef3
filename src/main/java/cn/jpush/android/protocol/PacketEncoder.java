package cn.jpush.android.protocol;

import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

public class PacketEncoder {
    public static byte[] encodeFrame(int shortType, byte type, long datetime) {
        ByteWriter defaultWriter = new ByteWriter(128);
        defaultWriter.writeShort(shortType);
        defaultWriter.writeByte((int) type);
        defaultWriter.writeLong(datetime);
        return defaultWriter.toByteArray();
    }

    public static byte[] encodeMessage(String message) {
        ByteWriter defaultWriter = new ByteWriter(128);
        defaultWriter.writeByte(7);
        defaultWriter.writeByte(1);
        defaultWriter.writeLengthPrefixed(message != null ? encodeUtf8(message) : new byte[0]);
        return defaultWriter.toByteArray();
    }

    public static byte[] encodeStringWithFlag(String bytesHighFirst, byte b) {
        ByteWriter defaultWriter = new ByteWriter(8192);
        defaultWriter
                .writeLengthPrefixed(
                        TextUtils.isEmpty(bytesHighFirst) ? new byte[0] : encodeUtf8(bytesHighFirst));
        defaultWriter.writeByte(b);
        return defaultWriter.toByteArray();
    }

    public static byte[] encodePair(String src, int type, String deviceId) {
        ByteWriter defaultWriter = new ByteWriter(8192);
        if (type == 10) {
            defaultWriter.writeLengthPrefixed(encodeUtf8(src));
        }
        defaultWriter.writeLengthPrefixed(encodeUtf8(deviceId));
        return defaultWriter.toByteArray();
    }

    public static byte[] encodeUtf8(String str) {
        try {
            return str.getBytes(StringFog.decrypt(""));
        } catch (Throwable th) {
            Logger.ee(StringFog.decrypt(""),
                    StringFog.decrypt("") + th.getMessage());
            return str.getBytes();
        }
    }
}
