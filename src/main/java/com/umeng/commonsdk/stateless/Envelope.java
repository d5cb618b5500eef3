package com.umeng.commonsdk.stateless;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * One envelope of data for the Umeng server: the app key, whether the data is encrypted (AES, keyed by the
 * MD5 of the app key) and the data with its length.
 */
public class Envelope {
    private final String mAppKey;
    private final boolean mEncrypted;
    private final byte[] mData;

    private Envelope(String appKey, boolean encrypted, byte[] data) {
        mAppKey = appKey == null ? "" : appKey;
        mEncrypted = encrypted;
        mData = data;
    }

    public static Envelope build(Context context, String appKey, byte[] data) {
        return new Envelope(appKey, false, data);
    }

    public static Envelope buildEncrypted(Context context, String appKey, byte[] data) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest((appKey == null ? "" : appKey)
                    .getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new Envelope(appKey, true, cipher.doFinal(data));
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] toBinary() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(mAppKey);
            out.writeBoolean(mEncrypted);
            out.writeInt(mData.length);
            out.write(mData);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
