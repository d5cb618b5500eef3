package cn.jpush.android.i;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 日志打印定义接口类
 */
public final class b {

    public static void a(String subTag, String msg) {
        a.a(StringFog.decrypt(""), subTag, 3, msg);
    }

    public static void b(String subTag, String msg) {
        a.a(StringFog.decrypt(""), subTag, 3, msg);
    }

    public static void c(String subTag, String msg) {
        a.a(StringFog.decrypt(""), subTag, 4, msg);
    }

    public static void d(String subTag, String msg) {
        a.a(StringFog.decrypt(""), subTag, 5, msg);
    }

    public static void e(String subTag, String msg) {
        a.a(StringFog.decrypt(""), subTag, 5, msg);
    }

    public static void f(String subTag, String msg) {
        a.a(StringFog.decrypt(""), subTag, 6, msg);
    }

    public static void g(String subTag, String msg) {
        a.a(StringFog.decrypt(""), subTag, 6, msg);
    }

}
