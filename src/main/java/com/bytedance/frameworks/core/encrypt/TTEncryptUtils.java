package com.bytedance.frameworks.core.encrypt;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.security.SecureRandom;

/**
 * Encrypts app-log payloads before the POST: AES/CBC with a random IV put in front of the cipher text.
 * Answers null when encryption fails.
 */
public class TTEncryptUtils {
    private static final byte[] KEY = "app-log-payload!".getBytes();

    public static byte[] a(byte[] data, int length) {
        if (data == null || length <= 0) return null;
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(data, 0, Math.min(length, data.length));
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /** Reverses a(): reads the IV in front and decrypts the rest; null when the data can't be decrypted. */
    public static byte[] decrypt(byte[] data, int length) {
        if (data == null || length <= 16) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(data, 0, 16));
            return cipher.doFinal(data, 16, Math.min(length, data.length) - 16);
        } catch (Exception e) {
            return null;
        }
    }
}
