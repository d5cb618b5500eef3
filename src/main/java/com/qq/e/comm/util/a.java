package com.qq.e.comm.util;

/** Plugin file check: the MD5 a plugin record names against the file's own MD5. */
public final class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public boolean b(String expectedMd5, String fileMd5) {
        return !StringUtil.isEmpty(expectedMd5) && expectedMd5.equalsIgnoreCase(fileMd5);
    }
}
