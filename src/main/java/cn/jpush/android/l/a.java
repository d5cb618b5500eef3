package cn.jpush.android.l;

import cn.jpush.android.local.JPushConstants;

import com.valdevan.games.free.merge.building.android.StringFog;

public class a {

    public static int a = 360;

    public static String b = StringFog.decrypt("");

    public static boolean a() {
        try {
            return JPushConstants.THIRD_ENABLE;
        } catch (Throwable ignored) {

        }
        return true;
    }

}
