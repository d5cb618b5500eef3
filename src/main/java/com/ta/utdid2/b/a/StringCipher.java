package com.ta.utdid2.b.a;

import com.valdevan.games.free.merge.building.android.StringFog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


public class StringCipher {

  // 32 ASCII hex digits, decoded into the AES key
  public  static byte[] KEY = {48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48,
      48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48,
      48, 48};


  public static String encrypt(String masterKey, String plainText) {
    try {
      byte[] cipherText = encrypt(deriveKey(masterKey.getBytes()),
          plainText.getBytes());
      return bytesToHex(cipherText);
    } catch (Exception e) {

    }
    return null;
  }


  public static String decrypt(String masterKey, String encrypted) {
    try {
      byte[] dectrypted = decrypt(deriveKey(masterKey.getBytes()),hexToBytes(encrypted));
      return new String(dectrypted);
    } catch (Exception e) {
    }
    return null;
  }


  // The passed key is ignored; the fixed KEY is always used.
  private static byte[] deriveKey(byte[] key) throws Exception {
    return hexToBytes(new String(KEY, 0, 32));
  }

  private static byte[] encrypt(byte[] key, byte[] clear) throws Exception {
    SecretKeySpec skeySpec = new SecretKeySpec(key, StringFog.decrypt(""));
    Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(
        new byte[cipher.getBlockSize()]));
    byte[] encrypted = cipher.doFinal(clear);
    return encrypted;
  }

  private static byte[] decrypt(byte[] key, byte[] encrypted) throws Exception {
    SecretKeySpec skeySpec =  new SecretKeySpec(key, StringFog.decrypt(""));
    Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
    cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
    byte[] decrypted = cipher.doFinal(encrypted);
    return decrypted;
  }

  public static byte[] hexToBytes(String hexString) {
    int len = hexString.length() / 2;
    byte[] result = new byte[len];
    for (int i = 0; i < len; i++)
      result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
    return result;
  }


  public static String bytesToHex(byte[] bytes) {
    if (bytes == null)
    {
      return "";
    }

    StringBuffer sb = new StringBuffer(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++) {
      appendHex(sb, bytes[i]);
    }
    return sb.toString();
  }

  private static void appendHex(StringBuffer sb, byte b) {
    String bs = StringFog.decrypt("");
    sb.append(bs.charAt((b >> 4) & 0x0F)).append(
        bs.charAt(b & 0x0F));
  }

}
