package cn.jiguang.connect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.alarm.ActionDispatcher;
import cn.jiguang.alarm.ActionException;
import cn.jiguang.alarm.SafeInvoker;
import cn.jiguang.common.JsonUtils;
import cn.jiguang.device.DeviceId;
import cn.jiguang.device.DeviceInfo;
import cn.jiguang.device.ErrorMessages;
import cn.jiguang.device.PacketWriter;
import cn.jiguang.logging.Logger2;
import cn.jiguang.ao.a;
import cn.jiguang.packet.PacketBuilder;
import cn.jiguang.packet.PacketDecoder;
import cn.jiguang.packet.PacketHeader;
import cn.jiguang.packet.ServerPush;
import cn.jiguang.packet.ServerResponse;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.at.SessionInfo;
import cn.jiguang.at.StringCipher;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.ConnectionUtils;
import cn.jiguang.util.NetUtils2;
import cn.jiguang.utils.NetworkUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public final class Session2 {
    
    
    public static int login(Context context, a cancelHelper) {
        long appId = JsonUtils.getOptionC(context);
        String processName = NetUtils2.normalizeString(JsonUtils.getOptionD(context));
        if (processName == null) {
            processName = "";
        }
        String appKey = cn.jiguang.ae.a.a(context);
        ActionDispatcher.getInstance();
        String entry = ActionDispatcher.buildLogVersionString();
        byte beforeLoginByte = ActionDispatcher.getBeforeLoginByte(context);
        Logger2.infoExternal(StringFog.decrypt(""), StringFog.decrypt("") + appId + StringFog.decrypt("") + appKey + StringFog.decrypt("") + entry + StringFog.decrypt("") + ((int) beforeLoginByte));
        short loginFlags = ActionDispatcher.getLoginFlags();
        int networkType = NetworkUtils.getNetworkType(context);
        String sessionKey = SessionInfo.getSessionId(context);
        Object apiFlagInfo = SafeInvoker.invokeSafely(context, StringFog.decrypt(""), null);
        JSONObject json = new JSONObject();
        if (apiFlagInfo instanceof Bundle) {
            try {
                Bundle bundle = (Bundle) apiFlagInfo;
                json.put(StringFog.decrypt(""), bundle.getDouble(StringFog.decrypt(""), 200.0d));
                json.put(StringFog.decrypt(""), bundle.getDouble(StringFog.decrypt(""), 200.0d));
                json.put(StringFog.decrypt(""), bundle.getLong(StringFog.decrypt("")));
            } catch (Throwable ignored) {
            }
        }
        String jsonString = json.length() > 0 ? json.toString() : "";
        String country = JCoreManager.isInternal() ? JConstants.testCountry : null;
        if (TextUtils.isEmpty(country)) {
            country = AppUtils.getAdIdentifier(context);
        }
        String encodeString = NetUtils2.encodeString(String.format(Locale.ENGLISH, country));
        if (encodeString == null) {
            encodeString = "";
        } else {
            encodeString = encodeString.toUpperCase();
        }
        String stringValue = JsonUtils.getOptionM(context);
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + appId + StringFog.decrypt("") + ((int) loginFlags) + StringFog.decrypt("") + networkType + StringFog.decrypt("") + sessionKey + StringFog.decrypt("") + jsonString + StringFog.decrypt("") + encodeString + StringFog.decrypt("") + stringValue + StringFog.decrypt("") + entry);
        byte[] packet = PacketBuilder.buildRegisterPacket(nextSequence(context), appId, processName, appKey, entry, loginFlags, beforeLoginByte, networkType, sessionKey, jsonString, encodeString, stringValue);
        Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + Integer.toBinaryString(beforeLoginByte & 255));
        byte[] encryptPacket = PacketBuilder.encryptPacket(context, packet);
        if (encryptPacket == null || encryptPacket.length <= 0) {
            return -1;
        }
        if (cancelHelper.a(encryptPacket) != 0) {
            return -1;
        }
        try {
            ByteBuffer receive = cancelHelper.a(20000);
            Pair<PacketHeader, ByteBuffer> decode = PacketDecoder.decode(context, receive.array(), "");
            if (decode != null && decode.first != null && decode.second != null && decode.first.subtype == 1) {
                ServerResponse serverResponse = new ServerResponse(decode.first, decode.second);
                Logger2.debug(StringFog.decrypt(""), serverResponse.toString());
                int code = serverResponse.code;
                SpHelper.save(context, Option.persistentMinusOneInteger().setValue(Integer.valueOf(serverResponse.result)));
                if (code == 0) {
                    JConstants.tcpSessionId = serverResponse.msgId;
                    long extraMillis = ((long) serverResponse.extra) * 1000;
                    cn.jiguang.ah.b.a(context, extraMillis);
                    cn.jiguang.ah.b.b(context, serverResponse.result);
                    Logger2.infoExternal(StringFog.decrypt(""), StringFog.decrypt("") + JConstants.tcpSessionId + StringFog.decrypt("") + extraMillis);
                } else {
                    String errorMessage = ErrorMessages.getMessage(code);
                    Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt("") + errorMessage);
                }
                return code;
            }
            Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt(""));
            return -1;
        } catch (ActionException e) {
            Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt("") + e);
            return -1;
        }
    }
    
    public static void saveDeviceInfo(Context context) {
        SpHelper.save(context, Option.globalEmptyKeyB().setValue((String) null), Option.globalEmptyKeyC().setValue((String) null), Option.persistentToggleKey(false).setValue((String) null), Option.persistentToggleKey(true).setValue((String) null), Option.globalEmptyKeyD().setValue((String) null), Option.defaultFalseOption().setValue((Boolean) null), Option.defaultZeroLongA().setValue((Long) null), Option.globalToggleKey(true).setValue((String) null), Option.globalToggleKey(false).setValue((String) null), Option.toggleZeroKey(true).setValue((String) null), Option.toggleZeroKey(false).setValue((String) null));
        SpHelper.save(context, Option.persistentZeroLong().setValue((Long) null), Option.persistentEmptyKeyB().setValue((String) null), Option.persistentEmptyKeyC().setValue((String) null));
    }
    
    private static synchronized byte[] buildPacket(String deviceId, int length, byte[] data, boolean isCompressed, int valueLen) {
        if (TextUtils.isEmpty(deviceId) || deviceId.length() != 2 || data == null || data.length == 0) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }
        PacketWriter packetWriter = new PacketWriter(300);
        packetWriter.writeUint16(0);
        packetWriter.writeBytes(deviceId.getBytes());
        packetWriter.writeUint32((long) length);
        packetWriter.writeUint16(valueLen);
        packetWriter.writeBytes(data);
        // total size goes into the leading field, the flags byte sits at offset 4
        packetWriter.patchUint16(packetWriter.size(), 0);
        packetWriter.patchUint8((byte) ((isCompressed ? 1 : 0) | 16), 4);
        return packetWriter.toByteArray();
    }
    
    public static byte[] buildEncryptedPacket(String processName, String hexData) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String key;
        byte[] bytes = NetUtils2.hexToBytes(hexData);
        boolean compressed = false;
        try {
            byte[] compressedBytes = ConnectionUtils.compressBytes(bytes);
            if (compressedBytes.length < bytes.length) {
                bytes = compressedBytes;
                compressed = true;
            }
        } catch (IOException ignored) {
        }
        int length = bytes.length;
        int nextRandom = StringCipher.randomKey();
        byte[] encrypted = StringCipher.aesCrypt(bytes, key = StringCipher.scrambleLong(nextRandom), key.substring(0, 16), true);
        return buildPacket(processName, nextRandom, encrypted, compressed, length);
    }
    
    public static byte[] sendAndReceive(DatagramSocket datagramSocket, DatagramPacket datagramPacket) throws IOException {
        datagramSocket.setSoTimeout(6000);
        datagramSocket.send(datagramPacket);
        byte[] buffer = new byte[1024];
        DatagramPacket responsePacket = new DatagramPacket(buffer, buffer.length);
        Logger2.debugExternal(StringFog.decrypt(""), StringFog.decrypt(""));
        datagramSocket.receive(responsePacket);
        byte[] result = new byte[responsePacket.getLength()];
        System.arraycopy(responsePacket.getData(), 0, result, 0, result.length);
        return result;
    }
    
    public static byte[] decodePacket(byte[] data) throws ActionException {
        int flags;
        long keySeed;
        byte[] payload;
        if (data == null || data.length == 0) {
            throw new ActionException(4, StringFog.decrypt(""));
        }
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.getShort();
            buffer.getShort();
            // high byte holds the flags, the lower three bytes the key seed
            int header = buffer.getInt();
            flags = header >>> 24;
            keySeed = header & 0xffffff;
            buffer.getShort();
            int remaining = buffer.remaining();
            payload = new byte[remaining];
            buffer.get(payload, 0, remaining);
        } catch (Throwable t) {
            throw new ActionException(4, StringFog.decrypt("") + t.getMessage());
        }
        if (keySeed != 0) {
            String key = StringCipher.scrambleLong(keySeed);
            try {
                payload = StringCipher.aesCrypt(payload, key, key.substring(0, 16), false);
                if (payload == null) {
                    throw new ActionException(5, StringFog.decrypt(""));
                }
            } catch (Exception ignored) {
                throw new ActionException(5, StringFog.decrypt(""));
            }
        }
        if ((flags & 1) == 1) {
            try {
                payload = ConnectionUtils.decompressBytes(payload);
            } catch (IOException ignored) {
            }
        }
        return payload;
    }
    
    
    public static int reportDevice(Context context, a cancelHelper) {
        String deviceId = DeviceId.getDeviceId(context);
        String customData = DeviceInfo.getInstance(context).customData;
        String appInfo = defaultIfEmpty(deviceId, " ") + StringFog.decrypt("") + defaultIfEmpty(customData, " ") + StringFog.decrypt("") + context.getPackageName() + StringFog.decrypt("") + cn.jiguang.ae.a.a(context);
        String appVersion = DeviceInfo.getInstance(context).appVersion;
        ActionDispatcher.getInstance();
        String buildRegVersionString = ActionDispatcher.buildRegVersionString();
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + buildRegVersionString);
        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
        String osVersion = defaultIfEmpty(deviceInfo.osVersion, " ");
        String model = defaultIfEmpty(deviceInfo.model, " ");
        String infoDeviceId = defaultIfEmpty(deviceInfo.deviceId, " ");
        String device = defaultIfEmpty(deviceInfo.device, " ");
        String secondaryKey = defaultIfEmpty(cn.jiguang.ae.a.b(context), " ");
        int enabledFlag = deviceInfo.enabledFlag;
        String simOperator = deviceInfo.simOperator;
        String deviceSummary = osVersion + StringFog.decrypt("") + model + StringFog.decrypt("") + infoDeviceId + StringFog.decrypt("") + device + StringFog.decrypt("") + secondaryKey + StringFog.decrypt("") + buildRegVersionString + StringFog.decrypt("") + enabledFlag + StringFog.decrypt("") + simOperator;
        String separator = DeviceInfo.getInstance(context).separator;
        if (StringFog.decrypt("").equalsIgnoreCase(separator)) {
            separator = " ";
        }
        String sessionKey = SessionInfo.getSessionId(context);
        int sessionCounter = SessionInfo.idSource;
        String storedId = DeviceInfo.getInstance(context).storedId;
        String serialNumber = DeviceInfo.getInstance(context).serialNumber;
        String flaggedValue = JsonUtils.shouldRefresh(context) ? AppUtils.passThroughString("") : "";
        Object apiFlagInfo = SafeInvoker.invokeSafely(context, StringFog.decrypt(""), null);
        String firstExtra = "";
        String secondExtra = "";
        String thirdExtra = "";
        String fourthExtra = "";
        String fifthExtra = "";
        if (apiFlagInfo != null && (apiFlagInfo instanceof JSONObject)) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + apiFlagInfo.toString());
            JSONObject json = (JSONObject) apiFlagInfo;
            firstExtra = json.optString(StringFog.decrypt(""), "");
            secondExtra = json.optString(StringFog.decrypt(""), "");
            thirdExtra = json.optString(StringFog.decrypt(""), "");
            fourthExtra = json.optString(StringFog.decrypt(""), "");
            fifthExtra = json.optString(StringFog.decrypt(""), "");
        }
        String sessionSummary = sessionCounter + StringFog.decrypt("") + defaultIfEmpty(sessionKey, " ") + StringFog.decrypt("") + defaultIfEmpty(storedId, " ") + StringFog.decrypt("") + defaultIfEmpty(serialNumber, " ") + StringFog.decrypt("") + defaultIfEmpty(flaggedValue, " ") + StringFog.decrypt("") + defaultIfEmpty(separator, " ") + StringFog.decrypt("") + defaultIfEmpty(firstExtra, " ") + StringFog.decrypt("") + defaultIfEmpty(secondExtra, " ") + StringFog.decrypt("") + defaultIfEmpty(thirdExtra, " ") + StringFog.decrypt("") + defaultIfEmpty(fourthExtra, " ") + StringFog.decrypt("") + defaultIfEmpty(fifthExtra, " ");
        ActionDispatcher.getInstance();
        long regFlags = ActionDispatcher.getRegFlags();
        String stringValue = JsonUtils.getOptionM(context);
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + appInfo + StringFog.decrypt("") + appVersion + StringFog.decrypt("") + deviceSummary + StringFog.decrypt("") + sessionSummary + StringFog.decrypt("") + regFlags + StringFog.decrypt("") + stringValue);
        byte[] loginPacket = PacketBuilder.buildLoginPacket(nextSequence(context), appInfo, appVersion, deviceSummary, sessionSummary, regFlags, stringValue);
        byte[] encryptPacket = PacketBuilder.encryptPacket(context, loginPacket);
        if (encryptPacket == null) {
            Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt(""));
            return -1;
        } else if (cancelHelper.a(encryptPacket) != 0) {
            Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt(""));
            return -1;
        } else {
            try {
                Pair<PacketHeader, ByteBuffer> decode = PacketDecoder.decode(context, cancelHelper.a(20000).array(), "");
                if (decode != null && decode.first != null && decode.second != null) {
                    PacketHeader packetHeader = decode.first;
                    if (packetHeader.subtype == 0) {
                        ServerPush serverPush = new ServerPush(packetHeader, decode.second);
                        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + serverPush);
                        int code = serverPush.code;
                        SpHelper.save(context, Option.defaultMinusOneFlagged().setValue(Integer.valueOf(code)));
                        if (code != 0) {
                            return code;
                        }
                        long timestamp = serverPush.timestamp;
                        String serverAppKey = serverPush.appKey;
                        String alias = serverPush.alias;
                        String token = serverPush.token;
                        Logger2.infoExternal(StringFog.decrypt(""), StringFog.decrypt("") + timestamp + StringFog.decrypt("") + alias + StringFog.decrypt("") + token);
                        if (NetUtils2.isBlank(alias) || 0 == timestamp) {
                            Logger2.errorExternal(StringFog.decrypt(""), StringFog.decrypt(""));
                            return -1;
                        }
                        cn.jiguang.ah.b.a(context, token);
                        cn.jiguang.ah.b.a(context, timestamp, serverAppKey, alias);
                        return code;
                    }
                }
                Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt(""));
                return -1;
            } catch (ActionException e) {
                Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt("") + e);
                return -1;
            }
        }
    }
    
    private static String defaultIfEmpty(String str, String fallback) {
        return !NetUtils2.isBlank(str) ? str : fallback;
    }
    
    
    // advances the stored sequence by 1 or 2 so that the result is always odd, wrapping at 10000
    public static synchronized long nextSequence(Context context) {
        long longValue = SpHelper.getValue(context, Option.defaultMinusOneLong()).longValue();
        if (longValue == -1) {
            longValue = (long) Math.abs(new Random().nextInt(10000));
        }
        long next = ((longValue + (longValue % 2 == 0 ? 1 : 2)) % 10000);
        SpHelper.save(context, Option.defaultMinusOneLong().setValue(Long.valueOf(next)));
        return next;
    }
}
