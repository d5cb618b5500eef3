package cn.jiguang.packet;

import android.content.Context;

import cn.jiguang.cipher.ByteCipher;
import cn.jiguang.at.StringCipher;
import cn.jiguang.common.JsonUtils;
import cn.jiguang.device.PacketWriter;
import cn.jiguang.internal.JConstants;
import cn.jiguang.logging.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PacketBuilder {
    private static Integer sessionId;

    private static int getSessionId() {
        if (sessionId != null) return sessionId;
        SecureRandom rand = new SecureRandom();
        return sessionId = Math.abs(rand.nextInt());
    }

    public static String getCipherKey(Context context) {
        long uid = JsonUtils.getOptionC(context);
        return uid > 0 ? StringCipher.scrambleLong(uid) : StringCipher.scrambleLong(getSessionId());
    }

    public static String readString(ByteBuffer buffer) {
        String result = null;
        int length = buffer.getShort();
        byte[] v = new byte[length];
        buffer.get(v);
        try {
            result = new String(v, StringFog.decrypt(""));
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static byte[] buildStringPacket(int version, byte cmd, long uid, String str) {
        PacketWriter writer = new PacketWriter(1024 * 20);
        writer.writeUint16(0);
        writer.writeUint8(0);
        writer.writeUint64(uid);
        writer.writeString(str);
        return writer.toByteArray();
    }

    public static byte[] buildHeartbeatPacket(long uid, int serial, long alarm, short intervalType) {
        PacketWriter writer = new PacketWriter(1024 * 20);
        writer.writeUint16(0);
        writer.writeUint8(4);
        writer.writeUint8(2);
        writer.writeUint64(uid);
        writer.writeUint32(serial);
        writer.writeUint64(alarm);
        writer.writeUint8(1);
        writer.patchUint16(writer.size(), 0);

        return writer.toByteArray();
    }

    public static byte[] buildRegisterPacket(
            long uid, long deviceId, String deviceName, String appkey,
            String mcc, long regTime, byte isReplace, int serial,
            String manufacturer, String device, String package_name, String arch) {
        PacketWriter writer = new PacketWriter(1024 * 20);
        writer.writeUint16(0);
        writer.writeUint8(23);
        writer.writeUint8(1);
        writer.writeUint64(uid);
        writer.writeUint32(0L);
        writer.writeUint64(deviceId);
        writer.writeUint8(97);
        writer.writeUint8(0);
        writer.writeUint16(0);
        writer.writeString(deviceName);
        writer.writeString(mcc);
        writer.writeString(appkey);
        writer.writeUint8(0);
        writer.writeUint32(regTime);
        writer.writeUint8(isReplace);
        writer.writeUint8(serial);
        writer.writeString(manufacturer);
        writer.writeString(device);
        writer.writeString(package_name);
        writer.writeString(arch);
        writer.patchUint16(writer.size(), 0);
        return writer.toByteArray();
    }

    public static byte[] buildLoginPacket(
            long uid, String appKey, String deviceId, String mcc, String betaVersion,
            long lastLoginTime, String apiVersion) {
        int sessionId = PacketBuilder.getSessionId();
        PacketWriter writer = new PacketWriter(1024 * 20);
        writer.writeUint16(0);
        writer.writeUint8(24);
        writer.writeUint8(0);
        writer.writeUint64(uid);
        writer.writeUint32(sessionId);
        writer.writeUint64(0L);
        writer.writeString(appKey);
        writer.writeString(deviceId);
        writer.writeString(mcc);
        writer.writeUint8(0);
        writer.writeString(betaVersion);
        writer.writeUint32(lastLoginTime);
        writer.writeString(apiVersion);
        writer.patchUint16(writer.size(), 0);
        return writer.toByteArray();
    }

    public static byte[] buildReportPacket(long uid, String packages, long[] pushids) {
        PacketWriter writer = new PacketWriter(1024 * 20);
        JSONObject object = new JSONObject();
        try {
            object.put(StringFog.decrypt(""), packages);
            JSONArray pushidarray = new JSONArray();
            if (pushids != null) {
                pushidarray.put(uid);
                for (long pushid : pushids) {
                    pushidarray.put(pushid);
                }
            }
            object.put(StringFog.decrypt(""), pushidarray);
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + pushidarray.toString());
            writer.writeString(object.toString());
            return writer.toByteArray();
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
        return null;
    }

    public static byte[] buildSendPacket(Context context, int version, int cmd, long random, byte[] msg, final long uid) {
        PacketWriter writer = new PacketWriter(1024 * 20);
        writer.writeUint16(0);
        writer.writeUint8(cmd);
        writer.writeUint8(version);
        writer.writeUint64(random);
        writer.writeUint32(JConstants.tcpSessionId);
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + uid);
        long targetId = uid;
        if (targetId == 0) {
            targetId = JsonUtils.getOptionC(context);
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + targetId);
        }
        writer.writeUint64(targetId);
        writer.writeBytes(msg);
        writer.patchUint16(writer.size(), 0);
        return PacketBuilder.encryptPacket(context, writer.toByteArray());
    }

    public static byte[] encryptPacket(Context context, byte[] src) {
        if (src == null || src.length == 0) {
            return src;
        }
        int headerLength = 24;
        int bodyLength = src.length - headerLength;
        byte[] headerBytes = new byte[headerLength];
        byte[] bodyBytes = new byte[bodyLength];
        System.arraycopy(src, 0, headerBytes, 0, headerLength);
        System.arraycopy(src, headerLength, bodyBytes, 0, bodyLength);
        String key = PacketBuilder.getCipherKey(context);

        try {
            byte algorithm = JConstants.tcpAlgorithm;
            Logger2.debug(StringFog.decrypt(""),
                    StringFog.decrypt("") + algorithm);
            byte[] encode;
            if (algorithm == 2) {
                ByteCipher rsaAes = new ByteCipher();
                byte[] keyBytes = ByteCipher.toKeyBytes(key);
                String iv = key.substring(0, 16);
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                encode = rsaAes.encrypt(bodyBytes, keyBytes, iv.getBytes(StringFog.decrypt("")));
            } else {
                encode = StringCipher.aesCrypt(bodyBytes, key, key.substring(0, 16), true);
            }
            int totalLength = headerLength + encode.length;
            byte[] encodeBytes = new byte[totalLength];
            System.arraycopy(headerBytes, 0, encodeBytes, 0, headerLength);
            System.arraycopy(encode, 0, encodeBytes, headerLength, encode.length);
            encodeBytes[0] = (byte) (totalLength >>> 8 & 0xFF);
            encodeBytes[1] = (byte) (totalLength & 0xFF);
            encodeBytes[0] |= 0x80;
            encodeBytes[4] = algorithm; // 算法类型
            return encodeBytes;
        } catch (Exception e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
            Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt(""));
            return null;
        }
    }

    public static byte[] buildJsonPacket(String packages, long[] pushids) {
        PacketWriter writer = new PacketWriter(1024 * 20);
        JSONObject object = new JSONObject();
        try {
            object.put(StringFog.decrypt(""), packages);
            JSONArray pushidarray = new JSONArray();
            for (int i = 0; i <= 0; i++) {
                pushidarray.put(pushids[i]);
            }
            object.put(StringFog.decrypt(""), pushidarray);
            writer.writeString(object.toString());
            return writer.toByteArray();
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
        return null;
    }

    public static byte[] buildShortPacket(short version, short cmd, String params) {
        PacketWriter writer = new PacketWriter(1024 * 20);
        writer.writeUint8(version);
        writer.writeUint8(1);
        writer.writeString(params);
        return writer.toByteArray();
    }

}
