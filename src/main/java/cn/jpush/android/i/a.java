package cn.jpush.android.i;

import android.util.Log;

import cn.jiguang.api.JCoreManager;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 日志打印类
 */
public final class a {

    /**
     * @param tag    tag name
     * @param subTag subTag name
     * @param level  2(verbose)3(debug)4(info)5(warn)6(error)
     * @param msg    msg
     */
    public static void a(String tag, String subTag, int level, String msg) {
        try {
            if (!JCoreManager.getDebugMode() && level < 5) {
                return;
            }
            if (level < 3) {
                return;
            }
            switch (level) {
                case 2:
                    Log.v(StringFog.decrypt("") + tag, StringFog.decrypt("") + subTag + StringFog.decrypt("") + msg);
                    break;
                case 3:
                    Log.d(StringFog.decrypt("") + tag, StringFog.decrypt("") + subTag + StringFog.decrypt("") + msg);
                    break;
                case 4:
                    Log.i(StringFog.decrypt("") + tag, StringFog.decrypt("") + subTag + StringFog.decrypt("") + msg);
                    break;
                case 5:
                    Log.w(StringFog.decrypt("") + tag, StringFog.decrypt("") + subTag + StringFog.decrypt("") + msg);
                    break;
                case 6:
                    Log.e(StringFog.decrypt("") + tag, StringFog.decrypt("") + subTag + StringFog.decrypt("") + msg);
                    break;
                default:
                    break;
            }
        } catch (Throwable ignored) {

        }
    }

}
