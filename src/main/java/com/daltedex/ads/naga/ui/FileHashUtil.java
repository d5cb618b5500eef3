package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class FileHashUtil {

  public static boolean deleteFile(File file) {
    try {
      if (file.exists()) {
        return file.delete();
      }
    } catch (SecurityException e) {
    }

    return false;
  }

  public static long fileLength(File file) {
    try {
      return file != null && file.exists() ? file.length() : 0;
    } catch (SecurityException e) {
      return 0;
    }
  }

  public static byte[] digestFile(File file) {
    FileInputStream fis = null;

    if (file == null || !file.exists()) {
      return null;
    }

    try {
      MessageDigest digest = MessageDigest.getInstance(StringFog.decrypt(""));

      if (digest == null) {
        return null;
      }

      fis = new FileInputStream(file);
      byte[] buffer = new byte[8192];
      int bytesRead;

      while ((bytesRead = fis.read(buffer, 0, 8192)) > 0) {
        digest.update(buffer, 0, bytesRead);
      }

      return digest.digest();

    } catch (Exception e) {
      // do nothing
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException ioe) {
        }
      }
    }

    return null;
  }

  public static final char[] HEX_DIGITS =
      {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  public static String toHex(byte[] data) {
    if (data == null || data.length == 0) {
      return null;
    }

    char[] digits = StringFog.decrypt("").toCharArray();
    char[] r = new char[data.length * 2];
    for (int i = 0; i < data.length; i++) {
      int d = data[i] & 0xff;
      r[2 * i] = digits[d >>> 4];
      r[2 * i + 1] = digits[d & 0x0f];
    }

    return new String(r);
  }

  /**
   * Converts an array of bytes into a string of the hexadecimal values of each byte in order.
   * The returned string is double the length of the passed array, as it takes two characters
   * to represent any given byte.
   *
   * @param data a byte[] to convert to Hex characters
   * @return the hexadecimal characters, two for each byte, or null if data is null
   */
  public static String toHexString(byte[] data) {
    if (data == null) {
      return null;
    }
    int len = data.length;
    if ((0 + len) > data.length) {
      // not enough data for this many bytes
      return null;
    }
    char[] out = new char[len * 2];
    for (int i = 0, idx = 0; i < len; ++i, idx++) {
      int bvalue = data[i + 0] & 0xFF;
      out[idx++] = HEX_DIGITS[bvalue >> 4];
      out[idx] = HEX_DIGITS[bvalue & 0x0F];
    }

    return new String(out, 0, out.length);
  }
}
