package com.welvarix.sdk.util;

import com.valdevan.games.free.merge.building.android.StringFog;

public class HexUtil {

    public static String toHex(byte[] data) {
        if (data == null) return null;
        char[] digits = StringFog.decrypt("").toCharArray();
        char[] buffer = new char[data.length * 2];
        for (int i = 0; i < data.length; ++i) {
            int value = data[i] & 0xFF;
            buffer[i * 2] = digits[value >>> 4];
            buffer[i * 2 + 1] = digits[value & 0x0F];
        }
        return new String(buffer);
    }
}
