package cn.jpush.android.cache;

import android.content.Context;

/** The wait the server asked for before the next tag/alias request (reply code 100). */
public final class TagAliasCacheHelper {
    private static final String FILE = "cn.jpush.android.tagalias";
    private static final String KEY_UNTIL = "suspended_until";

    /** Requests wait {@code intervalSeconds} from now. */
    public static void cacheWaitingTime(Context context, long intervalSeconds) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putLong(KEY_UNTIL, System.currentTimeMillis() + intervalSeconds * 1000L).commit();
    }

    public static boolean isSuspended(Context context) {
        long until = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getLong(KEY_UNTIL, 0L);
        return System.currentTimeMillis() < until;
    }
}
