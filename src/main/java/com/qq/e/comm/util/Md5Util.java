package com.qq.e.comm.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Util {
    private Md5Util() {
    }

    public static String byteArrayToHexString(byte[] b) {
        if (b == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(Character.forDigit((x >> 4) & 0xf, 16)).append(Character.forDigit(x & 0xf, 16));
        }
        return sb.toString();
    }

    /** Hex MD5 of the file's bytes, or null when it can't be read. */
    public static String encode(File file) {
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            return byteArrayToHexString(md.digest());
        } catch (Exception e) {
            GDTLogger.e("md5 failed: " + file, e);
            return null;
        } finally {
            FileUtil.tryClose(in);
        }
    }
}
