package cn.jiguang.packet;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.alarm.ActionDispatcher;
import cn.jiguang.cipher.ByteCipher;
import cn.jiguang.at.StringCipher;
import cn.jiguang.common.JsonUtils;
import cn.jiguang.wakeup.WakeupManager;
import cn.jiguang.logging.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.nio.ByteBuffer;

public final class PacketDecoder {

    public static Pair<PacketHeader, ByteBuffer> decode(Context context, byte[] bytes, String cipherKey) {
        if (bytes.length < 20) {
            Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt(""));
            return null;
        }
        byte[] headerbytes = new byte[20];
        System.arraycopy(bytes, 0, headerbytes, 0, 20);
        PacketHeader header = new PacketHeader(false, headerbytes);
        Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt("") + header.toString());

        int bodylength = header.version - 20;
        if (bodylength < 0 || bodylength > bytes.length - 20) {
            Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt(""));
            return null;
        }
        Logger2.verbose(StringFog.decrypt(""),
                StringFog.decrypt("") + bodylength);
        if (TextUtils.isEmpty(cipherKey))
            cipherKey = PacketBuilder.getCipherKey(context);
        byte[] body = new byte[bodylength];
        System.arraycopy(bytes, 20, body, 0, bodylength);
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + header.algorithm);
        ByteBuffer buffer;
        if (!TextUtils.isEmpty(cipherKey)) {
            try {
                byte[] message;
                if (header.algorithm == 2) {
                    ByteCipher rsaAes = new ByteCipher();
                    message = rsaAes.decrypt(body, ByteCipher.toKeyBytes(cipherKey), cipherKey.substring(0, 16).getBytes(StringFog.decrypt("")));
                } else {
                    message = StringCipher.aesCrypt(body, cipherKey, cipherKey.substring(0, 16), false);
                }
                buffer = ByteBuffer.wrap(message);
            } catch (Exception e) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
                return null;
            }
        } else {
            System.arraycopy(bytes, 20, body, 0, bodylength);
            buffer = ByteBuffer.wrap(body);
        }
        return new Pair<>(header, buffer);
    }

    public static boolean dispatch(Context context, byte[] bytes) {
        try {
            Pair<PacketHeader, ByteBuffer> pair = PacketDecoder.decode(context, bytes, "");

            if (pair != null) {
                long currentUid = JsonUtils.getOptionC(context);
                long uid = pair.first.uid;
                Logger2.debug(StringFog.decrypt(""),
                        StringFog.decrypt("") + currentUid + StringFog.decrypt("") + uid + StringFog.decrypt("") + pair.first.subtype);
                if (currentUid == 0 || uid == 0 || currentUid == uid) {
                    ActionDispatcher.getInstance().dispatchMessage(context, pair.first, pair.second);
                } else {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                    WakeupManager.getInstance().handleResponse(context, uid, bytes);
                }
                return true;
            }
        } catch (Throwable e) {
            Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
        return false;
    }
}
