package com.ss.android.socialbase.downloader.util;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class FileMd5Utils {

    static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd',
            'e', 'f'};

    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException(StringFog.decrypt(""));
        }
        return toHexString(bytes, 0, bytes.length);
    }

    public static String toHexString(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new NullPointerException(StringFog.decrypt(""));
        } else if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        char[] digits = new char[length * 2];
        int i = 0;
        for (int j = 0; j < length; j++) {
            int value = bytes[j + offset] & 0xff;
            digits[i] = HEX_DIGITS[value >> 4];
            digits[i + 1] = HEX_DIGITS[value & 0xf];
            i += 2;
        }
        return new String(digits, 0, length * 2);
    }

    public static String computeFileMd5(File file) {
        MessageDigest messageDigest = null;
        FileInputStream fileInputStream = null;
        try {
            messageDigest = MessageDigest.getInstance(StringFog.decrypt(""));
            if (messageDigest == null) {
                return null;
            }
            int readLength;
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            while ((readLength = fileInputStream.read(buffer, 0, buffer.length)) > 0) {
                messageDigest.update(buffer, 0, readLength);
            }
            return toHexString(messageDigest.digest());
        } catch (Exception e) {
            return null;
        } finally {
            if (fileInputStream != null){
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
