package cn.jiguang.device;

import android.util.SparseArray;

import cn.jiguang.logging.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class ErrorMessages {
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    public static String getMessage(int code) {
        if (MESSAGES.get(code) == null) {
            Logger2.debug(StringFog.decrypt(""),
                StringFog.decrypt("") + code);
            return null;
        }
        return MESSAGES.get(code);
    }

    static {
        MESSAGES.put(0,
            StringFog.decrypt(""));
        MESSAGES.put(-1001,
            StringFog.decrypt(""));
        MESSAGES.put(-1000,
            StringFog.decrypt(""));
        MESSAGES.put(-998,
            StringFog.decrypt(""));
        MESSAGES.put(-997,
            StringFog.decrypt(""));
        MESSAGES.put(-996,
            StringFog.decrypt(""));
        MESSAGES.put(-994,
            StringFog.decrypt(""));
        MESSAGES.put(-993,
            StringFog.decrypt(""));
        MESSAGES.put(11,
            StringFog.decrypt(""));
        MESSAGES.put(1005,
            StringFog.decrypt(""));
        MESSAGES.put(1006,
            StringFog.decrypt(""));
        MESSAGES.put(1007,
            StringFog.decrypt(""));
        MESSAGES.put(1008,
            StringFog.decrypt(""));
        MESSAGES.put(1009,
            StringFog.decrypt(""));
        MESSAGES.put(10000,
            StringFog.decrypt(""));
        MESSAGES.put(102,
            StringFog.decrypt(""));
        MESSAGES.put(108,
            StringFog.decrypt(""));
        MESSAGES.put(1012,
            StringFog.decrypt(""));
    }
}
