package cn.jiguang.cipher;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC with a key and IV given as bytes: packet body cipher 2 (cipher 1 is StringCipher). */
public final class ByteCipher {

    /** The 16 key bytes of a key string (its first 16 characters). */
    public static byte[] toKeyBytes(String key) {
        byte[] bytes = new byte[16];
        byte[] src = key.getBytes();
        System.arraycopy(src, 0, bytes, 0, Math.min(16, src.length));
        return bytes;
    }

    private byte[] crypt(int mode, byte[] data, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv, 0, 16));
        return cipher.doFinal(data);
    }

    public byte[] encrypt(byte[] data, byte[] key, byte[] iv) throws Exception {
        return crypt(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    public byte[] decrypt(byte[] data, byte[] key, byte[] iv) throws Exception {
        return crypt(Cipher.DECRYPT_MODE, data, key, iv);
    }
}
