package com.heytap.mcssdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES decryption of the extras the push service puts in its intents (Base64 text). The key is the push
 * service's; it is read from the setting {@link #KEY_PROPERTY}.
 */
public final class CryptoUtil {
  public static final String KEY_PROPERTY = "mcssdk.des.key";

  private CryptoUtil() {
  }

  public static String desDecrypt(String data) throws Exception {
    byte[] key = System.getProperty(KEY_PROPERTY, "").getBytes(StandardCharsets.UTF_8);
    Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
    return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
  }
}
