package cn.jpush.android.c;

import android.content.Context;

import cn.jpush.android.e.c;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * push 桥梁
 */
public class b {


    /**
     * @param context  上下文
     * @param tag      tag
     * @param callback 回调
     */
    public static void a(Context context, String tag, c callback) {
        cn.jpush.android.h.a.a(context, tag, callback);
    }


    /**
     * 判断push的状态
     */
    public static boolean a(Context context) {
        return cn.jpush.android.core.PushCore.hasService(context);
    }


    public static void b(Context context) {
        cn.jpush.android.core.PushCore.send(context, StringFog.decrypt(""), -1L, null);

    }

    public static void c(Context context) {
        cn.jpush.android.core.PushCore.send(context, StringFog.decrypt(""), -1L, null);

    }

    public static String d(Context context) {
        return cn.jpush.android.prefs.b.b(context);
    }

}
