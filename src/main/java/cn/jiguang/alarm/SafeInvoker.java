package cn.jiguang.alarm;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

import cn.jiguang.logging.Logger2;

public final class SafeInvoker {
    public static Object invokeSafely(Context context, String key, Object defaultValue) {
        try {
            return e.a(context, key, defaultValue);
        } catch (Throwable t) {
            Logger2.warnExternal(
                    StringFog.decrypt(""),
                    StringFog.decrypt("") + t.getMessage()
            );
        }
        return null;
    }
}
